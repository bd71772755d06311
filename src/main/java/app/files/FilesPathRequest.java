package app.files;

import com.huawei.koodrive.apiandroidlib.bean.files.FilesPathBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesPathResponse;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * GET request whose file and container ids travel in the query string, with an empty body.
 */
public final class FilesPathRequest extends BaseRequest
{
    public FilesPathBean body;
    public FilesPathRequest()
    {
        this.url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/files/path");
        this.method = "GET";
    }

    @Override
    public final int checkParams() {
        if(this.body == null||this.url == null)
        {
            return -1;
        }
        // Both keys are always present and left blank when null or empty. For example, fileId "a1"
        // with no container gives "fileId=a1&containerId=".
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
        query = builder.toString();
        super.body = "";
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return FilesPathResponse.class;
    }
}
