/*
 * Plain mutable request object for creating an album: each field has a matching getter and setter,
 * and nothing is validated or defaulted, so unset strings and the directory list stay null and the
 * share folder id stays 0.
 */
package com.huawei.koodrive.apiandroidlib.bean.album;

import java.util.List;

/**
 * 创建相册请求类
 * (create album request Object)
 */
public class CreateAlbumReq {

    private String name;

    private String type;

    /**
     * Directory list for the album scope; the setter stores the caller's list reference as given
     * and the getter returns that same reference, so later changes by the caller show through.
     */
    private List<String> scopeDir;

    private String scopeParentFolderId;

    /**
     * Kept as a String here, while UpdateAlbumReq holds its scope kind as an Integer, so values
     * moved between the two requests need converting.
     */
    private String scopeKind;

    private String groupId;

    private String albumKind;

    /**
     * Primitive long, so an unset value reads as 0 rather than null.
     */
    private long shareFolderId;

    private String containerId;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getScopeDir() {
        return scopeDir;
    }

    public void setScopeDir(List<String> scopeDir) {
        this.scopeDir = scopeDir;
    }

    public String getScopeParentFolderId() {
        return scopeParentFolderId;
    }

    public void setScopeParentFolderId(String scopeParentFolderId) {
        this.scopeParentFolderId = scopeParentFolderId;
    }

    public String getScopeKind() {
        return scopeKind;
    }

    public void setScopeKind(String scopeKind) {
        this.scopeKind = scopeKind;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getAlbumKind() {
        return albumKind;
    }

    public void setAlbumKind(String albumKind) {
        this.albumKind = albumKind;
    }

    public long getShareFolderId() {
        return shareFolderId;
    }

    public void setShareFolderId(long shareFolderId) {
        this.shareFolderId = shareFolderId;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
