package app.files;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryBean;
import com.huawei.koodrive.apiandroidlib.bean.files.CreateDirectoryResponse;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * Creates a directory by POSTing the bean as a JSON body with an empty query.
 */
public final class CreateDirectoryRequest extends BaseRequest
{
    public CreateDirectoryBean body;
    public CreateDirectoryRequest()
    {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/directory");
        this.method = "POST";
    }

    /**
     * Returns -1 when no bean is set. Otherwise it serializes the body and returns 0.
     */
    @Override
    public final int checkParams() {
        if (this.body == null) {
            return -1;
        }
        query = "";
        super.body = JSONObject.toJSONString(this.body);
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return CreateDirectoryResponse.class;
    }
}
