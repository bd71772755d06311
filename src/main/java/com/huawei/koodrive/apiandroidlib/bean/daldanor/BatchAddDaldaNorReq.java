/*
 * Request body for adding several scopes under one module code. Each ScopeBaseInfo pairs a local
 * path with a target folder path, and duplicate entries are not filtered here.
 */
package com.huawei.koodrive.apiandroidlib.bean.daldanor;

import java.util.List;

public class BatchAddDaldaNorReq {
    private String moduleCode;

    private List<ScopeBaseInfo> scopeList;  // 待添加的目标路径列表

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public List<ScopeBaseInfo> getScopeList() {
        return scopeList;
    }

    public void setScopeList(List<ScopeBaseInfo> scopeList) {
        this.scopeList = scopeList;
    }
}
