/*
 * Issues a DELETE for one album. checkParams puts the request's album ID into the path and clears
 * query and body, so the URL carries everything the call needs.
 */
package album;

import app.http.BaseRequest;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.album.DeleteAlbumReq;

/**
 * 删除相册
 *
 */
public final class DeleteAlbum extends BaseRequest {

  /**
   * 请求参数
   */
  public DeleteAlbumReq request;

  public DeleteAlbum() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/album/${albumId}");
    method = "DELETE";
  }

  @Override
  public final int checkParams() {
    if ((null == url) || (null == request)) {
      return -1;
    }
    url = url.replace("${albumId}", request.getAlbumId());
    // Query and body are set to empty strings, so no parameters or payload go with the DELETE.
    query = "";
    body = "";
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return BaseResponse.class;
  }
}
