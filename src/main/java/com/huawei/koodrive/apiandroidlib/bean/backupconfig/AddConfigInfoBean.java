/*
 * Add-config request: inherits the device and user identity fields and carries the new config
 * entry in req.
 */
package com.huawei.koodrive.apiandroidlib.bean.backupconfig;

public class AddConfigInfoBean extends BaseConfigReqBean{
    private ConfigBean req;

    public ConfigBean getReq() {
        return req;
    }

    public void setReq(ConfigBean req) {
        this.req = req;
    }
}
