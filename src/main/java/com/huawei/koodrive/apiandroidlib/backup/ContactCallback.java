package com.huawei.koodrive.apiandroidlib.backup;

/**
 * 联系人备份及恢复回调接口
 */

public interface ContactCallback {

    /**
     * 联系人备份成功回调
     *
     * @param tag 发起备份或恢复时传入的标识
     * @param code 结果码
     * @param msg 结果消息
     */
    void onSuccess(String tag, int code, String msg);

    /**
     * 联系人备份失败回调
     *
     * @param tag 发起备份或恢复时传入的标识
     * @param errorCode 失败码
     * @param errorDescription 失败描述
     */
    void onFailure(String tag, int errorCode, String errorDescription);

    /**
     * 备份进度回调
     *
     * @param tag 发起备份或恢复时传入的标识
     * @param percent 进度百分比
     */
    void onProgress(String tag, int percent);
}
