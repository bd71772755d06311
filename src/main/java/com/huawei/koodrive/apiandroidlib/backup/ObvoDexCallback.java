package com.huawei.koodrive.apiandroidlib.backup;

/**
 * 目录批量备份进度回调接口
 */

public interface ObvoDexCallback {

    /**
     * 备份完成回调
     *
     * @param tag 发起备份时传入的标识
     * @param success 成功数量
     * @param fail 失败数量
     * @param code 结果码
     * @param msg 失败消息
     */
    void onComplete(String tag, int success, int fail, int code, String msg);

    /**
     * 备份进度返回
     *
     * @param tag 发起备份时传入的标识
     * @param success 成功数量
     * @param fail 失败数量
     */
    void onProgress(String tag, int success, int fail);
}
