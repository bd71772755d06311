/*
 * Releases a backup lock with a DELETE to the same lock path that CreateBackupLock posts to. The
 * lock ID travels only in the x-backup-lock-id header.
 */
package backuprecord;

import album.ApiPath;
import app.http.BaseRequest;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * 删除备份锁
 *
 */
public final class DeleteBackupLock extends BaseRequest {
  /**
   * 锁ID
   */
  public String lockId;

  public DeleteBackupLock() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/lock");
    method = "DELETE";
  }

  @Override
  public final int checkParams() {
    query = "";
    body = "";
    headers.put("x-backup-lock-id", lockId);
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return BaseResponse.class;
  }
}
