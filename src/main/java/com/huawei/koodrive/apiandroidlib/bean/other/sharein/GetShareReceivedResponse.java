/*
 * Response type listing received shares: a list of ShareWithMeLink entries plus a nextCursor
 * string. Both fields are null until their setters run, and the list reference is stored without
 * copying.
 */
package com.huawei.koodrive.apiandroidlib.bean.other.sharein;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.ShareWithMeLink;

import java.util.List;

public class GetShareReceivedResponse extends BaseResponse {
    private String nextCursor;
    private List<ShareWithMeLink> shareLinks;

    public String getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }

    public List<ShareWithMeLink> getShareLinks() {
        return shareLinks;
    }

    public void setShareLinks(List<ShareWithMeLink> shareLinks) {
        this.shareLinks = shareLinks;
    }
}
