/*
 * Describes the POST call that adds a backup scope to one device. checkParams validates the bean,
 * fills the device id into the path, copies the optional thirdID, schema and tenantID values into
 * x-hw- headers, and serializes the entire bean as the body.
 */
package daldanor;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.AddScopeBean;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.AddScopeResponse;
import com.huawei.koodrive.utillib.StringUtil;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * AddScopeRequest
 */
public final class AddScopeRequest extends BaseRequest {
    public AddScopeBean request;

    public AddScopeRequest () {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/device/${deviceId}/scope");
        method = "POST";
    }

    @Override
    public int checkParams() {
        // Requires the nested req and its module code; any gap returns -1 before the URL or
        // headers change.
        if (request == null || request.getReq() == null || StringUtil.isEmpty(request.getReq().getModuleCode())) {
            return -1;
        }
        // Device id 42 turns the path into ".../backup/device/42/scope".
        url = url.replace("${deviceId}", String.valueOf(request.getDeviceId()));
        // Each header is added only for a non-empty value, so an absent field sends no header at
        // all.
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
        body = JSONObject.toJSONString(request);
        return 0;
    }

    @Override
    public Class getResponseType() {
        return AddScopeResponse.class;
    }
}
