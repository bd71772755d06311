/*
 * Sends a POST that updates an album. The album ID fills the path, and the request's inner req
 * becomes the JSON body.
 */
package album;

import app.http.BaseRequest;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.album.UpdateAlbumReqEx;

/**
 * 更新相册
 *
 */
public final class UpdateAlbum extends BaseRequest {

  /**
   * 请求参数
   */
  public UpdateAlbumReqEx request;

  public UpdateAlbum() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/${albumId}/update");
    method = "POST";
  }

  @Override
  public final int checkParams() {
    // Returns -1 when url or request is null; otherwise it fills the path and body and returns 0.
    if ((null == url) || (null == request)) {
      return -1;
    }
    url = url.replace("${albumId}", request.getAlbumId());
    body = JSONObject.toJSONString(request.getReq());
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return BaseResponse.class;
  }
}
