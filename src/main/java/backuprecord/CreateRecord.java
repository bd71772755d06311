/*
 * Creates a backup record with a POST that sends the lock ID in the x-backup-lock-id header and
 * the serialized CreateRecordBean as the body. The reply is read as RecordDetailResponse, the same
 * type GetRecordDetail uses.
 */
package backuprecord;

import album.ApiPath;
import app.http.BaseRequest;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateRecordBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordDetailResponse;
import com.huawei.koodrive.utillib.StringUtil;

/**
 * 创建备份记录
 *
 */
public final class CreateRecord extends BaseRequest {

  /**
   * 请求参数
   */
  public CreateRecordBean request;

  /**
   * 锁ID
   */
  public String lockId;

  public CreateRecord() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/record");
    method = "POST";
  }

  @Override
  public final int checkParams() {
    // Returns -1 if request, url or lockId is missing, before the header is added.
    if ((null == request)
      || (null == url)
      || StringUtil.isEmpty(lockId)) {
      return -1;
    }
    headers.put("x-backup-lock-id", lockId);
    query = "";
    body = JSONObject.toJSONString(request);
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return RecordDetailResponse.class;
  }
}
