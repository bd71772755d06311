/*
 * Requests one page of an album's files with a GET. The album ID goes into the path, and paging
 * and sort options go into the query string; the reply is read as ListAlbumContentResp.
 */
package album;

import app.http.BaseRequest;
import com.huawei.koodrive.apiandroidlib.bean.album.GetAlbumFileListReq;
import com.huawei.koodrive.apiandroidlib.bean.album.ListAlbumContentResp;
import com.huawei.koodrive.utillib.StringUtil;

/**
 * 获取相册文件列表
 *
 */
public final class GetAlbumFileList extends BaseRequest {

  /**
   * 请求参数
   */
  public GetAlbumFileListReq request;

  public GetAlbumFileList() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/album/${albumId}/list");
    method = "GET";
  }

  @Override
  public final int checkParams() {
    if ((null == url) || (null == request)) {
      return -1;
    }
    url = url.replace("${albumId}",request.getAlbumId());
    // pageSize is always sent first. pageCursor, sortType and sortDirection are each added only
    // when StringUtil.isEmpty reports them non-empty; e.g. size 20 and cursor c1 with no sort give
    // pageSize=20&pageCursor=c1.
    StringBuilder queryUrl = new StringBuilder("pageSize=");
    queryUrl.append(request.getPageSize());
    if (!StringUtil.isEmpty(request.getPageCursor())) {
      queryUrl.append("&pageCursor=").append(request.getPageCursor());
    }
    if (!StringUtil.isEmpty(request.getSortType())) {
      queryUrl.append("&sortType=").append(request.getSortType());
    }
    if (!StringUtil.isEmpty(request.getSortDirection())) {
      queryUrl.append("&sortDirection=").append(request.getSortDirection());
    }
    query = queryUrl.toString();
    body = "";
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return ListAlbumContentResp.class;
  }
}
