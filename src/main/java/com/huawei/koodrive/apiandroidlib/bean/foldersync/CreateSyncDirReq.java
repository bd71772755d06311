package com.huawei.koodrive.apiandroidlib.bean.foldersync;

/**
 * Request to make a folder a sync directory, by container and folder id.
 */
public class CreateSyncDirReq {
    private String container;
    private String fileId;

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
