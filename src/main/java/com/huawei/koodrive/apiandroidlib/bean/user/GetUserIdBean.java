package com.huawei.koodrive.apiandroidlib.bean.user;

/**
 * Names one user; the id fills the path.
 */
public class GetUserIdBean {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
