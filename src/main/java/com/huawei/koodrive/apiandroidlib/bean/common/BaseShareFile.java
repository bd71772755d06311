package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * Basic fields of a file inside a share: id, name, type and size.
 */
public class BaseShareFile {
    private String fileId;
    private String fileName;
    private String fileType;
    private long size;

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

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
