/*
 * Describes the POST call to the reverseOrder endpoint for batch operations: checkParams
 * serializes the request bean set by the caller into the JSON body, and replies parse into
 * BatchOperationResultResp.
 */
package carrier;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.carrier.BatchOperationResultResp;
import com.huawei.koodrive.apiandroidlib.bean.carrier.ReverseBatchOperationReq;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * 逆向操作请求
 */
public final class ReverseBatchOperationRequest extends BaseRequest {
    public ReverseBatchOperationReq request;

    public ReverseBatchOperationRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/carrier/operation/reverseOrder");
        method = "POST";
    }

    @Override
    public int checkParams() {
        if (url == null || request == null) {
            return -1;
        }

        // Query keeps whatever value it already holds; only the body is written on success.
        body = JSONObject.toJSONString(request);
        return 0;
    }

    @Override
    public Class getResponseType() {
        return BatchOperationResultResp.class;
    }
}
