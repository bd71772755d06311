/*
 * Stores the backup device id and per-module start times in the BACKUP_SP preferences file. Writes
 * use apply(), which updates memory at once and saves to disk in the background, so a true result
 * only means a context was given. Reads return 0 for a null context or a missing key.
 */
package com.huawei.koodrive.utillib;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class SpUtil {
    private static final String TAG = "SpUtil";

    public static boolean saveDeviceId(Context context, long deviceId) {
        if (context == null) {
            return false;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("BACKUP_SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("BACKIP_DEVICE_ID", deviceId).apply();
        return true;
    }

    public static boolean saveTimeStartTime(Context context, String moduleCode, long deviceId, long time) {
        if (context == null) {
            return false;
        }
        Log.i(TAG, "saveTimeStartTime moduleCode = " + moduleCode + ", time = " + time);
        SharedPreferences sharedPreferences = context.getSharedPreferences("BACKUP_SP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key combines module and device, so each device keeps its own times: module album
        // with device 42 gives BACKIP_TIME_album_42.
        editor.putLong("BACKIP_TIME_" + moduleCode + "_" + deviceId, time).apply();
        return true;
    }

    public static long getTimeStartTime(Context context, String moduleCode, long deviceId) {
        if (context == null) {
            return 0;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("BACKUP_SP", Context.MODE_PRIVATE);
        return sharedPreferences.getLong("BACKIP_TIME_" + moduleCode + "_" + deviceId, 0);
    }

    /**
     * 0 means no device id is stored, which AlarmReceiver treats as no cached id.
     */
    public static long getDeviceId(Context context) {
        if (context == null) {
            return 0;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("BACKUP_SP", Context.MODE_PRIVATE);
        return sharedPreferences.getLong("BACKIP_DEVICE_ID", 0);
    }
}
