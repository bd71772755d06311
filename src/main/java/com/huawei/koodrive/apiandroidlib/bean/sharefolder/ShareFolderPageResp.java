/*
 * Adds a ShareFolder list and an int total to BaseResponse. They are set independently, so total
 * need not equal the list size, and the list is kept without copying.
 */
package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class ShareFolderPageResp extends BaseResponse {
    private int total;
    private List<ShareFolder> folders;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ShareFolder> getFolders() {
        return folders;
    }

    public void setFolders(List<ShareFolder> folders) {
        this.folders = folders;
    }
}
