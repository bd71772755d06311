/*
 * Runs one backup and holds the state that every callback in the chain shares. run() checks its
 * preconditions and then starts the lock step asynchronously. Later steps continue through
 * callback objects such as DeleteHistoryCallback, CreateRecordCallback and ScopeCallback, which
 * read this worker's device id and cancellation flag and call back into it. checkFinish tallies
 * the upload table. A run ends either through submitBackupComplete, which closes the server record
 * before notifying, or through abortBackup or notifyComplete directly.
 */
package app.obvodex;

import android.content.Context;
import android.util.Log;

import app.backup.NetworkUtil;
import app.backup.StoragePermissionUtil;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.backup.ObvoDexCallback;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CompleteRecordBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateLockBean;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.slice.ISliceFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObvoDexWorker implements Runnable, Cancelable {
    public final Context context;
    /**
     * Set by cancel(), and therefore also by notifyComplete. Callbacks check it between steps to
     * stop the chain.
     */
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    /**
     * Prevents a second report: once it is set, abortBackup does nothing and submitBackupComplete
     * only cancels.
     */
    public final AtomicBoolean completed = new AtomicBoolean(false);

    public final ArrayList taskList = new ArrayList();

    public ObvoDexCallback callback;

    public GenerateFilesTask filesTask;
    public final HashMap<String, UploadTask> subTasks = new HashMap<>();
    public ISliceFile sliceFile;
    public long deviceId;
    public String userId;

    public ObvoDexWorker(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // A cancel before the run starts reports 100009 without contacting the server.
        if (this.cancelled.get()) {
            this.notifyComplete(0, 0, 100009, "User cancel");
        } else {
            Log.d("ObvoDex_MAIN", "dirs backup start");
            // A slice file may be set beforehand; otherwise it is fetched from CloudInstance, and
            // a null result falls through to 100001.
            if (this.sliceFile == null) {
                this.sliceFile = CloudInstance.getInstance().getSliceFile();
            }

            if (this.sliceFile != null) {
                Context context = this.context;
                if (context != null) {
                    // Wifi is checked before storage access, so a device that lacks both reports
                    // 100002.
                    if (!NetworkUtil.isWifiConnected(context)) {
                        this.notifyComplete(0, 0, 100002, "No wifi");
                    } else if (!StoragePermissionUtil.hasStorageAccess(this.context)) {
                        this.notifyComplete(0, 0, 100005, "No file permission");
                    } else {
                        // The key is LOCK_ID_100 in the private backup_config preferences, and "0"
                        // is returned when nothing is stored there.
                        String lockId = this.context.getSharedPreferences("backup_config", Context.MODE_PRIVATE)
                                .getString("LOCK_ID_".concat("100"), "0");
                        if (StringUtil.isEmpty(lockId)) {
                            Log.d("ObvoDex_MAIN", "dirs getBackupLock start");
                            IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
                            CreateLockBean bean = new CreateLockBean();
                            bean.setModuleCode("100");
                            backupImpl.createBackupLock(bean, new DirsCreateLockCallback(this));
                        } else {
                            // a lock is still stored locally, release it first
                            CloudInstance.getInstance().getBackupImpl().deleteBackupLock(lockId, new DirsRelockCallback(this));
                        }
                    }

                    return;
                }
            }

            // Reached only when the slice file or the context is null.
            this.notifyComplete(0, 0, 100001, "Params invalid");
        }
    }

    @Override
    public final void cancel() {
        Log.d("ObvoDex_MAIN", "dirs cancel");
        this.cancelled.set(true);
        GenerateFilesTask filesTask = this.filesTask;
        if (filesTask != null) {
            filesTask.cancel();
        }

        // Iterates over a HashSet copy of the entries rather than the live map.
        // future.cancel(false) does not interrupt a task that is already running, so each upload's
        // Cancelable is also cancelled.
        for (Iterator iterator = new HashSet(this.subTasks.entrySet()).iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry != null && entry.getValue() != null) {
                UploadTask uploadTask = (UploadTask) entry.getValue();
                Future future = uploadTask.future;
                if (future != null) {
                    future.cancel(false);
                }

                Cancelable cancelable = uploadTask.cancelable;
                if (cancelable != null) {
                    cancelable.cancel();
                }
            }
        }

    }

    /**
     * Counts state 0 as unfinished, 1 as a success and -1 as a failure; other states are not
     * counted. A fatal failure code ends the run first, then a cancellation, then a normal finish
     * once nothing is unfinished.
     */
    public final void checkFinish(String backupId, String backupRecordId) {
        HashSet entries = new HashSet(this.subTasks.entrySet());
        int successNum = 0;
        int failureNum = 0;
        boolean hasComplete = true;
        int errCode = 0;
        String errMsg = "success";

        for (Object item : entries) {
            Map.Entry entry = (Map.Entry) item;
            UploadTask uploadTask = (UploadTask) entry.getValue();
            if (uploadTask == null) {
                continue;
            }
            if (uploadTask.state == 0) {
                hasComplete = false;
            } else if (uploadTask.state == 1) {
                ++successNum;
            } else if (uploadTask.state == -1) {
                ++failureNum;
                // When several fatal failures exist, the last one iterated sets the code, and
                // iteration order over the HashSet is not fixed.
                if (CloudInstance.UNCONTINUE_ERRCODE.contains(uploadTask.errorCode)) {
                    errCode = uploadTask.errorCode;
                    errMsg = "Fatal can not continue";
                }
            }
        }

        if (CloudInstance.UNCONTINUE_ERRCODE.contains(errCode)) {
            // Every task that did not succeed is counted as failed, unfinished ones included. For
            // example, 5 tasks with 2 successes, 1 fatal failure and 2 unfinished give counts of 2
            // and 3.
            this.submitBackupComplete(backupId, backupRecordId, errCode, errMsg, successNum, this.subTasks.size() - successNum);
        } else if (this.cancelled.get()) {
            this.submitBackupComplete(backupId, backupRecordId, 100009, "User cancel", successNum, failureNum);
        } else {
            ObvoDexCallback callback = this.callback;
            // When no callback is set, this branch reports nothing and submits nothing.
            if (callback != null) {
                Log.i("ObvoDexTask", "checkFinish hasComplete = " + hasComplete);
                if (hasComplete) {
                    // Non-fatal failures turn a finished run into 100016. For example, 4 successes
                    // and 1 failure report 100016 with counts 4 and 1.
                    if (failureNum > 0 && errCode == 0) {
                        errCode = 100016;
                        errMsg = "Upload partially failed";
                    }

                    this.submitBackupComplete(backupId, backupRecordId, errCode, errMsg, successNum, failureNum);
                } else {
                    callback.onProgress(this.userId, successNum, failureNum);
                }
            }
        }

    }

    /**
     * Ends the run without closing a server record: it reports to the caller, then releases the
     * lock for backupId.
     */
    public final void abortBackup(String msg, int successNum, int failureNum, int code, String backupId) {
        if (!this.completed.get()) {
            this.notifyComplete(successNum, failureNum, code, msg);
            Log.d("ObvoDex_MAIN", "dirs deleteBackupLock start");
            CloudInstance.getInstance().getBackupImpl().deleteBackupLock(backupId, new DeleteLockCallback());
        }

    }

    /**
     * completed is set before the request, so later abortBackup or submitBackupComplete calls do
     * not report again. The caller is told the result only when BackupCompleteCallback gets the
     * server's answer.
     */
    public final void submitBackupComplete(String backupId, String recordId, int errCode, String errMsg, int successNum, int failureNum) {
        if (this.completed.get()) {
            this.cancel();
        } else {
            this.completed.set(true);
            StringBuilder logBuilder = new StringBuilder("submitBackupComplete successNum = ");
            logBuilder.append(successNum);
            logBuilder.append(", failureNum = ");
            logBuilder.append(failureNum);
            logBuilder.append(", errCode = ");
            logBuilder.append(errCode);
            Log.d("ObvoDex_MAIN", logBuilder.toString());
            IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
            CompleteRecordBean bean = new CompleteRecordBean();
            bean.setRecordId(recordId);
            JSONObject properties = new JSONObject();
            // backupCount and successCount both carry successNum.
            properties.put("backupCount", successNum);
            properties.put("successCount", successNum);
            properties.put("failedCount", failureNum);
            properties.put("errorCode", errCode);
            bean.setProperties(JSONObject.toJSONString(properties));
            backupImpl.backupComplete(bean, backupId, new BackupCompleteCallback(this, backupId, successNum, failureNum, errCode, errMsg));
        }
    }

    /**
     * Because cancel() sets cancelled, callbacks still in flight see a cancelled run after this
     * returns.
     */
    public final void notifyComplete(int successNum, int failureNum, int code, String msg) {
        ObvoDexCallback callback = this.callback;
        if (callback != null) {
            callback.onComplete(this.userId, successNum, failureNum, code, msg);
        }

        this.completed.set(true);
        this.cancel();
    }
}
