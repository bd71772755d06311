package com.huawei.koodrive.apiandroidlib.bean.carrier;

/**
 * One package the user has ordered, with its validity.
 */
public class OrderedPackageInfo {
    private String packageId;
    private String packageName;
    private String startTime;
    private String expireTime;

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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
