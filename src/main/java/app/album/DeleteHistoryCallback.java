/*
 * Continues the backup chain once history deletion for the device ends, whichever way it ends.
 * Both outcomes behave identically. A cancelled run (state 2) is aborted with the lock released.
 * Otherwise a backup record for the manager's device and module "101" is created under the held
 * lock, and its reply goes to RecordCreateCallback. A failed history deletion therefore never
 * stops the backup.
 */
package app.album;

import android.util.Log;

import app.calderel.DeleteListener;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateRecordBean;

public final class DeleteHistoryCallback implements DeleteListener {

    public final AlbumBackupTask manager;
    public final String lockId;

    public DeleteHistoryCallback(AlbumBackupTask manager, String lockId) {
        this.manager = manager;
        this.lockId = lockId;
    }

	@Override
    public void onSuccess() {
        Log.d("AlbumBackup_MAIN", "album deleteHistoryRecord onSuccess");
        Log.i("AlbumBackupTask", "deleteHistoryRecord onSuccess, code = 0, msg = success");
        if (manager.state.get() == 2) {
            // 中途取消,触发一次全局取消
            manager.abortAndReleaseLock(100009, "User cancel", lockId);
            return;
        }
        // 创建备份记录
        Log.d("AlbumBackup_MAIN", "album backup createRecord start");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        CreateRecordBean bean = new CreateRecordBean();
        bean.setDeviceId(manager.deviceId);
        bean.setModuleCode("101");
        // The lock id travels with the request and on into RecordCreateCallback, so later steps
        // can release this same lock.
        backupImpl.createRecord(bean, lockId, new RecordCreateCallback(manager, lockId));
    }

	@Override
    public void onFailure(int errorCode, String errorMsg) {
        Log.d("AlbumBackup_MAIN", "album deleteHistoryRecord onFailure, errCode = " + errorCode
                + ", errCode = " + errorCode);
        Log.i("AlbumBackupTask", "deleteHistoryRecord onFailure, errCode = " + errorCode
                + ", errCode = " + errorCode);
        // Failure is not fatal; this body repeats onSuccess step for step, so a change to one path
        // needs the same change in the other.
        if (manager.state.get() == 2) {
            // 中途取消,触发一次全局取消
            manager.abortAndReleaseLock(100009, "User cancel", lockId);
            return;
        }
        // 创建备份记录
        Log.d("AlbumBackup_MAIN", "album backup createRecord start");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        CreateRecordBean bean = new CreateRecordBean();
        bean.setDeviceId(manager.deviceId);
        bean.setModuleCode("101");
        backupImpl.createRecord(bean, lockId, new RecordCreateCallback(manager, lockId));
    }

}
