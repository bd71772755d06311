package app.sync;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.CreateSyncDirReq;
import com.huawei.koodrive.apiandroidlib.bean.foldersync.CreateSyncDirResp;

import album.ApiPath;
import app.http.BaseRequest;

public final class CreateSyncDirRequest extends BaseRequest<CreateSyncDirResp> {

    public CreateSyncDirReq request;

    /**
     * Returns -1 and leaves query and body unset when request is null. Otherwise the bean is
     * posted as JSON with an empty query.
     */
    public CreateSyncDirRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/syncDir/create");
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
    public Class<CreateSyncDirResp> getResponseType() {
        return CreateSyncDirResp.class;
    }
}
