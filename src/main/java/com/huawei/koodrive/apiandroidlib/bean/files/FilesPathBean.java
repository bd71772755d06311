/*
 * Request for a file's path, naming the file by id together with its container id. Both are plain
 * strings with no checks.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

/**
 * 文件路径请求类
 *
 */
public class FilesPathBean {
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
