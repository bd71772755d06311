/*
 * Carries one long share-folder ID for a detail request; it reads as 0 until set.
 */
package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

public class GetShareFolderDetailReq {
    private long shareFolderId;

    public long getShareFolderId() {
        return shareFolderId;
    }

    public void setShareFolderId(long shareFolderId) {
        this.shareFolderId = shareFolderId;
    }
}
