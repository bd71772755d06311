package com.huawei.koodrive.apiandroidlib.backup;

/**
 * 备份管理基接口
 */

public interface IBackupManager {
    /**
     * 取消备份任务
     */
    void cancel();

    /**
     * 当前备份任务是否正在运行
     *
     * @return true 正在运行 false 未运行
     */
    boolean isRunning();
}
