package com.huawei.koodrive.apiandroidlib.bean.user;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.OrgUserInfo;

import java.util.List;

/**
 * Reply to the user list: one page of users in data.
 */
public class GetUserListResponse extends BaseResponse {
    private List<OrgUserInfo> data;

    public List<OrgUserInfo> getData() {
        return data;
    }

    public void setData(List<OrgUserInfo> data) {
        this.data = data;
    }
}
