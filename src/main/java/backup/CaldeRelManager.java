package backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.calderel.CaldeRelTask;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IPhoneBackup;
import com.huawei.koodrive.apiandroidlib.backup.ContactCallback;
import com.huawei.koodrive.apiandroidlib.backup.IBackupManager;
import com.huawei.koodrive.utillib.SpUtil;
import com.huawei.koodrive.utillib.ThreadPoolUtil;

import app.backup.BackupUtil;
import app.backup.TimeAlarmUtil;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/**
 * Shared instance that runs at most one contact backup at a time. task stays set until the wrapper
 * reports success or failure, or cancel is called.
 */
public final class CaldeRelManager implements IBackupManager {
    public static final CaldeRelManager INSTANCE = new CaldeRelManager();
    public CaldeRelTask task;
    
    /**
     * A running task and invalid input (null context or deviceId 0) both report -1 through
     * onFailure and return false. Only a newly posted task returns true.
     */
    public synchronized boolean startBackup(Context context, String userId, long deviceId, ContactCallback callback) {
        if (task != null) {
            if(callback != null) {
                callback.onFailure(userId, -1, "has running task");
            }
            return false;
        }
        if(context == null || deviceId == 0) {
            Log.i("CaldeRelManager", "backupContact params error");
            if(callback != null) {
                callback.onFailure(userId, -1, "params invalid");
            }
            return false;
        }
        Log.i("CaldeRelManager", "backupContact hash = " + userId + ", deviceId = " + deviceId);
        CaldeRelTask newTask = new CaldeRelTask(context);
        newTask.deviceId = deviceId;
        newTask.sliceFile = CloudInstance.getInstance().getSliceFile();
        newTask.userId = userId;
        // The wrapper clears task on success or failure, so the manager needs no reset after a
        // run.
        newTask.callback = new CaldeRelCallbackWrapper(this, callback, context, deviceId);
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
     * A weekly slot, unlike the hourly album and directory schedules. It is derived from
     * nextBackupTime with now plus 5000 ms as the reference time, in Asia/Shanghai, and the
     * requested time is stored under CREATE_TIME_102.
     */
    public void scheduleBackup(Context context, long nextBackupTime, long deviceId) {
        long alarmTime = TimeAlarmUtil.nextWeeklyTime(nextBackupTime,  System.currentTimeMillis() + 5000, ZoneId.of("Asia/Shanghai"));
        SharedPreferences sharedPreferences = context.getSharedPreferences("backup", Context.MODE_PRIVATE);
        sharedPreferences.edit().putLong("CREATE_TIME_102", nextBackupTime).apply();
        long startTime = SpUtil.getTimeStartTime(context, IPhoneBackup.CONTACT_MODULE_CODE, deviceId);
        // A stored start time for "102" replaces the weekly slot only if it is earlier than the
        // slot and still ahead of now by more than 3 ms. For example, a slot next Monday and a
        // stored time tomorrow gives tomorrow. A stored time in the past is ignored.
        if (startTime < alarmTime && startTime > System.currentTimeMillis() + 3) {
            alarmTime = startTime;
        }
        Log.i("CaldeRelManager", "alarm time is " + Instant.ofEpochMilli(alarmTime).atZone(ZoneId.of("Asia/Shanghai")).toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        BackupUtil.rescheduleAlarm(context, alarmTime, IPhoneBackup.CONTACT_MODULE_CODE, deviceId);
    }
    
}
