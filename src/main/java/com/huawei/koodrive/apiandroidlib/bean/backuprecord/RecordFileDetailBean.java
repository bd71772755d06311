package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

/**
 * One file of a backup record.
 */
public class RecordFileDetailBean {
    private String fileId;
    private String fileName;
    private long length;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }
}
