package com.huawei.koodrive.apiandroidlib.bean.foldersync;

/**
 * Request for the changes after a cursor (from getStartCursor or a previous nextCursor).
 */
public class ListChangeReq {
    private String container;
    private String cursor;

    public String getContainer() {
        return container;
    }

    public void setContainer(String container) {
        this.container = container;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
