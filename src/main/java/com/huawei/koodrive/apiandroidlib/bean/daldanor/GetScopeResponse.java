/*
 * Returns a list of ScopeDetail entries through BaseResponse. It is the same element type that
 * AddScopeResponse uses for its stored-scope list.
 */
package com.huawei.koodrive.apiandroidlib.bean.daldanor;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.List;

public class GetScopeResponse extends BaseResponse {
    private List<ScopeDetail> scopeList;

    public List<ScopeDetail> getScopeList() {
        return scopeList;
    }

    public void setScopeList(List<ScopeDetail> scopeList) {
        this.scopeList = scopeList;
    }
}
