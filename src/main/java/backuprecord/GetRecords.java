/*
 * Lists backup records with a GET under the cloudfileh5 path. Every filter is a query parameter,
 * and the URL has no placeholder.
 */
package backuprecord;

import album.ApiPath;
import app.http.BaseRequest;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordsResponse;
import com.huawei.koodrive.utillib.StringUtil;

/**
 * 获取备份记录列表
 *
 */
public final class GetRecords extends BaseRequest {

  /**
   * 请求参数
   */
  public GetRecordBean request;

  public GetRecords() {
    url = ApiPath.buildUrl(new StringBuilder(),"/koodrive/cloudfileh5/v1/backup/record");
    method = "GET";
  }

  @Override
  public final int checkParams() {
    if ((null == request) || (null == url)) {
      return -1;
    }
    // deviceId, moduleCode and pageSize are always written, and cursor is added only when
    // non-empty; e.g. d1, m1 and 10 with no cursor give deviceId=d1&moduleCode=m1&pageSize=10.
    query = "deviceId=" + request.getDeviceId()
        + "&moduleCode=" + request.getModuleCode()
        + "&pageSize=" + request.getPageSize();
    if (!StringUtil.isEmpty(request.getCursor())) {
      query += "&cursor=" + request.getCursor();
    }
    body = "";
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return GetRecordsResponse.class;
  }
}
