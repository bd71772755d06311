/*
 * Lists shares with a GET whose parameters all travel in the query string. checkParams reads
 * paging, sorting, name and image options from the bean and writes them in a fixed order as
 * key=value pairs joined by &. The body stays empty.
 */
package share2;

import com.huawei.koodrive.apiandroidlib.bean.share.GetShareBean;
import com.huawei.koodrive.apiandroidlib.bean.share.GetShareResponse;

import album.ApiPath;
import app.http.BaseRequest;

public final class GetShareRequest extends BaseRequest {

    public GetShareBean request;

    public GetShareRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/share");
        this.method = "GET";
    }

    @Override
    public int checkParams() {
        if (request == null || url == null) {
            return -1;
        }

        // Every key is always sent; unset values are left empty
        StringBuilder builder = new StringBuilder();
        builder.append("pageSize").append("=");
        int pageSize = request.getPageSize();
        // For the int fields, zero counts as unset: a page size of 0 yields "pageSize=" with no
        // value, while 20 yields "pageSize=20".
        if (pageSize != 0) {
            builder.append(pageSize);
        }

        builder.append("&").append("pageCursor").append("=");
        String temp = request.getPageCursor();
        // Null and empty strings are treated alike and leave the value blank.
        if (temp != null && !temp.isEmpty()) {
            builder.append(temp);
        }

        builder.append("&").append("sortType").append("=");
        int sortType = request.getSortType();
        if (sortType != 0) {
            builder.append(sortType);
        }

        builder.append("&").append("sortDirection").append("=");
        int sortDirection = request.getSortDirection();
        if (sortDirection != 0) {
            builder.append(sortDirection);
        }

        builder.append("&").append("displayName").append("=");
        temp = request.getDisplayName();
        if (temp != null && !temp.isEmpty()) {
            builder.append(temp);
        }

        builder.append("&").append("imageProcess").append("=");
        temp = request.getImageProcess();
        if (temp != null && !temp.isEmpty()) {
            builder.append(temp);
        }

        // With page size 20, cursor "abc" and nothing else set, the query is
        // pageSize=20&pageCursor=abc&sortType=&sortDirection=&displayName=&imageProcess=.
        query = builder.toString();
        body = "";

        return 0;
    }

    @Override
    public Class getResponseType() {
        return GetShareResponse.class;
    }

}
