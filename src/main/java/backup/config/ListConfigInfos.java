/*
 * Lists a device's backup configurations for one module with a GET to the configs path. The device
 * ID fills the path, and the module code is the only query parameter.
 */
package backup.config;

import album.ApiPath;
import app.http.BaseRequest;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.ListConfigInfosBean;
import com.huawei.koodrive.apiandroidlib.bean.backupconfig.ListConfigInfosResponse;
import com.huawei.koodrive.utillib.StringUtil;

public final class ListConfigInfos extends BaseRequest {

    /**
     * 请求参数
     */
    public ListConfigInfosBean request;

    public ListConfigInfos() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/device/${deviceId}/configs");
        method = "GET";
    }

    @Override
    public final int checkParams() {
        // A missing request or an empty module code returns -1 before url is changed, so any built
        // query has a module code; e.g. module m1 gives moduleCode=m1.
        if((null == request)||(StringUtil.isEmpty(request.getModuleCode()))) {
            return -1;
        }
        url = url.replace("${deviceId}", String.valueOf(request.getDeviceId()));
        query = "moduleCode=" + request.getModuleCode();
        body = "";
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return ListConfigInfosResponse.class;
    }
}
