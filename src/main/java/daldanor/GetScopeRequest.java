/*
 * Describes the GET call that reads a device's backup scopes. checkParams places the device id in
 * the path, adds the optional x-hw- headers, and passes the module code as the query string, with
 * an empty body.
 */
package daldanor;

import com.huawei.koodrive.apiandroidlib.bean.daldanor.BaseScopeBean;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.GetScopeResponse;
import com.huawei.koodrive.utillib.StringUtil;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * GetScopeRequest
 */
public final class GetScopeRequest extends BaseRequest {
    public BaseScopeBean request;

    public GetScopeRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/device/${deviceId}/scope");
        method = "GET";
    }

    @Override
    public int checkParams() {
        // Only a null bean is rejected; the module code is not checked.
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
        url = url.replace("${deviceId}", String.valueOf(request.getDeviceId()));
        // Module code "contacts" gives the query "moduleCode=contacts"; the value is appended as
        // is.
        query = "moduleCode=" + request.getModuleCode();
        body = "";
        return 0;
    }

    @Override
    public Class getResponseType() {
        return GetScopeResponse.class;
    }
}
