/*
 * Prepares a POST that creates a share from a CreateShareBean. The constructor fixes the URL and
 * verb. checkParams serializes the bean with fastjson into the body, blanks the query and returns
 * 0, or -1 if the bean or URL is missing.
 */
package share2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.share.CreateShareBean;
import com.huawei.koodrive.apiandroidlib.bean.share.CreateShareResponse;

import album.ApiPath;
import app.http.BaseRequest;

public final class CreateShareRequest extends BaseRequest {

    public CreateShareBean request;

    public CreateShareRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/share");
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
        return CreateShareResponse.class;
    }
}
