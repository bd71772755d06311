package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * One user's space: its owner, its type and the container id the file calls use.
 */
public class SpaceInfo {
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
