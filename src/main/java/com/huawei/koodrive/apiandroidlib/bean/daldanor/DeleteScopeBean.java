package com.huawei.koodrive.apiandroidlib.bean.daldanor;

/**
 * Scope deletion: the device fields plus req, the module and paths to remove (the body).
 */
public class DeleteScopeBean extends BaseScopeBean {
    private BatchAddDaldaNorReq req;

    public BatchAddDaldaNorReq getReq() {
        return req;
    }

    public void setReq(BatchAddDaldaNorReq req) {
        this.req = req;
    }
}
