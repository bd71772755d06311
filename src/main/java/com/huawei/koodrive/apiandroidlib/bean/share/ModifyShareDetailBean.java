package com.huawei.koodrive.apiandroidlib.bean.share;

/**
 * Body of the modify-share call: the share id (also in the path) and the fields to change.
 */
public class ModifyShareDetailBean {
    private String shareId;
    private String comment;
    private String expireTime;
    private String extractCode;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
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

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getExtractCode() {
        return extractCode;
    }

    public void setExtractCode(String extractCode) {
        this.extractCode = extractCode;
    }
}
