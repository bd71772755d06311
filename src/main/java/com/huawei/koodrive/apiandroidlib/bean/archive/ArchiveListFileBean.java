/*
 * Identifies one archive file to list by its container id and file id, together with the password
 * used to open it; all three are plain strings that stay null until set.
 */
package com.huawei.koodrive.apiandroidlib.bean.archive;

public class ArchiveListFileBean {
    /**
     * 容器id
     */
    private String containerId;
    /**
     * 文件Id
     */
    private String fileId;
    /**
     * 解压密码
     */
    private String pwd;
    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
