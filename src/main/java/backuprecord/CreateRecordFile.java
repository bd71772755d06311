/*
 * Adds a file to a backup record with a POST to the record's file path. The record ID fills the
 * path, the lock ID goes in the x-backup-lock-id header, and the whole RecordFileBean is the JSON
 * body; the reply is read as FilesCreateResponse.
 */
package backuprecord;

import album.ApiPath;
import app.http.BaseRequest;
import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordFileBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;
import com.huawei.koodrive.utillib.StringUtil;

/**
 * 创建备份记录文件
 *
 */
public final class CreateRecordFile extends BaseRequest {

  /**
   * 请求参数
   */
  public RecordFileBean request;

  /**
   * 锁ID
   */
  public String lockId;

  public CreateRecordFile() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/record/${recordId}/file");
    method = "POST";
  }

  @Override
  public final int checkParams() {
    // Request, url and a non-empty record ID are required because the ID replaces the path
    // placeholder; if any is missing this returns -1.
    if ((null == request) || null == url
      || StringUtil.isEmpty(request.getRecordId())) {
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
    return FilesCreateResponse.class;
  }
}
