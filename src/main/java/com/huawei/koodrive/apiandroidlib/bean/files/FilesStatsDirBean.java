/*
 * Request for directory statistics, naming the directory by file id and container id.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

/**
 * 获取目录信息请求 请求类型
 *
 */
public class FilesStatsDirBean {
    private String fileId;
    private String containerId;
    /**
     * Starts true, unlike the other boolean flags in these beans, so a request is recursive unless
     * setRecursive(false) is called.
     */
    private boolean recursive = true;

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

    public boolean isRecursive() {
        return recursive;
    }

    public void setRecursive(boolean recursive) {
        this.recursive = recursive;
    }
}
