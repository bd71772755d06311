/*
 * Tracks a batch of upload tasks keyed by hash and folds their separate callbacks into one total
 * callback. Callers set the total callback and sizes, add each task with addTask, then call
 * submit, which attaches the shared sub-callback to every task and runs them in turn. Each task's
 * success, failure and progress update its ResultData entry in resultMap, and progress is summed
 * across all entries. Every final callback triggers checkOnComplete, which reports a single
 * overall outcome once all entries are done or the batch is cancelled. cancel sets an atomic flag
 * that both submit and checkOnComplete read.
 */
package com.huawei.koodrive.transfer.upload.single;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class UploadManager {
    private static final String TAG = "UploadManager";

    /**
     * State codes for ResultData.state: an entry starts at STATE_DEFAULT and moves to
     * STATE_SUCCESS or STATE_ERROR when its task reports a final result.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_SUCCESS = 1;

    private OnUploadProcessCallback onTotalCallback;
    /**
     * Both maps share the same hash keys because addTask fills them together: uploadTaskMap holds
     * the tasks to run or cancel, and resultMap holds each task's outcome and progress.
     */
    private final Map<String, FileUploadTask> uploadTaskMap = new HashMap<>();
    private final Map<String, ResultData> resultMap = new HashMap<>();
    private final AtomicBoolean hasCancel = new AtomicBoolean(false);
    /**
     * Set by the first final callback, so the total callback ends once.
     */
    private final AtomicBoolean hasReported = new AtomicBoolean(false);
    /**
     * totalLength is the denominator of every progress report, and uploadedSize is a fixed base
     * added to the summed bytes; both come from the caller through their setters.
     */
    private long totalLength;
    private long uploadedSize;

    /**
     * Shared by every task in the batch; each method looks up the task's entry by hash and ignores
     * hashes that addTask never registered.
     */
    private final FileUploadTask.UploadCallback onSubUploadCallback = new FileUploadTask.UploadCallback() {
        @Override
        public void onSuccess(String hash, BaseResponse response) {
            ResultData data = resultMap.get(hash);
            if (data == null) {
                System.out.println("UploadManager, onSuccess but hash not in resultMap, hash = " + hash);
                return;
            }
            System.out.println("UploadManager, onSuccess, hash = " + hash);
            data.state = STATE_SUCCESS;
            data.isFinish = true;
            // Counting the entry as fully written keeps later progress sums right even if the last
            // onProgress reported fewer bytes.
            data.bytesWritten = data.totalBytes;

            // The per-item success flag depends on the response code being 0, while the entry
            // itself is marked STATE_SUCCESS either way.
            onTotalCallback.onItemFinish(hash,
                    0, response != null && response.getCode() == 0);
            checkOnComplete();
        }

        @Override
        public void onFailure(String hash, int errCode, String errMsg) {
            ResultData data = resultMap.get(hash);
            if (data == null) {
                System.out.println("UploadManager, onFailure but hash not in resultMap, hash = " + hash);
                return;
            }
            System.out.println("UploadManager, onFailure, hash = " + hash);
            data.state = STATE_ERROR;
            data.isFinish = true;

            onTotalCallback.onItemFinish(hash, 0, false);
            checkOnComplete();
        }

        @Override
        public void onProgress(String hash, long bytesWritten, long totalBytes) {
            ResultData data = resultMap.get(hash);
            if (data == null) {
                System.out.println("UploadManager, onProgress but hash not in resultMap, hash = " + hash);
                return;
            }
            System.out.println("UploadManager, onProgress, hash = " + hash + ", bytes = " + bytesWritten);
            data.bytesWritten = bytesWritten;
            long totalByte = 0L;
            // Sums bytesWritten over all entries by iterating a copy of the entry set. For
            // example, entries at 300 and 500 bytes with uploadedSize 1000 report 1800 against
            // totalLength.
            for (Map.Entry<String, ResultData> e : new HashSet<>(resultMap.entrySet())) {
                totalByte += e.getValue().bytesWritten;
            }

            if (onTotalCallback != null) {
                onTotalCallback.onProgress(totalByte + uploadedSize, totalLength);
            }
        }
    };

    /**
     * Decides whether the batch is over and, if so, reports the overall result. Without a cancel
     * it returns at the first entry that is unfinished or still in STATE_DEFAULT. After a cancel,
     * such entries are skipped, so a cancelled batch completes on the next final callback.
     * Example: with one success, one error and one running entry, nothing is reported without a
     * cancel; with a cancel, the report is the cancel failure.
     */
    private void checkOnComplete() {
        boolean hasFailed = false;
        for (Map.Entry<String, ResultData> e : new HashSet<>(resultMap.entrySet())) {
            ResultData value = e.getValue();
            if (value == null) {
                continue;
            }
            if (!value.isFinish || value.state == STATE_DEFAULT) {
                if (hasCancel.get()) {
                    if (value.state == STATE_ERROR) {
                        hasFailed = true;
                    }
                    continue;
                }
                Log.i(TAG, "checkOnComplete return value = " + JSONObject.toJSONString(value));
                return;
            }
            if (value.state == STATE_ERROR) {
                hasFailed = true;
            }
        }
        Log.i(TAG, "checkOnComplete");
        // getAndSet lets only the first caller that gets here send a result. Cancel takes priority
        // over partial failure, and success is sent only when no finished entry is in STATE_ERROR.
        if (onTotalCallback != null && !hasReported.getAndSet(true)) {
            if (hasCancel.get()) {
                onTotalCallback.onFailure(100009, "User cancel");
            } else if (hasFailed) {
                onTotalCallback.onFailure(100016, "Upload partially failed");
            } else {
                onTotalCallback.onSuccess(0, "", "");
            }
        }
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public void setOnTotalCallback(OnUploadProcessCallback onTotalCallback) {
        this.onTotalCallback = onTotalCallback;
    }

    /**
     * Registers the task and its ResultData under the same hash, so adding a hash again replaces
     * both earlier entries. The entry's totalBytes is taken from the task's length.
     */
    public void addTask(String hash, FileUploadTask uploadTask) {
        ResultData data = new ResultData();
        data.hash = hash;
        data.totalBytes = uploadTask.getLength();
        resultMap.put(hash, data);

        uploadTaskMap.put(hash, uploadTask);
    }

    /**
     * Called after all addTask calls. A cancel that comes before submit ends the batch with the
     * cancel failure at once, and no task is run.
     */
    public void submit() {
        Log.i(TAG, "submit hasCancel = " + hasCancel.get() + ", hash = " + hashCode());
        if (hasCancel.get()) {
            if (onTotalCallback != null) {
                onTotalCallback.onFailure(100009, "User cancel");
            }
            return;
        }

        Log.i(TAG, "uploadManager submit curTask Size = " + uploadTaskMap.size());
        // Iterates a copy of the entry set, so tasks run in HashSet order, not in the order of
        // addTask.
        Set<Map.Entry<String, FileUploadTask>> set = new HashSet<>(uploadTaskMap.entrySet());
        for (Map.Entry<String, FileUploadTask> tmp : set) {
            // Checked before each task, so a cancel during the loop keeps the remaining tasks from
            // starting and reports the cancel failure, unless a result was already reported.
            if (hasCancel.get()) {
                if (onTotalCallback != null && !hasReported.getAndSet(true)) {
                    onTotalCallback.onFailure(100009, "User cancel");
                }
                return;
            }
            FileUploadTask value = tmp.getValue();
            // Each task gets the shared sub-callback and has run called directly here, not handed
            // to an executor.
            value.setOnCallback(onSubUploadCallback);
            value.run();
        }
    }

    public void setUploadedSize(long uploadedSize) {
        this.uploadedSize = uploadedSize;
    }

    /**
     * Sets the flag first so that submit and checkOnComplete see the cancel, then asks every
     * registered task to cancel. It reports nothing itself; the report comes from submit or from
     * checkOnComplete on a later final callback.
     */
    public void cancel() {
        Log.i(TAG, "cancel, hash = " + hashCode());
        hasCancel.set(true);
        for (Map.Entry<String, FileUploadTask> tmp : new HashSet<>(uploadTaskMap.entrySet())) {
            FileUploadTask value = tmp.getValue();
            if (value != null) {
                value.cancel();
            }
        }
    }

    public static class ResultData {
        private String hash;
        private long totalBytes;
        private long bytesWritten = 0L;
        private boolean isFinish;
        private int state = STATE_DEFAULT;

        public ResultData() {
            // Starts at 1; addTask replaces it with the task's length.
            this.totalBytes = 1L;
        }

        public long getBytesWritten() {
            return bytesWritten;
        }

        public void setBytesWritten(long bytesWritten) {
            this.bytesWritten = bytesWritten;
        }

        public long getTotalBytes() {
            return totalBytes;
        }

        public void setTotalBytes(long totalBytes) {
            this.totalBytes = totalBytes;
        }

        public String getHash() {
            return hash;
        }

        public void setHash(String hash) {
            this.hash = hash;
        }

        public boolean isFinish() {
            return isFinish;
        }

        public void setFinish(boolean finish) {
            isFinish = finish;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
