package com.huawei.koodrive.apiandroidlib.bean.share;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.ShareLink;

import java.util.List;

/**
 * Reply to the list of shares by me: one page of share links and the cursor of the next page.
 */
public class GetShareResponse extends BaseResponse {
    private String nextCursor;
    private List<ShareLink> shareLinks;

    public String getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }

    public List<ShareLink> getShareLinks() {
        return shareLinks;
    }

    public void setShareLinks(List<ShareLink> shareLinks) {
        this.shareLinks = shareLinks;
    }
}
