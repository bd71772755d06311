package app.sync;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.GetStartCursorReq;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.GetStartCursorResp;

import album.ApiPath;
import app.http.BaseRequest;

public final class GetStartCursorRequest extends BaseRequest<GetStartCursorResp> {

    public GetStartCursorReq request;

    public GetStartCursorRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/syncDir/getStartCursor");
        method = "POST";
    }

    @Override
    public int checkParams() {
        // Only a null bean is rejected, with -1. Any non-null bean is serialized whole into the
        // POST body, and the query is left empty.
        if (request == null) {
            return -1;
        } else {
            query = "";
            body = JSONObject.toJSONString(request);
        }
        return 0;
    }

    @Override
    public Class<GetStartCursorResp> getResponseType() {
        return GetStartCursorResp.class;
    }
}
