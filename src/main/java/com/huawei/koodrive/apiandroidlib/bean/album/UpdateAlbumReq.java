/*
 * Request body for changing an album's name, cover and folder scope; the album id is supplied
 * separately through UpdateAlbumReqEx.
 */
package com.huawei.koodrive.apiandroidlib.bean.album;

import java.util.List;

/**
 *
 * 更新相册请求
 * (update album request Object)
 */
public class UpdateAlbumReq {

    /**
     * 父目录id
     */
    private String scopeParentFolderId;
    /**
     * 包含的子目录列表
     */
    private List<String> scopeDirList;
    /**
     * 相册范围
     */
    private Integer scopeKind;
    /**
     * 相册封面信息
     */
    private String cover_image_url;
    /**
     * 相册名
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getScopeParentFolderId() {
        return scopeParentFolderId;
    }

    public void setScopeParentFolderId(String scopeParentFolderId) {
        this.scopeParentFolderId = scopeParentFolderId;
    }

    public List<String> getScopeDirList() {
        return scopeDirList;
    }

    public void setScopeDirList(List<String> scopeDirList) {
        this.scopeDirList = scopeDirList;
    }

    /**
     * Returns an Integer, so it is null until setScopeKind is called, which lets a request leave
     * the scope kind unset.
     */
    public Integer getScopeKind() {
        return scopeKind;
    }

    /**
     * Takes a primitive int that is autoboxed on assignment, so this setter cannot put the value
     * back to null once it has been set.
     */
    public void setScopeKind(int scopeKind) {
        this.scopeKind = scopeKind;
    }

    public String getCover_image_url() {
        return cover_image_url;
    }

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
    }
}
