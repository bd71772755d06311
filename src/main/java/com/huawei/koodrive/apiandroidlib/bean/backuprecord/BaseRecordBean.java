package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

/**
 * Names one backup record; recordId stays null, and out of the JSON, until set.
 */
public class BaseRecordBean {
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
