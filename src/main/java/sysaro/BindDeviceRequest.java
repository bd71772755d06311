/*
 * Describes the POST call that binds a device for backup: checkParams serializes the whole request
 * bean into the body, then copies the bean's non-empty thirdID, schema and tenantID into x-hw-
 * headers; the reply parses into DeviceResponse.
 */
package sysaro;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.device.BindDeviceBean;
import com.huawei.koodrive.apiandroidlib.bean.device.DeviceResponse;
import com.huawei.koodrive.utillib.StringUtil;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * BindDeviceRequest
 */
public final class BindDeviceRequest extends BaseRequest {
    public BindDeviceBean request;

    public BindDeviceRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/device");
        method = "POST";
    }

    @Override
    public int checkParams() {
        if (request == null) {
            return -1;
        }

        query = "";
        // The URL has no placeholder, so all request data goes in this body and the headers.
        body = JSONObject.toJSONString(request);
        if (!StringUtil.isEmpty(request.getThirdID())) {
            headers.put("x-hw-thirdID", request.getThirdID());
        }
        if (!StringUtil.isEmpty(request.getSchema())) {
            headers.put("x-hw-schema", request.getSchema());
        }
        if (!StringUtil.isEmpty(request.getTenantID())) {
            headers.put("x-hw-tenantID", request.getTenantID());
        }
        return 0;
    }

    @Override
    public Class getResponseType() {
        return DeviceResponse.class;
    }
}
