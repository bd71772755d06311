package com.huawei.koodrive.apiandroidlib.bean.report;

/**
 * One operation event to report: the page and the event on it.
 */
public class OperationReportBean {
    private String pageId;
    private String eventId;

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
