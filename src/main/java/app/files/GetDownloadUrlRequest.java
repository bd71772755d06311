package app.files;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.files.GetDownloadUrlBean;
import com.huawei.koodrive.apiandroidlib.bean.files.GetDownloadUrlResponse;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * Asks for a download URL by POSTing the bean as a JSON body with an empty query.
 */
public final class GetDownloadUrlRequest extends BaseRequest
{
    public GetDownloadUrlBean body;
    public GetDownloadUrlRequest()
    {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/files/download");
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
        return GetDownloadUrlResponse.class;
    }
}
