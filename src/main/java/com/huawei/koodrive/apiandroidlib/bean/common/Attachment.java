package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * An attachment of a synced file, with the asset it points at.
 */
public class Attachment extends BaseAttachment {
    private FileListAsset asset;

    public FileListAsset getAsset() {
        return asset;
    }

    public void setAsset(FileListAsset asset) {
        this.asset = asset;
    }
}
