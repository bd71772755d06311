/*
 * Describes a DELETE call that removes one user: checkParams checks the request bean, writes its
 * user id into the path template set by the constructor, and clears query and body because the id
 * travels only in the path.
 */
package carrier;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.carrier.DeleteUserByUserIdReq;
import com.huawei.koodrive.utillib.StringUtil;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * DeleteUserRequest
 */
public final class DeleteUserRequest extends BaseRequest {
    public DeleteUserByUserIdReq request;

    public DeleteUserRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/users/${userId}");
        method = "DELETE";
    }

    @Override
    public int checkParams() {
        if (url == null || request == null || StringUtil.isEmpty(request.getUserId())) {
            return -1;
        }

        // For user id "u1" the path becomes ".../users/u1"; once replaced, a later call finds no
        // placeholder and keeps the first id.
        url = url.replace("${userId}", request.getUserId());
        query = "";
        body = "";
        return 0;
    }

    @Override
    public Class getResponseType() {
        return BaseResponse.class;
    }
}
