/*
 * Wraps the CreateSpaceRspInfo payload of a space-creation reply in a BaseResponse. data stays
 * null until setData is called.
 */
package com.huawei.koodrive.apiandroidlib.bean.space;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.CreateSpaceRspInfo;

public class CreateSpaceResponse extends BaseResponse {
    private CreateSpaceRspInfo data;

    public CreateSpaceRspInfo getData() {
        return data;
    }

    public void setData(CreateSpaceRspInfo data) {
        this.data = data;
    }
}
