/*
 * Holds the lazily opened "transfer_sp" preferences that upload code in this package also fills
 * in, and removes keys with apply, which writes asynchronously.
 */
package app.upload;

import android.content.Context;
import android.content.SharedPreferences;

public final class TransferSpUtil {

    public static SharedPreferences preferences;

    public static void removeKey(Context context, String key) {
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("transfer_sp", Context.MODE_PRIVATE);
        }
        preferences.edit().remove(key).apply();
    }

}
