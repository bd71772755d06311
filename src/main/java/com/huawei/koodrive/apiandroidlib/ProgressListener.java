package com.huawei.koodrive.apiandroidlib;

/**
 * Listener of task progress.
 */
public interface ProgressListener {
    /**
     * Progress of a task.
     *
     * @param tag The tag of the current item.
     * @param currentProgress current progress
     * @param totalProgress total progress
     */
    void onProgress(String tag, long currentProgress, long totalProgress);
}
