/*
 * Splits the result of a batch add into two lists: ScopeDetail entries that were stored and
 * ScopeError entries that were not. This lets a single batch partly succeed.
 */
package com.huawei.koodrive.apiandroidlib.bean.daldanor;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class AddScopeResponse extends BaseResponse {
    private List<ScopeDetail> scopeList;    // 成功入库的路径
    private List<ScopeError> failedScopeList;   // 入库失败的路径

    public List<ScopeDetail> getScopeList() {
        return scopeList;
    }

    public void setScopeList(List<ScopeDetail> scopeList) {
        this.scopeList = scopeList;
    }

    /**
     * Null until set. Nothing here initializes it to an empty list, so check for null before
     * iterating.
     */
    public List<ScopeError> getFailedScopeList() {
        return failedScopeList;
    }

    public void setFailedScopeList(List<ScopeError> failedScopeList) {
        this.failedScopeList = failedScopeList;
    }
}
