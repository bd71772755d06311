package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * The cloud object behind an attachment resource: its URL and size.
 */
public class FileListSliceObject {
    private String url;
    private long size;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
