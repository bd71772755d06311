package com.huawei.koodrive.apiandroidlib.bean.album;

/**
 * Query of the album list; every field goes into the query string, groupId only when non-empty.
 */
public class GetAlbumListReq {
    private String userId;
    private String albumKind;
    private String albumType;
    private int pageSize;
    private int pageNum;
    private String groupId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAlbumKind() {
        return albumKind;
    }

    public void setAlbumKind(String albumKind) {
        this.albumKind = albumKind;
    }

    public String getAlbumType() {
        return albumType;
    }

    public void setAlbumType(String albumType) {
        this.albumType = albumType;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
