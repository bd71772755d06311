/*
 * Deletes one backup record with a DELETE to its path. The record ID fills the path and the lock
 * ID goes in the x-backup-lock-id header, with no query or body.
 */
package backuprecord;

import album.ApiPath;
import app.http.BaseRequest;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.BaseRecordBean;
import com.huawei.koodrive.utillib.StringUtil;

/**
 * 删除记录
 *
 */
public final class DeleteRecord extends BaseRequest {

  /**
   * 请求参数
   */
  public BaseRecordBean request;

  /**
   * 备份锁ID
   */
  public String lockId;

  public DeleteRecord() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/record/${recordId}");
    method = "DELETE";
  }

  @Override
  public final int checkParams() {
    // Returns -1 when request or url is null or the record ID is empty, before the header is
    // written; e.g. record r1 makes the path end in /backup/record/r1.
    if ((null == request) || null == url
      || StringUtil.isEmpty(request.getRecordId())) {
      return -1;
    }
    headers.put("x-backup-lock-id", lockId);
    url = url.replace("${recordId}", request.getRecordId());
    query = "";
    body = "";
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return BaseResponse.class;
  }
}
