package com.huawei.koodrive.implandroidlib.cloudimpl;

import app.backup.BaseManager;

import android.content.Context;
import android.util.Log;

import app.calderel.ContactRestoreTask;

import com.huawei.koodrive.apiandroidlib.IPhoneBackup;
import com.huawei.koodrive.apiandroidlib.backup.AlbumBackupCallback;
import com.huawei.koodrive.apiandroidlib.backup.ContactCallback;
import com.huawei.koodrive.apiandroidlib.backup.ObvoDexCallback;
import com.huawei.koodrive.apiandroidlib.backup.IBackupManager;
import com.huawei.koodrive.apiandroidlib.backup.OnInitListener;
import com.huawei.koodrive.utillib.SpUtil;
import com.huawei.koodrive.utillib.StringUtil;
import com.huawei.koodrive.utillib.ThreadPoolUtil;
import com.huawei.koodrive.utillib.slice.ISliceFile;

import app.backup.TimeAlarmUtil;

import backup.AlbumBackupManager;
import backup.CaldeRelManager;
import backup.ContactRestoreManager;
import backup.ObvoDexManager;

/**
 * @description 手机备份
 */
public class PhoneBackupImpl implements IPhoneBackup {

    /**
     * Returns whatever the album manager's startBackup reports. The directory and contact entry
     * points do the same with their own singletons.
     */
    @Override
    public boolean backupAlbum(Context context, String deviceId, long duration, AlbumBackupCallback callback) {
        return AlbumBackupManager.INSTANCE.startBackup(context, deviceId, duration, callback);
    }

    @Override
    public boolean backupDirs(Context context, String deviceId, long duration, ObvoDexCallback callback) {
        return ObvoDexManager.INSTANCE.startBackup(context, deviceId, duration,callback);
    }

    @Override
    public boolean backupContact(Context context, String deviceId, long duration,
                                 int backupModel, ContactCallback callback){
        return CaldeRelManager.INSTANCE.startBackup(context, deviceId, duration, callback);
    }

    @Override
    public boolean restoreContact(Context context, String hash, String deviceId,
                                         int backupModel, ContactCallback callback){
        new ContactRestoreManager();
        boolean started;
        // A null context or an empty deviceId rejects the call: nothing is posted, the callback is
        // never invoked, and false is returned. hash is not checked.
        if (context != null && !StringUtil.isEmpty(deviceId)) {
            Log.i("ContactRestoreManager", "restoreContact deviceId = " + deviceId + ", hash = " + hash);
            // the restore itself runs on the worker pool
            ContactRestoreTask task = new ContactRestoreTask(context);
            task.taskId = hash;
            task.recordId = deviceId;
            task.callback = callback;
            ThreadPoolUtil.postNormal(task);
            // true only means the task was handed to the normal pool, not that the restore
            // finished or succeeded.
            started = true;
        } else {
            Log.i("ContactRestoreManager", "restoreContact params error");
            started = false;
        }
        return started;
    }

    /**
     * Maps "101" to the album manager, "102" to contacts and "100" to directories. Any other id
     * yields null, so callers must check.
     */
    @Override
    public IBackupManager getBackupManager(String deviceId) {
        IBackupManager manager = null;
        if(StringUtil.isEquals(deviceId,"101")){
            manager = AlbumBackupManager.INSTANCE;
        }else if(StringUtil.isEquals(deviceId,"102")){
            manager = CaldeRelManager.INSTANCE;
        }else if(StringUtil.isEquals(deviceId,"100")){
            manager = ObvoDexManager.INSTANCE;
        }else {
            manager = null;
        }
        return manager;
    }

    @Override
    public void initCloudInstance(Context context, String deviceId, OnInitListener loginListener, boolean showNotice, ISliceFile sliceFile){
        BaseManager baseManager = BaseManager.INSTANCE;
        baseManager.init(context, deviceId, loginListener, showNotice, sliceFile);
    }

    /**
     * Reads the initialized flag of the shared BaseManager singleton that initCloudInstance sets
     * up.
     */
    @Override
    public boolean isHasInitInstance(){
        return BaseManager.INSTANCE.initialized;
    }

    @Override
    public void timeExactAlarm(Context context, long duration, String deviceId, long triggerAtTime) {

        // Uses the same id mapping as getBackupManager. An unrecognised id schedules nothing and
        // gives no signal.
        if(StringUtil.isEquals(deviceId,"101")){
            AlbumBackupManager.INSTANCE.scheduleBackup(context, duration, triggerAtTime);
        }else if(StringUtil.isEquals(deviceId,"102")){
            CaldeRelManager.INSTANCE.scheduleBackup(context, duration, triggerAtTime);
        }else if(StringUtil.isEquals(deviceId,"100")){
            ObvoDexManager.INSTANCE.scheduleBackup(context, duration, triggerAtTime);
        }
    }

    /**
     * Unlike scheduling, this runs for any deviceId: the alarm is cancelled and the saved start
     * time for that id and duration is reset to 0L.
     */
    @Override
    public void clearAlarm(Context context, String deviceId, long duration){
        TimeAlarmUtil.cancelAlarm(context, deviceId, duration);
        SpUtil.saveTimeStartTime(context, deviceId, duration,0L);
    }
}
