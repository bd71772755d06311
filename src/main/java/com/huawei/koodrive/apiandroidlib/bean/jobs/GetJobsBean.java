package com.huawei.koodrive.apiandroidlib.bean.jobs;

/**
 * Job-list query: offset and limit, and type and status filters that -1 leaves out.
 */
public class GetJobsBean {
    private int offset;
    private int limit;
    private int type = -1;
    private int status = -1;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
