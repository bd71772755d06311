/*
 * Update-config request: the inherited identity fields plus the current and new config values in
 * req.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupconfig;

public class UpdateConfigInfoBean extends BaseConfigReqBean{
    private UpdateConfigBean req;

    public UpdateConfigBean getReq() {
        return req;
    }

    public void setReq(UpdateConfigBean req) {
        this.req = req;
    }
}
