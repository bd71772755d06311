package com.huawei.koodrive.apiandroidlib.bean.daldanor;

/**
 * Names a device's scope of one module; thirdID, schema and tenantID go into headers when set.
 */
public class BaseScopeBean {
    private long deviceId;
    private String moduleCode;
    private String thirdID;
    private String schema;
    private String tenantID;

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getThirdID() {
        return thirdID;
    }

    public void setThirdID(String thirdID) {
        this.thirdID = thirdID;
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
}
