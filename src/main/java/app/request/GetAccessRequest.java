/*
 * Describes a GET call to the access endpoint. checkParams builds the query from an optional
 * image-processing value in accessBean and sends an empty body, so accessBean must be set before
 * checkParams runs.
 */
package app.request;

import com.huawei.koodrive.apiandroidlib.bean.user.GetAccessBean;
import com.huawei.koodrive.apiandroidlib.bean.user.GetAccessResponse;
import com.huawei.koodrive.utillib.StringUtil;

import app.http.BaseRequest;
import album.ApiPath;

public final class GetAccessRequest extends BaseRequest {

    public GetAccessBean accessBean;

    public GetAccessRequest() {
        url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/access");
        method = "GET";
    }

    @Override
    public final int checkParams() {
        if (null == url || null == accessBean) {
            return -1;
        }
        // The parameter is added only when a value is present. Otherwise query is reset to empty,
        // which clears any value left from an earlier call.
        if (!StringUtil.isEmpty(accessBean.getImageProcess())) {
            query = "imageProcess=" + accessBean.getImageProcess();
        } else {
            query = "";
        }
        body = "";

        return 0;
    }

    @Override
    public final Class getResponseType() {
        return GetAccessResponse.class;
    }
}
