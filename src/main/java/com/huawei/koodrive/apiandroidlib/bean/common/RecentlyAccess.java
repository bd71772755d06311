package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * One recently accessed file and when it was accessed.
 */
public class RecentlyAccess {
    private String fileId;
    private String fileName;
    private String accessTime;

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

    public String getAccessTime() {
        return accessTime;
    }

    public void setAccessTime(String accessTime) {
        this.accessTime = accessTime;
    }
}
