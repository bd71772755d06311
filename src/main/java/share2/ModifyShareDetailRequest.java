/*
 * Updates a share with a PUT. checkParams fills the ${shareId} placeholder in the URL template
 * from the bean and serializes the whole bean as the JSON body.
 */
package share2;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.share.ModifyShareDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.share.ModifyShareDetailResponse;

import album.ApiPath;
import app.http.BaseRequest;

public final class ModifyShareDetailRequest extends BaseRequest {

    public ModifyShareDetailBean request;

    public ModifyShareDetailRequest() {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/share/${shareId}");
        this.method = "PUT";
    }

    @Override
    public int checkParams() {
        if (request == null || url == null) {
            return -1;
        }

        // This rewrites url in place, so a later call on the same object keeps the first id in the
        // path.
        url = url.replace("${shareId}", request.getShareId());

        query = "";
        body = JSONObject.toJSONString(request);

        return 0;
    }

    @Override
    public Class getResponseType() {
        return ModifyShareDetailResponse.class;
    }
}
