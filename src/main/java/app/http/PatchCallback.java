/*
 * Forwards OkHttp's result for a PATCH call to the BaseRequest that sent it, passing "PATCH" as
 * the label for that request's log lines; OkHttp runs both methods on its own worker thread.
 */
package app.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class PatchCallback implements Callback {
    public final BaseRequest owner;


    public PatchCallback(BaseRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.owner.handleFailure(e, "PATCH");
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        this.owner.handleResponse(response, "PATCH");
    }
}
