/*
 * Request for one file's details by file id and container id, with an optional image processing
 * option. All three are plain strings stored as given and null when unset.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

/**
 * 获取文件详情请求类
 *
 */
public class GetFileDetailBean {
    private String fileId;
    private String containerId;
    private String imageProcess;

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

    public String getImageProcess() {
        return imageProcess;
    }

    public void setImageProcess(String imageProcess) {
        this.imageProcess = imageProcess;
    }
}
