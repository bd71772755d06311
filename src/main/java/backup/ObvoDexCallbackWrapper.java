package backup;

import android.content.Context;
import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.backup.ObvoDexCallback;

import app.backup.BackupUtil;

/**
 * Passes directory backup events on to an optional caller callback. onComplete ends the run, so it
 * cancels the device's alarms for codes in UNCONTINUE_ERRCODE and clears manager.task.
 */
public final class ObvoDexCallbackWrapper implements ObvoDexCallback {
    public final ObvoDexCallback delegate;
    public final Context context;
    public final long deviceId;
    public final ObvoDexManager manager;
    
    public ObvoDexCallbackWrapper(ObvoDexManager manager, ObvoDexCallback delegate, Context context, long deviceId) {
        this.manager = manager;
        this.delegate = delegate;
        this.context = context;
        this.deviceId = deviceId;
    }
    
    @Override
    public void onComplete(String userId, int sucNum, int failNum, int errCode, String errMsg) {
        if(delegate != null) {
            delegate.onComplete(userId, sucNum, failNum, errCode, errMsg);
        }
        if(CloudInstance.UNCONTINUE_ERRCODE.contains(errCode)) {
            BackupUtil.cancelAllAlarms(context, deviceId);
        }
        synchronized (this) {
            // Every completion is logged at error level, including successful ones.
            Log.e("ObvoDexManager", "onComplete sucNum = " + sucNum + ", failNum = " + failNum + ", code = " + errCode + ", msg = " + errMsg);
            manager.task = null;
        }
    }
    
    @Override
    public void onProgress(String hash, int successNum, int allNum) {
        // Progress is only passed on and never ends the run.
        if(delegate != null) {
            delegate.onProgress(hash, successNum, allNum);
        }
    }
}
