package share;

import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedBean;
import com.huawei.koodrive.apiandroidlib.bean.other.sharein.GetShareReceivedResponse;
import com.huawei.koodrive.utillib.StringUtil;

import app.http.BaseRequest;
import album.ApiPath;

public final class GetShareReceivedRequest extends BaseRequest {
    
    public GetShareReceivedBean bean;
    
    public GetShareReceivedRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/share/received");
        method = "GET";
    }
    
    @Override
    public final int checkParams() {
        if (url == null || bean == null || bean.getPageSize() == 0) {
            return -1;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("pageSize=");
        if (bean.getPageSize() != 0) {
            sb.append(bean.getPageSize());
        }
        sb.append("&").append("pageCursor=");
        if (!StringUtil.isEmpty(bean.getPageCursor())) {
            sb.append(bean.getPageCursor());
        }
        sb.append("&").append("sortType=");
        if (bean.getSortType() != 0) {
            sb.append(bean.getSortType());
        }
        sb.append("&").append("sortDirection=");
        if (bean.getSortDirection() != 0) {
            sb.append(bean.getSortDirection());
        }
        sb.append("&").append("displayName=");
        if (!StringUtil.isEmpty(bean.getDisplayName())) {
            sb.append(bean.getDisplayName());
        }
        sb.append("&").append("imageProcess=");
        if (!StringUtil.isEmpty(bean.getImageProcess())) {
            sb.append(bean.getImageProcess());
        }
        // Key order is fixed, and query is assigned only once the whole string is built.
        query = sb.toString();
        body = "";
        return 0;
    }
    
    @Override
    public final Class getResponseType() {
        return GetShareReceivedResponse.class;
    }
}
