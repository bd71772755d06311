/*
 * Turns the contact file download's events into reports on the restore task's callback: progress
 * as a whole percent, failures with a "download error " prefix, and on success an import of the
 * downloaded .vcf that reports code 0 or error 100023 depending on ContactImporter.importVcf's
 * result.
 */
package app.calderel;

import android.util.Log;

import com.huawei.koodrive.apiandroidlib.DownloadCallback;

public final class RecordDownloadCallback implements DownloadCallback {

    public final ContactRestoreTask task;
    public final String filePath;

    public RecordDownloadCallback(ContactRestoreTask recoverTask, String filePath) {
        task = recoverTask;
        this.filePath = filePath;
    }

    @Override
    public void onProgress(long progress, long totalByte) {
        Log.i("ContactRecoverTask", "downloadRecordFile onProgress bytes = " + progress + ", total = " + totalByte);
        // Float math then truncation, e.g. 512 of 2048 bytes gives 25 and 999 of 1000 gives 99; a
        // total of 0 reports 0 instead of dividing by zero.
        int progressPercent = totalByte == 0 ? 0 : (int) (progress * 100f / totalByte);
        if (task.callback != null) {
            task.callback.onProgress(task.taskId, progressPercent);
        }
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.d("ContactRecover_MAIN", "downloadRecordFile onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.i("ContactRecoverTask", "downloadRecordFile onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        if (task.callback != null) {
            task.callback.onFailure(task.taskId, errCode, "download error " + errMsg);
        }
    }

    @Override
    public void onSuccess(int code, String msg) {
        Log.d("ContactRecover_MAIN", "downloadRecordFile onSuccess");
        Log.i("ContactRecoverTask", "downloadRecordFile onSuccess code = " + code + ", msg = " + msg);
        // The download's own code and message are only logged; the import result alone decides the
        // outcome.
        boolean ret = ContactImporter.importVcf(task.context, filePath);

        Log.d("ContactRecover_MAIN", "downloadRecordFile importContactsFromVCF ret = " + ret);
        if (ret) {
            if (task.callback != null) {
                task.callback.onSuccess(task.taskId, 0, "success");
            }
        } else {
            if (task.callback != null) {
                task.callback.onFailure(task.taskId, 100023, "Contact import failed");
            }
        }
    }
}
