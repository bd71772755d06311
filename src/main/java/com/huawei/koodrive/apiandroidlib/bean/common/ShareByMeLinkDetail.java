package com.huawei.koodrive.apiandroidlib.bean.common;

import java.util.List;

/**
 * A share link with the files it shares.
 */
public class ShareByMeLinkDetail extends ShareLink {
    private List<ShareFile> files;

    public List<ShareFile> getFiles() {
        return files;
    }

    public void setFiles(List<ShareFile> files) {
        this.files = files;
    }
}
