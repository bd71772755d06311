package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.report.OperationReportBean;

/**
 * Operation reporting.
 */
public interface IOperationReport {
    /**
     * Report an operation.
     *
     * @param bean data
     * @param callback callback
     */
    void operationReport(OperationReportBean bean, OnCallback<BaseResponse> callback);
}
