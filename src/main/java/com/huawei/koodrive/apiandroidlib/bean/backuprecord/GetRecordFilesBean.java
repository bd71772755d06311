package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

/**
 * Query of one record's files: the record id, page size and optional cursor.
 */
public class GetRecordFilesBean extends BaseRecordBean {
    private int pageSize;
    private String cursor;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }
}
