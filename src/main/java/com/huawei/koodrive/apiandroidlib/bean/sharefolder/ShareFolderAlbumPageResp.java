/*
 * Adds a ShareFolderAlbum list and an int total to BaseResponse. The two are set independently, so
 * total need not equal the list size. The list is stored and returned as the same reference.
 */
package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class ShareFolderAlbumPageResp extends BaseResponse {
    private int total;
    private List<ShareFolderAlbum> folders;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ShareFolderAlbum> getFolders() {
        return folders;
    }

    public void setFolders(List<ShareFolderAlbum> folders) {
        this.folders = folders;
    }
}
