package com.huawei.koodrive.apiandroidlib.bean.jobs;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.JobDetailData;

/**
 * Reply to job detail: the job, its tasks and its file list.
 */
public class GetJobDetailByIdResponse extends BaseResponse {
    private JobDetailData data;

    public JobDetailData getData() {
        return data;
    }

    public void setData(JobDetailData data) {
        this.data = data;
    }
}
