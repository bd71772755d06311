/*
 * BaseResponse whose payload is a single SpaceInfo in data. It is null until set, and getData
 * returns the same reference that was set.
 */
package com.huawei.koodrive.apiandroidlib.bean.space;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.SpaceInfo;

public class GetSpaceResponse extends BaseResponse {
    private SpaceInfo data;

    public SpaceInfo getData() {
        return data;
    }

    public void setData(SpaceInfo data) {
        this.data = data;
    }
}
