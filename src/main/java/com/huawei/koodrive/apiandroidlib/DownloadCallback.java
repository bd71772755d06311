package com.huawei.koodrive.apiandroidlib;

public interface DownloadCallback {
    /**
     * The total size comes first, then the number of bytes received so far.
     */
    void onProgress(long totalBytes, long curBytes);
    void onSuccess(int code, String message);
    void onFailure(int code, String message);
}
