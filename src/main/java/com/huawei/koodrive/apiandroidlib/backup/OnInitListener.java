package com.huawei.koodrive.apiandroidlib.backup;

/**
 * 备份服务启动及初始化结果回调接口
 */
public interface OnInitListener {

    /**
     * 备份服务启动成功
     */
    void onInitSuccess();

    /**
     * 备份服务启动失败
     *
     * @param code 错误码
     * @param msg 错误消息
     */
    void onInitFailure(int code, String msg);
}
