/*
 * Describes the POST call that sends a package-expiry notice: the caller sets request, checkParams
 * serializes the whole bean into the body, and the reply is read as a plain BaseResponse.
 */
package carrier;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.NotifyPackageExpireReq;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * 通知包即将过期接口请求
 */
public final class NotifyPackageExpireRequest extends BaseRequest {
    public NotifyPackageExpireReq request;

    public NotifyPackageExpireRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/carrier/users/notifyPackageExpire");
        method = "POST";
    }

    @Override
    public int checkParams() {
        // No fields inside the bean are checked; only a missing bean or URL yields -1.
        if (url == null || request == null) {
            return -1;
        }

        body = JSONObject.toJSONString(request);
        return 0;
    }

    @Override
    public Class getResponseType() {
        return BaseResponse.class;
    }
}
