package com.huawei.koodrive.transfer.upload.bean;

import java.util.List;

/**
 * Resume record of one upload, kept under hash (fileId__sha256): which parts already finished.
 */
public class UploadCacheBean {
    private String fileId;
    private String hash;
    private String sha256;
    private boolean hasComplete;
    private List<UploadCacheItemBean> items;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getSha256() {
        return sha256;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public boolean isHasComplete() {
        return hasComplete;
    }

    public void setHasComplete(boolean hasComplete) {
        this.hasComplete = hasComplete;
    }

    public List<UploadCacheItemBean> getItems() {
        return items;
    }

    public void setItems(List<UploadCacheItemBean> items) {
        this.items = items;
    }
}
