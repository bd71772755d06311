/*
 * Pages through shared folders with a GET built entirely from query parameters. checkParams always
 * writes offset and limit, then adds keyWord, status and queryType only when they are set. The
 * body is empty.
 */
package sharefolder;

import android.net.Uri;

import com.huawei.koodrive.apiandroidlib.bean.sharefolder.ListShareFolderReq;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.ShareFolderPageResp;
import com.huawei.koodrive.utillib.StringUtil;

import album.ApiPath;
import app.http.BaseRequest;

public final class ListShareFolderRequest extends BaseRequest {

    public ListShareFolderReq request;

    public ListShareFolderRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/sharefolder/list");
        this.method = "GET";
    }

    @Override
    public int checkParams() {
        if (url == null || request == null) {
            return -1;
        }

        body = "";
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("offset").append("=").append(request.getOffset());
        queryBuilder.append("&").append("limit").append("=").append(request.getLimit());
        // Only the keyword goes through Uri.encode, so a keyword "a b" is sent as a%20b; status is
        // appended as is.
        if (!StringUtil.isEmpty(request.getKeyWord())) {
            queryBuilder.append("&").append("keyWord").append("=").append(Uri.encode(request.getKeyWord()));
        }

        if (!StringUtil.isEmpty(request.getStatus())) {
            queryBuilder.append("&").append("status").append("=").append(request.getStatus());
        }

        // A queryType of 0 is treated as absent and omitted. For example, offset 0, limit 50 and
        // queryType 2 give offset=0&limit=50&queryType=2.
        if (request.getQueryType() != 0) {
            queryBuilder.append("&").append("queryType").append("=").append(request.getQueryType());
        }
        query = queryBuilder.toString();

        return 0;
    }

    @Override
    public Class getResponseType() {
        return ShareFolderPageResp.class;
    }

}
