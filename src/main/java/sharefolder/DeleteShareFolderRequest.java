/*
 * Deletes a shared folder by POSTing the request bean as JSON, with BaseResponse as the reply
 * type. checkParams returns -1 when the bean or URL is null; otherwise it sets only body, leaving
 * query untouched, and returns 0.
 */
package sharefolder;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.sharefolder.DeleteShareFolderReq;

import album.ApiPath;
import app.http.BaseRequest;

public final class DeleteShareFolderRequest extends BaseRequest {

    public DeleteShareFolderReq request;

    public DeleteShareFolderRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/sharefolder/delete");
        this.method = "POST";
    }

    @Override
    public int checkParams() {
        if (url == null || request == null) {
            return -1;
        }

        body = JSONObject.toJSONString(request);

        return 0;
    }

    @Override
    public Class getResponseType() {
        return BaseResponse.class;
    }

}
