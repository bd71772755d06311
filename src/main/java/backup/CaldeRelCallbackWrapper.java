package backup;

import android.content.Context;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.backup.ContactCallback;

import app.backup.BackupUtil;

/**
 * Passes contact backup results on to an optional caller callback. onSuccess and onFailure both
 * end the run and both clear manager.task.
 */
public final class CaldeRelCallbackWrapper implements ContactCallback {
    public final ContactCallback delegate;
    public final Context context;
    public final long deviceId;
    public final CaldeRelManager manager;
    
    public CaldeRelCallbackWrapper(CaldeRelManager manager, ContactCallback callback, Context context, long deviceId) {
        this.manager = manager;
        this.delegate = callback;
        this.context = context;
        this.deviceId = deviceId;
    }
    
    @Override
    public void onSuccess(String hash, int code, String msg) {
        if(delegate != null) {
            delegate.onSuccess(hash, code, msg);
        }
        // Even a success callback cancels the device's alarms when its code is in
        // UNCONTINUE_ERRCODE.
        if(CloudInstance.UNCONTINUE_ERRCODE.contains(code)) {
            BackupUtil.cancelAllAlarms(context, deviceId);
        }
        synchronized (this) {
            manager.task = null;
        }
    }
    
    @Override
    public void onFailure(String hash, int errCode, String errMsg) {
        if(delegate != null) {
            delegate.onFailure(hash, errCode, errMsg);
        }
        // A failure whose code is not in UNCONTINUE_ERRCODE keeps the scheduled alarms, so the
        // next run still happens.
        if(CloudInstance.UNCONTINUE_ERRCODE.contains(errCode)) {
            BackupUtil.cancelAllAlarms(context, deviceId);
        }
        synchronized (this) {
            manager.task = null;
        }
    }
    
    @Override
    public void onProgress(String hash, int progress) {
        if(delegate != null) {
            delegate.onProgress(hash, progress);
        }
    }
}
