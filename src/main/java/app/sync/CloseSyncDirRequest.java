package app.sync;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.CloseSyncDirReq;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.CloseSyncDirResp;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * A null request makes checkParams fail with -1. Otherwise the whole bean becomes the JSON body
 * and the query string is left empty.
 */
public final class CloseSyncDirRequest extends BaseRequest<CloseSyncDirResp> {
    public CloseSyncDirReq request;

    public CloseSyncDirRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/syncDir/close");
        method = "POST";
    }

    @Override
    public int checkParams() {
        if (request == null) {
            return -1;
        } else {
            query = "";
            body = JSONObject.toJSONString(request);
        }
        return 0;
    }

    @Override
    public Class<CloseSyncDirResp> getResponseType() {
        return CloseSyncDirResp.class;
    }
}
