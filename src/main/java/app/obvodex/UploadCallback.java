/*
 * Receives the outcome of one directory-backup upload and writes it into the matching
 * task.subTasks entry, found by fileHash: state 1 on a zero code, otherwise state -1 with the
 * error code. A successful upload is also recorded in the "backup_100" table, so ScopeCallback
 * skips that unchanged file on a later run. Every outcome ends with checkFinish, and the backup
 * lock is renewed through keepBackupLock after each item.
 */
package app.obvodex;

import android.content.ContentValues;
import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;

import backupdb.DbManager;

public final class UploadCallback implements OnUploadProcessCallback {
    public final ObvoDexWorker task;

    public final String fileHash;

    public final FileItem fileItem;

    public final String backupId;

    public final String recordId;

    public UploadCallback(ObvoDexWorker task, String fileHash, FileItem fileItem, String backupId,
                          String recordId) {
        this.task = task;
        this.fileHash = fileHash;
        this.fileItem = fileItem;
        this.backupId = backupId;
        this.recordId = recordId;
    }

    @Override
    public void onSuccess(int errCode, String msg, String sha256) {
        Log.d("ObvoDex_MAIN",
                "dir uploadFile onSuccess, code = " + errCode + ", msg = " + msg);
        Log.i("ObvoDexTask",
                "uploadFile onSuccess fileHash = " + fileHash);
        UploadTask upTask = task.subTasks.get(fileHash);
        if (upTask != null) {
            // onSuccess with a non-zero code is treated as a failure, the same as onFailure.
            if (errCode == 0) {
                upTask.state = 1;

                // The upload reports the file's sha256, the hash the pre-upload check keys on.
                String uploadId = DbManager.buildKey(task.deviceId,
                        fileItem.cloudPath, fileItem.file.getAbsolutePath(), sha256);
                DbManager dbManager;
                // Creates the shared DbManager on first use under a class lock, so concurrent
                // callbacks get one instance.
                synchronized (DbManager.class) {
                    if (DbManager.instance == null) {
                        DbManager.instance = new DbManager(task.context);
                    }
                    dbManager = DbManager.instance;
                }
                // record the file as uploaded
                ContentValues values = new ContentValues();
                values.put("uploadId", uploadId);
                values.put("hasUpload", 1);
                dbManager.dbHelper.insert("backup_100", values);
            } else {
                upTask.state = -1;
                upTask.errorCode = errCode;
            }
        }
        // Called even when no entry matches fileHash, so finishing is still checked.
        task.checkFinish(backupId, recordId);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.d("ObvoDex_MAIN",
                "dir uploadFile onFailure, errCode = " + errCode + ", errMsg = " + errMsg
                        + ", bean = " + fileItem.file.getPath());
        Log.i("ObvoDexTask",
                "uploadFile onFailure fileHash = " + fileHash + ", errCode = " + errCode
                        + ", errMsg = " + errMsg);
        // A missing entry is left alone, but checkFinish below still runs.
        UploadTask upTask = task.subTasks.get(fileHash);
        if (upTask != null) {
            upTask.state = -1;
            upTask.errorCode = errCode;
        }

        task.checkFinish(backupId, recordId);
    }

    @Override
    public void onProgress(long progress, long size) {
        Log.i("ObvoDexTask",
                "uploadFile onProgress, bytes = " + progress + ", total = " + size);
    }

    @Override
    public void onItemFinish(String filePath, int index, boolean finish) {
        Log.d("ObvoDex_MAIN", "dir keepLockId");
        // Renews the lock under backupId after each item; the reply is only logged.
        CloudInstance.getInstance().getBackupImpl().keepBackupLock(backupId, new BackupLogCallback());
        Log.d("ObvoDex_MAIN",
                "dir uploadFile onItemFinish, subHash = " + filePath + ", index = " + index
                        + ", isSuccess = " + finish);
    }
}
