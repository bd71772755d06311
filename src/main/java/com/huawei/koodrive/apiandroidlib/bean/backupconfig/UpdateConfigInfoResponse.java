/*
 * Response to an update, returning the single config record in data beside the BaseResponse
 * fields.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupconfig;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public class UpdateConfigInfoResponse extends BaseResponse{
    private BaseConfigRespBean data;

    public BaseConfigRespBean getData() {
        return data;
    }

    public void setData(BaseConfigRespBean data) {
        this.data = data;
    }
}
