package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

/**
 * Query of a device's records of one module; every field goes into the query string.
 */
public class GetRecordBean {
    private long deviceId;
    private String moduleCode;
    private int pageSize;
    private String cursor;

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

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
