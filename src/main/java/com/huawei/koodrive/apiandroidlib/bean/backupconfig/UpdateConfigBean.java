/*
 * Config change sent in an update request: module code and config name pick the entry, and both
 * the current and the new value are carried; all four are strings that stay null until set.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupconfig;

public class UpdateConfigBean {
    // 配置模块信息码
    private String moduleCode;
    // 版本配置id
    private String configName;
    // 当前配置信息
    private String currentConfigValue;
    // 新配置信息
    private String newConfigValue;

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    /**
     * The only field ConfigBean lacks; it is sent together with newConfigValue in the same
     * request.
     */
    public String getCurrentConfigValue() {
        return currentConfigValue;
    }

    public void setCurrentConfigValue(String currentConfigValue) {
        this.currentConfigValue = currentConfigValue;
    }

    public String getNewConfigValue() {
        return newConfigValue;
    }

    public void setNewConfigValue(String newConfigValue) {
        this.newConfigValue = newConfigValue;
    }
}
