package com.huawei.koodrive.apiandroidlib.bean.carrier;

/**
 * Names the user to delete; the id fills the path.
 */
public class DeleteUserByUserIdReq {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
