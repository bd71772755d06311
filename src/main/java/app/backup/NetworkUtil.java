/*
 * Answers whether the device is on Wi-Fi, returning false for a null context or a missing
 * connectivity service.
 */
package app.backup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public abstract class NetworkUtil {

    /**
     * 检查当前连接网络是否为 WiFi。
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) return false;

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;

        // 针对 Android 10 (API 29) 及以上版本的网络检测
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only the active network is checked, so a Wi-Fi link that is up but is not the
            // default network reads as false.
            Network network = cm.getActiveNetwork();
            if (network == null) return false;

            NetworkCapabilities cap = cm.getNetworkCapabilities(network);
            // 检查是否包含 WiFi 传输层 且 具备互联网连接能力
            return cap != null &&
                    cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) &&
                    cap.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        } else {
            // 针对 Android 9 及以下版本的兼容方案
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return info != null && info.isConnected();
        }
    }
}
