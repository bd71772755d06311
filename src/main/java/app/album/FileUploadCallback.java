/*
 * Tracks one file's upload and feeds the result back into the shared AlbumBackupTask. Each
 * callback finds the file's UploadTask in task.uploadTasks by filePathHash, which
 * UploadListCallback stored before posting the upload, and every write tolerates a missing entry.
 * onFileCreate records the server file id. onSuccess and onFailure set the task's state and error
 * code, and both end with task.reportProgress using the lock and record ids. A success also stores
 * the file's cache key in the backup_101 table, so a later scan skips the file.
 */
package app.album;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;
import com.huawei.koodrive.utillib.StringUtil;

import backupdb.DbManager;
import app.obvodex.UploadTask;

import java.io.File;

/**
 * 文件上传中的回调
 */
public final class FileUploadCallback implements OnUploadProcessCallback {

    /**
     * Key into task.uploadTasks, built by UploadListCallback from the item's content URI.
     */
    public final String filePathHash;
    public final String pathId;
    public final File localFile;
    public final String lockId;
    public final String recordId;
    public final MediaItem item;
    public final AlbumBackupTask task;

    public FileUploadCallback(AlbumBackupTask task, String filePathHash, String pathId, File localFile, String lockId, String recordId, MediaItem item) {
        this.task = task;
        this.filePathHash = filePathHash;
        this.pathId = pathId;
        this.localFile = localFile;
        this.lockId = lockId;
        this.recordId = recordId;
        this.item = item;
    }

    @Override
    public void onFileCreate(FilesCreateResponse fileCreateResp) {
        OnUploadProcessCallback.super.onFileCreate(fileCreateResp);
        if (fileCreateResp != null) {
            String fileId = "";
            // Looked up once up front. It is null when no UploadTask was registered under this
            // hash, and every write below checks for that.
            UploadTask uploadTask = task.uploadTasks.get(filePathHash);
            // A new file id is preferred. When only an existing id comes back, the task's exif
            // info is also cleared. With neither, the task's fileId is left alone.
            if (!StringUtil.isEmpty(fileCreateResp.getFileId())) {
                fileId = fileCreateResp.getFileId();
            } else if(!StringUtil.isEmpty(fileCreateResp.getExistFileId())){
                fileId = fileCreateResp.getExistFileId();
                if(uploadTask != null){
                    uploadTask.exifInfo = null;
                }
            } else {
                Log.i("AlbumBackupTask", "onFileCreate but no fileId");
            }
            // The id is stored only when one was returned. Otherwise the task's file id is left
            // unchanged.
            if (!StringUtil.isEmpty(fileId)) {
                if(uploadTask != null){
                    uploadTask.fileId = fileId;
                }
            }
        }
    }


    @Override
    public void onSuccess(int errCode, String msg, String fileSha256) {
        Log.d("AlbumBackup_MAIN", "album backup uploadFiles onSuccess pathId = " + pathId
                + ", filePathHash = " + filePathHash);
        Log.i("AlbumBackupTask", "UploadProcessManager onSuccess hash = " + task.userId
                + ", code = " + errCode + ", msg = " + msg);
        UploadTask uploadTask = task.uploadTasks.get(filePathHash);
        if (uploadTask != null) {
            // A success callback can still carry a code from UNCONTINUE_ERRCODE. The task is then
            // marked failed (-1) with that code instead of done (1).
            if(CloudInstance.UNCONTINUE_ERRCODE.contains(errCode)){
                uploadTask.state = -1;
                uploadTask.errorCode = errCode;
            }else{
                uploadTask.state = 1;
            }
        }

        // 记录hash值来判断否是否需要重复上传
        String cacheId = DbManager.buildKey(task.deviceId, "", localFile.getName(), fileSha256);
        Log.d("AlbumBackupTask", "add cacheId = " + cacheId);
        Context context = task.context;
        DbManager dbManager;
        // Lazily creates the shared DbManager under the class lock, as UploadListCallback does, so
        // both use one instance.
        synchronized (DbManager.class) {
            if (DbManager.instance == null) {
                DbManager.instance = new DbManager(context);
            }
            dbManager = DbManager.instance;
        }
        String tableName = "backup_101";
        ContentValues values = new ContentValues();
        values.put("uploadId", cacheId);
        values.put("hasUpload", 1);
        dbManager.dbHelper.insert(tableName, values);

        task.reportProgress(lockId, recordId);
    }

    @Override
    public void onFailure(int errCode, String msg) {
        Log.d("AlbumBackup_MAIN", "album backup uploadFiles onFailure pathId = " + pathId
                + ", localPath = " + item.path);
        Log.i("AlbumBackupTask", "UploadProcessManager onFailure hash = " + task.userId
                + ", errCode = " + errCode + ", msg = " + msg);
        UploadTask uploadTask = task.uploadTasks.get(filePathHash);
        if (uploadTask != null) {
            // Nothing is written to backup_101 on failure, so a later scan queues the file again.
            uploadTask.state = -1;
            uploadTask.errorCode = errCode;
        }
        task.reportProgress(lockId, recordId);
    }

    @Override
    public void onProgress(long bytes, long total) {
        Log.i("AlbumBackupTask", "UploadProcessManager onProgress hash = " + task.userId
                + ", bytes = " + bytes + ", total = " + total);
    }

    @Override
    public void onItemFinish(String subHash, int index, boolean isSuccess) {
        Log.i("AlbumBackupTask", "UploadProcessManager onItemFinish subHash = " + subHash
                + ", index = " + index + ", isSuccess = " + isSuccess);

        Log.d("AlbumBackup_MAIN", "dir keepLockId");
        // After each item, the backup lock is refreshed. The result of the
        // refresh is only logged.
        CloudInstance.getInstance().getBackupImpl().keepBackupLock(lockId, new DirLockCallback());
    }

}
