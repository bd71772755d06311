/*
 * Runs one backup attempt on the calling thread. It checks that the slice file, device id and
 * context are set, that Wi-Fi is connected and that both contact permissions are granted. It then
 * either requests a new backup lock or deletes the stored one, and the lock callbacks take over
 * from there. Later steps run in callback classes that read and write this object's public fields,
 * chiefly cancelled, finished, uploadManager, callback and userId. Those callbacks end a run
 * through completeRecord or failAndReleaseLock.
 */
package app.calderel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.backup.NetworkUtil;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.Cancelable;
import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.backup.ContactCallback;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CompleteRecordBean;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.CreateLockBean;
import com.huawei.koodrive.transfer.upload.single.UploadManager;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.slice.ISliceFile;

public final class CaldeRelTask implements Runnable, Cancelable {
    public long deviceId;
    /**
     * Set by cancel; the callback classes check it before their next step and close the record
     * with error 100009 when it is true.
     */
    public boolean cancelled;
    public final Context context;
    /**
     * Guards reportFailure so the client callback receives at most one failure for this task.
     */
    public boolean finished;
    public String userId;
    public ContactCallback callback = null;
    public ISliceFile sliceFile = null;
    /**
     * Stays null until CreateFilesCallback receives a successful file-create reply, which is why
     * cancel checks it before use.
     */
    public UploadManager uploadManager = null;

    public CaldeRelTask(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Log.d("CaldeRel_MAIN", "contact backup start");
        // A deviceId of 0 counts as unset.
        if (this.sliceFile == null || this.deviceId == 0 || this.context == null) {
            reportFailure(100001, "Params invalid");
            return;
        }
        if (!NetworkUtil.isWifiConnected(this.context)) {
            reportFailure(100002, "No wifi");
            return;
        }
        // Both read and write contact permissions are required
        if (!((this.context == null || ContextCompat.checkSelfPermission(this.context, "android.permission.READ_CONTACTS") != PackageManager.PERMISSION_GRANTED) ? false : true)
                || !((this.context == null || ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_CONTACTS") != PackageManager.PERMISSION_GRANTED) ? false : true)) {
            reportFailure(100003, "No contact permission");
            return;
        }
        // A missing key yields the default "0" rather than null; only when isEmpty accepts the
        // stored id is a new lock requested, otherwise that id is passed to the delete request.
        String lockId = this.context.getSharedPreferences("backup_config", Context.MODE_PRIVATE).getString("LOCK_ID_102", "0");
        if (StringUtil.isEmpty(lockId)) {
            Log.i("CaldeRelTask", "createBackupLock");
            Log.d("CaldeRel_MAIN", "contact backup createBackupLock start");
            IBackup backup = CloudInstance.getInstance().getBackupImpl();
            CreateLockBean createLockBean = new CreateLockBean();
            createLockBean.setModuleCode("102");
            backup.createBackupLock(createLockBean, new CreateLockCallback(this));
            return;
        }
        CloudInstance.getInstance().getBackupImpl().deleteBackupLock(lockId, new LockDeleteCallback(this));
    }

    /**
     * finished is checked first and set afterwards, so the client hears only the first failure;
     * later calls only repeat the cancel, which also stops any running upload.
     */
    public final void reportFailure(int errCode, String errMsg) {
        if (this.callback != null && !this.finished) {
            this.callback.onFailure(this.userId, errCode, errMsg);
        }
        this.finished = true;
        cancel();
    }

    @Override
    public final void cancel() {
        this.cancelled = true;
        if (this.uploadManager != null) {
            this.uploadManager.cancel();
        }
    }

    /**
     * Unlike completeRecord, this reports the failure straight to the client and deletes the lock
     * without posting a record result; the delete is sent even if the task had already finished.
     */
    public final void failAndReleaseLock(int errCode, String errMsg, String lockId) {
        Log.d("CaldeRel_MAIN", "contact backup executeResult errCode = " + errCode + ", errMsg = " + errMsg);
        reportFailure(errCode, errMsg);
        Log.i("CaldeRelTask", "deleteBackupLock lockId = " + lockId);
        Log.d("CaldeRel_MAIN", "contact backup deleteBackupLock start");
        CloudInstance.getInstance().getBackupImpl().deleteBackupLock(lockId, new DeleteBackupLockCallback());
    }

    /**
     * Closes the backup record. count fills both backupCount and successCount, and failedCount is
     * fixed at 0, so count 5 with errCode 0 gives backupCount 5, successCount 5, failedCount 0 and
     * errorCode 0. Most failure paths pass count 0, and CaldeRelCallback receives the outcome
     * together with lockId and errMsg.
     */
    public final void completeRecord(String lockId, String recordId, int count, int errCode, String errMsg) {
        Log.d("CaldeRel_MAIN", "contact backup backComplete start");
        IBackup backup = CloudInstance.getInstance().getBackupImpl();
        CompleteRecordBean completeRecordBean = new CompleteRecordBean();
        completeRecordBean.setRecordId(recordId);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("backupCount", count);
        jsonObject.put("successCount", count);
        jsonObject.put("failedCount", 0);
        jsonObject.put("errorCode", errCode);
        completeRecordBean.setProperties(JSONObject.toJSONString(jsonObject));
        backup.backupComplete(completeRecordBean, lockId, new CaldeRelCallback(errCode, this, lockId, errMsg));
    }
}
