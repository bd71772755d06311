package com.huawei.koodrive.apiandroidlib.bean.jobs;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.JobDetailInfo;

import java.util.List;

/**
 * Reply to the job list: the total count and one page of jobs.
 */
public class GetJobsResponse extends BaseResponse {
    private int total;
    private List<JobDetailInfo> jobs;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<JobDetailInfo> getJobs() {
        return jobs;
    }

    public void setJobs(List<JobDetailInfo> jobs) {
        this.jobs = jobs;
    }
}
