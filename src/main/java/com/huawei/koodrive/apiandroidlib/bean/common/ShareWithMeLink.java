package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * A share received from another user, with the user who shared it.
 */
public class ShareWithMeLink extends BaseShareLink {
    private User sharer;

    public User getSharer() {
        return sharer;
    }

    public void setSharer(User sharer) {
        this.sharer = sharer;
    }
}
