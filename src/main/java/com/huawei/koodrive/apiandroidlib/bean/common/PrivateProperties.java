package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * The current user's own properties of a file.
 */
public class PrivateProperties {
    private boolean starred;
    private String lastAccessedTime;

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public String getLastAccessedTime() {
        return lastAccessedTime;
    }

    public void setLastAccessedTime(String lastAccessedTime) {
        this.lastAccessedTime = lastAccessedTime;
    }
}
