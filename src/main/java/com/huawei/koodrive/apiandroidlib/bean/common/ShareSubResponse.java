package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * Result for one share of a batch share call.
 */
public class ShareSubResponse {
    private String shareId;
    private int code;
    private String msg;

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
