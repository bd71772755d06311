package app.files;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesListBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesListResponse;

import album.ApiPath;
import app.http.BaseRequest;

public final class FilesListRequest extends BaseRequest
{
    public FilesListBean body;
    public FilesListRequest()
    {
        // The last path segment comes from the bean's type, so type "abc" gives /files/abc.
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/files/${type}");
        this.method = "POST";
    }

    @Override
    public final int checkParams() {
        if(this.body == null||this.url == null)
        {
            return -1;
        }
        // Rewrites url in place, so a second call keeps the first type. A null type throws
        // NullPointerException.
        url = url.replace("${type}", this.body.getType());
        query = "";
        super.body = JSONObject.toJSONString(this.body);
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return FilesListResponse.class;
    }
}
