/*
 * Describes the GET call that fetches standard packages; there are no parameters, so checkParams
 * returns -1 only when no URL was built and otherwise sends an empty query and body.
 */
package carrier;

import com.huawei.koodrive.apiandroidlib.bean.carrier.GetStandPackagesResponse;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * 获取标准用户业务包请求
 */
public final class GetStandPackagesRequest extends BaseRequest {
    public GetStandPackagesRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/carrier/standard/packages");
        method = "GET";
    }

    @Override
    public int checkParams() {
        if (url == null) {
            return -1;
        }

        query = "";
        body = "";
        return 0;
    }

    @Override
    public Class getResponseType() {
        return GetStandPackagesResponse.class;
    }
}
