/*
 * Switches a device's backup configuration with a PATCH under the cloudfileh5 path instead of the
 * ose path. The device ID fills the path, and the whole UpdateConfigInfoBean is serialized as the
 * body.
 */
package backup.config;

import album.ApiPath;
import app.http.BaseRequest;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.UpdateConfigInfoBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.UpdateConfigInfoResponse;

public final class UpdateConfigInfo extends BaseRequest {

    /**
     * 请求参数
     */
    public UpdateConfigInfoBean request;

    public UpdateConfigInfo() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/cloudfileh5/v1/backup/device/${deviceId}/switch");
        method = "PATCH";
    }

    @Override
    public final int checkParams() {
        if (null == request) {
            return -1;
        }
        url = url.replace("${deviceId}", String.valueOf(request.getDeviceId()));
        // Unlike AddConfigInfo, this serializes the whole request, not an inner req field.
        body = JSONObject.toJSONString(request);
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return UpdateConfigInfoResponse.class;
    }
}
