package com.huawei.koodrive.apiandroidlib.bean.foldersync;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Reply to create-sync-directory: the new sync directory's id.
 */
public class CreateSyncDirResp extends BaseResponse {
    private String syncDirId;

    public String getSyncDirId() {
        return syncDirId;
    }

    public void setSyncDirId(String syncDirId) {
        this.syncDirId = syncDirId;
    }
}
