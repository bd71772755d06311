/*
 * Bridges the asynchronous create-file request to a CompletableFuture so the caller can wait for
 * it: success completes the future with CallResult(0, 0, "success", response) and failure with
 * CallResult(-1, errCode, errMsg, null).
 */
package app.upload;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;

import java.util.concurrent.CompletableFuture;

public final class CreateOrgFileCallback implements OnCallback {

    public final CompletableFuture future;

    public CreateOrgFileCallback(UploadProcessTask taskRef, CompletableFuture completableFuture) {
        future = completableFuture;
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        System.out.println("UploadProcessManager createOrgFile onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        future.complete(new CallResult(-1, errCode, errMsg, null));
    }

    @Override
    public void onSuccess(BaseResponse data) {
        // The reply is expected to be a FilesCreateResponse; the cast throws for any other type,
        // and the future is then not completed here.
        FilesCreateResponse response = (FilesCreateResponse) data;
        System.out.println("UploadProcessManager createOrgFile onSuccess = " + JSONObject.toJSONString(response));
        future.complete(new CallResult(0, 0, "success", response));
    }
}
