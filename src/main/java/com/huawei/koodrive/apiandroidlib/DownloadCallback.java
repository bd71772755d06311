package com.huawei.koodrive.apiandroidlib;

public interface DownloadCallback {
    /**
     * The number of bytes received so far comes first, then the total size.
     */
    void onProgress(long curBytes, long totalBytes);
    void onSuccess(int code, String filePath);
    void onFailure(int code, String message);
}
