package com.huawei.koodrive.apiandroidlib.bean.share;

import java.util.List;

/**
 * Body of the cancel-share call: the shares to cancel.
 */
public class CancelShareBean {
    private List<String> shareIds;

    public List<String> getShareIds() {
        return shareIds;
    }

    public void setShareIds(List<String> shareIds) {
        this.shareIds = shareIds;
    }
}
