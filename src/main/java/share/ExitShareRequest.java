package share;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.ExitShareBean;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.ExitShareResponse;

import app.http.BaseRequest;
import album.ApiPath;

/**
 * Request body for leaving a share. The bean must be set before checkParams, which turns it into
 * the POST body.
 */
public final class ExitShareRequest extends BaseRequest {
    
    public ExitShareBean bean;
    
    public ExitShareRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/share/exit");
        method = "POST";
    }
    
    @Override
    public final int checkParams() {
        if (bean == null || url == null) {
            return -1;
        }
        query = "";
        body = JSONObject.toJSONString(bean);
        return 0;
    }
    
    @Override
    public final Class getResponseType() {
        return ExitShareResponse.class;
    }
}
