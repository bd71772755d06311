/*
 * BaseResponse carrying a list of RecentlyAccess entries. The list is stored and returned as the
 * same reference, and is null when never set.
 */
package com.huawei.koodrive.apiandroidlib.bean.user;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.RecentlyAccess;

import java.util.List;

public class GetAccessResponse extends BaseResponse {
    private List<RecentlyAccess> list;

    public List<RecentlyAccess> getList() {
        return list;
    }

    public void setList(List<RecentlyAccess> list) {
        this.list = list;
    }
}
