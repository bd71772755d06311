package com.huawei.koodrive.apiandroidlib.bean.carrier;

/**
 * Result of one operation in a batch: its serial number, its user and its result code and text.
 */
public class OperationResultInfo {
    private String operationSN;
    private String carrierUserId;
    private int resultCode;
    private String resultDesc;

    public String getOperationSN() {
        return operationSN;
    }

    public void setOperationSN(String operationSN) {
        this.operationSN = operationSN;
    }

    public String getCarrierUserId() {
        return carrierUserId;
    }

    public void setCarrierUserId(String carrierUserId) {
        this.carrierUserId = carrierUserId;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }
}
