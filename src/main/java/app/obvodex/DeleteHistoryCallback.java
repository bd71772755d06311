/*
 * Continues a backup after the history-deletion step by creating a new backup record for the
 * task's device under module code "100". Success and failure of the deletion are handled alike:
 * either way the chain proceeds to createRecord with a CreateRecordCallback, so a failed history
 * cleanup does not stop the backup. Only a cancellation seen at this point stops it, through
 * abortBackup, which reports 100009 and releases the lock for backupId.
 */
package app.obvodex;

import android.util.Log;

import app.calderel.DeleteListener;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateRecordBean;

public final class DeleteHistoryCallback implements DeleteListener
{
    public final ObvoDexWorker task;

    public final String backupId;

    public DeleteHistoryCallback(ObvoDexWorker task, String backupId)
    {
        this.task = task;
        this.backupId = backupId;
    }

    @Override
    public final void onSuccess() {
        Log.d("ObvoDex_MAIN", "dirs deleteHistoryRecord onSuccess");
        Log.i("ObvoDexTask", "deleteHistoryRecord onSuccess, code = 0, msg = success");
        // This check runs before any record exists, so aborting needs no record to be completed.
        if (task.cancelled.get()) {
            task.abortBackup("User cancel", 0, 0, 100009, backupId);
            return;
        }
        Log.d("ObvoDex_MAIN", "dirs createRecord start");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        CreateRecordBean bean = new CreateRecordBean();
        bean.setDeviceId(task.deviceId);
        bean.setModuleCode("100");
        backupImpl.createRecord(bean, backupId, new CreateRecordCallback(task, backupId));
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        Log.d("ObvoDex_MAIN", "dirs deleteHistoryRecord onFailure, errCode = " + errCode + ", errMsg = " + errMsg);
        Log.i("ObvoDexTask", "deleteHistoryRecord onFailure, errCode = " + errCode + ", errMsg = " + errMsg);
        // A deletion failure is logged and otherwise ignored, and only a cancellation changes the
        // path.
        if (task.cancelled.get()) {
            task.abortBackup("User cancel", 0, 0, 100009, backupId);
            return;
        }
        Log.d("ObvoDex_MAIN", "dirs createRecord start");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        CreateRecordBean bean = new CreateRecordBean();
        bean.setDeviceId(task.deviceId);
        bean.setModuleCode("100");
        backupImpl.createRecord(bean, backupId, new CreateRecordCallback(task, backupId));
    }
}
