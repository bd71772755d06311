package app.files;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.UpdateMediaBean;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * Batch media update sent as a JSON POST. Only base response fields are parsed.
 */
public final class UpdateMediaRequest extends BaseRequest
{
    public UpdateMediaBean body;
    public UpdateMediaRequest()
    {
        this.url = ApiPath.buildUrl(new StringBuilder(), 
            "/koodrive/ose/v1/files/batch/updateMedia");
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
        return BaseResponse.class;
    }
}
