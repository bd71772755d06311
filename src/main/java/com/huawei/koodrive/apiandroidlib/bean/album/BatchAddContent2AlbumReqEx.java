/*
 * Pairs a target album id with the batch-add body, so the id and the file list can be passed as
 * one object; both fields stay null until set.
 */
package com.huawei.koodrive.apiandroidlib.bean.album;

public class BatchAddContent2AlbumReqEx {
    private String albumId;
    private BatchAddContent2AlbumReq req;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public BatchAddContent2AlbumReq getReq() {
        return req;
    }

    public void setReq(BatchAddContent2AlbumReq req) {
        this.req = req;
    }
}
