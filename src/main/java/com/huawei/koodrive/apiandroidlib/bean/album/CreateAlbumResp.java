package com.huawei.koodrive.apiandroidlib.bean.album;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Reply to album creation: the new album's id, at top level beside code and msg.
 */
public class CreateAlbumResp extends BaseResponse {
    private String albumId;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }
}
