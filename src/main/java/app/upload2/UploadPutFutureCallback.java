package app.upload2;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import app.http.ErrorPrinter;

import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UploadPutFutureCallback implements Callback {
    private final UploadPutRequest request;
    private final CompletableFuture<BaseResponse> future;

    public UploadPutFutureCallback(UploadPutRequest request, CompletableFuture<BaseResponse> future) {
        this.request = request;
        this.future = future;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ErrorPrinter.printError(e, new StringBuilder("callRequest UPLOAD_PUT onFailure "), System.out);
        // request.callback is told only about transport failures. Both successful and failed
        // responses reach the caller only through the future.
        if(request.callback != null){
            request.callback.onFailure(100016, e.getMessage());
        }
        BaseResponse errorRes = new BaseResponse();
        errorRes.setCode(100016);
        errorRes.setMsg(e.getMessage());
        // The future is completed on this path and on both response paths, which lets get() in
        // uploadSync return.
        future.complete(errorRes);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        String string = body.string();
        System.out.println("callRequest UPLOAD_PUT onResponse response "+string);
        if(response.code() == 200){
                BaseResponse toResponse = new BaseResponse();
                toResponse.setCode(0);
                toResponse.setHttpCode(200);
                toResponse.setMsg(response.message());
                future.complete(toResponse);
        }else{
            // A non-200 status is reported with the same code 100016 as a transport error. The
            // HTTP status is not kept.
            BaseResponse errorRes = new BaseResponse();
            errorRes.setCode(100016);
            errorRes.setMsg(response.message());
            future.complete(errorRes);
        }
    }
}
