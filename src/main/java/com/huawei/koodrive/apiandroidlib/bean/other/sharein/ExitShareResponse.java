/*
 * Response to an exit-share request, carrying a list of ShareSubResponse results. The setter
 * stores the caller's list reference directly, without copying it.
 */
package com.huawei.koodrive.apiandroidlib.bean.other.sharein;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.ShareSubResponse;

import java.util.List;

/**
 * 退出共享响应
 */
public class ExitShareResponse extends BaseResponse {
    private List<ShareSubResponse> subResponseList;

    public List<ShareSubResponse> getSubResponseList() {
        return subResponseList;
    }

    public void setSubResponseList(List<ShareSubResponse> subResponseList) {
        this.subResponseList = subResponseList;
    }
}
