/*
 * Describes a POST call for user authentication. Its body is userAuthBean serialized to JSON with
 * fastjson, and its query is empty.
 */
package app.request;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.common.UserAuthResponse;
import com.huawei.koodrive.apiandroidlib.bean.user.UserAuthBean;

import app.http.BaseRequest;
import album.ApiPath;

public final class UserAuthRequest extends BaseRequest {

    public UserAuthBean userAuthBean;

    public UserAuthRequest() {
            url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/carrier/standard/user/auth");
        method = "POST";
        // The Authorization header is removed from this request's headers at construction, so the
        // auth call is sent without it.
        headers.remove("Authorization");
    }

    @Override
    public final int checkParams() {
        if( null == userAuthBean ) {
            return -1;
        }
        query = "";
        body = JSONObject.toJSONString(userAuthBean);
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return UserAuthResponse.class;
    }
}
