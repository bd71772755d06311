/*
 * Sets and cancels exact wake-up alarms that fire AlarmReceiver, one per module code "100", "101"
 * or "102", and uses that code as the PendingIntent request code. It also computes the next run
 * time for weekly and hourly schedules. setTimeAlarm and cancelAlarm build the same Intent;
 * PendingIntent matching uses the request code and target component, not the extras.
 */
package app.backup;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.huawei.koodrive.utillib.AlarmReceiver;
import com.huawei.koodrive.utillib.SpUtil;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public final class TimeAlarmUtil {
    public static void setTimeAlarm(Context context, long targetTime, String moduleCode, long deviceId) {
        Log.i("TimeAlarmUtil", "timeExactAlarm！ start, moduleCode = " + moduleCode + ", targetTime = " + Instant.ofEpochMilli(targetTime).atZone(ZoneId.of("Asia/Shanghai")).toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        // The start time is saved before the module code is checked, so an unknown code still
        // stores it even though no alarm is set.
        SpUtil.saveTimeStartTime(context, moduleCode, deviceId, targetTime);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        int requestCode = -1;
        if ("100".equals(moduleCode)) {
            requestCode = 100;
        } else if ("101".equals(moduleCode)) {
            requestCode = 101;
        } else if ("102".equals(moduleCode)) {
            requestCode = 102;
        }

        if (requestCode <= 0) {
            Log.i("TimeAlarmUtil", "cancelAlarm！ error requestCode = " + requestCode);
            return;
        }
        alarmIntent.putExtra("REQUEST_CODE", requestCode);
        alarmIntent.putExtra("DEVICE_ID", deviceId);
        PendingIntent alarmPendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_IMMUTABLE);

        // 初始化精确闹钟
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // RTC_WAKEUP fires at wall-clock time and wakes the device. Below API 23 nothing is
            // scheduled.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, targetTime, alarmPendingIntent);
        }
    }

    public static void cancelAlarm(Context context, String moduleCode, long deviceId) {
        Log.i("TimeAlarmUtil", "cancelAlarm start, moduleCode = " + moduleCode);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        int requestCode = -1;
        if ("100".equals(moduleCode)) {
            requestCode = 100;
        } else if ("101".equals(moduleCode)) {
            requestCode = 101;
        } else if ("102".equals(moduleCode)) {
            requestCode = 102;
        }
        if (requestCode <= 0) {
            Log.i("TimeAlarmUtil", "cancelAlarm！ error requestCode = " + requestCode);
            return;
        }
        alarmIntent.putExtra("REQUEST_CODE", requestCode);
        alarmIntent.putExtra("DEVICE_ID", deviceId);
        // FLAG_NO_CREATE returns null when no matching PendingIntent exists, so cancelling an
        // unset module only logs.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        Log.i("TimeAlarmUtil", "cancelAlarm pendingIntent = " + pendingIntent);
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    // 计算下一次每周凌晨1:00的触发时间
    public static long nextWeeklyTime(long triggerTime, long now, ZoneId zone) {
        LocalDateTime triggerDateTime = Instant.ofEpochMilli(triggerTime).atZone(zone).toLocalDateTime();
        LocalDateTime nowDateTime = Instant.ofEpochMilli(now).atZone(zone).toLocalDateTime();
        // Counts whole days, truncated, then whole weeks; one more week is added and the time
        // reset to 01:00. Example: trigger day 1 at 22:00 and now day 10 at 12:00 give 8 days, so
        // 1 week, and the result is day 15 at 01:00.
        long weeks = ChronoUnit.DAYS.between(triggerDateTime, nowDateTime) / 7;
        LocalDateTime nextDateTime = triggerDateTime.plus(weeks + 1, ChronoUnit.WEEKS).withHour(1).withMinute(0).withSecond(0).withNano(0);
        // The reset to 01:00 can fall behind now. With the same trigger and now at day 15 01:30,
        // the step above gives day 15 01:00, so day 22 01:00 is returned.
        if (nextDateTime.isBefore(nowDateTime)) {
            nextDateTime = nextDateTime.plus(1, ChronoUnit.WEEKS);
        }
        return nextDateTime.atZone(zone).toInstant().toEpochMilli();
    }

    // 计算下一次触发时间（从triggerTime开始，每1小时一次）
    public static long nextHourlyTime(long triggerTime, long now, ZoneId zone) {
        LocalDateTime triggerDateTime = Instant.ofEpochMilli(triggerTime).atZone(zone).toLocalDateTime();
        LocalDateTime nowDateTime = Instant.ofEpochMilli(now).atZone(zone).toLocalDateTime();
        // HOURS.between truncates, so this lands on or just before now. Example: trigger 10:30 and
        // now 13:45 give 3 hours and 13:30, which is before now, so 14:30 is returned; if now is
        // exactly 13:30, the result equals now.
        long hours = ChronoUnit.HOURS.between(triggerDateTime, nowDateTime);
        LocalDateTime nextDateTime = triggerDateTime.plus(hours, ChronoUnit.HOURS);
        if (nextDateTime.isBefore(nowDateTime)) {
            nextDateTime = nextDateTime.plus(1, ChronoUnit.HOURS);
        }
        return nextDateTime.atZone(zone).toInstant().toEpochMilli();
    }
}
