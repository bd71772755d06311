package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateBean;

/**
 * File creation body for a backup record: the file creation fields plus the record id.
 */
public class RecordFileBean extends FilesCreateBean {
    private String recordId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
