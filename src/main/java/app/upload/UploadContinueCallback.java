/*
 * Bridges the asynchronous upload-continue request to a CompletableFuture: failure completes it
 * with CallResult(-1, errCode, errMsg, null), success with CallResult(0, 0, "success", response)
 * carrying the GetUploadUrlResponse.
 */
package app.upload;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.GetUploadUrlResponse;

import java.util.concurrent.CompletableFuture;

public final class UploadContinueCallback implements OnCallback {

    public final CompletableFuture future;

    public UploadContinueCallback(UploadProcessTask taskRef, CompletableFuture completableFuture) {
        future = completableFuture;
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        System.out.println("UploadProcessManager uploadContinue onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        // Only the first completion of a CompletableFuture takes effect, so a later callback on
        // the same future is ignored.
        future.complete(new CallResult(-1, errCode, errMsg, null));
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // The cast requires a GetUploadUrlResponse.
        GetUploadUrlResponse response = (GetUploadUrlResponse) data;
        System.out.println("UploadProcessManager uploadContinue onSuccess = " + JSONObject.toJSONString(response));
        future.complete(new CallResult(0, 0, "success", response));
    }
}
