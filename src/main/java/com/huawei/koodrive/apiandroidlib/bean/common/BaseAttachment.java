package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * Fields every file attachment has: its id and what it is used for.
 */
public class BaseAttachment {
    private String id;
    private String usage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }
}
