package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

/**
 * Body of the rename-share-folder call: the folder's id and new name.
 */
public class RenameShareFolderReq {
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
