/*
 * Reads a content Uri's display name and size from the first row its provider returns, giving ("",
 * 0) when the context or Uri is null or no row comes back.
 */
package app.upload;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.Pair;

public final class FileNameSizeUtil {

    public static Pair<String, Long> getFileNameAndSize(Context context, Uri uri) {
        if (context == null || uri == null) {
            return new Pair<>("", 0L);
        }

        Cursor cursor = null;
        try {
            String fileName = "";
            long fileSize = 0;
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                // The break makes this loop run at most once, so only the first row is read.
                while (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    fileName = cursor.getString(nameIndex);
                    int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                    String sizeStr = cursor.getString(sizeIndex);
                    try {
                        // The size column is read as text; a null or non-numeric value fails to
                        // parse and leaves the size at 0.
                        fileSize = Long.parseLong(sizeStr);
                    } catch (Exception e) {
                        Log.i("FileUtil", "getFileNameAndSize parseLong error " + e.getMessage());
                    }
                    break;
                }
            }
            return new Pair<>(fileName, fileSize);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
