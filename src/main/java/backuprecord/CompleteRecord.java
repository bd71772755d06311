/*
 * Marks a backup record complete with a PATCH to the record's path. The lock ID goes in the
 * x-backup-lock-id header, and the serialized CompleteRecordBean is the body.
 */
package backuprecord;

import album.ApiPath;
import app.http.BaseRequest;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CompleteRecordBean;
import com.huawei.koodrive.utillib.StringUtil;

/**
 * 完成备份记录
 *
 */
public final class CompleteRecord extends BaseRequest {

  /**
   * 请求参数
   */
  public CompleteRecordBean request;

  /**
   * 备份锁ID
   */
  public String lockId;

  public CompleteRecord() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/cloudfileh5/v1/backup/record/${recordId}");
    method = "PATCH";
  }

  @Override
  public final int checkParams() {
    // A null request, a null url or an empty lockId returns -1 before any header or url change, so
    // a refused call leaves the object as the constructor built it.
    if (null == request
      || StringUtil.isEmpty(lockId)
      || null == url) {
      return -1;
    }
    headers.put("x-backup-lock-id", lockId);
    url = url.replace("${recordId}", request.getRecordId());
    query = "";
    body = JSONObject.toJSONString(request);
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return BaseResponse.class;
  }
}
