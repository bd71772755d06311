/*
 * Describes the PUT call that updates one user: checkParams requires a request bean with a user
 * id, puts that id into the path and sends only the bean's base info as the JSON body.
 */
package carrier;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.ModifyUserReq;
import com.huawei.koodrive.utillib.StringUtil;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * 修改用户请求
 */
public final class ModifyUserRequest extends BaseRequest {
    public ModifyUserReq request;

    public ModifyUserRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/users/${userId}");
        method = "PUT";
    }

    @Override
    public int checkParams() {
        if (url == null || request == null || StringUtil.isEmpty(request.getUserId())) {
            return -1;
        }

        url = url.replace("${userId}", request.getUserId());
        query = "";
        // The user id is not repeated here; it is carried by the path alone, so the body holds
        // just the serialized base info.
        body = JSONObject.toJSONString(request.getUserBaseInfo());
        return 0;
    }

    @Override
    public Class getResponseType() {
        return BaseResponse.class;
    }
}
