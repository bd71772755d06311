/*
 * One entry of a batch media-metadata update: an item id paired with picture metadata and video
 * metadata. Either metadata object may stay null when it is not set, and UpdateMediaBean carries a
 * list of these entries.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

/**
 * 批量 更新媒体信息请求 请求类型
 */
public class BatchUpdatePictureMetadataReq {
    private String id;
    private PictureMetadata pictureMetadata;
    private VideoMetadata videoMetadata;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PictureMetadata getPictureMetadata() {
        return pictureMetadata;
    }

    public void setPictureMetadata(PictureMetadata pictureMetadata) {
        this.pictureMetadata = pictureMetadata;
    }

    public VideoMetadata getVideoMetadata() {
        return videoMetadata;
    }

    public void setVideoMetadata(VideoMetadata videoMetadata) {
        this.videoMetadata = videoMetadata;
    }
}
