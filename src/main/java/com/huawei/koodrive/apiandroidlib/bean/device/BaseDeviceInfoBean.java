package com.huawei.koodrive.apiandroidlib.bean.device;

/**
 * A backup device: the server's device id (in replies) and the description sent on bind.
 */
public class BaseDeviceInfoBean {
    private long deviceId;
    private String deviceName;
    private String deviceOs;
    private String androidId;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceOs() {
        return deviceOs;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }
}
