/*
 * Response type whose payload is a single StatusSwitchBean. The payload is null until setData is
 * called.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupswitch;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public class SwitchResponse extends BaseResponse {
    private StatusSwitchBean data;

    public StatusSwitchBean getData() {
        return data;
    }

    public void setData(StatusSwitchBean data) {
        this.data = data;
    }
}
