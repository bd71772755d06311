package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * A download URL and the time it stops working.
 */
public class EndpointURLMetadata {
    private String url;
    private String expireTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
