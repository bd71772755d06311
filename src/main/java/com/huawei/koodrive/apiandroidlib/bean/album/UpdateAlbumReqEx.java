/*
 * Pairs an album id with the update body so both can be passed as one object; neither field is set
 * by default.
 */
package com.huawei.koodrive.apiandroidlib.bean.album;

public class UpdateAlbumReqEx {
    private UpdateAlbumReq req;
    private String albumId;

    public UpdateAlbumReq getReq() {
        return req;
    }

    public void setReq(UpdateAlbumReq req) {
        this.req = req;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
}
