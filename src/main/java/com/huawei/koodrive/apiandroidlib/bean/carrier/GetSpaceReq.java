package com.huawei.koodrive.apiandroidlib.bean.carrier;

/**
 * One user's entry in a batch space query, with the fields of a single space query.
 */
public class GetSpaceReq {
    private String ownerId;
    private String type;
    private String containerId;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
