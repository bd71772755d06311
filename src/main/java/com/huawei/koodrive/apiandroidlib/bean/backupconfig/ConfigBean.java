/*
 * Config entry sent when adding a config: module code, config name and the new value, all strings
 * that are null until set; unlike UpdateConfigBean it carries no current value.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupconfig;

public class ConfigBean {
    // 配置模块信息码
    private String moduleCode;
    // 版本配置id
    private String configName;
    // 新配置信息
    private String newConfigValue;

    public String getNewConfigValue() {
        return newConfigValue;
    }

    public void setNewConfigValue(String newConfigValue) {
        this.newConfigValue = newConfigValue;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
}
