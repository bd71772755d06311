/*
 * Implements IPhoneBackup as a dispatcher over singleton managers. Album backups go to
 * AlbumBackupManager, contact backups to CaldeRelManager, directory backups to ObvoDexManager, and
 * setup to BaseManager. Module-code constants from the interface select the manager for lookups
 * and alarm scheduling. Contact restore instead builds a ContactRestoreTask and posts it to
 * ThreadPoolUtil's normal pool. The class holds no fields; shared state lives in the INSTANCE
 * objects it reaches, so every PhoneBackupImpl sees the same managers.
 */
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
     * The boolean is passed straight through from the manager's startBackup, so its meaning is
     * whatever that manager decides.
     */
    @Override
    public boolean backupAlbum(Context context, String userId, long deviceId, AlbumBackupCallback callback) {
        return AlbumBackupManager.INSTANCE.startBackup(context, userId, deviceId, callback);
    }

    @Override
    public boolean backupDirs(Context context, String userId, long deviceId, ObvoDexCallback callback) {
        return ObvoDexManager.INSTANCE.startBackup(context, userId, deviceId,callback);
    }

    /**
     * Contact backup is served by CaldeRelManager, the same manager getBackupManager returns for
     * CONTACT_MODULE_CODE.
     */
    @Override
    public boolean backupContact(Context context, String userId, long deviceId,
                                 int backupModel, ContactCallback callback){
        return CaldeRelManager.INSTANCE.startBackup(context, userId, deviceId, callback);
    }

    @Override
    public boolean restoreContact(Context context, String hash, String recordId,
                                         int backupModel, ContactCallback callback){
        new ContactRestoreManager();
        boolean started;
        // A null context or an empty recordId rejects the call: nothing is posted, the callback is
        // never invoked, and false is returned. hash is not checked.
        if (context != null && !StringUtil.isEmpty(recordId)) {
            Log.i("ContactRestoreManager", "restoreContact deviceId = " + recordId + ", hash = " + hash);
            // the restore itself runs on the worker pool
            ContactRestoreTask task = new ContactRestoreTask(context);
            // The hash is stored as the task's taskId, while recordId keeps its own field.
            task.taskId = hash;
            task.recordId = recordId;
            task.callback = callback;
            ThreadPoolUtil.postNormal(task);
            started = true;
        } else {
            Log.i("ContactRestoreManager", "restoreContact params error");
            started = false;
        }
        return started;
    }

    @Override
    public IBackupManager getBackupManager(String moduleCode) {
        IBackupManager manager = null;
        // Each module code maps to one manager, and contacts map to CaldeRelManager. A code
        // matching none of the three yields null, so callers must check the result before use.
        if(StringUtil.isEquals(moduleCode,ALBUM_MODULE_CODE)){
            manager = AlbumBackupManager.INSTANCE;
        }else if(StringUtil.isEquals(moduleCode,CONTACT_MODULE_CODE)){
            manager = CaldeRelManager.INSTANCE;
        }else if(StringUtil.isEquals(moduleCode,DIRS_MODULE_CODE)){
            manager = ObvoDexManager.INSTANCE;
        }else {
            manager = null;
        }
        return manager;
    }

    @Override
    public void initCloudInstance(Context context, String authCode, OnInitListener loginListener, boolean showNotice, ISliceFile sliceFile){
        // Setup is delegated in full to BaseManager's singleton; this class adds no check of
        // authCode or context.
        BaseManager.INSTANCE.init(context, authCode, loginListener, showNotice, sliceFile);
    }

    @Override
    public boolean isHasInitInstance(){
        // Reads BaseManager's initialized field directly rather than through a method.
        return BaseManager.INSTANCE.initialized;
    }

    @Override
    public void timeExactAlarm(Context context, long nextBackupTime, String moduleCode, long deviceId) {

        // Uses the same three-way dispatch as getBackupManager. An unmatched module code schedules
        // nothing and reports nothing, since the method returns void.
        if(StringUtil.isEquals(moduleCode,ALBUM_MODULE_CODE)){
            AlbumBackupManager.INSTANCE.scheduleBackup(context, nextBackupTime, deviceId);
        }else if(StringUtil.isEquals(moduleCode,CONTACT_MODULE_CODE)){
            CaldeRelManager.INSTANCE.scheduleBackup(context, nextBackupTime, deviceId);
        }else if(StringUtil.isEquals(moduleCode,DIRS_MODULE_CODE)){
            ObvoDexManager.INSTANCE.scheduleBackup(context, nextBackupTime, deviceId);
        }
    }

    /**
     * Unlike scheduling, this runs for any moduleCode: the alarm is cancelled and the saved start
     * time for that module and device is reset to 0L.
     */
    @Override
    public void clearAlarm(Context context, String moduleCode, long deviceId){
        TimeAlarmUtil.cancelAlarm(context, moduleCode, deviceId);
        SpUtil.saveTimeStartTime(context, moduleCode, deviceId,0L);
    }
}
