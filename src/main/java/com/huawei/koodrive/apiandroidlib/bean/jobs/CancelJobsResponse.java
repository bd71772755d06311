package com.huawei.koodrive.apiandroidlib.bean.jobs;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Reply to cancel-job: the job and its status after the cancel.
 */
public class CancelJobsResponse extends BaseResponse {
    private String jobId;
    private int status;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
