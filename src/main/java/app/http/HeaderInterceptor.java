/*
 * Runs on every call made through OkHttpHelper's client and adds user-agent, accept and a fresh
 * trace id to a copy of each request before passing it on.
 */
package app.http;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.utillib.StringUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request originRequest = chain.request();
        // The random part sits between a fixed prefix and suffix, so each call gets its own id.
        String log_id = "000000000000CSDK" + StringUtil.getRandom16CharString() + "000000";
        System.out.println("log_id = " + log_id);

        // header() replaces any value already set under the same name, unlike the addHeader calls
        // in the header consumers.
        return chain.proceed(
                originRequest
                        .newBuilder()
                        .header("User-Agent", CloudInstance.getInstance().getUserAgent())
                        .header("Accept", "*/*")
                        .header("X-Traceid", log_id)
                        .build()
        );
    }
}
