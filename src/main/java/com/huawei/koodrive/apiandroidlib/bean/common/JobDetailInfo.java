package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * One server job: id, type, status and progress.
 */
public class JobDetailInfo {
    private String jobId;
    private int type;
    private int status;
    private int progress;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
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

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
