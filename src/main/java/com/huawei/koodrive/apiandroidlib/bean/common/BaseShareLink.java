/*
 * Holds the fields of one share link: its id, short and full URL strings, a comment and an expiry
 * time, all kept as strings.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class BaseShareLink {

    private String shareId;

    private String shortUrl;

    private String linkUrl;

    private String comment;

    private String expireTime;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getExpireTime() {
        return expireTime;
    }

    /**
     * The expiry is stored as raw text, so this class does no parsing or format check. Comparing
     * it with the current time, or with another expiry, is left to callers.
     */
    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }
}
