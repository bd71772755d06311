package com.huawei.koodrive.apiandroidlib.bean.share;

/**
 * Share-detail request: only the share id, which goes into the path.
 */
public class GetShareDetailBean {
    private String shareId;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
