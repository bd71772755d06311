package com.huawei.koodrive.apiandroidlib.bean.jobs;

import com.huawei.koodrive.apiandroidlib.bean.common.CreateTaskInfoReq;

/**
 * Body of the create-job call: the job type and what it works on.
 */
public class CreateJobBean {
    private int type;
    private CreateTaskInfoReq taskInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CreateTaskInfoReq getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(CreateTaskInfoReq taskInfo) {
        this.taskInfo = taskInfo;
    }
}
