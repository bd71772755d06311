package app.files;

import com.huawei.koodrive.apiandroidlib.bean.files.FilesStatsDirBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesStatsDirResponse;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * GET request for directory statistics, with all parameters in the query string.
 */
public final class FilesStatsDirRequest extends BaseRequest
{
    public FilesStatsDirBean body;
    public FilesStatsDirRequest()
    {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/files/statsDir");
        this.method = "GET";
    }

    @Override
    public final int checkParams() {
        if(this.body == null||this.url == null)
        {
            return -1;
        }
        // Both id keys are always sent and left blank when null or empty.
        StringBuilder builder = new StringBuilder();
        builder.append("fileId=");
        String fileId = body.getFileId();
        if(fileId != null && !fileId.isEmpty())
        {
            builder.append(fileId);
        }

        String containerId = body.getContainerId();
        builder.append("&containerId=");
        if(containerId != null && !containerId.isEmpty())
        {
            builder.append(containerId);
        }

        // recursive is always written as true or false. For example, fileId "a1" alone gives
        // "fileId=a1&containerId=&recursive=false".
        boolean recursive = body.isRecursive();
        builder.append("&recursive=").append(recursive);

        query = builder.toString();
        super.body = "";
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return FilesStatsDirResponse.class;
    }
}
