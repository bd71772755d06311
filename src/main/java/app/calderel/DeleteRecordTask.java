/*
 * Starts the cleanup of old backup records for one device and module. It asks for a page of up to
 * 100 records and hands the reply to DeleteRecordsCallback, which uses this task's lock id and
 * listener to delete and report.
 */
package app.calderel;

import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IBackup;
import com.huawei.koodrive.apiandroidlib.bean.backuprecord.GetRecordBean;

public final class DeleteRecordTask implements Runnable {
    public final long deviceId;
    public final String moduleCode;
    public final String lockId;

    public final DeleteListener listener;

    public DeleteRecordTask(String lockId, long deviceId, String moduleCode, DeleteListener listener) {
        this.lockId = lockId;
        this.deviceId = deviceId;
        this.moduleCode = moduleCode;
        this.listener = listener;
    }

    @Override
    public void run() {
        Log.i("DeleteRecordTask", "run lockId = " + lockId);
        IBackup iBackup = CloudInstance.getInstance().getBackupImpl();
        GetRecordBean record = new GetRecordBean();
        record.setDeviceId(deviceId);
        record.setModuleCode(moduleCode);
        // Only this one page is requested, so records beyond the first 100 returned are never
        // looked at.
        record.setPageSize(100);
        iBackup.getRecords(record, new DeleteRecordsCallback(this));
    }
}
