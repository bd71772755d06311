package com.huawei.koodrive.apiandroidlib.bean.album;

/**
 * Names the album to delete; the id goes into the path only.
 */
public class DeleteAlbumReq {
    private String albumId;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
}
