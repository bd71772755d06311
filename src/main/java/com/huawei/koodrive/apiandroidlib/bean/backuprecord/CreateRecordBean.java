/*
 * Adds a module code, a numeric device id and a properties string to whatever BaseRecordBean
 * declares. None of the setters checks its value.
 */
package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

public class CreateRecordBean extends BaseRecordBean {
    private String moduleCode;
    /**
     * This is a primitive long, so a device id that was never set reads as 0 rather than null.
     */
    private long deviceId;
    private String properties;

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }
}
