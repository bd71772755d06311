package sdktest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;
import com.huawei.koodrive.apiandroidlib.IPhoneBackup;
import com.huawei.koodrive.utillib.AlarmReceiver;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.List;

/**
 * Timed backups: timeExactAlarm arms AlarmReceiver, the alarm runs the backup, clearAlarm disarms.
 */
public class ScheduleTest extends DriveTestBase {
    private static final long HOUR = 3_600_000L;
    private static final ZoneId SHANGHAI = ZoneId.of("Asia/Shanghai");

    @After
    public void endRun() {
        cloud.getPhoneBackup().getBackupManager("101").cancel();
    }

    @Test
    public void albumAlarmRunsBackupReportsAndArmsNextUntilCleared() throws Exception {
        long deviceId = albumPhone();
        charging(true);
        byte[] photo = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", photo);
        IPhoneBackup phone = cloud.getPhoneBackup();
        long now = System.currentTimeMillis();
        // Hourly slots of this base fall half an hour away from now.
        long base = now - 48 * HOUR - HOUR / 2;
        long slot = base + ceilHours(now + 5000 - base) * HOUR;

        phone.timeExactAlarm(app, base, "101", deviceId);
        ScheduledAlarm alarm = expectAlarm(slot, 101, deviceId);
        assertEquals(slot, startTime(deviceId));

        // A process started by the alarm holds no session: it signs in again with the stored code.
        cloud.setToken(null);
        cloud.setContentId(null);
        fire(alarm);
        assertTrue(server.waitUntil(() -> server.reports().size() == 1 && server.heldLockIds().isEmpty()
                && server.records().size() == 1 && server.records().get(0).getIntValue("status") == 1));
        JSONObject report = server.reports().get(0);
        assertEquals("backup auto_backup_album", report.getString("pageId") + " " + report.getString("eventId"));
        assertEquals(deviceId, server.records().get(0).getLongValue("deviceId"));
        assertArrayEquals(photo, server.fileBytes(server.containerIdFor(AUTH_CODE), "/Images/a.jpg"));
        // The next alarm: the first slot of the stored base from now.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertEquals(slot, alarms().peekNextScheduledAlarm().getTriggerAtMs());

        phone.clearAlarm(app, "101", deviceId);
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertEquals(0L, startTime(deviceId));
    }

    @Test
    public void contactsAlarmIsWeeklyAtOneOClockOnTheBaseWeekday() {
        long now = System.currentTimeMillis();
        long base = now - 10 * 24 * HOUR;
        LocalDateTime at = Instant.ofEpochMilli(base).atZone(SHANGHAI).toLocalDate().atTime(1, 0);
        while (at.atZone(SHANGHAI).toInstant().toEpochMilli() < now + 5000) {
            at = at.plusWeeks(1);
        }
        cloud.getPhoneBackup().timeExactAlarm(app, base, "102", 7L);
        expectAlarm(at.atZone(SHANGHAI).toInstant().toEpochMilli(), 102, 7L);
    }

    @Test
    public void notChargingSetsLaterAlarmAndStartsNothing() {
        long deviceId = albumPhone();
        charging(false);
        long now = System.currentTimeMillis();
        long base = now - 48 * HOUR - HOUR / 2;
        long slot = base + ceilHours(now + 5000 - base) * HOUR;
        cloud.getPhoneBackup().timeExactAlarm(app, base, "101", deviceId);
        ScheduledAlarm alarm = expectAlarm(slot, 101, deviceId);

        long before = System.currentTimeMillis();
        boolean afterFive = LocalTime.now(SHANGHAI).isAfter(LocalTime.of(5, 0));
        fire(alarm);
        long after = System.currentTimeMillis();
        List<ScheduledAlarm> left = alarms().getScheduledAlarms();
        assertEquals(1, left.size());
        long at = left.get(0).getTriggerAtMs();
        if (afterFive) {
            // From 05:00 Shanghai time on: the next regular slot.
            assertEquals(slot, at);
        } else {
            // Before 05:00: try again in an hour.
            assertTrue(at + " not an hour on", at >= before + HOUR && at <= after + HOUR);
        }
        assertFalse(cloud.getPhoneBackup().getBackupManager("101").isRunning());
        assertTrue(server.heldLockIds().isEmpty());
        assertTrue(server.records().isEmpty());
        assertTrue(server.reports().isEmpty());
    }

    /**
     * Checks that exactly one exact wake-up alarm is set, at the given time, for AlarmReceiver with
     * the module's request code and the device, and returns it.
     */
    private ScheduledAlarm expectAlarm(long at, int requestCode, long deviceId) {
        ShadowAlarmManager shadow = alarms();
        assertEquals(1, shadow.getScheduledAlarms().size());
        ScheduledAlarm alarm = shadow.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(at, alarm.getTriggerAtMs());
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        assertTrue(alarm.isAllowWhileIdle() && shadowOf(alarm.operation).isBroadcast());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), intent.getComponent().getClassName());
        assertEquals(requestCode, intent.getIntExtra("REQUEST_CODE", 0));
        assertEquals(deviceId, intent.getLongExtra("DEVICE_ID", 0));
        return alarm;
    }

    /** Sets the alarm off as the system does; the receiver the manifest registers handles it. */
    private void fire(ScheduledAlarm alarm) {
        alarms().fireAlarm(alarm);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class));
    }

    private long startTime(long deviceId) {
        return app.getSharedPreferences("BACKUP_SP", Context.MODE_PRIVATE).getLong("BACKIP_TIME_101_" + deviceId, -1);
    }

    private static long ceilHours(long ms) {
        return (ms + HOUR - 1) / HOUR;
    }
}
