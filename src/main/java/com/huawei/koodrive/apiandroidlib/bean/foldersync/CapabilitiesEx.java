/*
 * Adds five boolean permission flags on top of Capabilities, each with a plain getter and setter
 * and no other logic. A flag that is never set reads false, so a permission never supplied looks
 * the same as one that was denied. File exposes an instance of this type through its
 * getCapabilities method.
 */
package com.huawei.koodrive.apiandroidlib.bean.foldersync;

import com.huawei.koodrive.apiandroidlib.bean.common.Capabilities;

/**
 * 扩展的CapabilitiesEx类
 */
public class CapabilitiesEx extends Capabilities {
    /**
     * This flag is a separate field from writerHasCopyPermission on File, so setting one never
     * updates the other.
     */
    private boolean writerHasChangeCopyPermission;//writer成员是否有拷贝文档和转移文档权限
    private boolean commentPermission;//是否有评论权限
    private boolean readHistoryVersionPermission;//是否有获取历史版本权限
    /**
     * recyclePermission and unrecyclePermission are independent fields: both can be true or both
     * false at once, and nothing here ties them together.
     */
    private boolean recyclePermission;//是否有放入回收站权限
    private boolean unrecyclePermission;//是否有移出回收站权限

    public boolean isWriterHasChangeCopyPermission() {
        return writerHasChangeCopyPermission;
    }

    public void setWriterHasChangeCopyPermission(boolean writerHasChangeCopyPermission) {
        this.writerHasChangeCopyPermission = writerHasChangeCopyPermission;
    }

    public boolean isCommentPermission() {
        return commentPermission;
    }

    public void setCommentPermission(boolean commentPermission) {
        this.commentPermission = commentPermission;
    }

    public boolean isReadHistoryVersionPermission() {
        return readHistoryVersionPermission;
    }

    public void setReadHistoryVersionPermission(boolean readHistoryVersionPermission) {
        this.readHistoryVersionPermission = readHistoryVersionPermission;
    }

    public boolean isRecyclePermission() {
        return recyclePermission;
    }

    public void setRecyclePermission(boolean recyclePermission) {
        this.recyclePermission = recyclePermission;
    }

    public boolean isUnrecyclePermission() {
        return unrecyclePermission;
    }

    public void setUnrecyclePermission(boolean unrecyclePermission) {
        this.unrecyclePermission = unrecyclePermission;
    }
}
