package com.huawei.koodrive.apiandroidlib.bean.other.sharein;

import java.util.List;

/**
 * Body of the exit-share call: the received shares to leave.
 */
public class ExitShareBean {
    private List<String> shareIds;

    public List<String> getShareIds() {
        return shareIds;
    }

    public void setShareIds(List<String> shareIds) {
        this.shareIds = shareIds;
    }
}
