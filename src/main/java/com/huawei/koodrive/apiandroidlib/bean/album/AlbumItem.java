package com.huawei.koodrive.apiandroidlib.bean.album;

import java.util.List;

/**
 * One album in the album list: its id and the fields it was created with.
 */
public class AlbumItem {
    private String albumId;
    private String name;
    private String type;
    private String albumKind;
    private String groupId;
    private String scopeKind;
    private List<String> scopeDir;
    private String scopeParentFolderId;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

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

    public String getAlbumKind() {
        return albumKind;
    }

    public void setAlbumKind(String albumKind) {
        this.albumKind = albumKind;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getScopeKind() {
        return scopeKind;
    }

    public void setScopeKind(String scopeKind) {
        this.scopeKind = scopeKind;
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
}
