/*
 * Describes one JSON HTTP call and runs it: a subclass fills method, url, query, body and
 * callback, then execute validates with checkParams and hands the request to the OkHttpHelper
 * sender for that method, along with a per-method callback object. That callback object calls back
 * into handleResponse or handleFailure, which parse the body into getResponseType and report to
 * the OnCallback. The default headers are set in the constructor, so an Authorization header is
 * present only if CloudInstance held a non-empty token when the request was created.
 */
package app.http;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public abstract class BaseRequest<T> {


    public String method;
    public String url;
    public String query;
    public String body;
    /**
     * Every verb sends this map as it stands; because HashMap keeps one value per key, a subclass
     * can overwrite the constructor's defaults with put.
     */
    public final HashMap<String, String> headers = new HashMap<>();



    public OnCallback callback;



    public BaseRequest() {
        headers.put("x-hw-agentname", "standard");
        headers.put("content-type", "application/json; charset=utf-8");
        String token = CloudInstance.getInstance().getToken();
        // The token is read only here, so a token set after construction is not picked up by this
        // request.
        if (null != token && !token.isEmpty()) {
            headers.put("Authorization", token);
        }
    }


    public static String getHost() {
        return CloudInstance.getInstance().getHost();
    }


    public abstract int checkParams();

    /**
     * For url "/files" and query "limit=10" this gives "/files?limit=10"; a null or empty query
     * leaves url unchanged.
     */
    public final String buildUrl() {
        String query = this.query;
        if (null != query && !query.isEmpty() ) {
            return url + "?" + query;
        }
        return url;
    }

    public void execute() {
        // Any non-zero result from checkParams stops before any network call and reports -1
        // through the callback, if one is set.
        if (checkParams() != 0) {
            if (callback != null) {
                callback.onFailure(-1, "params invalid");
            }
            return;
        }

        // Matching is exact and case-sensitive; any other method value, including null, sends
        // nothing and calls no callback.
        if ("POST".equals(method)) {
            OkHttpHelper.getInstance().postAsync(buildUrl(), body, headers, new PostCallback(this));
        } else if ("GET".equals(method)) {
            OkHttpHelper.getInstance().getAsync(buildUrl(), headers, new GetCallback(this));
        } else if ("PUT".equals(method)) {
            OkHttpHelper.getInstance().putAsync(buildUrl(), body, headers, new PutCallback(this));
        } else if ("DELETE".equals(method)) {
            OkHttpHelper.getInstance().deleteAsync(buildUrl(), body, headers, new DeleteCallback(this));
        } else if ("PATCH".equals(method)) {
            OkHttpHelper.getInstance().patchAsync(buildUrl(), body, headers, new PatchCallback(this));
        }
    }

    public abstract Class getResponseType();


    public final void handleResponse(Response response, String httpMethod) throws IOException {

        if (null == response) {
            System.out.println("callRequest " + httpMethod + " success response is null");
            return;
        }

        if (null == callback) {
            System.out.println("callRequest " + httpMethod + " success callback is null");
            return;
        }

        String result = "";
        if (null != response.body()) {
            result = response.body().string();
        }

        System.out.println("callRequest " + httpMethod + " onResponse, response " + result);

        if (null != callback) {
            try {
                // A response type that is not a BaseResponse fails the cast and, like malformed
                // JSON, ends in the onFailure branch below.
                BaseResponse baseResponse = (BaseResponse) JSONObject.parseObject(result, getResponseType());
                // The status code is attached whatever it is, so a 4xx or 5xx reply with parseable
                // JSON still goes to onSuccess.
                baseResponse.setHttpCode(response.code());
                this.callback.onSuccess(baseResponse);
            } catch (Exception e) {
                System.out.println("callRequest convert json error " + e.getMessage());
                this.callback.onFailure(-1, "convert json error");
            }
        }

    }

    public final void handleFailure(IOException e, String httpMethod) {
        ErrorPrinter.printError(e, new StringBuilder().append("callRequest ").append(httpMethod).append(" onFailure "), System.out);
        if (null != callback) {
            this.callback.onFailure(-1, e.getMessage());
        }
    }
}
