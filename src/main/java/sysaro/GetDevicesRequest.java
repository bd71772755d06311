package sysaro;

import com.huawei.koodrive.apiandroidlib.bean.device.DevicesResponse;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * GetDevicesRequest
 */
public final class GetDevicesRequest extends BaseRequest {
    public GetDevicesRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/device");
        // Same path that BindDeviceRequest posts to, read with GET.
        method = "GET";
    }

    // Parameters are always rejected
    @Override
    public int checkParams() {
        // A constant -1, with no query, body or headers ever set.
        return -1;
    }

    @Override
    public Class getResponseType() {
        return DevicesResponse.class;
    }
}
