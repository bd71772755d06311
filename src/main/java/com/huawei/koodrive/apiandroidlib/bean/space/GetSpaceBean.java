package com.huawei.koodrive.apiandroidlib.bean.space;

/**
 * Query of a user's space: the owner id fills the path, type and containerId the query string.
 */
public class GetSpaceBean {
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
