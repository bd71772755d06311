/*
 * One entry in the package change list of ReverseOperationAllPropertiesInfo, holding two package
 * id strings. Nothing here checks that the two ids differ or that either is non-null.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

public class PackageChangeReq {

    /**
     * 变更前套餐IDs
     *
     */
    private String currentPackageId;

    /**
     * 变更后套餐ID
     *
     */
    private String newPackageId;

    public String getCurrentPackageId() {
        return currentPackageId;
    }

    public void setCurrentPackageId(String currentPackageId) {
        this.currentPackageId = currentPackageId;
    }

    public String getNewPackageId() {
        return newPackageId;
    }

    public void setNewPackageId(String newPackageId) {
        this.newPackageId = newPackageId;
    }
}
