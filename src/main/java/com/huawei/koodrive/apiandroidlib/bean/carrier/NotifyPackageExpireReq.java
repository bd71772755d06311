package com.huawei.koodrive.apiandroidlib.bean.carrier;

/**
 * Body of the expiry notice: the carrier user and the package that expires, with its end time.
 */
public class NotifyPackageExpireReq {
    private String carrierUserId;
    private String packageId;
    private String expireTime;

    public String getCarrierUserId() {
        return carrierUserId;
    }

    public void setCarrierUserId(String carrierUserId) {
        this.carrierUserId = carrierUserId;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
