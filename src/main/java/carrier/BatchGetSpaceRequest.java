/*
 * Describes the batch space-size POST call: the constructor fixes endpoint and method, checkParams
 * serializes the request bean set by the caller into the JSON body, and getResponseType names the
 * reply class.
 */
package carrier;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.carrier.BatchGetSpaceInfoResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.BatchGetSpaceReq;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * 空间大小
 */

public final class BatchGetSpaceRequest extends BaseRequest {
    public BatchGetSpaceReq request;

    public BatchGetSpaceRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/space/batchGetSpace");
        method = "POST";
    }

    @Override
    public int checkParams() {
        // Returns -1 without touching body when the bean was never assigned; 0 means the body is
        // ready.
        if (url == null || request == null) {
            return -1;
        }

        body = JSONObject.toJSONString(request);
        return 0;
    }

    @Override
    public Class getResponseType() {
        return BatchGetSpaceInfoResponse.class;
    }
}
