package com.huawei.koodrive.apiandroidlib.bean.user;

/**
 * Body of the sign-in call: the auth code the app got.
 */
public class UserAuthBean {
    private String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
