package com.huawei.koodrive.apiandroidlib.bean.common;

/**
 * One task of a server job: id, status and progress.
 */
public class TaskInfo {
    private String taskId;
    private int status;
    private int progress;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
