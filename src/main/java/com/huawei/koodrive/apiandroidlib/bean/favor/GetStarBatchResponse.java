package com.huawei.koodrive.apiandroidlib.bean.favor;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.StarFileInfo;

import java.util.List;

/**
 * Reply to a star batch: one entry per file with its starred state.
 */
public class GetStarBatchResponse extends BaseResponse {
    private List<StarFileInfo> subResponseList;

    public List<StarFileInfo> getSubResponseList() {
        return subResponseList;
    }

    public void setSubResponseList(List<StarFileInfo> subResponseList) {
        this.subResponseList = subResponseList;
    }
}
