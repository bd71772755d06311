/*
 * Implements IOperationReport by filling a new OperationReportRequest with the report bean and
 * callback and executing it; the reply type is a plain BaseResponse.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.IOperationReport;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.report.OperationReportBean;

import operation.OperationReportRequest;

/**
 * 操作上报接口请求
 */
public class OperationReportImpl implements IOperationReport {

    @Override
    public void operationReport(OperationReportBean report, OnCallback<BaseResponse> callback) {
        OperationReportRequest request = new OperationReportRequest();
        // These are plain field writes, so their order is free as long as both come before
        // execute().
        request.callback = callback;
        request.report = report;
        request.execute();
    }
}
