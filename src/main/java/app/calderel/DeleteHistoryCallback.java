/*
 * Continues after earlier history records for the module have been deleted, by asking the backup
 * service to create a new record for this device under the held lock. onSuccess and onFailure
 * build the same CreateRecordBean, with the device id, module "102" and an empty JSON object as
 * properties, so a failed deletion does not stop the backup. Each path first checks for
 * cancellation and, if it is set, releases the lock instead. The reply goes to
 * CreateRecordCallback with the same lock id.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateRecordBean;

/* 
*   删除 history callback
 */
public final class DeleteHistoryCallback implements DeleteListener {
    /**
     * Lock id from the lock step; it is passed on unchanged and released on cancel.
     */
    public final String lockId;

    public final CaldeRelTask backupTask;

    public DeleteHistoryCallback(CaldeRelTask task, String lockId) {
        this.backupTask = task;
        this.lockId = lockId;
    }

    @Override
    public final void onSuccess() {
        Log.d("CaldeRel_MAIN", "contact backup deleteHistoryRecord onSuccess");
        Log.i("CaldeRelTask", "deleteHistoryRecord onSuccess, code = 0, msg = success");
        if (this.backupTask.cancelled) {
            this.backupTask.failAndReleaseLock(100009, "User cancel", this.lockId);
            return;
        }
        Log.i("CaldeRelTask", "createRecord lockId = " + this.lockId);
        Log.d("CaldeRel_MAIN", "contact backup createRecord start");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        CreateRecordBean bean = new CreateRecordBean();
        bean.setDeviceId(this.backupTask.deviceId);
        bean.setModuleCode("102");
        // The properties are the text of an empty JSON object, "{}".
        bean.setProperties(JSONObject.toJSONString(new JSONObject()));
        backupImpl.createRecord(bean, this.lockId, new CreateRecordCallback(this.backupTask, this.lockId));
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        // Cancellation is checked before anything else, so a cancelled task releases the lock
        // without creating a record.
        if (this.backupTask.cancelled) {
            this.backupTask.failAndReleaseLock(100009, "User cancel", this.lockId);
            return;
        }
        Log.d("CaldeRel_MAIN", "contact backup deleteHistoryRecord onFailure, errCode = " + errCode + ", errCode = " + errCode);
        Log.i("CaldeRelTask", "deleteHistoryRecord onFailure, errCode = " + errCode + ", errCode = " + errCode);
        Log.i("CaldeRelTask", "createRecord lockId = " + this.lockId);
        Log.d("CaldeRel_MAIN", "contact backup createRecord start");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        CreateRecordBean bean = new CreateRecordBean();
        bean.setDeviceId(this.backupTask.deviceId);
        bean.setModuleCode("102");
        bean.setProperties(JSONObject.toJSONString(new JSONObject()));
        backupImpl.createRecord(bean, this.lockId, new CreateRecordCallback(this.backupTask, this.lockId));
    }
}
