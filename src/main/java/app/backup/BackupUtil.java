/*
 * Keeps the backup alarms tied to one device id held in shared storage by SpUtil. rescheduleAlarm
 * clears the three module alarms when the id changes, stores the new id and then sets one alarm
 * through TimeAlarmUtil. cancelAllAlarms clears all three for both the given and the stored id.
 */
package app.backup;

import android.content.Context;
import android.util.Log;

import com.huawei.koodrive.utillib.SpUtil;

public final class BackupUtil {
    public static void rescheduleAlarm(Context context, long targetTime, String moduleCode, long deviceId) {
        if (context == null) {
            return;
        }
        // When the ids match, nothing is cancelled, so the other modules' alarms stay set and only
        // the requested module's alarm is set again below.
        long cacheDeviceId = SpUtil.getDeviceId(context);
        if (deviceId != cacheDeviceId) {
            Log.i("BackupUtil", "timeExactAlarm but cacheDeviceId = " + cacheDeviceId + ", deviceId = " + deviceId);
            TimeAlarmUtil.cancelAlarm(context, "100", cacheDeviceId);
            TimeAlarmUtil.cancelAlarm(context, "101", cacheDeviceId);
            TimeAlarmUtil.cancelAlarm(context, "102", cacheDeviceId);
        }

        SpUtil.saveDeviceId(context, deviceId);
        TimeAlarmUtil.setTimeAlarm(context, targetTime, moduleCode, deviceId);
    }

    public static void cancelAllAlarms(Context context, long deviceId) {
        Log.e("BackupUtil", "cancelAllAlarm but deviceId = " + deviceId);
        TimeAlarmUtil.cancelAlarm(context, "100", deviceId);
        TimeAlarmUtil.cancelAlarm(context, "101", deviceId);
        TimeAlarmUtil.cancelAlarm(context, "102", deviceId);
        long cacheDeviceId = SpUtil.getDeviceId(context);
        Log.e("BackupUtil", "cancelAllAlarm but cacheDeviceId = " + cacheDeviceId);
        TimeAlarmUtil.cancelAlarm(context, "100", cacheDeviceId);
        TimeAlarmUtil.cancelAlarm(context, "101", cacheDeviceId);
        TimeAlarmUtil.cancelAlarm(context, "102", cacheDeviceId);
    }
}
