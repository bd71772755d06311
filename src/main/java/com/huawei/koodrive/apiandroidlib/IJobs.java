package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.apiandroidlib.bean.jobs.CancelJobBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.CancelJobsResponse;
import com.huawei.koodrive.apiandroidlib.bean.jobs.CreateJobBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.CreateJobsResponse;
import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobDetailByIdResponse;
import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobsBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobsResponse;

/**
 * Job operations.
 */
public interface IJobs {
    /**
     * Create a job.
     *
     * @param bean data
     * @param callback callback
     */
    public void createJobs(CreateJobBean bean, OnCallback<CreateJobsResponse> callback);

    /**
     * Query the job list.
     *
     * @param bean data
     * @param callback callback
     */
    public void getJobs(GetJobsBean bean, OnCallback<GetJobsResponse> callback);

    /**
     * Obtain a job by ID.
     *
     * @param bean data
     * @param callback callback
     */
    public void getJobDetailById(GetJobDetailBean bean, OnCallback<GetJobDetailByIdResponse> callback);

    /**
     * Cancel a job.
     *
     * @param bean data
     * @param callback callback
     */
    public void cancelJobs(CancelJobBean bean, OnCallback<CancelJobsResponse> callback);
}
