package app.star;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarBatchBean;
import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarBatchResponse;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * Request for the star batch endpoint. The bean is sent as a JSON body in a POST, with an empty
 * query string.
 */
public final class StarBatchRequest extends BaseRequest
{
    public GetStarBatchBean body;
    public StarBatchRequest()
    {
        this.url = ApiPath.buildUrl(new StringBuilder(),"/koodrive/ose/v1/star/batch");
        this.method = "POST";
    }

    /**
     * Returns -1 and leaves the query and body untouched when no bean is set. Otherwise it returns
     * 0.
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
        return GetStarBatchResponse.class;
    }
}
