/*
 * Handles the reply to the final fileComplete request of an upload. Unless the task was cancelled
 * meanwhile, it removes the part record stored under fileId__sha256 and reports success with the
 * file's sha256 to the task's callback. Cancellation and service failures are reported as failures
 * instead.
 */
package app.upload;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.utillib.ThreadPoolUtil;

public final class FileCompleteCallback implements OnCallback {

    public final UploadProcessTask task;
    public final String fileId;
    public final String sha256;

    public FileCompleteCallback(UploadProcessTask task, String fileId, String sha256) {
        this.task = task;
        this.fileId = fileId;
        this.sha256 = sha256;
    }

    @Override
    public void onSuccess(BaseResponse response) {
        System.out.println("UploadProcessManager uploadFileStepThree onSuccess = " + JSONObject.toJSONString(response));
        // Cancellation is checked after the server already accepted the file; the part record is
        // then left in place and the listener gets error 100009.
        if (this.task.cancelled.get()) {
            OnUploadProcessCallback callback = this.task.callback;
            if (callback != null) {
                callback.onFailure(100009, "User cancel");
            }
            return;
        }

        // The removal is posted with postSingle; the part writes have already run.
        Runnable removeTask = new RemoveCacheRunnable(this);
        ThreadPoolUtil.postSingle(removeTask);

        OnUploadProcessCallback callback = this.task.callback;
        if (callback != null) {
            // The sha256 passed in at construction is reported, not a value from the response.
            callback.onSuccess(response.getCode(), response.getMsg(), this.sha256);
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        System.out.println("UploadProcessManager uploadFileStepThree onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        OnUploadProcessCallback callback = this.task.callback;
        if (callback != null) {
            callback.onFailure(errCode, errMsg);
        }
    }
}
