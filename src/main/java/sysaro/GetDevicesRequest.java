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

    // No parameters: a plain GET
    @Override
    public int checkParams() {
        // Sent with no query and no body.
        query = "";
        body = "";
        return 0;
    }

    @Override
    public Class getResponseType() {
        return DevicesResponse.class;
    }
}
