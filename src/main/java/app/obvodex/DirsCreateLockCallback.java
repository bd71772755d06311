/*
 * Handles the reply to a lock request for module "100". A failure aborts the backup, and a null,
 * non-zero or id-less reply ends it through notifyComplete. A valid lock id is saved with
 * BackupLockStore, checked against a pending cancel, and then used to post a DeleteRecordTask to
 * the thread pool, whose result goes to DeleteHistoryCallback.
 */
package app.obvodex;

import android.util.Log;

import app.calderel.BackupLockStore;
import app.calderel.DeleteRecordTask;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateBackupLockResponse;
import com.huawei.koodrive.utillib.ThreadPoolUtil;

public final class DirsCreateLockCallback implements OnCallback {
    public final ObvoDexWorker task;

    /**
     * Null until onSuccess stores an id; onFailure hands the current value to abortBackup.
     */
    public String lockId;

    public DirsCreateLockCallback(ObvoDexWorker task) {
        this.task = task;
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.d("ObvoDex_MAIN",
                "dirs getBackupLock onFailure errCode = " + code + ", errMsg = " + msg);
        Log.i("ObvoDexTask",
                "createBackupLock onFailure errCode = " + code + ", errMsg = " + msg);
        task.abortBackup(msg, 0, 0, code, lockId);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        CreateBackupLockResponse resp = (CreateBackupLockResponse) baseResponse;
        Log.d("ObvoDex_MAIN",
                "dirs getBackupLock onSuccess " + JSONObject.toJSONString(baseResponse));
        if (resp == null) {
            task.notifyComplete(0, 0, 100006, "Lock resp null");
            return;
        }

        // A non-zero reply code and its message are passed on to notifyComplete unchanged.
        if (resp.getCode() != 0) {
            task.notifyComplete(0, 0, resp.getCode(), resp.getMsg());
            return;
        }

        if (resp.getData() == null) {
            task.notifyComplete(0, 0, 100007, "Lock id empty");
            return;
        }

        String newLockId = resp.getData().getLockId();
        if (newLockId == null) {
            task.notifyComplete(0, 0, 100007, "Lock id empty");
            return;
        }
        lockId = newLockId;

        // Saved before the cancel check, so the new id is stored even when the backup is aborted
        // right after.
        BackupLockStore.saveLockId(task.context, "100", lockId);
        if (task.cancelled.get()) {
            task.abortBackup("User cancel", 0, 0, 100009, lockId);
            return;
        }
        Log.i("ObvoDexTask", "createBackupLock onSuccess");

        Log.d("ObvoDex_MAIN", "dirs deleteHistoryRecord start");
        ThreadPoolUtil.postNormal(new DeleteRecordTask(lockId, task.deviceId, "100",
                new DeleteHistoryCallback(task, lockId)));
    }
}
