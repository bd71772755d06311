/*
 * Describes a paged GET call for the user list. checkParams turns the fields of userListBean into
 * a query string and sets an empty body. It returns -1 when the bean is missing, or when offset
 * and limit are both empty.
 */
package app.request;

import android.net.Uri;

import com.huawei.koodrive.apiandroidlib.bean.user.GetUserListBean;
import com.huawei.koodrive.apiandroidlib.bean.user.GetUserListResponse;
import com.huawei.koodrive.utillib.StringUtil;

import app.http.BaseRequest;
import album.ApiPath;

public final class GetUserListRequest extends BaseRequest {

    public GetUserListBean userListBean;

    public GetUserListRequest() {
            url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/userList");
        method = "GET";
    }

    @Override
    public final int checkParams() {
        if( null == url || null == userListBean ) {
            return -1;
        }
        String offset = userListBean.getOffset();
        String limit =userListBean.getLimit();
        if (StringUtil.isEmpty(offset) && StringUtil.isEmpty(limit)) {
            return -1;
        }
        // For offset "0", limit "20" and isDirect false, this builds
        // offset=0&limit=20&isDirect=false. A keyWord of "a b" then adds &keyWord=a%20b.
        StringBuilder sb = new StringBuilder();
        sb.append("offset=");
        sb.append(userListBean.getOffset());
        sb.append("&limit=");
        sb.append(userListBean.getLimit());
        sb.append("&isDirect=");
        sb.append(userListBean.isDirect());
        // The optional filters are appended only when they are non-empty. Only the keyword is
        // URI-encoded; deptId is appended as given.
        if (!StringUtil.isEmpty(userListBean.getKeyWord())) {
            sb.append("&keyWord=");
            sb.append(Uri.encode(userListBean.getKeyWord()));
        }
        if (!StringUtil.isEmpty(userListBean.getDeptId())) {
            sb.append("&deptId=");
            sb.append(userListBean.getDeptId());
        }
        query = sb.toString();
        body = "";
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return GetUserListResponse.class;
    }

}
