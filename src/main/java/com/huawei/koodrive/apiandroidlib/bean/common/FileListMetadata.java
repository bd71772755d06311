/*
 * File listing entry that extends BaseFileBean with recycle details, a list of container ids,
 * created and edited times as strings, hidden and recycle-mode flags, attachments and user
 * properties. All reference fields start null, and the boolean flags start false.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

import java.util.List;

public class FileListMetadata extends BaseFileBean {

    /**
     * Kept as a string like the other time fields. Nothing here sets or clears it, so it holds
     * only what was set through setRecycledTime.
     */
    private String recycledTime;

    /**
     * 文件的容器ID
     */
    private List<String> containers;

    /**
     * 文件的创建时间字符串
     */
    private String createdTime;

    /**
     * 文件的最后编辑时间字符串
     */
    private String editedTime;

    /**
     * 是否隐藏文件
     */
    private boolean hidden;

    /**
     * true表示文档直接回收，false表示文档随文件夹回收
     */
    private boolean directlyRecycled;

    /**
     * Each attachment nests FileListAsset, FileListResource and FileListSliceObject, so reaching
     * the slice object can need a null check at the attachment, asset and resource levels.
     */
    private List<FileListAttachment> attachments;

    /**
     * List of PrivateProperties entries, null until set. No de-duplication or ordering is applied,
     * and the reference is returned as stored.
     */
    private List<PrivateProperties> userProperties;

    public String getRecycledTime() {
        return recycledTime;
    }

    public void setRecycledTime(String recycledTime) {
        this.recycledTime = recycledTime;
    }

    public List<String> getContainers() {
        return containers;
    }

    public void setContainers(List<String> containers) {
        this.containers = containers;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getEditedTime() {
        return editedTime;
    }

    public void setEditedTime(String editedTime) {
        this.editedTime = editedTime;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Both flags are primitive booleans, so unset values read false, meaning not hidden and not
     * directly recycled.
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public boolean isDirectlyRecycled() {
        return directlyRecycled;
    }

    public void setDirectlyRecycled(boolean directlyRecycled) {
        this.directlyRecycled = directlyRecycled;
    }

    public List<FileListAttachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<FileListAttachment> attachments) {
        this.attachments = attachments;
    }

    public List<PrivateProperties> getUserProperties() {
        return userProperties;
    }

    public void setUserProperties(List<PrivateProperties> userProperties) {
        this.userProperties = userProperties;
    }
}
