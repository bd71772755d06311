package com.huawei.koodrive.apiandroidlib.bean.files;

/**
 * Rename request: fileId fills the path and, with the new fileName, is sent as the body.
 */
public class FilesRenameBean {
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
