/*
 * List-config request: the inherited identity fields plus the module code whose configs are
 * requested.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupconfig;

public class ListConfigInfosBean extends BaseConfigReqBean{

    // 配置模块信息码
    private String moduleCode;

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }
}
