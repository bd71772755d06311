package com.huawei.koodrive.apiandroidlib.bean;

/**
 * Common reply envelope: code 0 is success, msg the server's text; httpCode is the HTTP status the
 * client saw.
 */
public class BaseResponse {
    private int code;
    private String msg;
    private int httpCode;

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

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
