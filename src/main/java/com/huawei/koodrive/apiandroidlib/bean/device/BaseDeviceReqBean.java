/*
 * Carries three string fields, schema, tenantID and thirdID, that BindDeviceBean inherits
 * alongside its own req payload.
 */
package com.huawei.koodrive.apiandroidlib.bean.device;

public class BaseDeviceReqBean {

    private String schema;

    /**
     * Names keep the capital ID, so the accessors are getTenantID and setTenantID.
     */
    private String tenantID;

    private String thirdID;


    public String getSchema() {
        return schema;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public String getTenantID() {
        return tenantID;
    }

    public void setTenantID(String tenantID) {
        this.tenantID = tenantID;
    }

    public String getThirdID() {
        return thirdID;
    }

    public void setThirdID(String thirdID) {
        this.thirdID = thirdID;
    }
}
