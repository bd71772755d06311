/*
 * Handles a scheduled backup alarm: onReceive reconciles the device id carried by the intent with
 * the one stored through SpUtil, then either reschedules or starts the backup chosen by the
 * intent's request code. A backup starts only while the device is charging on Wi-Fi and that
 * backup is not already running. initCloudInstance initialises BaseManager and, on success, starts
 * the matching manager's backup, reports the event through ReportUtil and books the next alarm via
 * createNewTimerAlarm. Each branch in the shown code ends by booking another alarm through
 * BackupUtil, except an init failure whose code is in CloudInstance.UNCONTINUE_ERRCODE, which
 * cancels all alarms for the device.
 */
package com.huawei.koodrive.utillib;

import app.backup.BackupUtil;
import app.backup.BaseManager;
import app.backup.NetworkUtil;
import app.backup.TimeAlarmUtil;
import backup.AlbumBackupManager;
import backup.CaldeRelManager;
import backup.ObvoDexManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.util.Log;

import com.huawei.koodrive.apiandroidlib.CloudInstance;
import com.huawei.koodrive.apiandroidlib.IPhoneBackup;
import com.huawei.koodrive.apiandroidlib.backup.OnInitListener;

import java.time.Instant;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

public class AlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "AlarmRver";

    /**
     * 初始化CloudInstance对象，成功后按请求码启动对应备份
     */
    private static void initCloudInstance(Context context, int requestCode, long deviceId) {
        // Both callbacks book the follow-up alarm themselves, which is why the listener captures
        // context, requestCode and deviceId and onReceive does nothing after this call.
        BaseManager.INSTANCE.init(context, "", new OnInitListener() {
            @Override
            public void onInitSuccess() {
                Log.i(TAG, "onInitSuccess");
                // Request codes choose the manager: 100 uses ObvoDexManager, 101
                // AlbumBackupManager and 102 CaldeRelManager; any other code starts no backup but
                // still reports and reschedules below.
                if (requestCode == 100) {
                    boolean backupDirsResult = ObvoDexManager.INSTANCE.startBackup(context, "contact_timer_hash", deviceId, null);
                    Log.i(TAG, "onInitSuccess backupDirs ret = " + backupDirsResult);
                } else if (requestCode == 101) {
                    boolean startBackupResult = AlbumBackupManager.INSTANCE.startBackup(context, "album_time_hash", deviceId, null);
                    Log.i(TAG, "onInitSuccess backupAlbum ret = " + startBackupResult);
                } else if (requestCode == 102) {
                    boolean startBackup = CaldeRelManager.INSTANCE.startBackup(context, "contact_time_hash", deviceId, null);
                    Log.i(TAG, "onInitSuccess backupContact ret = " + startBackup);
                }

                // Runs whether or not startBackup returned true, so a refused start still counts
                // as an alarm event and still gets the next regular slot.
                ReportUtil.doReportAlarm(requestCode);
                createNewTimerAlarm(context, requestCode, deviceId);
            }

            @Override
            public void onInitFailure(int errCode, String errMsg) {
                Log.i(TAG, "onInitFailure errCode = " + errCode + ", errMsg = " + errMsg);
                // Error codes listed in UNCONTINUE_ERRCODE stop the schedule for this device
                // entirely; any other failure retries one hour later instead of waiting for the
                // next regular slot.
                if (CloudInstance.UNCONTINUE_ERRCODE.contains(errCode)) {
                    BackupUtil.cancelAllAlarms(context, deviceId);
                } else {
                    // 1小时后重新尝试
                    BackupUtil.rescheduleAlarm(context, System.currentTimeMillis() + 3600_000L, String.valueOf(requestCode), deviceId);
                }
            }

        }, true, CloudInstance.getInstance().getSliceFile());
    }

    /**
     * Unknown request codes report not running, which sends onReceive on to initCloudInstance.
     */
    private boolean checkTaskRunning(int requestCode) {
        if (requestCode == 100) {
            return ObvoDexManager.INSTANCE.isRunning();
        } else if (requestCode == 101) {
            return AlbumBackupManager.INSTANCE.isRunning();
        } else if (requestCode == 102) {
            return CaldeRelManager.INSTANCE.isRunning();
        }
        return false;
    }

    /**
     * The next fire time comes from the stored creation time for this request code and the current
     * time, both taken in the Asia/Shanghai zone. The creation time is read from key CREATE_TIME_
     * plus the code, e.g. CREATE_TIME_101, and defaults to 0 when never stored. Code 102 advances
     * weekly and every other code hourly.
     */
    private static void createNewTimerAlarm(Context context, int requestCode, long deviceId){
        // 下一个闹钟时间
        long nextAlarmTime;
        SharedPreferences sharedPreferences = context.getSharedPreferences("backup", Context.MODE_PRIVATE);
        // 创建时间
        long createTime = sharedPreferences.getLong("CREATE_TIME_" + String.valueOf(requestCode), 0);

        if (requestCode == 102) {
            long nextWeeklyTime = TimeAlarmUtil.nextWeeklyTime(createTime, System.currentTimeMillis(), ZoneId.of("Asia/Shanghai"));
            nextAlarmTime = nextWeeklyTime + 0;
        } else {
            long nextHourTime = TimeAlarmUtil.nextHourlyTime(createTime, System.currentTimeMillis(), ZoneId.of("Asia/Shanghai"));
            nextAlarmTime = nextHourTime + 0;
        }
        // Formatted only for the log line; the alarm itself is set from the raw epoch
        // milliseconds.
        String nextTimeFormat = Instant.ofEpochMilli(nextAlarmTime)
                .atZone(ZoneId.of("Asia/Shanghai")) // 转换为上海时区
                .toLocalDateTime()
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        Log.i(TAG, "onReceive new alarm_time " + nextTimeFormat);
        BackupUtil.rescheduleAlarm(context, nextAlarmTime, String.valueOf(requestCode), deviceId);
    }

    /**
     * 判断wifi和充电条件是否满足
     * @return 是否满足
     */
    private boolean checkWifiAndChargeCondition(Context context){
        // Charging stays false if the context is null or no battery intent comes back; a missing
        // EXTRA_STATUS reads as -1 and also counts as not charging.
        boolean charging = false;
        if (context != null) {
            // 获取电池状态Intent
            Intent batteryIntent = context.registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

            // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED
            // broadcast without subscribing, so nothing has to be unregistered; it is null when no
            // such broadcast exists.
            if (batteryIntent != null) {
                int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // 判断是否在充电（连接电源状态）
                charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                        status == BatteryManager.BATTERY_STATUS_FULL;
            }
        }

        // Wi-Fi is checked even when the context was null; both conditions must hold for a backup
        // to run.
        boolean wifiConnected = NetworkUtil.isWifiConnected(context);
        Log.i(TAG, "charging = " + charging + ", wifiConnected = " + wifiConnected);
        return charging && wifiConnected;
    }

    /**
     * Compares the current Asia/Shanghai wall-clock time with 05:00 using a strict isAfter, so
     * exactly 05:00:00.000 is not after; e.g. 04:30 returns false and 05:01 returns true.
     */
    private static boolean isCurrentTimeAfter5AMModern() {
        ZoneId zone = ZoneId.of("Asia/Shanghai");
        Instant now = Instant.ofEpochMilli(System.currentTimeMillis());
        LocalTime localTime = now.atZone(zone).toLocalTime();

        LocalTime threshold = LocalTime.of(5, 0);
        return localTime.isAfter(threshold);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int requestCode = intent.getIntExtra("REQUEST_CODE", 0);
        long sysaRoId = intent.getLongExtra("DEVICE_ID", 0);
        long deviceId = SpUtil.getDeviceId(context);
        Log.i(TAG, "onReceive deviceIdCache = " + deviceId + ", deviceId = " + sysaRoId);
        // A differing id with a nonzero cached id means the alarm belongs to another device. Its
        // three module alarms are cancelled under the intent's id, and the cached id is used from
        // here on. With no cached id (0), the intent's id is kept.
        if (deviceId != sysaRoId) {
            if (deviceId != 0) {
                TimeAlarmUtil.cancelAlarm(context, IPhoneBackup.DIRS_MODULE_CODE, sysaRoId);
                TimeAlarmUtil.cancelAlarm(context, IPhoneBackup.ALBUM_MODULE_CODE, sysaRoId);
                TimeAlarmUtil.cancelAlarm(context, IPhoneBackup.CONTACT_MODULE_CODE, sysaRoId);
                sysaRoId = deviceId;
            }
        }

        // 条件不满足时重新设置闹钟
        if (!checkWifiAndChargeCondition(context)) {
            // With conditions unmet, an alarm after 05:00 books the next regular slot, while one
            // from midnight to 05:00 retries hourly, so early-morning alarms keep checking until
            // the device is charging on Wi-Fi.
            boolean currentTimeAfter5AM = isCurrentTimeAfter5AMModern();
            if (currentTimeAfter5AM) {
                createNewTimerAlarm(context, requestCode, sysaRoId);
                return;
            }
            // 1小时后重新尝试
            BackupUtil.rescheduleAlarm(context, System.currentTimeMillis() + 3600_000L, String.valueOf(requestCode), sysaRoId);
            Log.i(TAG, "onReceive delay on hour requestCode = " + requestCode + ", deviceId = " + sysaRoId);
            return;
        }
        Log.i(TAG, "onReceive requestCode = " + requestCode + ", deviceId = " + sysaRoId);
        // 判断任务是否正在运行
        boolean isRunning = checkTaskRunning(requestCode);
        // A backup already in progress is not restarted; only the next slot is booked.
        if (isRunning) {
            createNewTimerAlarm(context, requestCode, sysaRoId);
        } else {
            initCloudInstance(context, requestCode, sysaRoId);
        }
    }

}
