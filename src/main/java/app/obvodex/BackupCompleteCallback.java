/*
 * Receives the server's answer to the backup-complete call made by
 * ObvoDexWorker.submitBackupComplete, then reports the final result to the worker and releases the
 * backup lock. The constructor captures the counts, code and message the worker computed. On
 * either outcome, the worker's own non-zero code and non-empty message take precedence over what
 * the server returned. The lock is released through a DeleteLockCallback, which only logs, so a
 * failed release does not change the reported result.
 */
package app.obvodex;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.utillib.StringUtil;

public final class BackupCompleteCallback implements OnCallback
{
    public final int successNum;

    public final int failureNum;

    public final int errorCode;

    public final String message;

    public final ObvoDexWorker task;

    public final String backupId;

    public BackupCompleteCallback(final ObvoDexWorker task, final String backupId, final int successNum, final int failureNum, final int errorCode, final String message) {
        this.task = task;
        this.backupId = backupId;
        this.successNum = successNum;
        this.failureNum = failureNum;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public final void onSuccess(final BaseResponse response) {
        Log.d("ObvoDex_MAIN", "dirs backup backComplete onSuccess " + JSONObject.toJSONString(response));
        Log.i("ObvoDexTask", "backupComplete onSuccess");
        Log.d("ObvoDex_MAIN", "dirs deleteBackupLock start");
        // The lock is released before the worker is notified here, while onFailure does the same
        // two steps in the opposite order.
        CloudInstance.getInstance().getBackupImpl().deleteBackupLock(backupId, new DeleteLockCallback());
        final int successNum = this.successNum;
        final int failureNum = this.failureNum;
        final int errorCode = this.errorCode;
        int errCode;
        // A zero code from the worker defers to the server's code. For example, worker code 0 with
        // response code 0 reports 0, but a worker code of 100016 is reported even when the server
        // answers 0.
        if (errorCode == 0) {
            errCode = response.getCode();
        } else {
            errCode = errorCode;
        }
        final String message = this.message;
        String errMsg;
        if (StringUtil.isEmpty(message)) {
            errMsg = response.getMsg();
        } else {
            errMsg = message;
        }
        task.notifyComplete(successNum, failureNum, errCode, errMsg);
    }

    @Override
    public final void onFailure(final int errCode, final String errMsg) {
        Log.d("ObvoDex_MAIN", "dirs backup backComplete onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        final ObvoDexWorker task = this.task;
        final int successNum = this.successNum;
        final int failureNum = this.failureNum;
        final int errorCode = this.errorCode;
        int code;
        // The precedence is the same as in onSuccess, so a fatal upload code computed by the
        // worker is not replaced by the failure code of this call.
        if (errorCode != 0) {
            code = errorCode;
        } else {
            code = errCode;
        }
        final String message = this.message;
        String msg;
        if (!StringUtil.isEmpty(message)) {
            msg = message;
        } else {
            msg = errMsg;
        }
        task.notifyComplete(successNum, failureNum, code, msg);
        CloudInstance.getInstance().getBackupImpl().deleteBackupLock(backupId, new DeleteLockCallback());
    }
}
