/*
 * Sends an operation report to the server as a POST. The constructor fixes the endpoint and verb.
 * checkParams must run after report is set: it serializes that bean to a JSON body, clears the
 * query and returns 0.
 */
package operation;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.report.OperationReportBean;

import album.ApiPath;
import app.http.BaseRequest;

public final class OperationReportRequest extends BaseRequest {
    public OperationReportBean report;

    public OperationReportRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/operation/report");
        this.method = "POST";
    }

    @Override
    public int checkParams() {
        // Returns -1 and leaves query and body untouched when either is missing.
        if (report == null || url == null) {
            return -1;
        }
        query = "";
        body = JSONObject.toJSONString(report);
        return 0;
    }

    @Override
    public Class getResponseType() {
        return BaseResponse.class;
    }

}
