package app.files;

import com.huawei.koodrive.apiandroidlib.bean.files.FilePreviewLinkBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilePreviewLinkResponse;
import com.huawei.koodrive.utillib.StringUtil;

import album.ApiPath;
import app.http.BaseRequest;

public final class FilePreviewLinkRequest extends BaseRequest
{
    public FilePreviewLinkBean body;
    public FilePreviewLinkRequest()
    {
        // The two literals join into the ${fileId} placeholder that checkParams fills in.
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/files/preview/${"
                + "fileId}/link");
        this.method = "GET";
    }

    @Override
    public final int checkParams() {
        // A missing or empty file id fails with -1 before any placeholder is replaced.
        if(this.body == null||StringUtil.isEmpty(this.body.getFileId())||this.url == null)
        {
            return -1;
        }
        // This rewrites url itself, so a later call finds no placeholder and keeps the first id.
        url = url.replace("${fileId}", this.body.getFileId());
        query = "";
        super.body = "";
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return FilePreviewLinkResponse.class;
    }
}
