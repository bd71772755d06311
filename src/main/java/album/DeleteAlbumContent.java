/*
 * Sends a DELETE whose path holds the album ID and whose JSON body comes from the request's inner
 * req. checkParams returns -1 until both the request and that inner object are present.
 */
package album;

import app.http.BaseRequest;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.album.DeleteAlbumContentReq;

/**
 * 删除相册内容
 *
 */
public final class DeleteAlbumContent extends BaseRequest {

  /**
   * 请求
   */
  public DeleteAlbumContentReq request;

  public DeleteAlbumContent() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/${albumId}/batchDelete");
    method = "DELETE";
  }

  @Override
  public final int checkParams() {
    if ((null == url) || (null == request)
      || (null == request.getReq())) {
      return -1;
    }
    url = url.replace("${albumId}",request.getAlbumId());
    // Only the inner req is serialized; the album ID goes in the path, not the body.
    body = JSONObject.toJSONString(request.getReq());
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return BaseResponse.class;
  }
}
