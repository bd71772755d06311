/*
 * Response type for a received share's detail, holding one ShareByMeLinkDetail object. That object
 * is null until setShareLink is called.
 */
package com.huawei.koodrive.apiandroidlib.bean.other.sharein;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.ShareByMeLinkDetail;

public class GetShareReceivedDetailResponse extends BaseResponse {
    private ShareByMeLinkDetail shareLink;

    public ShareByMeLinkDetail getShareLink() {
        return shareLink;
    }

    public void setShareLink(ShareByMeLinkDetail shareLink) {
        this.shareLink = shareLink;
    }
}
