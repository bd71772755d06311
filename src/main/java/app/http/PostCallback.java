/*
 * Forwards OkHttp's result for a POST call to the BaseRequest that sent it, passing "post" as the
 * label for that request's log lines; OkHttp runs both methods on its own worker thread.
 */
package app.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class PostCallback implements Callback {
    public final BaseRequest owner;


    public PostCallback(BaseRequest owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.owner.handleFailure(e, "post" );
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        this.owner.handleResponse(response, "post");
    }
}
