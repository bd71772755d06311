/*
 * Builds a POST that cancels a share. The constructor sets the endpoint and verb. checkParams, run
 * once the request bean is assigned, turns that bean into a JSON body with an empty query string
 * and returns 0, or -1 when the bean or URL is null.
 */
package share2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.share.CancelShareBean;
import com.huawei.koodrive.apiandroidlib.bean.share.CancelShareResponse;

import album.ApiPath;
import app.http.BaseRequest;

public final class CancelShareRequest extends BaseRequest {

    public CancelShareBean request;

    public CancelShareRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/share/cancel");
        this.method = "POST";
    }

    @Override
    public int checkParams() {
        if (request == null || url == null) {
            return -1;
        }

        query = "";
        body = JSONObject.toJSONString(request);

        return 0;
    }

    @Override
    public Class getResponseType() {
        return CancelShareResponse.class;
    }

}
