package com.huawei.koodrive.apiandroidlib.bean.jobs;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Reply to create-job: the new job's id.
 */
public class CreateJobsResponse extends BaseResponse {
    private String jobId;

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
