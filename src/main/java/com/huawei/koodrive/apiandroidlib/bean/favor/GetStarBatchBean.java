/*
 * Pairs one starred flag with a list of StarFileRequest entries, so the single flag value sits
 * alongside the whole list rather than per entry.
 */
package com.huawei.koodrive.apiandroidlib.bean.favor;

import com.huawei.koodrive.apiandroidlib.bean.common.StarFileRequest;

import java.util.List;

public class GetStarBatchBean {

    /**
     * 文件是否已经标星
     */
    private boolean starred;

    private List<StarFileRequest> subRequestList;

    public boolean isStarred() {
        return starred;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public List<StarFileRequest> getSubRequestList() {
        return subRequestList;
    }

    /**
     * Stores the caller's list itself; it stays null until set.
     */
    public void setSubRequestList(List<StarFileRequest> subRequestList) {
        this.subRequestList = subRequestList;
    }
}
