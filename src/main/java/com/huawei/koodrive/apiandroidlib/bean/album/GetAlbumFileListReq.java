package com.huawei.koodrive.apiandroidlib.bean.album;

import com.huawei.koodrive.apiandroidlib.bean.common.PageInfo;

/**
 * Query of one album's contents: the album id fills the path, paging and the optional sort go
 * into the query string.
 */
public class GetAlbumFileListReq extends PageInfo {
    private String albumId;
    private String sortType;
    private String sortDirection;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortDirection() {
        return sortDirection;
    }

    public void setSortDirection(String sortDirection) {
        this.sortDirection = sortDirection;
    }
}
