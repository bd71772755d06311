/*
 * Holds a file id and a completion flag, plus an optional list of entries of the same type, so
 * entries can nest into a tree.
 */
package com.huawei.koodrive.transfer.download.bean;

import java.util.List;

public class DownloadCacheBean {
    private boolean hasComplete;
    private String fileId;

    /**
     * Child entries of the same shape; the field stays null until setItems is called.
     */
    private List<DownloadCacheBean> items;

    public List<DownloadCacheBean> getItems() {
        return items;
    }

    public void setItems(List<DownloadCacheBean> items) {
        this.items = items;
    }

    public boolean isHasComplete() {
        return hasComplete;
    }

    public void setHasComplete(boolean hasComplete) {
        this.hasComplete = hasComplete;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
