package app.files;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCompleteBean;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * POSTs the completion call as JSON. Only the shared base response fields are parsed from the
 * reply.
 */
public final class FilesCompleteRequest extends BaseRequest
{
    public FilesCompleteBean body;
    public FilesCompleteRequest()
    {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/files/complete");
        this.method = "POST";
    }

    /**
     * Returns -1 if the bean is missing, and 0 once the body is serialized.
     */
    @Override
    public final int checkParams() {
        if(this.body == null)
        {
            return -1;
        }
        query = "";
        super.body = JSONObject.toJSONString(this.body);
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return BaseResponse.class;
    }
}
