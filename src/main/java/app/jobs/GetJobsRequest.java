package app.jobs;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobsBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobsResponse;

import album.ApiPath;
import app.http.BaseRequest;

public final class GetJobsRequest extends BaseRequest<GetJobsResponse> {

    public GetJobsBean request;

    public GetJobsRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/jobs");
        method = "GET";
    }

    @Override
    public int checkParams() {
        if (request == null || url == null) {
            return -1;
        }
        // offset and limit are always sent, even when they are zero. Example: offset 0, limit 20,
        // type -1 and status 3 give offset=0&limit=20&status=3.
        StringBuilder queryBuilder = new StringBuilder();
        // 大小限制
        queryBuilder.append("offset=")
                .append(request.getOffset())
                .append("&limit=")
                .append(request.getLimit());
        // -1 leaves the filter out of the query
        int type = request.getType();
        if (type != -1) {
            queryBuilder.append("&type=").append(type);
        }
        int status = request.getStatus();
        if (status != -1) {
            queryBuilder.append("&status=").append(status);
        }
        // query
        query = queryBuilder.toString();

        // body
        body = JSONObject.toJSONString(request);

        return 0;
    }

    @Override
    public Class<GetJobsResponse> getResponseType() {
        return GetJobsResponse.class;
    }
}
