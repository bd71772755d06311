/*
 * Batch request holder that pairs a batch serial number with a list of OperationAllPropertiesInfo
 * entries. The list reference is stored exactly as passed, and the getter returns that same list.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

import java.util.List;

/**
 * 运营商批量请求参数
 */
public class OperationBatchBean {
    // 批次流水号: 批次操作请求的唯一标识
    private String batchSN;

    // 操作列表信息
    private List<OperationAllPropertiesInfo> operationList;

    public String getBatchSN() {
        return batchSN;
    }

    public void setBatchSN(String batchSN) {
        this.batchSN = batchSN;
    }

    public List<OperationAllPropertiesInfo> getOperationList() {
        return operationList;
    }

    public void setOperationList(List<OperationAllPropertiesInfo> operationList) {
        this.operationList = operationList;
    }
}
