package com.huawei.koodrive.apiandroidlib.bean.share;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.ShareLink;

/**
 * Reply to create-share: the new share link.
 */
public class CreateShareResponse extends BaseResponse {
    private ShareLink shareLink;

    public ShareLink getShareLink() {
        return shareLink;
    }

    public void setShareLink(ShareLink shareLink) {
        this.shareLink = shareLink;
    }
}
