/*
 * Common identity fields shared by the add, update and list config requests, which extend this
 * class and add their own payload.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupconfig;

public class BaseConfigReqBean {
    // 设备id
    private long deviceId;
    // 用户信息
    private String schema;
    // 租户id
    private String tenantID;
    // 用户id
    private String thirdID;

    /**
     * deviceId is a primitive long, so it reads 0 when never set, while the three string fields
     * read null.
     */
    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getTenantID() {
        return tenantID;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    public String getThirdID() {
        return thirdID;
    }

    public void setThirdID(String thirdID) {
        this.thirdID = thirdID;
    }
}
