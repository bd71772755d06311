/*
 * Static helpers that report device details: the secure Android ID read through the context's
 * content resolver, a fixed OS label, and the model string from Build.
 */
package com.huawei.koodrive.androidutillib;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class DeviceUtil {

    /**
     * 获取程序标识
     *
     * @return 程序标识
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 获取device type
     *
     */
    public static String getDeviceOs() {
        return "Android";
    }

    /**
     * 获取device name
     *
     */
    public static String getDeviceName() {
        return Build.MODEL;
    }

}
