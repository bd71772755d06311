package com.huawei.koodrive.apiandroidlib.backup;

/**
 * 目录批量备份进度回调接口
 */

public interface ObvoDexCallback {

    /**
     * 备份完成回调
     *
     * @param dirName 文件名
     * @param total 总共数量
     * @param success 成功数量
     * @param fail 失败数量
     * @param msg 失败消息
     */
    void onComplete(String dirName, int total, int success, int fail, String msg);

    /**
     * 备份进度返回
     *
     * @param dirName 文件名
     * @param current 当前进度
     * @param total 总数
     */
    void onProgress(String dirName, int current, int total);
}
