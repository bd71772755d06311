package app.files;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * Creates a file entry by POSTing the bean as a JSON body with an empty query.
 */
public final class FilesCreateRequest extends BaseRequest
{
    public FilesCreateBean body;
    public FilesCreateRequest()
    {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/files/create");
        this.method = "POST";
    }

    /**
     * Returns -1 when no bean is set. Otherwise it serializes the body and returns 0.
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
        return FilesCreateResponse.class;
    }
}
