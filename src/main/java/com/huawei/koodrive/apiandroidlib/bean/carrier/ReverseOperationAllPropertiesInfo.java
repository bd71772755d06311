/*
 * One operation inside a ReverseBatchOperationReq. It is identified by operationSN, tied to a
 * single carrier user id, and lists the PackageChangeReq entries for that user.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

import java.util.List;

public class ReverseOperationAllPropertiesInfo {

    /**
     * 单条批量处理事务的操作序列号
     *
     */
    private String operationSN;

    /**
     * 运营商用户ID
     *
     */
    private String carrierUserId;

    /**
     * 变更套餐列表
     *
     */
    private List<PackageChangeReq> packageChangeList;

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

    public List<PackageChangeReq> getPackageChangeList() {
        return packageChangeList;
    }

    /**
     * The list is kept by reference, so later edits the caller makes to it show up in this object.
     * Both null and an empty list are accepted.
     */
    public void setPackageChangeList(List<PackageChangeReq> packageChangeList) {
        this.packageChangeList = packageChangeList;
    }
}
