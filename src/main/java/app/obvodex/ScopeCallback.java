/*
 * Handles the scope list returned for a directory backup. Each non-null scope becomes a
 * DaldaNorInfo in task.taskList, and GenerateFilesTask turns them into files. Each file is then
 * sliced, checked against the local upload records and wrapped in an UploadFileTask, stored in
 * task.subTasks under a key taken from the file's hashCode. After all are stored, each entry with
 * a cancelable is executed and checkFinish is called. Every early exit, whether an error, an empty
 * scope list, a fatal generation code or a user cancel, goes through submitBackupComplete with the
 * ids given at construction.
 */
package app.obvodex;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.GetScopeResponse;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.ScopeDetail;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.FileDelegate;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.slice.SliceFileInfo;

import backupdb.DbManager;
import upload.UploadFileTask;

import java.util.ArrayList;
import java.util.List;

public final class ScopeCallback implements OnCallback {
    public final ObvoDexWorker task;

    public final String backupId;

    public final String recordId;

    public ScopeCallback(ObvoDexWorker task, String backupId, String recordId) {
        this.task = task;
        this.backupId = backupId;
        this.recordId = recordId;
    }

    @Override
    public void onFailure(int code, String msg) {
        Log.d("ObvoDex_MAIN", "dirs getScope onFailure");
        Log.i("ObvoDexTask",
                "getDaldaNor onFailure errCode = " + code + ", errMsg = " + msg);
        // The server's code and message are passed straight on.
        task.submitBackupComplete(backupId, recordId, code, msg, 0, 0);
    }

    @Override
    public void onSuccess(BaseResponse baseResponse) {
        GetScopeResponse scopeResp = (GetScopeResponse) baseResponse;
        Log.d("ObvoDex_MAIN", "dirs getScope onSuccess");
        Log.i("ObvoDexTask",
                "getDaldaNor onSuccess " + JSONObject.toJSONString(baseResponse));
        if (scopeResp == null) {
            task.submitBackupComplete(backupId, recordId, 100018, "Scope resp null", 0, 0);
            return;
        }

        if (scopeResp.getCode() != 0) {
            task.submitBackupComplete(backupId, recordId, scopeResp.getCode(), scopeResp.getMsg(), 0, 0);
            return;
        }

        List<ScopeDetail> scopeList = scopeResp.getScopeList();
        if (scopeList == null || scopeList.isEmpty()) {
            // No scopes means nothing to back up, so the backup is closed as a success with code
            // 0.
            task.submitBackupComplete(backupId, recordId, 0, "success", 0, 0);
            return;
        }

        for (ScopeDetail sd : scopeList) {
            if (sd == null) {
                continue;
            }
            task.taskList.add(new DaldaNorInfo(sd));
        }

        // generate the files
        task.filesTask = new GenerateFilesTask();
        task.filesTask.scopes.addAll(task.taskList);
        TaskResult ret = task.filesTask.generateFiles();
        List<FileItem> fileItems = ret.files;
        // A fatal code from file generation stops before any upload is created.
        if (CloudInstance.UNCONTINUE_ERRCODE.contains(ret.code)) {
            task.submitBackupComplete(backupId, recordId, ret.code, "Fatal can not continue", 0, fileItems.size());
            return;
        }

        // upload files
        if (task.cancelled.get()) {
            task.submitBackupComplete(backupId, recordId, 100009, "User cancel", 0, fileItems.size());
            return;
        }

        // Cancel is checked before each file, so a cancel part-way returns before the remaining
        // files are queued.
        for (FileItem itemFile : fileItems) {
            if (task.cancelled.get()) {
                task.submitBackupComplete(backupId, recordId, 100009, "User cancel", 0, fileItems.size());
                return;
            }
            Log.d("ObvoDex_MAIN",
                    "dir uploadFile start, bean = " + JSONObject.toJSONString(itemFile));
            Log.i("ObvoDexTask",
                    "uploadFile bean = " + JSONObject.toJSONString(itemFile));
            // slice the file into 4 MiB parts
            SliceFileInfo info = task.sliceFile.sliceFile(new FileDelegate(itemFile.file), CloudInstance.SLICE_SIZE);
            UploadFileTask uploadTask = new UploadFileTask();
            uploadTask.localFile = itemFile.file;
            uploadTask.context = task.context;
            uploadTask.autoRename = 4;
            uploadTask.sliceFile = task.sliceFile;
            // UploadCallback uses this same key to find and update the entry.
            String fileHash = String.valueOf(itemFile.hashCode());
            UploadTask upTask = new UploadTask();
            uploadTask.fileHash = fileHash;
            uploadTask.targetPath = itemFile.folderId;
            // A file with no target folder is entered with state -1, code 100012 and no
            // cancelable, so it is never executed below.
            if (StringUtil.isEmpty(uploadTask.targetPath)) {
                upTask.state = -1;
                upTask.errorCode = 100012;
                task.subTasks.put(fileHash, upTask);
                continue;
            }
            uploadTask.progressCallback = new UploadCallback(task, fileHash, itemFile, backupId, recordId);
            // Without slice info, the already-uploaded check is skipped and the upload gets no
            // sliceInfo.
            if (info != null) {
                DbManager dbManager;
                synchronized (DbManager.class) {
                    if (DbManager.instance == null) {
                        DbManager.instance = new DbManager(task.context);
                    }
                    dbManager = DbManager.instance;
                }
                // The key is built from device id, cloud path, local path and sha256, the same key
                // UploadCallback writes after a good upload. A file found here gets no subTasks
                // entry at all.
                String uploadId = DbManager.buildKey(task.deviceId, itemFile.cloudPath,
                        itemFile.file.getAbsolutePath(), info.getSha256());
                // skip files already recorded as uploaded
                if (!dbManager.dbHelper.query("backup_100", new String[]{uploadId}).isEmpty()) {
                    Log.i("ObvoDexTask", "uploadFile has upload=====");
                    continue;
                }
                uploadTask.sliceInfo = info;
            }
            upTask.cancelable = uploadTask;
            Log.i("ObvoDexTask", "uploadFile start post fileHash = " + fileHash);
            task.subTasks.put(fileHash, upTask);
        }

        // Runs over a copy of the values, so entries changed by running uploads do not disturb the
        // loop.
        for (UploadTask upTask : new ArrayList<>(task.subTasks.values())) {
            if (task.cancelled.get()) {
                task.submitBackupComplete(backupId, recordId, 100009, "User cancel", 0, fileItems.size());
                return;
            }
            if (upTask == null || upTask.cancelable == null) {
                continue;
            }

            upTask.cancelable.execute();
        }

        // Called here as well as from each upload callback, so a run where no upload was started
        // still reaches checkFinish.
        task.checkFinish(backupId, recordId);
    }
}
