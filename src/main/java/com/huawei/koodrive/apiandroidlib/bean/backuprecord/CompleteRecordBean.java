package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

/**
 * Body of the record completion; properties is JSON text with the backup's counts and error code.
 */
public class CompleteRecordBean extends BaseRecordBean {
    private String properties;

    public String getProperties() {
        return properties;
    }

    public void setProperties(String properties) {
        this.properties = properties;
    }
}
