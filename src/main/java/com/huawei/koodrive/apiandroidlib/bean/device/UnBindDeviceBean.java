package com.huawei.koodrive.apiandroidlib.bean.device;

/**
 * Unbind request: the device id fills the path; the base fields go into headers when set.
 */
public class UnBindDeviceBean extends BaseDeviceReqBean {
    private long deviceId;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
}
