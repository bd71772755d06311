package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Reply to rename-share-folder: the folder's id and name after the rename.
 */
public class RenameShareFolderResp extends BaseResponse {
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
