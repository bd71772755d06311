package com.huawei.koodrive.apiandroidlib.bean.jobs;

/**
 * Body of the cancel-job call: the job to cancel.
 */
public class CancelJobBean {
    private String jobId;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
