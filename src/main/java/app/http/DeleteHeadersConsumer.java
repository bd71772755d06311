/*
 * Copies each entry of a request's header map onto the OkHttp Request.Builder for a DELETE,
 * logging every header under the OkHttpHelper tag first.
 */
package app.http;

import android.util.Log;

import java.util.function.BiConsumer;

import okhttp3.Request;

public final class DeleteHeadersConsumer implements BiConsumer<String, String> {
    public final OkHttpHelper helper;
    public final String url;
    public final Request.Builder builder;

    public DeleteHeadersConsumer(OkHttpHelper helper, String url, Request.Builder builder) {
        this.helper = helper;
        this.url = url;
        this.builder = builder;
    }

    @Override
    public final void accept(String key, String value) {
        // the auth token is kept out of the log
        String loggedValue = "Authorization".equalsIgnoreCase(key) ? "***" : value;
        Log.d("OkHttpHelper", "deleteAsync url = " +   url + ", heads "  +  "key = " + key + ", value = " + loggedValue);
        // addHeader appends rather than replaces, so a name already on the builder would be sent
        // twice.
        this.builder.addHeader(key, value);
    }
}
