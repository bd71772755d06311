/*
 * Reports an automatic-backup event for an alarm request code through the operation-report
 * implementation from CloudInstance; the call is asynchronous and its result is only logged.
 */
package com.huawei.koodrive.utillib;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IOperationReport;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.report.OperationReportBean;

public class ReportUtil {
    private static final String TAG = "ReportUtil";

    public static void doReportAlarm(int requestCode) {
        // 上报自动备份事件
        IOperationReport reportImpl = CloudInstance.getInstance().getOperationReportImpl();
        OperationReportBean operationReportBean = new OperationReportBean();
        operationReportBean.setPageId("backup");
        // Codes 100, 101 and 102 map to the folder, album and contact events; any other code sends
        // the report with an empty event id.
        String eventId = "";
        if (requestCode == 100) {
            eventId = "auto_backup_folder";
        } else if (requestCode == 101) {
            eventId = "auto_backup_album";
        } else if (requestCode == 102) {
            eventId = "auto_backup_contact";
        }
        operationReportBean.setEventId(eventId);
        Log.i(TAG, "doReportAlarm start = " + JSONObject.toJSONString(operationReportBean));
        // Neither outcome reaches the caller and failures are not retried, so doReportAlarm gives
        // no signal whether the report arrived.
        reportImpl.operationReport(operationReportBean, new OnCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                Log.i(TAG, "doReportAlarm onSuccess " + JSONObject.toJSONString(data));
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                Log.i(TAG, "doReportAlarm onFailure onSuccess errCode = " + errCode + ", errMsg = " + errMsg);
            }
        });
    }
}
