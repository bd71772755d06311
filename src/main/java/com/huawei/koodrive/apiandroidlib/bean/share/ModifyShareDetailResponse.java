package com.huawei.koodrive.apiandroidlib.bean.share;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.ShareLink;

/**
 * Reply to modify-share: the share link as changed.
 */
public class ModifyShareDetailResponse extends BaseResponse {
    private ShareLink shareLink;

    public ShareLink getShareLink() {
        return shareLink;
    }

    public void setShareLink(ShareLink shareLink) {
        this.shareLink = shareLink;
    }
}
