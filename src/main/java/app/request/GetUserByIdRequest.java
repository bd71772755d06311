/*
 * Describes a GET call that fetches one user by id. The path holds a placeholder that checkParams
 * swaps for the id taken from userIdBean.
 */
package app.request;

import com.huawei.koodrive.apiandroidlib.bean.user.GetUserIdBean;
import com.huawei.koodrive.apiandroidlib.bean.user.GetUsersByIdResponse;

import app.http.BaseRequest;
import album.ApiPath;

public final class GetUserByIdRequest extends BaseRequest {

    public GetUserIdBean userIdBean;

    public GetUserByIdRequest() {
            url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/users/${user_id}");
        method = "GET";
    }

    @Override
    public final int checkParams() {
        if( null == userIdBean || null == url ) {
            return -1;
        }
        // This changes url in place. A second checkParams call on the same object finds no
        // placeholder left and keeps the first id.
        url = url.replace("${user_id}", userIdBean.getUserId());
        body = "";
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return GetUsersByIdResponse.class;
    }
}
