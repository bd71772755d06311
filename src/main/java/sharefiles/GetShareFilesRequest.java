/*
 * Requests the files of a share by POSTing the GetShareFilesBean as JSON. The constructor sets the
 * fixed endpoint and verb. checkParams returns -1 if the bean or URL is missing; otherwise it
 * fills the body, empties the query and returns 0.
 */
package sharefiles;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.share.GetShareFilesBean;
import com.huawei.koodrive.apiandroidlib.bean.share.GetShareFilesResponse;

import album.ApiPath;
import app.http.BaseRequest;

public final class GetShareFilesRequest extends BaseRequest {

    public GetShareFilesBean request;

    public GetShareFilesRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/share/files");
        this.method = "POST";
    }

    @Override
    public int checkParams() {
        if (request == null || url == null) {
            return -1;
        }

        query = "";
        body = JSONObject.toJSONString(request);

        return 0;
    }

    @Override
    public Class getResponseType() {
        return GetShareFilesResponse.class;
    }

}
