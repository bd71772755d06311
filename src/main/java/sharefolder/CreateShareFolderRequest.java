/*
 * Creates a shared folder through a POST whose body is the request bean serialized with fastjson.
 * The constructor fixes the endpoint and verb, and checkParams must be called after the bean is
 * set.
 */
package sharefolder;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.CreateShareFolderReq;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.CreateShareFolderResp;

import album.ApiPath;
import app.http.BaseRequest;

public final class CreateShareFolderRequest extends BaseRequest {

    public CreateShareFolderReq request;

    public CreateShareFolderRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/sharefolder/create");
        this.method = "POST";
    }

    @Override
    public int checkParams() {
        if (url == null || request == null) {
            return -1;
        }

        // Only body is written here; query keeps whatever value it held before.
        body = JSONObject.toJSONString(request);

        return 0;
    }

    @Override
    public Class getResponseType() {
        return CreateShareFolderResp.class;
    }

}
