/*
 * Fetches one share by id with a GET. The URL template holds a ${shareId} placeholder that
 * checkParams fills from the bean, leaving query and body empty.
 */
package share2;

import com.huawei.koodrive.apiandroidlib.bean.share.GetShareDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.share.GetShareDetailResponse;
import com.huawei.koodrive.utillib.StringUtil;

import album.ApiPath;
import app.http.BaseRequest;

public final class GetShareDetailRequest extends BaseRequest {

    public GetShareDetailBean request;

    public GetShareDetailRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/share/${shareId}");
        this.method = "GET";
    }

    @Override
    public int checkParams() {
        // A null or empty share id also returns -1, leaving the template unfilled.
        if (request == null || url == null || StringUtil.isEmpty(request.getShareId())) {
            return -1;
        }

        // This rewrites url in place, so a later call on the same object finds no placeholder and
        // keeps the first id in the path.
        url = url.replace("${shareId}", request.getShareId());

        query = "";
        body = "";

        return 0;
    }

    @Override
    public Class getResponseType() {
        return GetShareDetailResponse.class;
    }

}
