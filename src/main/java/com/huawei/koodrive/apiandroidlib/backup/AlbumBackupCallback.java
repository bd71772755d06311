package com.huawei.koodrive.apiandroidlib.backup;

/**
 * 相册批量备份回调接口
 */
public interface AlbumBackupCallback {

    /**
     * 备份完成回调
     *
     * @param albumName 相册名
     * @param total 总共数量
     * @param success 成功数量
     * @param fail 失败数量
     * @param msg 失败消息
     */

    void onComplete(String albumName, int total, int success, int fail, String msg);

    /**
     * 备份进度回调
     *
     * @param albumName 相册名
     * @param current 当前进度
     * @param total 总数
     */
    void onProgress(String albumName, int current, int total);

}
