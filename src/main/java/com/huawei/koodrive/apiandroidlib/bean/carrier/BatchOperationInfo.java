/*
 * Groups the batch identifier string batchSN with the list of OperationResultInfo entries that
 * belongs to it. Both fields start null, and the setters accept any value, including an empty
 * list.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

import java.util.List;

public class BatchOperationInfo {
    private String batchSN;
    private List<OperationResultInfo> operationList;

    public String getBatchSN() {
        return batchSN;
    }

    public void setBatchSN(String batchSN) {
        this.batchSN = batchSN;
    }

    public List<OperationResultInfo> getOperationList() {
        return operationList;
    }

    public void setOperationList(List<OperationResultInfo> operationList) {
        this.operationList = operationList;
    }
}
