/*
 * Data holder describing one operation: a serial number, a carrier user id and a list of
 * PackageChangeReq items. OperationBatchBean groups these objects into a batch. The setters store
 * the given references as they are, so a list passed to setPackageChangeList is shared with the
 * caller, not copied.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

import java.util.List;

/**
 * 所有属性参数信息
 */
public class OperationAllPropertiesInfo {
    // 操作流水号: 操作请求的唯一标识
    private String operationSN;

    // 服务套包变更用户唯一标识
    private String carrierUserId;

    // 服务套包变更操作项列表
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

    public void setPackageChangeList(List<PackageChangeReq> packageChangeList) {
        this.packageChangeList = packageChangeList;
    }
}
