/*
 * Reads a string column by name and returns an empty string when the column name is empty or the
 * cursor has no such column.
 */
package app.calderel;

import android.database.Cursor;

import com.huawei.koodrive.utillib.StringUtil;

public final class CursorUtil {
    public static String getColumnString(Cursor cursor, String column) {
        String res = "";
        if (StringUtil.isEmpty(column)) {
            return res;
        }
        int index = cursor.getColumnIndex(column);
        if (index < 0) {
            return res;
        }
        return cursor.getString(index);
    }
}
