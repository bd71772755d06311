/*
 * Response bean that adds a single syncDirId String to BaseResponse, stored as given and null
 * until set.
 */
package com.huawei.koodrive.apiandroidlib.bean.foldersync;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

public class CloseSyncDirResp extends BaseResponse {
    private String syncDirId; //同步目录ID

    public String getSyncDirId() {
        return syncDirId;
    }

    public void setSyncDirId(String syncDirId) {
        this.syncDirId = syncDirId;
    }
}
