package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;

/**
 * Callback of an upload process.
 */
public interface OnUploadProcessCallback {
    /**
     * onSuccess
     *
     * @param finishNum number
     * @param startTime start
     * @param endTime end
     */
    void onSuccess(int finishNum, String startTime, String endTime);

    /**
     * onFailure
     *
     * @param errorCode code
     * @param message message
     */
    void onFailure(int errorCode, String message);

    /**
     * onProgress
     *
     * @param currentSize current
     * @param totalSize total
     */
    void onProgress(long currentSize, long totalSize);

    /**
     * onItemFinish
     *
     * @param filePath file path
     * @param result result
     * @param status status
     */
    void onItemFinish(String filePath, int result, boolean status);

    /**
     * for backup, add fileNode
     *
     * @param response created file response
     */
    default void onFileCreate(FilesCreateResponse response) {
    }
}
