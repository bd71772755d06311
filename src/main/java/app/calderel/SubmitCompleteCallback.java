/*
 * Handles the reply to the file-complete request that is sent after every part has uploaded, and
 * closes the backup record with the outcome. Its success path always posts a record result, while
 * its failure path releases the lock instead.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public final class SubmitCompleteCallback implements OnCallback {
    public final CaldeRelTask backupTask;
    public final int count;
    public final String lockId;
    public final String recordId;

    public SubmitCompleteCallback(int count, CaldeRelTask backupTask, String lockId, String recordId) {
        this.backupTask = backupTask;
        this.lockId = lockId;
        this.recordId = recordId;
        this.count = count;
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        Log.i("CaldeRelTask", "fileComplete onSuccess");
        Log.d("CaldeRel_MAIN", "contact backup submitComplete onSuccess " + JSONObject.toJSONString(response));
        // Unlike the cancel checks in the earlier callbacks, this one passes the full count rather
        // than 0.
        if (this.backupTask.cancelled) {
            this.backupTask.completeRecord(this.lockId, this.recordId, this.count, 100009, "User cancel");
            return;
        }
        if (response == null) {
            this.backupTask.completeRecord(this.lockId, this.recordId, this.count, 100017, "File Complete resp null");
            return;
        }
        // A delivered reply with a nonzero code still counts as a failure; that code and message
        // become the record's errorCode and message.
        if (response.getCode() != 0) {
            this.backupTask.completeRecord(this.lockId, this.recordId, this.count, response.getCode(), response.getMsg());
            return;
        }
        this.backupTask.completeRecord(this.lockId, this.recordId, this.count, 0, "success");
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        Log.d("CaldeRel_MAIN", "contact backup submitComplete onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.i("CaldeRelTask", "submitComplete onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        this.backupTask.failAndReleaseLock(errCode, errMsg, this.lockId);
    }
}
