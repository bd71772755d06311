/*
 * Reads one device's backup configuration with a GET to the same path that AddConfigInfo posts to.
 * Only the device ID is needed, and it goes into the path.
 */
package backup.config;

import album.ApiPath;
import app.http.BaseRequest;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.GetConfigInfoBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.GetConfigInfoResponse;

public final class GetConfigInfo extends BaseRequest {

    /**
     * 请求参数
     */
    public GetConfigInfoBean request;

    public GetConfigInfo() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/device/${deviceId}/config");
        method = "GET";
    }

    @Override
    public final int checkParams() {
        if(null == request) {
            return -1;
        }
        url = url.replace("${deviceId}", String.valueOf(request.getDeviceId()));
        // Query and body are emptied because this GET carries nothing beyond the path.
        query = "";
        body = "";
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return GetConfigInfoResponse.class;
    }
}
