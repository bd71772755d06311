package com.huawei.koodrive.apiandroidlib.bean.carrier;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.SpaceInfo;

/**
 * One user's entry in a batch space reply: its own code and msg, and the space in data.
 */
public class GetSpaceInfoResponse extends BaseResponse {
    private SpaceInfo data;

    public SpaceInfo getData() {
        return data;
    }

    public void setData(SpaceInfo data) {
        this.data = data;
    }
}
