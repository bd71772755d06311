package com.huawei.koodrive.apiandroidlib.backup;

/**
 * 联系人备份进度回调接口
 */

public interface ContactCallback {

    /**
     * 联系人备份成功回调
     *
     * @param total 需要备份的联系人总数
     * @param type 成功备份通讯录的类型
     * @param sysVersion 手机系统版本
     */
    void onSuccess(String total, int type, String sysVersion);

    /**
     * 联系人备份失败回调
     *
     * @param errorCode 失败码
     * @param type 成功备份通讯录的类型
     * @param errorDescription 失败描述
     */
    void onFailure(String errorCode, int type, String errorDescription);

    /**
     * 备份进度回调
     *
     * @param albumName 文件名
     * @param current 当前进度
     */
    void onProgress(String albumName, int current);
}
