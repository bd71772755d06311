package com.huawei.koodrive.apiandroidlib.bean.backupconfig;

/**
 * One config entry in a config reply.
 */
public class BaseConfigRespBean {
    private String moduleCode;
    private String configName;
    private String configValue;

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

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
