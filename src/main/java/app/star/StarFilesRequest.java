package app.star;

import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarFilesBean;
import com.huawei.koodrive.apiandroidlib.bean.favor.GetStarFilesResponse;

import album.ApiPath;
import app.http.BaseRequest;

/**
 * Lists starred files with a GET. Every parameter goes in the query string and the body stays
 * empty.
 */
public final class StarFilesRequest extends BaseRequest
{
    public GetStarFilesBean body;
    public StarFilesRequest()
    {
        this.url = ApiPath.buildUrl(new StringBuilder(),"/koodrive/ose/v1/star/files");
        this.method = "GET";
    }

    @Override
    public final int checkParams() {
        if(this.body == null)
        {
            return -1;
        }
        // Every key is always written, and zero or empty values leave it blank. For example,
        // pageSize 20 alone gives
        // "pageSize=20&pageCursor=&sortType=&sortDirection=&imageProcess=".
        StringBuilder builder = new StringBuilder();
        builder.append("pageSize=");
        // A value of 0 counts as unset here and for sortType and sortDirection, so 0 can never be
        // sent.
        if(this.body.getPageSize()!= 0)
        {
            builder.append(this.body.getPageSize());
        }
        builder.append("&pageCursor=");
        if(this.body.getPageCursor()!=null&&!this.body.getPageCursor().isEmpty())
        {
            builder.append(this.body.getPageCursor());
        }
        builder.append("&sortType=");
        if(this.body.getSortType()!=0)
        {
            builder.append(this.body.getSortType());
        }
        builder.append("&sortDirection=");
        if(this.body.getSortDirection()!=0)
        {
            builder.append(this.body.getSortDirection());
        }
        builder.append("&imageProcess=");
        if(this.body.getImageProcess()!=null&&!this.body.getImageProcess().isEmpty())
        {
            builder.append(this.body.getImageProcess());
        }
        query = builder.toString();
        super.body = "";
        return 0;
    }

    @Override
    public final Class getResponseType() {
        return GetStarFilesResponse.class;
    }
}
