package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * One source file of a job, by id and name.
 */
public class FileInfo {
    private String fileId;
    private String fileName;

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
}
