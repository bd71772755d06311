/*
 * Request bean naming a sync directory to close, by container value and syncDirId; both Strings
 * start null and are stored without checks.
 */
package com.huawei.koodrive.apiandroidlib.bean.foldersync;

public class CloseSyncDirReq {
    private String container; //隶属空间。取值：穿越符值。
    private String syncDirId; //同步目录ID

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getSyncDirId() {
        return syncDirId;
    }

    public void setSyncDirId(String syncDirId) {
        this.syncDirId = syncDirId;
    }
}
