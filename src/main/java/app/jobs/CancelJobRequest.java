package app.jobs;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.jobs.CancelJobBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.CancelJobsResponse;

import album.ApiPath;
import app.http.BaseRequest;

public final class CancelJobRequest extends BaseRequest<CancelJobsResponse> {

    public CancelJobBean request;

    public CancelJobRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/cancel");
        method = "POST";
    }

    @Override
    public int checkParams() {
        // Either a null bean or a null url gives -1. Otherwise the bean becomes the JSON body and
        // the query is left empty.
        if (request == null || url == null) {
            return -1;
        }
        query = "";
        body = JSONObject.toJSONString(request);

        return 0;
    }

    @Override
    public Class<CancelJobsResponse> getResponseType() {
        return CancelJobsResponse.class;
    }
}
