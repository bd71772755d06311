package backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IPhoneBackup;
import com.huawei.koodrive.apiandroidlib.backup.ObvoDexCallback;
import com.huawei.koodrive.apiandroidlib.backup.IBackupManager;
import com.huawei.koodrive.utillib.ThreadPoolUtil;

import app.obvodex.ObvoDexWorker;
import app.backup.BackupUtil;
import app.backup.TimeAlarmUtil;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Shared instance that runs at most one directory backup at a time. task is tracked until the
 * wrapper's onComplete or cancel clears it.
 */
public final class ObvoDexManager implements IBackupManager {
    public static final ObvoDexManager INSTANCE = new ObvoDexManager();
    public ObvoDexWorker task;
    
    /**
     * Parameters are checked before the running-task check, unlike the album and contact managers.
     * Invalid input reports "params invalid" even while a task runs. Both failures use code -1,
     * zero counts and return false.
     */
    public synchronized boolean startBackup(Context context, String userId, long deviceId, ObvoDexCallback callback) {
        if(context == null || deviceId == 0) {
            Log.i("ObvoDexManager", "backupContact params error");
            if(callback != null) {
                callback.onComplete(userId, 0, 0,
                        -1, "params invalid");
            }
            return false;
        }
        if (task != null) {
            if(callback != null) {
                callback.onComplete(userId, 0, 0,
                        -1, "has task running");
            }
            return false;
        }
        Log.i("ObvoDexManager", "backupDirs deviceId = " + deviceId + ", hash = " + userId);
        ObvoDexWorker newTask = new ObvoDexWorker(context);
        newTask.deviceId = deviceId;
        newTask.sliceFile = CloudInstance.getInstance().getSliceFile();
        newTask.userId = userId;
        newTask.callback = new ObvoDexCallbackWrapper(this, callback, context, deviceId);
        task = newTask;
        ThreadPoolUtil.postNormal(newTask);
        return true;
    }
    
    @Override
    public synchronized void cancel() {
        // Logs before the check, so cancelling with nothing running still leaves a log line
        // showing null.
        Log.i("ObvoDexManager", "cancel obvoDexTask = " + task);
        if(task != null) {
            task.cancel();
            task = null;
        }
    }
    
    @Override
    public synchronized boolean isRunning() {
        return task != null;
    }
    
    /**
     * Stores the requested time under CREATE_TIME_100 first. It then arms alarm "100" at the
     * hourly slot that TimeAlarmUtil derives from nextBackupTime, with now plus 5000 ms as the
     * reference time, in Asia/Shanghai.
     */
    public void scheduleBackup(Context context, long nextBackupTime, long deviceId) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("backup", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("CREATE_TIME_100", nextBackupTime).apply();
        long alarmTime = TimeAlarmUtil.nextHourlyTime(nextBackupTime,  System.currentTimeMillis() + 5000, ZoneId.of("Asia/Shanghai"));
        Log.i("ObvoDexManager", "alarm time is " + Instant.ofEpochMilli(alarmTime).atZone(ZoneId.of("Asia/Shanghai")).toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        BackupUtil.rescheduleAlarm(context, alarmTime, IPhoneBackup.DIRS_MODULE_CODE, deviceId);
    }
}
