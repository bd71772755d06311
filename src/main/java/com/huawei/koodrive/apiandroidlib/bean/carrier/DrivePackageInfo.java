package com.huawei.koodrive.apiandroidlib.bean.carrier;

/**
 * One standard package on offer.
 */
public class DrivePackageInfo {
    private String packageId;
    private String packageName;
    private long capacity;

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getCapacity() {
        return capacity;
    }

    public void setCapacity(long capacity) {
        this.capacity = capacity;
    }
}
