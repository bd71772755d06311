/*
 * Pairs a page size with a cursor string; the size starts at 0 and the cursor at null until set.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class PageInfo {

    private int pageSize;

    private String pageCursor;

    public String getPageCursor() {
        return pageCursor;
    }

    public void setPageCursor(String pageCursor) {
        this.pageCursor = pageCursor;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
