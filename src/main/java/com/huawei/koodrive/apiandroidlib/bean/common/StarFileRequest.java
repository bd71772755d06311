package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * One file of a star batch, by id and container.
 */
public class StarFileRequest {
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
