/*
 * Implements IJobs by building one request object per call from app.jobs, setting its request
 * field to the caller's bean and its callback, then calling execute(). Four operations are
 * covered: cancelling, creating, fetching one job's detail and listing jobs. No state is held
 * between calls.
 */
package com.huawei.koodrive.implandroidlib.cloudimpl;

import com.huawei.koodrive.apiandroidlib.IJobs;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.jobs.CancelJobBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.CancelJobsResponse;
import com.huawei.koodrive.apiandroidlib.bean.jobs.CreateJobBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.CreateJobsResponse;
import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobDetailBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobDetailByIdResponse;
import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobsBean;
import com.huawei.koodrive.apiandroidlib.bean.jobs.GetJobsResponse;

import app.jobs.CancelJobRequest;
import app.jobs.CreateJobRequest;
import app.jobs.GetJobDetailRequest;
import app.jobs.GetJobsRequest;

/***
 * @description 任务相关的接口
 */
public class JobsImpl implements IJobs {

    /**
     * The bean type is the singular CancelJobBean while the reply is CancelJobsResponse; the
     * callback must be declared with the plural name.
     */
    @Override
    public void cancelJobs(CancelJobBean request, OnCallback<CancelJobsResponse> callback) {
        CancelJobRequest baseRequest = new CancelJobRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }

    @Override
    public void createJobs(CreateJobBean request, OnCallback<CreateJobsResponse> callback) {
        CreateJobRequest baseRequest = new CreateJobRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }

    /**
     * Despite the ById name, there is no separate id argument; whatever selects the job travels
     * inside GetJobDetailBean.
     */
    @Override
    public void getJobDetailById(GetJobDetailBean request, OnCallback<GetJobDetailByIdResponse> callback) {
        GetJobDetailRequest baseRequest = new GetJobDetailRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }

    @Override
    public void getJobs(GetJobsBean request, OnCallback<GetJobsResponse> callback) {
        // Listing follows the same steps, with the GetJobsBean handed over as given.
        GetJobsRequest baseRequest = new GetJobsRequest();
        baseRequest.request = request;
        baseRequest.callback = callback;
        baseRequest.execute();
    }
}
