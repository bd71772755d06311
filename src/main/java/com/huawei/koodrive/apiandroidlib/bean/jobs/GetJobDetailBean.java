package com.huawei.koodrive.apiandroidlib.bean.jobs;

/**
 * Job-detail request: only the job id, which goes into the path.
 */
public class GetJobDetailBean {
    private String jobId;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
