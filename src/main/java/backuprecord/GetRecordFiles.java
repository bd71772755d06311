/*
 * Pages through the files of one backup record with a GET. The record ID goes both into the path
 * and into the query as the first parameter, followed by the page size and an optional cursor.
 */
package backuprecord;

import album.ApiPath;
import app.http.BaseRequest;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordFilesBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordFilesResponse;
import com.huawei.koodrive.utillib.StringUtil;

/**
 * 获取备份记录的文件列表
 *
 */
public final class GetRecordFiles extends BaseRequest {

  /**
   * 请求参数
   */
  public GetRecordFilesBean request;

  public GetRecordFiles() {
    url = ApiPath.buildUrl(new StringBuilder(), "/koodrive/ose/v1/backup/record/${recordId}/files");
    method = "GET";
  }

  @Override
  public final int checkParams() {
    if ((null == request) || (null == url)
      || StringUtil.isEmpty(request.getRecordId())) {
      return -1;
    }
    url = url.replace("${recordId}", request.getRecordId());
    String recordId = request.getRecordId();
    // E.g. record r1, page size 50 and cursor c2 give a path ending in /record/r1/files and the
    // query recordId=r1&pageSize=50&cursor=c2; an empty cursor is left off.
    query = "recordId=" + recordId
        + "&pageSize=" + request.getPageSize();
    if (!StringUtil.isEmpty(request.getCursor())) {
      query += "&cursor=" + request.getCursor();
    }
    body = "";
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return GetRecordFilesResponse.class;
  }
}
