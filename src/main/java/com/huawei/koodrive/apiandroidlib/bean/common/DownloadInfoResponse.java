package com.huawei.koodrive.apiandroidlib.bean.common;

import java.util.List;

/**
 * Download links for one file of a download-URL batch.
 */
public class DownloadInfoResponse {
    private String fileId;
    private List<DownloadLink> downloadLinks;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public List<DownloadLink> getDownloadLinks() {
        return downloadLinks;
    }

    public void setDownloadLinks(List<DownloadLink> downloadLinks) {
        this.downloadLinks = downloadLinks;
    }
}
