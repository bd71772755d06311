package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;

/**
 * Callback of an upload process.
 */
public interface OnUploadProcessCallback {
    /**
     * onSuccess
     *
     * @param code code
     * @param msg message
     * @param sha256 sha256 of the file
     */
    void onSuccess(int code, String msg, String sha256);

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
     * @param partKey part key
     * @param result result
     * @param success success
     */
    void onItemFinish(String partKey, int result, boolean success);

    /**
     * for backup, add fileNode
     *
     * @param response created file response
     */
    default void onFileCreate(FilesCreateResponse response) {
    }
}
