/*
 * Checks storage access by platform level. hasStorageAccess uses all-files access from Android 11
 * on and falls back to hasMediaPermission before that, and a null context gives false in both
 * methods.
 */
package app.backup;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

public final class StoragePermissionUtil {
    /**
     * 根据 Android 版本检查存储/媒体权限
     */
    public static boolean hasMediaPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 (API 33)+：按类别管理多媒体权限，检查读取图片权限
            return context != null && (
                    ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED);
        } else {
            // 低版本：读取与写入双权限
            boolean read = context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            boolean write = context != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

            return read && write;
        }
    }

    /**
     * 针对 Android 11+ (API 30+) 的全量存储管理检查
     */
    public static boolean hasStorageAccess(Context context) {
        if (context == null) return false;

        // On API 30 to 32 the media permissions are not consulted, so an app with read permission
        // but no all-files access gets false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Android 11+：检查全量存储管理权限
            return Environment.isExternalStorageManager();
        } else {
            // 低版本：执行传统的 Manifest 权限检查
            return hasMediaPermission(context);
        }
    }
}
