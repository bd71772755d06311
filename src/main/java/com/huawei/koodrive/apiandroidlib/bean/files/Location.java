package com.huawei.koodrive.apiandroidlib.bean.files;

/**
 * GPS location of a picture; boxed so a value never set stays null and out of the JSON.
 */
public class Location {
    private Double latitude;
    private Double longitude;
    private Float altitude;

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public Float getAltitude() {
        return altitude;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }
}
