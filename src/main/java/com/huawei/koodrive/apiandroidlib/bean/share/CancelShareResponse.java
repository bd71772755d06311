/*
 * Response type with one ShareSubResponse per share. The setter stores the given list reference
 * directly, and the getter returns null if no list was ever set.
 */
package com.huawei.koodrive.apiandroidlib.bean.share;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.ShareSubResponse;

import java.util.List;

/**
 * Reply to cancel-share: one result per share.
 */
public class CancelShareResponse extends BaseResponse {
    private List<ShareSubResponse> subResponseList;

    public List<ShareSubResponse> getSubResponseList() {
        return subResponseList;
    }

    public void setSubResponseList(List<ShareSubResponse> subResponseList) {
        this.subResponseList = subResponseList;
    }
}
