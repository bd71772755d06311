package com.huawei.koodrive.apiandroidlib.bean.share;

import com.huawei.koodrive.apiandroidlib.bean.common.FileIdInfo;

import java.util.List;

/**
 * Body of the create-share call: the files to share, a comment and the expiry time.
 */
public class CreateShareBean {
    private List<FileIdInfo> files;
    private String comment;
    private String expireTime;

    public List<FileIdInfo> getFiles() {
        return files;
    }

    public void setFiles(List<FileIdInfo> files) {
        this.files = files;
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
}
