package app.files;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.files.GetUploadUrlBean;
import com.huawei.koodrive.apiandroidlib.bean.files.GetUploadUrlResponse;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * Asks for a multipart upload URL by POSTing the bean as a JSON body.
 */
public final class GetUploadUrlRequest extends BaseRequest
{
    public GetUploadUrlBean body;
    public GetUploadUrlRequest()
    {
        this.url = ApiPath.buildUrl(new StringBuilder(), 
            "/koodrive/ose/v1/files/multipart/uploadUrl");
        this.method = "POST";
    }

    /**
     * Returns -1 when the bean or url is missing, and 0 once the body is serialized.
     */
    @Override
    public final int checkParams() {
        if(this.body == null||this.url == null)
        {
            return -1;
        }
        query = "";
        super.body = JSONObject.toJSONString(this.body);
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return GetUploadUrlResponse.class;
    }
}
