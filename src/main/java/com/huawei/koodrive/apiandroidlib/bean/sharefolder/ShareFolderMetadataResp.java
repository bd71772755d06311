/*
 * Adds one ShareFolder and an int total to BaseResponse. The two fields are set separately and
 * nothing here links them. An unset shareFolder reads as null.
 */
package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public class ShareFolderMetadataResp extends BaseResponse {
    private int total;
    private ShareFolder shareFolder;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ShareFolder getShareFolder() {
        return shareFolder;
    }

    public void setShareFolder(ShareFolder shareFolder) {
        this.shareFolder = shareFolder;
    }
}
