package app.sync;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.ListChangeReq;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.ListChangeResp;

import album.ApiPath;
import app.http.BaseRequest;

public final class ListChangeRequest extends BaseRequest<ListChangeResp> {

    public ListChangeReq request;

    public ListChangeRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/syncDir/listChange");
        method = "POST";
    }

    @Override
    public int checkParams() {
        // A null bean gives -1. Otherwise the whole bean goes out as the JSON body, with no query
        // parameters added.
        if (request == null) {
            return -1;
        } else {
            query = "";
            body = JSONObject.toJSONString(request);
        }
        return 0;
    }

    @Override
    public Class<ListChangeResp> getResponseType() {
        return ListChangeResp.class;
    }
}
