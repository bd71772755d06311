package com.huawei.koodrive.apiandroidlib.bean.foldersync;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

/**
 * Reply to list-change: the changes after the cursor sent and the cursor to send next.
 */
public class ListChangeResp extends BaseResponse {
    private List<FileChangeInfo> changes;
    private String nextCursor;

    public List<FileChangeInfo> getChanges() {
        return changes;
    }

    public void setChanges(List<FileChangeInfo> changes) {
        this.changes = changes;
    }

    public String getNextCursor() {
        return nextCursor;
    }

    public void setNextCursor(String nextCursor) {
        this.nextCursor = nextCursor;
    }
}
