/*
 * Queries storage space for an owner with a GET. checkParams puts the owner id into the ${ownerId}
 * path segment and builds a query holding the type and, when present, a container id. The body is
 * empty.
 */
package space;

import com.huawei.koodrive.apiandroidlib.bean.space.GetSpaceBean;
import com.huawei.koodrive.apiandroidlib.bean.space.GetSpaceResponse;

import album.ApiPath;
import app.http.BaseRequest;

public final class GetSpaceRequest extends BaseRequest {

    public GetSpaceBean request;

    public GetSpaceRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/space/${ownerId}");
        this.method = "GET";
    }

    @Override
    public int checkParams() {
        if (request == null) {
            return -1;
        }

        // This rewrites url in place, so the owner id from the first call stays in the path.
        url = url.replace("${ownerId}", request.getOwnerId());

        StringBuilder queryBuilder = new StringBuilder();
        // type is always sent. For example, type 1 with container c1 gives type=1&containerId=c1,
        // while a null or empty container id leaves just type=1.
        queryBuilder.append("type").append("=").append(request.getType());
        if (request.getContainerId() != null && !request.getContainerId().isEmpty()) {
            queryBuilder.append("&containerId=").append(request.getContainerId());
        }

        query = queryBuilder.toString();
        body = "";

        return 0;
    }

    @Override
    public Class getResponseType() {
        return GetSpaceResponse.class;
    }

}
