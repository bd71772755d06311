package share;

import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedDetailResponse;
import com.huawei.koodrive.utillib.StringUtil;

import app.http.BaseRequest;
import album.ApiPath;

/**
 * Fetches one received share. Its id is filled into the path, so there is no query and no body.
 */
public final class GetShareReceivedDetailRequest extends BaseRequest {
    
    public GetShareReceivedDetailBean bean;
    
    public GetShareReceivedDetailRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/share/received/${shareId}");
        method = "GET";
    }
    
    @Override
    public final int checkParams() {
        if (bean == null || StringUtil.isEmpty(bean.getShareId()) || url == null) {
            return -1;
        }
        // Overwrites url. A second call finds no placeholder left and keeps the first id.
        url = url.replace("${shareId}", bean.getShareId());
        query = "";
        body = "";
        return 0;
    }
    
    @Override
    public final Class getResponseType() {
        return GetShareReceivedDetailResponse.class;
    }
}
