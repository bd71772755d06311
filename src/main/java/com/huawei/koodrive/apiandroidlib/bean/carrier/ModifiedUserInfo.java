package com.huawei.koodrive.apiandroidlib.bean.carrier;

/**
 * Body of the user modification: the user's fields that can change; unset ones stay out.
 */
public class ModifiedUserInfo {
    private String carrierUserName;
    private String carrierUserGrade;
    private String carrierUserStatus;
    private String carrierMobile;
    private String carrierPayType;

    public String getCarrierUserName() {
        return carrierUserName;
    }

    public void setCarrierUserName(String carrierUserName) {
        this.carrierUserName = carrierUserName;
    }

    public String getCarrierUserGrade() {
        return carrierUserGrade;
    }

    public void setCarrierUserGrade(String carrierUserGrade) {
        this.carrierUserGrade = carrierUserGrade;
    }

    public String getCarrierUserStatus() {
        return carrierUserStatus;
    }

    public void setCarrierUserStatus(String carrierUserStatus) {
        this.carrierUserStatus = carrierUserStatus;
    }

    public String getCarrierMobile() {
        return carrierMobile;
    }

    public void setCarrierMobile(String carrierMobile) {
        this.carrierMobile = carrierMobile;
    }

    public String getCarrierPayType() {
        return carrierPayType;
    }

    public void setCarrierPayType(String carrierPayType) {
        this.carrierPayType = carrierPayType;
    }
}
