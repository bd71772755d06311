/*
 * Describes the GET call that lists standard package orders; it takes no input, so checkParams
 * only confirms a URL was built and blanks query and body.
 */
package carrier;

import com.huawei.koodrive.apiandroidlib.bean.carrier.GetStandPackagesOrdersResponse;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * 获取标准业务包订单请求
 */
public final class GetStandPackagesOrdersRequest extends BaseRequest {
    public GetStandPackagesOrdersRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/carrier/standard/packages/orders");
        method = "GET";
    }

    @Override
    public int checkParams() {
        // -1 here means ApiPath.buildUrl left no URL.
        if (url == null) {
            return -1;
        }

        query = "";
        body = "";
        return 0;
    }

    @Override
    public Class getResponseType() {
        return GetStandPackagesOrdersResponse.class;
    }
}
