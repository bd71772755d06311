package com.huawei.koodrive.apiandroidlib.bean.device;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Reply to bind and unbind; data holds the device, with the id the server gave it.
 */
public class DeviceResponse extends BaseResponse {
    private BaseDeviceInfoBean data;

    public BaseDeviceInfoBean getData() {
        return data;
    }

    public void setData(BaseDeviceInfoBean data) {
        this.data = data;
    }
}
