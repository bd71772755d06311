/*
 * Holds one shared OkHttpClient and turns a URL, an optional JSON body and a header map into an
 * asynchronous OkHttp call for each HTTP verb. Each sender builds the request, copies the headers
 * through the matching headers consumer, logs the URL and body, and enqueues the call. The given
 * callback then receives the result on OkHttp's worker thread. The client's HeaderInterceptor adds
 * tracing headers to every outgoing request.
 */
package app.http;

import java.util.HashMap;

import okhttp3.OkHttpClient;

public final class OkHttpHelper {
    public final OkHttpClient client;
    public static OkHttpHelper instance;
    /**
     * Used for every body these methods send; it matches the content-type default that BaseRequest
     * puts in its headers.
     */
    public static final okhttp3.MediaType jsonMediaType = okhttp3.MediaType.parse("application/json; charset=utf-8");

    public OkHttpHelper() {
        // Connects within 15 seconds and allows 20 seconds between reads or writes;
        // retryOnConnectionFailure lets OkHttp try another route or connection when connecting
        // fails.
        client = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(15, java.util.concurrent.TimeUnit.SECONDS)
                .readTimeout(20, java.util.concurrent.TimeUnit.SECONDS)
                .writeTimeout(20, java.util.concurrent.TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HeaderInterceptor())
                .build();
    }

    /**
     * Creates the helper lazily on first use; the lock and the second null check keep two threads
     * that both see null from each building a client.
     */
    public static OkHttpHelper getInstance() {
        if (instance == null) {
            synchronized (OkHttpHelper.class) {
                if (instance == null) {
                    instance = new OkHttpHelper();
                }
            }
        }
        return instance;
    }

    /**
     * GET sends no body, so unlike the other senders it takes no json argument.
     */
    public final void getAsync(String url, HashMap headers, GetCallback callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url);
        headers.forEach(new GetHeadersConsumer(this, url, builder));
        okhttp3.Request request = builder.build();
        android.util.Log.d("OkHttpHelper", "getAsync url = " + url);
        client.newCall(request).enqueue(callback);
    }

    public final void postAsync(String url, String json, HashMap headers, PostCallback callback) {
        okhttp3.RequestBody body = okhttp3.RequestBody.create(jsonMediaType, json);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).post(body);
        headers.forEach(new PostHeadersConsumer(this, url, builder));
        okhttp3.Request request = builder.build();
        android.util.Log.d("OkHttpHelper", "postAsync url = " + url + ", json = " + json);
        client.newCall(request).enqueue(callback);
    }

    public final void putAsync(String url, String json, HashMap headers, PutCallback callback) {
        okhttp3.RequestBody body = okhttp3.RequestBody.create(jsonMediaType, json);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).put(body);
        headers.forEach(new PutHeadersConsumer(this, url, builder));

        okhttp3.Request request = builder.build();
        android.util.Log.d("OkHttpHelper", "putAsync url = " + url + ", json = " + json);
        client.newCall(request).enqueue(callback);
    }

    /**
     * Unlike GET, DELETE here also carries the JSON body, through delete(body).
     */
    public final void deleteAsync(String url, String json, HashMap headers, DeleteCallback callback) {
        okhttp3.RequestBody body = okhttp3.RequestBody.create(jsonMediaType, json);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).delete(body);
        headers.forEach(new DeleteHeadersConsumer(this, url, builder));

        okhttp3.Request request = builder.build();
        android.util.Log.d("OkHttpHelper", "deleteAsync url = " + url + ", json = " + json);
        client.newCall(request).enqueue(callback);
    }

    public final void patchAsync(String url, String json, HashMap headers, PatchCallback callback) {
        okhttp3.RequestBody body = okhttp3.RequestBody.create(jsonMediaType, json);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).patch(body);

        headers.forEach(new PatchHeadersConsumer(this, url, builder));

        okhttp3.Request request = builder.build();
        android.util.Log.d("OkHttpHelper", "patchAsync url = " + url + ", json = " + json);
        client.newCall(request).enqueue(callback);
    }
}
