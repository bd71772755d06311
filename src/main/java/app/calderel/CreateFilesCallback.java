/*
 * Handles the server's reply to the file-create request of a backup run and turns it into part
 * uploads. A successful reply passes a cancel check, a null check, a rapid-upload check, a
 * part-list check and a file-id check, and each early exit closes the record through
 * completeRecord. When parts remain, one upload task per part goes into a new UploadManager stored
 * on the task. UploadSliceCallback takes over once the tasks are submitted. An exception while
 * queuing ends the run with failAndReleaseLock instead.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.common.MultiPartInfo;
import com.huawei.koodrive.apiandroidlib.bean.filedelegate.FileDelegate;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;
import com.huawei.koodrive.transfer.upload.single.FileUploadTask;
import com.huawei.koodrive.transfer.upload.single.UploadManager;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.slice.SliceFileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public final class CreateFilesCallback implements OnCallback {
    public final CaldeRelTask backupTask;
    /**
     * Passed on as the record count when the upload succeeds; the failure paths in this class
     * report 0 instead.
     */
    public final int count;
    public final File file;
    public final String lockId;
    public final String recordId;
    public final SliceFileInfo sliceFileInfo;

    public CreateFilesCallback(CaldeRelTask backupTask, String lockId, String recordId, File file, SliceFileInfo sliceFileInfo, int count) {
        this.backupTask = backupTask;
        this.lockId = lockId;
        this.recordId = recordId;
        this.file = file;
        this.sliceFileInfo = sliceFileInfo;
        this.count = count;
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        FilesCreateResponse filesCreateResponse = (FilesCreateResponse) response;
        Log.d("CaldeRel_MAIN", "contact backup createFiles onSuccess " + JSONObject.toJSONString(filesCreateResponse));
        Log.i("CaldeRelTask", "filesCreate onSuccess");
        if (this.backupTask.cancelled) {
            this.backupTask.completeRecord(this.lockId, this.recordId, 0, 100009, "User cancel");
            return;
        }
        if (filesCreateResponse == null) {
            this.backupTask.completeRecord(this.lockId, this.recordId, 0, 100014, "File create resp null");
            return;
        }
        File file = this.file;
        // The hash is read from the slice info here, before any upload, and is later sent with the
        // complete request.
        String sha256 = this.sliceFileInfo.getSha256();
        String lockId = this.lockId;
        String recordId = this.recordId;
        int count = this.count;
        Log.d("CaldeRel_MAIN", "contact backup uploadFileSlices start");
        // The manager is stored on the task before the remaining exits so that cancel can reach
        // it. Its total length is the whole file size, which progress reports are measured
        // against.
        this.backupTask.uploadManager = new UploadManager();
        this.backupTask.uploadManager.setTotalLength(file.length());
        // When the server already holds the content, no part is uploaded and the record closes as
        // a success with the full count.
        if (filesCreateResponse.isRapidUpload() || filesCreateResponse.isExist()) {
            Log.i("CaldeRelTask", "uploadFile, success rapid or has exist");
            this.backupTask.completeRecord(lockId, recordId, count, 0, "success");
            return;
        }
        if (filesCreateResponse.getMultiParts() == null || filesCreateResponse.getMultiParts().isEmpty()) {
            this.backupTask.completeRecord(lockId, recordId, 0, 100015, "multiParts is empty");
            return;
        }
        if (StringUtil.isEmpty(filesCreateResponse.getFileId())) {
            Log.i("CaldeRelTask", "uploadFile, response is null");
            this.backupTask.completeRecord(lockId, recordId, 0, 100014, "File id is empty");
            return;
        }
        Log.i("CaldeRelTask", "uploadFileSlices lockId = " + lockId);
        List<MultiPartInfo> multiParts = filesCreateResponse.getMultiParts();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            for (MultiPartInfo info : multiParts) {
                String uploadUrl = info.getUploadUrl();
                FileUploadTask task = new FileUploadTask();
                task.setUploadUrl(uploadUrl);
                task.setFile(new FileDelegate(file));
                task.setOffset(info.getPartOffset());
                task.setLength(info.getPartSize());
                // The key derived from the upload URL serves both as the manager's task key and as
                // the task's hash.
                String key = StringUtil.get16BitUnique(uploadUrl);
                task.setHash(key);
                this.backupTask.uploadManager.addTask(key, task);
            }
            // The total callback is attached before submit so it is in place when the uploads
            // begin.
            this.backupTask.uploadManager.setOnTotalCallback(new UploadSliceCallback(this.backupTask, lockId, recordId, filesCreateResponse, count, sha256));
            this.backupTask.uploadManager.submit();
        } catch (Exception e) {
            Log.i("CaldeRelTask", "uploadFileSlices but exception " + e.getMessage());
            this.backupTask.failAndReleaseLock(100016, "Upload failed", lockId);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e1) {
                    Log.i("CaldeRelTask", "uploadFileSlices but close exception " + e1.getMessage());
                }
            }
        }
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        Log.d("CaldeRel_MAIN", "contact backup createFiles onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.i("CaldeRelTask", "filesCreate onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        // A create failure closes the record with count 0 and the server's own code and message.
        this.backupTask.completeRecord(this.lockId, this.recordId, 0, errCode, errMsg);
    }
}
