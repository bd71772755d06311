/*
 * Sends a POST that creates an album. fastjson serializes the whole CreateAlbumReq as the body,
 * and the reply is read as CreateAlbumResp.
 */
package album;

import app.http.BaseRequest;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.album.CreateAlbumReq;
import com.huawei.koodrive.apiandroidlib.bean.album.CreateAlbumResp;

/**
 * 创建相册
 *
 */
public final class CreateAlbum extends BaseRequest {

  /**
   * 请求参数
   */
  public CreateAlbumReq request;

  public CreateAlbum() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/album/create");
    method = "POST";
  }

  @Override
  public final int checkParams() {
    if ((null == url) || (null == request)) {
      return -1;
    }
    // Unlike the album-content requests, the entire request object becomes the body, not an inner
    // req field.
    body = JSONObject.toJSONString(request);
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return CreateAlbumResp.class;
  }
}
