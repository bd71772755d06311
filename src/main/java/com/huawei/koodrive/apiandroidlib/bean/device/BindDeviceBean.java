/*
 * Adds a BaseDeviceInfoBean named req to the schema, tenantID and thirdID inherited from
 * BaseDeviceReqBean.
 */
package com.huawei.koodrive.apiandroidlib.bean.device;

public class BindDeviceBean extends BaseDeviceReqBean {

    private BaseDeviceInfoBean req;

    public BaseDeviceInfoBean getReq() {
        return req;
    }

    public void setReq(BaseDeviceInfoBean req) {
        this.req = req;
    }
}
