package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

/**
 * Body of the delete-share-folder call: the folder's id.
 */
public class DeleteShareFolderReq {
    private long shareFolderId;

    public long getShareFolderId() {
        return shareFolderId;
    }

    public void setShareFolderId(long shareFolderId) {
        this.shareFolderId = shareFolderId;
    }
}
