/*
 * Stores a lock id for each module code in the private "backup_config" shared preferences, under
 * the "LOCK_ID_" prefix joined with the module code; apply() saves it asynchronously.
 */
package app.calderel;

import android.content.Context;

public abstract class BackupLockStore {
    private static final String PREF_NAME = "backup_config";
    private static final String KEY_LOCK_ID_PREFIX = "LOCK_ID_";

    public static void saveLockId(Context context, String moduleCode, String lockId) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_LOCK_ID_PREFIX.concat(moduleCode), lockId)
                .apply();
    }
}
