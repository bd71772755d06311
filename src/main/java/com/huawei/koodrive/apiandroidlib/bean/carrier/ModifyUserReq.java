/*
 * Pairs a user id string with a ModifiedUserInfo object held in userBaseInfo. Neither setter
 * validates its argument, so either field may be left null.
 */
package com.huawei.koodrive.apiandroidlib.bean.carrier;

public class ModifyUserReq {
    private String userId;
    private ModifiedUserInfo userBaseInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ModifiedUserInfo getUserBaseInfo() {
        return userBaseInfo;
    }

    public void setUserBaseInfo(ModifiedUserInfo userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }
}
