/*
 * Creates a backup lock with a POST whose body is the serialized CreateLockBean; the reply is read
 * as CreateBackupLockResponse.
 */
package backuprecord;

import album.ApiPath;
import app.http.BaseRequest;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateBackupLockResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateLockBean;

/**
 * 创建备份锁
 *
 */
public final class CreateBackupLock extends BaseRequest {

  /**
   * 请求参数
   */
  public CreateLockBean request;

  public CreateBackupLock() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/lock");
    method = "POST";
  }

  @Override
  public final int checkParams() {
    query = "";
    body = JSONObject.toJSONString(request);
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return CreateBackupLockResponse.class;
  }
}
