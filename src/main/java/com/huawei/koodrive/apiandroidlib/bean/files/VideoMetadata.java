package com.huawei.koodrive.apiandroidlib.bean.files;

/**
 * Video metadata of a file: duration, frame size and rotation; 0 until set.
 */
public class VideoMetadata {
    private int durationTime;
    private int width;
    private int height;
    private int rotation;

    public int getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
