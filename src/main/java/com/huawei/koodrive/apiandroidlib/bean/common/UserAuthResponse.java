/*
 * Extends BaseResponse with an access token, an inner user id and an OrgUserInfo object under the
 * name data.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public class UserAuthResponse extends BaseResponse {

    private String accessToken;

    private String innerUserId;

    private OrgUserInfo data;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getInnerUserId() {
        return innerUserId;
    }

    public void setInnerUserId(String innerUserId) {
        this.innerUserId = innerUserId;
    }

    public OrgUserInfo getData() {
        return data;
    }

    /**
     * The parameter is named orgUserInfo but fills the field data, so getData returns exactly the
     * object passed here, stored without copying.
     */
    public void setData(OrgUserInfo orgUserInfo) {
        this.data = orgUserInfo;
    }

}
