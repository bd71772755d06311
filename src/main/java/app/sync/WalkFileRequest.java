package app.sync;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.WalkFileReq;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.WalkFileResp;

import album.ApiPath;
import app.http.BaseRequest;

public final class WalkFileRequest extends BaseRequest<WalkFileResp> {

    public WalkFileReq request;

    public WalkFileRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/file/walkFile");
        method = "POST";
    }

    @Override
    public int checkParams() {
        // Only a null bean is rejected, with -1. Any non-null bean is serialized whole into the
        // JSON body, and the query stays empty.
        if (request == null) {
            return -1;
        } else {
            query = "";
            body = JSONObject.toJSONString(request);
        }
        return 0;
    }

    @Override
    public Class<WalkFileResp> getResponseType() {
        return WalkFileResp.class;
    }
}
