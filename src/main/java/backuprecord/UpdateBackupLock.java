/*
 * Updates a backup lock with a PATCH under the cloudfileh5 lock path. The lock is identified only
 * by the lock ID in the x-backup-lock-id header.
 */
package backuprecord;

import album.ApiPath;
import app.http.BaseRequest;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.utillib.StringUtil;

/**
 * 更新备份锁
 */
public final class UpdateBackupLock extends BaseRequest {

  /**
   * 备份锁ID
   */
  public String lockId;

  public UpdateBackupLock() {
    url = ApiPath.buildUrl(new StringBuilder(),"/koodrive/cloudfileh5/v1/backup/lock");
    method = "PATCH";
  }

  @Override
  public final int checkParams() {
    // Unlike DeleteBackupLock, this returns -1 for an empty lockId or a null url, before the
    // header is set.
    if ((null == url) || StringUtil.isEmpty(lockId)) {
      return -1;
    }
    headers.put("x-backup-lock-id", lockId);
    query = "";
    body = "";
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return BaseResponse.class;
  }
}
