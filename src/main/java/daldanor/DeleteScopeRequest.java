/*
 * Describes the DELETE call that removes a backup scope from one device. checkParams needs only a
 * non-null bean: it puts the device id into the path, turns any non-empty thirdID, schema and
 * tenantID into x-hw- headers, and sends the nested req as the JSON body.
 */
package daldanor;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.DeleteScopeBean;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.DeleteScopeResponse;
import com.huawei.koodrive.utillib.StringUtil;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * DeleteScopeRequest
 */
public final class DeleteScopeRequest extends BaseRequest {
    public DeleteScopeBean request;

    public DeleteScopeRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/device/${deviceId}/scope");
        method = "DELETE";
    }

    @Override
    public int checkParams() {
        if (request == null) {
            return -1;
        }
        url = url.replace("${deviceId}", String.valueOf(request.getDeviceId()));
        if (!StringUtil.isEmpty(request.getThirdID())) {
            headers.put("x-hw-thirdID", request.getThirdID());
        }
        if (!StringUtil.isEmpty(request.getSchema())) {
            headers.put("x-hw-schema", request.getSchema());
        }
        if (!StringUtil.isEmpty(request.getTenantID())) {
            headers.put("x-hw-tenantID", request.getTenantID());
        }
        query = "";
        // Unlike the add call, only getReq() is serialized, so the device id and header fields
        // stay out of the body.
        body = JSONObject.toJSONString(request.getReq());
        return 0;
    }

    @Override
    public Class getResponseType() {
        return DeleteScopeResponse.class;
    }
}
