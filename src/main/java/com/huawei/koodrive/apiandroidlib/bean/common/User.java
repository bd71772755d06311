package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * A user as shown on a file or share: id and display name.
 */
public class User {
    private String userId;
    private String displayName;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
