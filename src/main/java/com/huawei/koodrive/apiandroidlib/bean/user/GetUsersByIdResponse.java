package com.huawei.koodrive.apiandroidlib.bean.user;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.OrgUserInfo;

/**
 * Reply to the user query: the user in data.
 */
public class GetUsersByIdResponse extends BaseResponse {
    private OrgUserInfo data;

    public OrgUserInfo getData() {
        return data;
    }

    public void setData(OrgUserInfo data) {
        this.data = data;
    }
}
