/*
 * Adds a BatchAddDaldaNorReq, which carries a module code and a scope list, to the fields of
 * BaseScopeBean.
 */
package com.huawei.koodrive.apiandroidlib.bean.daldanor;

/**
 * 上传要关注的备份的路径，支持同时添加多个备份路径
 */
public class AddScopeBean extends BaseScopeBean {
    private BatchAddDaldaNorReq req;

    public BatchAddDaldaNorReq getReq() {
        return req;
    }

    public void setReq(BatchAddDaldaNorReq req) {
        this.req = req;
    }
}
