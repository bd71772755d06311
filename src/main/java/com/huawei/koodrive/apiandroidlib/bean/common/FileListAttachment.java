/*
 * Adds a FileListAsset to the fields of BaseAttachment; the asset stays null until it is set.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class FileListAttachment extends BaseAttachment {

    /**
     * 附件资源信息
     */
    private FileListAsset asset;

    public FileListAsset getAsset() {
        return asset;
    }

    public void setAsset(FileListAsset asset) {
        this.asset = asset;
    }
}
