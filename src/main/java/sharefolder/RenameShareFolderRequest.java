/*
 * Renames a shared folder by POSTing the request bean serialized to JSON. The constructor fixes
 * the endpoint and verb. checkParams returns -1 if the URL or bean is null; otherwise it sets the
 * body, clears the query and returns 0.
 */
package sharefolder;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.RenameShareFolderReq;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.RenameShareFolderResp;

import album.ApiPath;
import app.http.BaseRequest;

public final class RenameShareFolderRequest extends BaseRequest {

    public RenameShareFolderReq request;

    public RenameShareFolderRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/sharefolder/rename");
        this.method = "POST";
    }

    @Override
    public int checkParams() {
        if (url == null || request == null) {
            return -1;
        }

        body = JSONObject.toJSONString(request);
        query="";
        return 0;
    }

    @Override
    public Class getResponseType() {
        return RenameShareFolderResp.class;
    }

}
