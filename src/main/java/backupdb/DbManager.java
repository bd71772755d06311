package backupdb;

import android.content.Context;

public final class DbManager {

    public static DbManager instance;

    /**
     * The parts are joined in the order device id, cloud path, hash, local path. Example:
     * buildKey(10, "/c", "/a", "h") gives "10__/c__h__/a".
     */
    public static String buildKey(long deviceId, String cloudPath, String localPath, String sha256) {
        return deviceId + "__" + cloudPath + "__" + sha256 + "__" + localPath;
    }

    public final BackupDbHelper dbHelper;

    public DbManager(Context context) {
        dbHelper = BackupDbHelper.getInstance(context);
    }
}
