/*
 * Reads a shared folder's metadata with a GET. During checkParams the folder id is substituted
 * into the ${shareFolderId} segment of the URL template, and query and body are sent empty.
 */
package sharefolder;

import com.huawei.koodrive.apiandroidlib.bean.sharefolder.GetShareFolderDetailReq;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.ShareFolderMetadataResp;

import album.ApiPath;
import app.http.BaseRequest;

public final class GetShareFolderDetailRequest extends BaseRequest {

    public GetShareFolderDetailReq request;

    public GetShareFolderDetailRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/sharefolder/metadata/${shareFolderId}");
        this.method = "GET";
    }

    @Override
    public int checkParams() {
        if (url == null || request == null) {
            return -1;
        }

        body = "";
        query = "";

        // This rewrites url in place, so calling again on the same object cannot change the id
        // already in the path.
        url = url.replace("${shareFolderId}", String.valueOf(request.getShareFolderId()));

        return 0;
    }

    @Override
    public Class getResponseType() {
        return ShareFolderMetadataResp.class;
    }

}
