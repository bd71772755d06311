/*
 * Handles the reply to a backup-lock request. A valid reply stores the new lock id in
 * BackupLockStore under module "102" and in the lockId field, and then starts deleting earlier
 * history records on a worker thread. Errors found in a reply before a lock id exists go to
 * reportFailure, while onFailure goes through failAndReleaseLock.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateBackupLockResponse;
import com.huawei.koodrive.utillib.ThreadPoolUtil;

/* 
*   lock callback 创建callback
 */
public final class CreateLockCallback implements OnCallback {
    public final CaldeRelTask backupTask;
    /**
     * Set only after a successful reply; until then it is null, so onFailure passes an empty
     * string instead.
     */
    public String lockId;

    public CreateLockCallback(CaldeRelTask task) {
        this.backupTask = task;
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        Log.i("CaldeRelTask", "createBackupLock onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.d("CaldeRel_MAIN", "contact backup createBackupLock onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        CaldeRelTask caldeRelTask = this.backupTask;
        String currentLockId = this.lockId;
        if (currentLockId == null)
            currentLockId = "";
        caldeRelTask.failAndReleaseLock(errCode, errMsg, currentLockId);
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        // A null response casts to null and is handled by the check below.
        CreateBackupLockResponse createBackupLockResponse = (CreateBackupLockResponse) response;
        Log.d("CaldeRel_MAIN", "contact backup createBackupLock onSuccess " + JSONObject.toJSONString(createBackupLockResponse));
        if (createBackupLockResponse == null) {
            this.backupTask.reportFailure(100006, "Lock resp null");
            return;
        }
        if (createBackupLockResponse.getCode() != 0) {
            this.backupTask.reportFailure(createBackupLockResponse.getCode(), createBackupLockResponse.getMsg());
            return;
        }
        // A missing data object and a missing lock id both end in the same "Lock id empty"
        // failure.
        String newLockId = (createBackupLockResponse.getData() == null) ? null : createBackupLockResponse.getData().getLockId();
        if (newLockId == null) {
            this.backupTask.reportFailure(100007, "Lock id empty");
            return;
        }
        // The id is saved before the cancellation check, so a lock obtained just as the user
        // cancels is still stored and then released.
        BackupLockStore
            .saveLockId(this.backupTask.context, "102", newLockId);
        this.lockId = newLockId;
        if (this.backupTask.cancelled) {
            this.backupTask.failAndReleaseLock(100009, "User cancel", newLockId);
            return;
        }
        Log.i("CaldeRelTask", "createBackupLock onSuccess " + JSONObject.toJSONString(createBackupLockResponse));
        Log.d("CaldeRel_MAIN", "contact backup deleteHistoryRecord start");
        // DeleteRecordTask runs on the normal thread pool, and DeleteHistoryCallback carries the
        // same lock id to the next step.
        ThreadPoolUtil.postNormal(new DeleteRecordTask(newLockId, this.backupTask.deviceId, "102", new DeleteHistoryCallback(this.backupTask, newLockId)));
    }
}
