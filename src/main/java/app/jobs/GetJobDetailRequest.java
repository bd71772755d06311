package app.jobs;

import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobDetailByIdResponse;
import com.huawei.koodrive.utillib.StringUtil;

import album.ApiPath;
import app.http.BaseRequest;

public final class GetJobDetailRequest extends BaseRequest<GetJobDetailByIdResponse> {

    public GetJobDetailBean request;

    public GetJobDetailRequest() {
        // ${job_id} is a literal placeholder for checkParams to fill. Once filled, later calls
        // find nothing to replace, so the first id stays.
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/${job_id}");
        method = "GET";
    }

    @Override
    public int checkParams() {
        // An empty job id is rejected as well, since it would replace the placeholder with
        // nothing.
        if (request == null || url == null ||
                StringUtil.isEmpty(request.getJobId())) {
            return -1;
        }
        // Fill the job id into the path placeholder
        url = url.replace("${job_id}", request.getJobId());
        query = "";
        // GET sends no body.
        body = "";
        return 0;
    }

    @Override
    public Class<GetJobDetailByIdResponse> getResponseType() {
        return GetJobDetailByIdResponse.class;
    }
}
