package app.upload2;

import com.huawei.koodrive.apiandroidlib.ProgressListener;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import app.http.BaseRequest;
import app.http.OkHttpHelper;
import app.http.ProgressRequestBody;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

import okhttp3.Request;

public final class UploadPutRequest extends BaseRequest<BaseResponse> {

    public byte[] fileBytes;
    public ProgressListener progressListener;
    public String hash;

    public UploadPutRequest() {
        method = "UPLOAD_PUT";
        // The inherited content-type header is dropped for the raw upload.
        headers.remove("content-type");
    }

    @Override
    public void execute(){
        super.execute();
        // The upload is sent only while method is still UPLOAD_PUT.
        if("UPLOAD_PUT".equals(method)) {
            OkHttpHelper helper = OkHttpHelper.getInstance();
            String urlText = buildUrl();
            // fileBytes must be set before execute, because its length is read here.
            System.out.println("putUploadFile bytes size = " + fileBytes.length);
            System.out.println("putUploadFile hash = " + hash);
            ProgressRequestBody requestBody = new ProgressRequestBody(fileBytes, progressListener, hash);
            Request request = new Request.Builder().url(urlText).put(requestBody).build();
            // enqueue is asynchronous, so execute returns before the upload ends. The result
            // arrives later through request.callback.
            helper.client.newCall(request).enqueue(new UploadPutCallback(this));
        }
    }

    public BaseResponse uploadSync() {
        super.execute();
        // uploadSync blocks the calling thread until UploadPutFutureCallback completes this
        // future. method must stay UPLOAD_PUT, because otherwise nothing completes the future and
        // get() keeps waiting.
        CompletableFuture<BaseResponse> future = new CompletableFuture<>();
        if("UPLOAD_PUT".equals(method)) {
            OkHttpHelper helper = OkHttpHelper.getInstance();
            String urlText = buildUrl();
            System.out.println("putUploadFile bytes size = " + fileBytes.length);
            System.out.println("putUploadFile hash = " + hash);
            ProgressRequestBody requestBody = new ProgressRequestBody(fileBytes, progressListener, hash);
            Request request = new Request.Builder().url(urlText).put(requestBody).build();
            helper.client.newCall(request).enqueue(new UploadPutFutureCallback(this, future));
        }

        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            // Interruption or an execution failure yields null, so callers must handle a null
            // result.
            return null;
        }
    }

    @Override
    public int checkParams() {
        // Always accepts. No field is checked before sending.
        return 0;
    }

    @Override
    public Class<BaseResponse> getResponseType() {
        return BaseResponse.class;
    }
}
