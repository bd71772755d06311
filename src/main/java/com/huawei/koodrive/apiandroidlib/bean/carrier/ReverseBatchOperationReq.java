/*
 * Batch request made of a batchSN string, a list of ReverseOperationAllPropertiesInfo entries and
 * an int policy for clearing assets. Each entry in the list carries its own operationSN, carrier
 * user id and package changes, so one request can change packages for several users.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

import java.util.List;

public class ReverseBatchOperationReq {

    /**
     *批量处理事务的操作批次序列号
     *
     */
    private String batchSN;

    /**
     * 批量操作列表
     *
     */
    private List<ReverseOperationAllPropertiesInfo> operationList;
    
    /**
     * “不清理”、“清理全部”
     * 0：不清理；
     * 1：清理全部用户资产
     */
    private int assetClaerPolicy;

    public String getBatchSN() {
        return batchSN;
    }

    public void setBatchSN(String batchSN) {
        this.batchSN = batchSN;
    }

    public List<ReverseOperationAllPropertiesInfo> getOperationList() {
        return operationList;
    }

    public void setOperationList(List<ReverseOperationAllPropertiesInfo> operationList) {
        this.operationList = operationList;
    }

    public int getAssetClaerPolicy() {
        return assetClaerPolicy;
    }

    /**
     * Any int is accepted here, although the field comment documents only 0 and 1. A value that
     * was never set reads as 0, the no-clear option.
     */
    public void setAssetClaerPolicy(int assetClaerPolicy) {
        this.assetClaerPolicy = assetClaerPolicy;
    }
}
