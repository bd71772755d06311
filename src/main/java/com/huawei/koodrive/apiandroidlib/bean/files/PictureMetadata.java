package com.huawei.koodrive.apiandroidlib.bean.files;

/**
 * Picture metadata of a file: capture time (yyyyMMddHHmmss) and GPS location.
 */
public class PictureMetadata {
    private String exifTime;
    private Location location;

    public String getExifTime() {
        return exifTime;
    }

    public void setExifTime(String exifTime) {
        this.exifTime = exifTime;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
