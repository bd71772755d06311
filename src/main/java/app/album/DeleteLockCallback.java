/*
 * Handles the result of deleting a backup lock by requesting a new lock for module "101", whether
 * or not the deletion succeeded. The reply goes to a fresh CreateLockCallback, which resumes the
 * chain at the lock stage.
 */
package app.album;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateLockBean;

public final class DeleteLockCallback implements OnCallback {

    public final AlbumBackupTask manager;

    public DeleteLockCallback(AlbumBackupTask manager) {
        this.manager = manager;
    }

	@Override
    public void onSuccess(BaseResponse resp) {
        Log.i("AlbumBackupTask", "deleteBackupLock onSuccess " + JSONObject.toJSONString(resp));
        // 重新申请备份锁
        Log.d("AlbumBackup_MAIN", "album backup getBackupLock");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        CreateLockBean bean = new CreateLockBean();
        bean.setModuleCode("101");
        // A new CreateLockCallback per request keeps its mutable lockId apart from any earlier
        // attempt.
        backupImpl.createBackupLock(bean, new CreateLockCallback(manager));
    }

	@Override
    public void onFailure(int code, String errorMsg) {
        Log.i("AlbumBackupTask",
                "deleteBackupLock onFailure errCode = " + code + ", errMsg = " + errorMsg);
        // 重新申请备份锁
        Log.d("AlbumBackup_MAIN", "album backup getBackupLock");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        CreateLockBean bean = new CreateLockBean();
        bean.setModuleCode("101");
        // A failed deletion is only logged; the flow then continues exactly as on success.
        backupImpl.createBackupLock(bean, new CreateLockCallback(manager));
    }
}
