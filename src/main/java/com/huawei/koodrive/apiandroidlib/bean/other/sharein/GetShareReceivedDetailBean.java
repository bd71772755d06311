package com.huawei.koodrive.apiandroidlib.bean.other.sharein;

/**
 * Received-share detail request: only the share id, which goes into the path.
 */
public class GetShareReceivedDetailBean {
    private String shareId;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }
}
