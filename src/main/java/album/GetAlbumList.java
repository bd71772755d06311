/*
 * Lists a user's albums with a GET whose filters all travel in the query string. The path has no
 * placeholder, so checkParams only builds query and clears body.
 */
package album;

import app.http.BaseRequest;
import com.huawei.koodrive.apiandroidlib.bean.album.GetAlbumListReq;
import com.huawei.koodrive.apiandroidlib.bean.album.ListAlbumsResp;
import com.huawei.koodrive.utillib.StringUtil;

/**
 * 获取相册列表
 *
 */
public final class GetAlbumList extends BaseRequest {

  /**
   * 请求
   */
  public GetAlbumListReq request;

  public GetAlbumList() {
    url = ApiPath.buildUrl(new StringBuilder(),"/koodrive/ose/v1/album/list");
    method = "GET";
  }

  @Override
  public final int checkParams() {
    if ((null == url) || (null == request)) {
      return -1;
    }
    // userId, albumKind, albumType, pageSize and pageNum are always written in that order, and
    // groupId is added last only when non-empty; e.g. u1, kind 1, type 2, size 10, page 1 give
    // userId=u1&albumKind=1&albumType=2&pageSize=10&pageNum=1.
    StringBuilder queryBuilder = new StringBuilder("userId=");
    queryBuilder.append(request.getUserId());
    queryBuilder.append("&albumKind=").append(request.getAlbumKind());
    queryBuilder.append("&albumType=").append(request.getAlbumType());
    queryBuilder.append("&pageSize=").append(request.getPageSize());
    queryBuilder.append("&pageNum=").append(request.getPageNum());
    if (!StringUtil.isEmpty(request.getGroupId())) {
      queryBuilder.append("&groupId=").append(request.getGroupId());
    }
    query = queryBuilder.toString();
    body = "";
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return ListAlbumsResp.class;
  }
}
