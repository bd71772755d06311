/*
 * Handles the reply to creating a backup record, then exports the device contacts to a VCF file in
 * the app cache and starts resolving the cloud folder for the upload. Before a record id exists,
 * failures release the lock through failAndReleaseLock. Once a record id is known, cancellation,
 * an empty contact list and a file error all close the record through completeRecord. On success,
 * the lock id, record id, file path and contact count go to a CreateFileCallback that
 * PathSubmitter calls back.
 */
package app.calderel;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.OnCallback;
import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.RecordDetailResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/* 
*   backup record callback
 */
public final class CreateRecordCallback implements OnCallback {
    public final String lockId;

    public final CaldeRelTask backupTask;

    public CreateRecordCallback(CaldeRelTask task, String lockId) {
        this.backupTask = task;
        this.lockId = lockId;
    }

    @Override
    public final void onFailure(int errCode, String errMsg) {
        Log.d("CaldeRel_MAIN", "contact backup createRecord onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        Log.i("CaldeRelTask", "createRecord onFailure errCode = " + errCode + ", errMsg = " + errMsg);
        this.backupTask.failAndReleaseLock(errCode, errMsg, this.lockId);
    }

    @Override
    public final void onSuccess(BaseResponse response) {
        RecordDetailResponse recordDetailResponse = (RecordDetailResponse) response;
        Log.d("CaldeRel_MAIN", "contact backup createRecord onSuccess " + JSONObject.toJSONString(recordDetailResponse));
        Log.i("CaldeRelTask", "createRecord onSuccess response = " + JSONObject.toJSONString(recordDetailResponse));
        // A null response reports -1 with a fixed message; otherwise the server's own code and
        // message are passed on, even when only the data is missing.
        if (recordDetailResponse == null || recordDetailResponse.getCode() != 0 || recordDetailResponse.getData() == null) {
            this.backupTask.failAndReleaseLock(recordDetailResponse == null ? -1 : recordDetailResponse.getCode(),
                    recordDetailResponse == null ? "record response is null" : recordDetailResponse.getMsg(), this.lockId);
            return;
        }
        // From here on the record exists, so every exit closes it with completeRecord instead of
        // only releasing the lock.
        if (this.backupTask.cancelled) {
            this.backupTask.completeRecord(this.lockId, recordDetailResponse.getData().getRecordId(), 0, 100009, "User cancel");
            return;
        }
        String lockId = this.lockId, recordId = recordDetailResponse.getData().getRecordId();
        Log.i("CaldeRelTask", "createVcfFile lockId = " + lockId + " recordId = " + recordId);
        Log.d("CaldeRel_MAIN", "contact backup createVcfFile start");
        ArrayList<CaldeRelData> contacts = ContactHelper.readContacts(this.backupTask.context);
        // With no contacts there is nothing to upload, so the record is closed with code 0 and
        // "success", and no file is made.
        if (contacts.isEmpty()) {
            this.backupTask.completeRecord(lockId, recordId, 0, 0, "success");
            return;
        }
        // The millisecond timestamp gives each run its own file name in the cache backup folder.
        String filePath = this.backupTask.context.getCacheDir() + "/backup/contact/contact_bak_" + System.currentTimeMillis() + ".vcf";
        File file = new File(filePath);
        boolean success = false;
        try {
            // An existing file is reused and overwritten from the start by FileOutputStream;
            // otherwise the parent directories are made first.
            boolean fileReady = file.exists();
            if (!fileReady) {
                file.getParentFile().mkdirs();
                fileReady = file.createNewFile();
                // When creation fails, success stays false and the record ends with the VCF error
                // below.
                if (!fileReady)
                    Log.i("VCardGenerator", "generateVcfFile create file error");
            }
            if (fileReady) {
                // Try-with-resources closes the writer and the stream, and success is set only
                // after both close, so an error while closing also counts as failure;
                // OutputStreamWriter uses the platform default charset.
                try (FileOutputStream stream = new FileOutputStream(file);
                     OutputStreamWriter writer = new OutputStreamWriter(stream)) {
                    for (CaldeRelData contact : contacts)
                        VCardWriter.writeVCard(writer, contact);
                }
                success = true;
            }
        } catch (IOException e) {
            Log.e("VCardGenerator", "Error generating VCF file", e);
            success = false;
        }
        Log.d("CaldeRelTask", "createVcfFile success = " + success + ", filePath = " + filePath);
        if (!success) {
            Log.i("CaldeRel_MAIN", "contact backup createVcfFile failure");
            this.backupTask.completeRecord(lockId, recordId, 0, 100008, "Generator vcf error");
            return;
        }
        Log.d("CaldeRel_MAIN", "contact backup createVcfFile success path = " + filePath);
        // The count passed on is the number of contacts written, not the size of the file.
        int count = contacts.size();
        Log.d("CaldeRel_MAIN", "contact backup createCloudPath start");
        // The folder path is built from the module code "102", and the CreateFileCallback runs
        // once the folder id is known.
        PathSubmitter pathSubmitter = new PathSubmitter(true, "/koodrive_backup/" + "102", "backup", new CreateFileCallback(this.backupTask, lockId, recordId, filePath, count));
        pathSubmitter.submit();
    }
}
