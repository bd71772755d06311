/*
 * Describes one download link: a usage string, the link itself, and an int version that starts at
 * 0.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class DownloadLink {
    /**
     * A usage value that callers can compare with getUsage(). Nothing in this class assigns it to
     * usage automatically.
     */
    public static final String DOWNLOAD_CONTENT = "content";

    private String usage;
    private String downloadLink;

    /* 是否是原文件 0：为原文件 */
    private int version = 0;

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
