/*
 * Handles the completion reply of a backup run for a CaldeRelTask. Unless the task was cancelled,
 * it requests the backup lock delete and then either reports success to the task's ContactCallback
 * or reports an error recorded before completion. The errCode and errMsg fields carry that earlier
 * error. When completion itself fails, that error takes priority over the reply's own.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.backup.ContactCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.utillib.StringUtil;

public final class CaldeRelCallback implements OnCallback {
    public final int errCode;
    public final CaldeRelTask task;
    public final String lockId;
    public final String errMsg;

    public CaldeRelCallback(int errCode, CaldeRelTask task, String lockId, String errMsg) {
        this.task = task;
        this.lockId = lockId;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        Log.d("CaldeRel_MAIN", "contact backup backComplete onSuccess " + JSONObject.toJSONString(response));
        Log.i("CaldeRelTask", "backupComplete onSuccess");
        // A cancel seen at completion goes through failAndReleaseLock with code 100009 instead of
        // the lock delete below.
        if (task.cancelled) {
            task.failAndReleaseLock(100009, "User cancel", lockId);
            return;
        }
        Log.i("CaldeRelTask", "deleteBackupLock lockId = " + lockId);
        Log.d("CaldeRel_MAIN", "contact backup deleteBackupLock start");
        // The lock delete is sent before either branch below, and its result is only logged by
        // DeleteBackupLockCallback.
        CloudInstance.getInstance().getBackupImpl().deleteBackupLock(lockId, new DeleteBackupLockCallback());
        // A nonzero stored errCode means the run failed earlier, so even a successful completion
        // reply is reported as that failure.
        if (errCode == 0) {
            int code = response.getCode();
            String msg = response.getMsg();
            ContactCallback contactCallback = task.callback;
            // 只回调一次成功结果
            if (contactCallback != null && !task.finished) {
                contactCallback.onSuccess(task.userId, code, msg);
            }
            // Marking finished keeps any later success reply from calling the ContactCallback a
            // second time.
            task.finished = true;
            task.cancel();
        } else {
            task.reportFailure(errCode, errMsg);
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.d("CaldeRel_MAIN", "contact backup backComplete onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.i("CaldeRelTask", "backupComplete onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        // Example: a stored errCode of 0 with a reply errCode of 500 reports 500, while a stored
        // errCode of 7 reports 7 whatever the reply says; the message is chosen the same way.
        task.failAndReleaseLock(this.errCode == 0 ? errCode : this.errCode,
                StringUtil.isEmpty(this.errMsg) ? errMsg : this.errMsg, lockId);
    }
}
