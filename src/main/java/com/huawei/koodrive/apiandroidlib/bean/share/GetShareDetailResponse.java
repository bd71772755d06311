package com.huawei.koodrive.apiandroidlib.bean.share;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.ShareByMeLinkDetail;

/**
 * Reply to share detail: the share link and its files.
 */
public class GetShareDetailResponse extends BaseResponse {
    private ShareByMeLinkDetail shareLink;

    public ShareByMeLinkDetail getShareLink() {
        return shareLink;
    }

    public void setShareLink(ShareByMeLinkDetail shareLink) {
        this.shareLink = shareLink;
    }
}
