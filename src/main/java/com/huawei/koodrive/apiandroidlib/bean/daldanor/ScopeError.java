package com.huawei.koodrive.apiandroidlib.bean.daldanor;

/**
 * One scope the server could not store, with its error code and message.
 */
public class ScopeError {
    private String localPath;
    private int errorCode;
    private String errorMsg;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
