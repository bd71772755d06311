package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

/**
 * A share folder: id, name and status.
 */
public class ShareFolder {
    private long shareFolderId;
    private String name;
    private String status;

    public long getShareFolderId() {
        return shareFolderId;
    }

    public void setShareFolderId(long shareFolderId) {
        this.shareFolderId = shareFolderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
