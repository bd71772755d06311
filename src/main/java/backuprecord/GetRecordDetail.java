/*
 * Fetches one backup record with a GET to the same record path that DeleteRecord and
 * CompleteRecord use, but with no lock header. The reply is read as RecordDetailResponse.
 */
package backuprecord;

import album.ApiPath;
import app.http.BaseRequest;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.BaseRecordBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordDetailResponse;
import com.huawei.koodrive.utillib.StringUtil;

/**
 * 获取记录详情
 *
 */
public final class GetRecordDetail extends BaseRequest {

  /**
   * 请求参数
   */
  public BaseRecordBean request;

  public GetRecordDetail() {
    url = ApiPath.buildUrl(new StringBuilder(),"/koodrive/ose/v1/backup/record/${recordId}");
    method = "GET";
  }

  @Override
  public final int checkParams() {
    // A missing request or url, or an empty record ID, returns -1; otherwise the ID fills the
    // path.
    if ((null == request) || null == url
      || StringUtil.isEmpty(request.getRecordId())) {
      return -1;
    }
    url = url.replace("${recordId}", request.getRecordId());
    query = "";
    body = "";
    return 0;
  }

  @Override
  public final Class getResponseType() {
    return RecordDetailResponse.class;
  }
}
