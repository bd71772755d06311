/*
 * Wraps one FileListSliceObject, the last level of the attachment chain; it stays null until it is
 * set.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class FileListResource {

    /**
     * 云端资源内容
     */
    private FileListSliceObject object;

    public FileListSliceObject getObject() {
        return object;
    }

    public void setObject(FileListSliceObject object) {
        this.object = object;
    }
}
