package backup;

import android.content.Context;
import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.backup.AlbumBackupCallback;

import app.backup.BackupUtil;

/**
 * Passes album backup events on to an optional caller callback. A code in UNCONTINUE_ERRCODE
 * cancels every alarm for the device.
 */
public final class AlbumBackupCallbackWrapper implements AlbumBackupCallback {
    public final AlbumBackupCallback delegate;
    public final Context context;
    public final long deviceId;
    public final AlbumBackupManager manager;
    
    public AlbumBackupCallbackWrapper(AlbumBackupManager manager, AlbumBackupCallback callback, Context context, long deviceId) {
        this.manager = manager;
        this.delegate = callback;
        this.context = context;
        this.deviceId = deviceId;
    }
    
    @Override
    public void onComplete(String hash, int successNum, int failedNum, int code, String msg) {
        Log.i("AlbumBackupManager", "onComplete hash = " + hash + ", successNum = " +
                successNum + ", failedNum = " + failedNum + ", code = " + code + ", msg = " + msg);
        // The caller hears the result before alarms are cancelled and before the manager accepts a
        // new start.
        if(delegate != null) {
            delegate.onComplete(hash, successNum, failedNum, code, msg);
        }
        if(CloudInstance.UNCONTINUE_ERRCODE.contains(code)) {
            BackupUtil.cancelAllAlarms(context, deviceId);
        }
        synchronized (this) {
            // Clearing task is what lets AlbumBackupManager.startBackup accept the next backup.
            manager.task = null;
        }
    }
    
    @Override
    public void onProgress(String hash, int index, int allNum) {
        if(delegate != null) {
            delegate.onProgress(hash, index, allNum);
        }
        if(CloudInstance.UNCONTINUE_ERRCODE.contains(index)) {
            BackupUtil.cancelAllAlarms(context, deviceId);
        }
    }
}
