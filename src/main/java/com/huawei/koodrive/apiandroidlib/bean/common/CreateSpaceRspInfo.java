package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * The space a create call made: its container id.
 */
public class CreateSpaceRspInfo {
    private String containerId;

    public String getContainerId() {
        return containerId;
    }

    public void setContainerId(String containerId) {
        this.containerId = containerId;
    }
}
