package backupdb;

import android.content.Context;

public final class DbManager {

    public static DbManager instance;

    /**
     * The parts are joined in the order size, time, path, hash. Example: buildKey(10, "t", "h",
     * "/a") gives "10__t__/a__h".
     */
    public static  String buildKey(long size, String createTime, String hash, String path) {
        return size + "__" + createTime + "__" + path + "__" + hash;
    }

    public final BackupDbHelper dbHelper;

    public DbManager(Context context) {
        dbHelper = BackupDbHelper.getInstance(context);
    }
}
