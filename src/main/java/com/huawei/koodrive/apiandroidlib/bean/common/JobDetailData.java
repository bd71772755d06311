/*
 * Carries a job's detail as three independently settable parts: task entries, one job info object
 * and a list of uncompressed file entries; none is derived from another.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

import java.util.List;

public class JobDetailData {

    private List<TaskInfo> taskInfos;

    private JobDetailInfo jobInfo;

    private  List<UncompressedFileInfo> uncompressedFileList;

    public List<TaskInfo> getTaskInfos() {
        return this.taskInfos;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getTaskInfos.
     */
    public void setTaskInfos(List<TaskInfo> taskInfos) {
        this.taskInfos = taskInfos;
    }

    public JobDetailInfo getJobInfo() {
        return this.jobInfo;
    }

    public void setJobInfo(JobDetailInfo jobInfo) {
        this.jobInfo = jobInfo;
    }

    public List<UncompressedFileInfo> getUncompressedFileList() {
        return this.uncompressedFileList;
    }

    public void setUncompressedFileList(List<UncompressedFileInfo> uncompressedFileList) {
        this.uncompressedFileList = uncompressedFileList;
    }

}
