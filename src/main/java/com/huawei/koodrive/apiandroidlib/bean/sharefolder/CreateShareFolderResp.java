package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Reply to create-share-folder: the new folder's id.
 */
public class CreateShareFolderResp extends BaseResponse {
    private long shareFolderId;

    public long getShareFolderId() {
        return shareFolderId;
    }

    public void setShareFolderId(long shareFolderId) {
        this.shareFolderId = shareFolderId;
    }
}
