package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

/**
 * A share folder shown as an album: id and name.
 */
public class ShareFolderAlbum {
    private long shareFolderId;
    private String name;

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
}
