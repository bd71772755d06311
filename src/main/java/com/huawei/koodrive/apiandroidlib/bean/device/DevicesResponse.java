package com.huawei.koodrive.apiandroidlib.bean.device;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

/**
 * Reply to the device list: the user's bound devices.
 */
public class DevicesResponse extends BaseResponse {
    private List<BaseDeviceInfoBean> data;

    public List<BaseDeviceInfoBean> getData() {
        return data;
    }

    public void setData(List<BaseDeviceInfoBean> data) {
        this.data = data;
    }
}
