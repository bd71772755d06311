/*
 * Receives the upload manager's events for one backup file and moves the run to its last step.
 * Each finished part sends a keep-lock request, and progress is scaled to a percentage for the
 * client callback. Overall failure closes the record with count 0, and overall success sends the
 * complete request whose reply SubmitCompleteCallback handles. All the state it needs is captured
 * at construction by CreateFilesCallback.
 */
package app.calderel;

import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IFiles;
import com.huawei.koodrive.apiandroidlib.OnUploadProcessCallback;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCompleteBean;
import com.huawei.koodrive.apiandroidlib.bean.files.FilesCreateResponse;

/**
 * Follows the part uploads. On overall success it sends the complete request with the file id and
 * the sha256 of the sliced file.
 */
public final class UploadSliceCallback implements OnUploadProcessCallback {
    public final CaldeRelTask backupTask;
    public final FilesCreateResponse createResponse;
    public final int count;
    public final String lockId;
    public final String recordId;
    public final String sha256;

    public UploadSliceCallback(CaldeRelTask backupTask, String lockId, String recordId, FilesCreateResponse createResponse, int count, String sha256) {
        this.sha256 = sha256;
        this.backupTask = backupTask;
        this.lockId = lockId;
        this.recordId = recordId;
        this.createResponse = createResponse;
        this.count = count;
    }

    @Override
    public final void onSuccess(int errCode, String errMsg, String sha256) {
        Log.d("CaldeRel_MAIN", "contact backup uploadFileSlices onSuccess code = " + errCode + ", msg = " + errMsg);
        if (this.backupTask.cancelled) {
            this.backupTask.completeRecord(this.lockId, this.recordId, 0, 100009, "User cancel");
            return;
        }
        Log.i("CaldeRelTask", "uploadFileSlices onSuccess lockId = " + this.lockId);
        String fileId = this.createResponse.getFileId();
        Log.i("CaldeRelTask", "submitComplete onSuccess lockId = " + this.lockId);
        Log.d("CaldeRel_MAIN", "contact backup submitComplete start");
        IFiles filesImpl = CloudInstance.getInstance().getFilesImpl();
        FilesCompleteBean completeBean = new FilesCompleteBean();
        completeBean.setFileId(fileId);
        completeBean.setSha256(this.sha256);
        filesImpl.fileComplete(completeBean, new SubmitCompleteCallback(this.count, this.backupTask, this.lockId, this.recordId));
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        Log.d("CaldeRel_MAIN", "contact backup uploadFileSlices onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        this.backupTask.completeRecord(this.lockId, this.recordId, 0, errCode, errMsg);
    }

    @Override
    public final void onProgress(long bytes, long total) {
        Log.i("CaldeRelTask", "uploadFileSlices onProgress bytes = " + bytes + ", total = " + total);
        if (this.backupTask.callback != null) {
            // The math is done in float and the cast truncates: 512 of 2048 bytes gives 25, 1 of 3
            // gives 33, and a total of 0 gives 0 rather than a division by zero.
            int percent = total == 0 ? 0 : (int) (((bytes * 100.0f) / total));
            this.backupTask.callback.onProgress(this.backupTask.userId, percent);
        }
    }

    @Override
    public final void onItemFinish(String hash, int type, boolean isFinish) {
        Log.d("CaldeRel_MAIN", "dir keepLockId");
        CloudInstance.getInstance().getBackupImpl().keepBackupLock(this.lockId, new KeepLockCallback());
    }
}
