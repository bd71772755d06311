package com.huawei.koodrive.apiandroidlib.bean.album;

/**
 * One file reference in an album request: the file id and its container id.
 */
public class FileMap {
    private String fileId;
    private String containerId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
