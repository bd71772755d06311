package app.files;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesRenameBean;

import album.ApiPath;
import app.http.BaseRequest;

public final class FilesRenameRequest extends BaseRequest
{
    public FilesRenameBean body;
    public FilesRenameRequest()
    {
        this.url = ApiPath.buildUrl(new StringBuilder(), 
            "/koodrive/ose/v1/files/rename/${fileId}");
        this.method = "POST";
    }

    @Override
    public final int checkParams() {
        // The file id is not checked here, and a null id makes String.replace throw
        // NullPointerException.
        if(this.body == null||this.url == null)
        {
            return -1;
        }
        // Rewrites url in place, so a later call keeps the first id. The whole bean still goes in
        // the body.
        url = url.replace("${fileId}", this.body.getFileId());
        query = "";
        super.body = JSONObject.toJSONString(this.body);
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return BaseResponse.class;
    }
}
