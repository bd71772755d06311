package app.jobs;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.jobs.CreateJobBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.CreateJobsResponse;

import album.ApiPath;
import app.http.BaseRequest;

public final class CreateJobRequest extends BaseRequest<CreateJobsResponse> {

    public CreateJobBean request;

    public CreateJobRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/jobs");
        method = "POST";
    }

    @Override
    public int checkParams() {
        // Either a null bean or a null url gives -1. Otherwise the bean is posted whole as JSON
        // and no query is sent.
        if (request == null || url == null) {
            return -1;
        }
        query = "";
        body = JSONObject.toJSONString(request);

        return 0;
    }

    @Override
    public Class<CreateJobsResponse> getResponseType() {
        return CreateJobsResponse.class;
    }
}
