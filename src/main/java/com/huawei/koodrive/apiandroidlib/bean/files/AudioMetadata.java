/*
 * Holds audio media properties as plain fields with getters and setters, with no validation or
 * conversion. Fields that are never set keep Java defaults: 0, 0.0 or null.
 */
package com.huawei.koodrive.apiandroidlib.bean.files;

/**
 * 音频的媒体信息
 */
public class AudioMetadata {
    private int durationTime;
    /**
     * The sample rate is stored as text rather than a number, so no unit or format is enforced
     * here.
     */
    private String sampleRate;
    private String encoding;
    private double codeRate;
    /**
     * Rotation defaults to 0 when never set, so an unset value cannot be told apart from an
     * explicit zero.
     */
    private int rotation;
    private String rateModel;
    private String languageCode;

    public int getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public String getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(String sampleRate) {
        this.sampleRate = sampleRate;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public double getCodeRate() {
        return codeRate;
    }

    public void setCodeRate(double codeRate) {
        this.codeRate = codeRate;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public String getRateModel() {
        return rateModel;
    }

    public void setRateModel(String rateModel) {
        this.rateModel = rateModel;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }
}
