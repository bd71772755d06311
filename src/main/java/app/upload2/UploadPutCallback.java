package app.upload2;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import app.http.ErrorPrinter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class UploadPutCallback implements Callback {
    private final UploadPutRequest request;

    public UploadPutCallback(UploadPutRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ErrorPrinter.printError(e, new StringBuilder("callRequest UPLOAD_PUT onFailure "), System.out);
        if(request.callback != null){
            // A transport error reports the fixed code 100016 with the exception message, which
            // may be null.
            request.callback.onFailure(100016, e.getMessage());
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // string() reads and closes the whole body, so it is logged for every status and cannot be
        // read again.
        String string = body.string();
        System.out.println("callRequest UPLOAD_PUT onResponse response "+string);
        // Only status 200 counts as success. Any other status, including other 2xx codes, goes to
        // onFailure with the HTTP code.
        if(response.code() == 200){
            if (request.callback != null) {
                BaseResponse toResponse = new BaseResponse();
                toResponse.setCode(0);
                toResponse.setHttpCode(200);
                toResponse.setMsg(response.message());
                request.callback.onSuccess(toResponse);
            }
        }else{
            if(request.callback != null){
                request.callback.onFailure(response.code(), response.message());
            }
        }
    }
}
