/*
 * Holds the state of one task: an uncompressed file listing, a task id, an int progress and a
 * key/value pair. The value is typed as Object, so it can hold different shapes depending on the
 * key.
 */
package com.huawei.koodrive.apiandroidlib.bean.common;

public class ArchiveData {

    private UncompressedFileinfoList uncompressedFileList;//压缩包详细列表

    private String taskKey;//如果是task为files则有内容taskValue为fileList

    private Object taskValue;//任务值

    private String taskId;//任务Id

    private int progress;//进度

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public UncompressedFileinfoList getUncompressedFileList() {
        return uncompressedFileList;
    }

    public void setUncompressedFileList(UncompressedFileinfoList uncompressedFileList) {
        this.uncompressedFileList = uncompressedFileList;
    }

    /**
     * Because the return type is Object, callers must check the runtime type before casting. A
     * wrong cast fails with ClassCastException at the caller, not here.
     */
    public Object getTaskValue() {
        return taskValue;
    }

    public void setTaskValue(Object taskValue) {
        this.taskValue = taskValue;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    /**
     * This is a primitive int, so progress that was never set reads as 0. No range is enforced, so
     * negative values or values above 100 are stored unchanged.
     */
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
