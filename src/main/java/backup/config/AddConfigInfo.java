/*
 * Creates a backup configuration for a device with a POST. The device ID, turned into text with
 * String.valueOf, fills the path, and the request's inner req is serialized as the JSON body.
 */
package backup.config;

import album.ApiPath;
import app.http.BaseRequest;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.AddConfigInfoBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.AddConfigInfoResponse;

public final class AddConfigInfo extends BaseRequest {

    /**
     * 请求参数
     */
    public AddConfigInfoBean request;

    public AddConfigInfo() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/device/${deviceId}/config");
        method = "POST";
    }

    @Override
    public final int checkParams() {
        // Only a null request is refused here; the constructor always sets url first.
        if(null == request) {
            return -1;
        }
        url = url.replace("${deviceId}", String.valueOf(request.getDeviceId()));
        body = JSONObject.toJSONString(request.getReq());
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return AddConfigInfoResponse.class;
    }
}
