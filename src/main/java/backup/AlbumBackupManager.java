package backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IPhoneBackup;
import com.huawei.koodrive.apiandroidlib.backup.AlbumBackupCallback;
import com.huawei.koodrive.apiandroidlib.backup.IBackupManager;
import com.huawei.koodrive.utillib.ThreadPoolUtil;

import app.album.AlbumBackupTask;
import app.backup.BackupUtil;
import app.backup.TimeAlarmUtil;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Shared instance that runs at most one album backup at a time. task stays set from a successful
 * start until the wrapper's onComplete or cancel clears it.
 */
public final class AlbumBackupManager implements IBackupManager {
    public static final AlbumBackupManager INSTANCE = new AlbumBackupManager();
    public AlbumBackupTask task;
    
    /**
     * A running task reports code -1 through callback.onComplete with zero counts. A null context
     * or deviceId 0 reports 100001 the same way. Both return false, and userId is passed as the
     * hash argument.
     */
    public synchronized boolean startBackup(Context context, String userId, long deviceId, AlbumBackupCallback callback) {
        if (task != null) {
            if(callback != null) {
                callback.onComplete(userId, 0, 0,
                        -1, "has task running");
            }
            return false;
        }
        if(context == null || deviceId == 0) {
            Log.i("AlbumBackupManager", "backupContact params error");
            if(callback != null) {
                callback.onComplete(userId, 0, 0,
                        100001, "params invalid");
            }
            return false;
        }
        Log.i("AlbumBackupManager", "backupAlbum hash = " + userId + ", deviceId = " + deviceId);
        AlbumBackupTask newTask = new AlbumBackupTask();
        newTask.context = context;
        newTask.userId = userId;
        newTask.sliceFile = CloudInstance.getInstance().getSliceFile();
        newTask.deviceId = deviceId;
        // The wrapper clears task on completion and cancels alarms on stop codes, so callers never
        // need to reset the manager.
        newTask.callback = new AlbumBackupCallbackWrapper(this, callback, context, deviceId);
        task = newTask;
        ThreadPoolUtil.postNormal(newTask);
        return true;
    }
    
    @Override
    public synchronized void cancel() {
        if(task != null) {
            task.cancel();
            task = null;
        }
    }
    
    @Override
    public boolean isRunning() {
        return task != null;
    }
    
    /**
     * Stores the requested time under CREATE_TIME_101 first. It then arms alarm "101" at the
     * hourly slot that TimeAlarmUtil derives from nextBackupTime, with now plus 5000 ms as the
     * reference time, in the Asia/Shanghai zone.
     */
    public void scheduleBackup(Context context, long nextBackupTime, long deviceId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("backup", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("CREATE_TIME_101", nextBackupTime).apply();
        long alarmTime = TimeAlarmUtil.nextHourlyTime(nextBackupTime,  System.currentTimeMillis() + 5000, ZoneId.of("Asia/Shanghai"));
        Log.i("AlbumBackupManager", "alarm time is " + Instant.ofEpochMilli(alarmTime).atZone(ZoneId.of("Asia/Shanghai")).toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        BackupUtil.rescheduleAlarm(context, alarmTime, IPhoneBackup.ALBUM_MODULE_CODE, deviceId);
    }
}
