/*
 * Identifies a file by pairing its file id with a container id. Both strings are null until set
 * and are never checked.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class FileIdInfo {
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
