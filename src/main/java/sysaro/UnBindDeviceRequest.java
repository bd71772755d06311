/*
 * Describes the DELETE call that unbinds one device: checkParams copies the bean's non-empty
 * thirdID, schema and tenantID into x-hw- headers, then writes its device id into the path and
 * sends an empty query and body.
 */
package sysaro;

import com.huawei.koodrive.apiandroidlib.bean.device.DeviceResponse;
import com.huawei.koodrive.apiandroidlib.bean.device.UnBindDeviceBean;
import com.huawei.koodrive.utillib.StringUtil;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * UnBindDeviceRequest
 */
public final class UnBindDeviceRequest extends BaseRequest {
    public UnBindDeviceBean request;

    public UnBindDeviceRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/device/${deviceId}");
        method = "DELETE";
    }

    @Override
    public int checkParams() {
        // A null bean returns -1 before any header is set or the placeholder is replaced.
        if (request == null) {
            return -1;
        }
        if (!StringUtil.isEmpty(request.getThirdID())) {
            headers.put("x-hw-thirdID", request.getThirdID());
        }
        if (!StringUtil.isEmpty(request.getSchema())) {
            headers.put("x-hw-schema", request.getSchema());
        }
        if (!StringUtil.isEmpty(request.getTenantID())) {
            headers.put("x-hw-tenantID", request.getTenantID());
        }
        // Device id 7 yields ".../backup/device/7"; the replacement happens once per instance,
        // since later calls find no placeholder.
        url = url.replace("${deviceId}", String.valueOf(request.getDeviceId()));
        query = "";
        body = "";
        return 0;
    }

    @Override
    public Class getResponseType() {
        return DeviceResponse.class;
    }
}
