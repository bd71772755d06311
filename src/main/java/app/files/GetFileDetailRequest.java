package app.files;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.files.GetFileDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.files.GetFileDetailResponse;

import album.ApiPath;
import app.http.BaseRequest;

public final class GetFileDetailRequest extends BaseRequest
{
    public GetFileDetailBean body;
    public GetFileDetailRequest()
    {
        // Sent as a POST, with the ${fileId} path segment filled from the bean.
        this.url = ApiPath.buildUrl(new StringBuilder(), 
            "/koodrive/ose/v1/files/${fileId}/detail");
        this.method = "POST";
    }

    @Override
    public final int checkParams() {
        if(this.body == null||this.url == null)
        {
            return -1;
        }
        // Rewrites url in place, so only the first call's id is used. The body still carries the
        // whole bean.
        url = url.replace("${fileId}", this.body.getFileId());
        query = "";
        super.body = JSONObject.toJSONString(this.body);
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return GetFileDetailResponse.class;
    }
}
