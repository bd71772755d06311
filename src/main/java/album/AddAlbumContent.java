/*
 * Builds a POST that adds content to an album. checkParams puts the request's album ID into the
 * path and serializes the request's inner req as the JSON body, so request must be assigned before
 * checkParams runs.
 */
package album;

import app.http.BaseRequest;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.album.BatchAddContent2AlbumReqEx;

/**
 * 添加相册内容
 *
 */
public final class AddAlbumContent extends BaseRequest {

  /**
   * 请求参数
   */
  public BatchAddContent2AlbumReqEx request;

  public AddAlbumContent() {
    url = ApiPath.buildUrl(new StringBuilder(),"/koodrive/ose/v1/album/${albumId}/add");
    method = "POST";
  }

  @Override
  public final int checkParams() {
    // Returns -1 without changing url or body when request or its inner req is missing; otherwise
    // it returns 0.
    if ((null == url) || (null == request)
      || (null == request.getReq())) {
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
