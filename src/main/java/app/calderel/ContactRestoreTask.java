/*
 * Starts a contact restore from a cloud backup record. After the task is checked for a context, a
 * Wi-Fi connection and both contact permissions, it asks the backup service for the record's files
 * and hands the reply to ContactRecoverCallback. Each failed check reports to callback with its
 * own error code and stops the run. The public fields taskId, recordId and callback are meant to
 * be set before run, since run and the later callbacks read them.
 */
package app.calderel;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.backup.ContactCallback;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordFilesBean;

import app.backup.NetworkUtil;

public final class ContactRestoreTask implements Runnable {

    public final Context context;
    public String taskId;
    public String recordId;
    /**
     * May stay null; every report is then skipped and the task ends silently.
     */
    public ContactCallback callback;

    public ContactRestoreTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        if (this.context == null) {
            if (this.callback != null) {
                this.callback.onFailure(taskId, 100001, "Params invalid");
            }
            return;
        }

        if (!NetworkUtil.isWifiConnected(this.context)) {
            if (this.callback != null) {
                this.callback.onFailure(taskId, 100002, "No wifi");
            }
            return;
        }

        // Ends true only when both READ_CONTACTS and WRITE_CONTACTS are granted: the first check
        // needs read, and the block below clears the flag when read holds but write does not.
        boolean isContactPermission;
        if (this.context == null ||
            !(ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED)) {
            isContactPermission = false;
        } else {
            isContactPermission = true;
        }

        if (!(isContactPermission
            && (this.context == null
                || !(ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED)))) {
        } else {
            isContactPermission = false;
        }

        if (!isContactPermission) {
            if (this.callback != null) {
                this.callback.onFailure(taskId, 100003, "No contact permission");
            }
            return;
        }

        Log.d("ContactRecover_MAIN", "task start");
        // 读取联系人备份记录
        Log.d("ContactRecover_MAIN", "getRecordFile start");
        IBackup backupImpl = CloudInstance.getInstance().getBackupImpl();
        GetRecordFilesBean getRecordFilesBean = new GetRecordFilesBean();
        getRecordFilesBean.setRecordId(recordId);
        // Asks for up to 100 files of the record in one page.
        getRecordFilesBean.setPageSize(100);
        backupImpl.getRecordFiles(getRecordFilesBean, new ContactRecoverCallback(this));
    }
}
