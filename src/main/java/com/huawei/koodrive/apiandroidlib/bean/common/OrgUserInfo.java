/*
 * Holds six carrier-side user attributes as strings: id, name, grade, status, mobile number and
 * pay type. UserAuthResponse keeps one of these in its data field, reachable through getData after
 * setData. Every attribute is a String, so grade, status and pay type are kept as text and are not
 * parsed or checked here; each stays null until set.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * 用户鉴权返回信息里的data字段
 */
public class OrgUserInfo {

    private String carrierUserId;

    private String carrierUserName;

    private String carrierUserGrade;

    private String carrierUserStatus;

    /**
     * Stored as text, so leading zeros or a plus sign in the number are kept as given.
     */
    private String carrierMobile;

    private String carrierPayType;

    public String getCarrierUserId() {
        return carrierUserId;
    }

    public void setCarrierUserId(String carrierUserId) {
        this.carrierUserId = carrierUserId;
    }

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
