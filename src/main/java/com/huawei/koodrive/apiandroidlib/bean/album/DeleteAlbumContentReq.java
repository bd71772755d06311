package com.huawei.koodrive.apiandroidlib.bean.album;

/**
 * Pairs the album id with the content-deletion body; both fields start null.
 */
public class DeleteAlbumContentReq {
    private DeleteAlbumContent req;
    private String albumId;

    public DeleteAlbumContent getReq() {
        return req;
    }

    public void setReq(DeleteAlbumContent req) {
        this.req = req;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
}
