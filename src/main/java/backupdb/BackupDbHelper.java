/*
 * Keeps a local SQLite database with two tables of the same shape, each keyed by a text uploadId
 * and holding an integer hasUpload flag, and hands out one shared helper through getInstance.
 * insert adds a row unless its uploadId is already present, and query returns the rows for one
 * uploadId as maps from column name to string value. Both open the database on demand and log
 * errors instead of throwing.
 */
package backupdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class BackupDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "my_backup";
    public static BackupDbHelper instance;

    public BackupDbHelper(Context context) {
        // Schema version 1. onUpgrade only logs, so raising this number changes no tables.
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Synchronized so that concurrent first calls build a single helper. It keeps the application
     * context, so it holds no reference to a short-lived component context.
     */
    public static synchronized BackupDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new BackupDbHelper(context.getApplicationContext());
        }

        return instance;
    }

    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Log.d("DBHelper", "onCreate");
        // SQLiteOpenHelper calls onCreate once, when the first getWritableDatabase or
        // getReadableDatabase call creates the database file. IF NOT EXISTS makes a rerun
        // harmless. Tables backup_101 and backup_100 share one layout.
        String createAlbumSql = "CREATE TABLE IF NOT EXISTS backup_" + 101 + " ("
                + "uploadId TEXT PRIMARY KEY,"
                + "hasUpload INTEGER)";
        sqLiteDatabase.execSQL(createAlbumSql);
        String indexSql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_hash ON backup_" + 101 + " (uploadId)";
        sqLiteDatabase.execSQL(indexSql);

        String createDirsSql = "CREATE TABLE IF NOT EXISTS backup_" + 100 + " ("
                + "uploadId TEXT PRIMARY KEY,"
                + "hasUpload INTEGER)";
        sqLiteDatabase.execSQL(createDirsSql);
        String indexDirsSql = "CREATE UNIQUE INDEX IF NOT EXISTS idx_hash ON backup_" + 100 + " (uploadId)";
        sqLiteDatabase.execSQL(indexDirsSql);
    }

    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.d("DBHelper", "升级数据库，旧版本：" + oldVersion + "，新版本：" + newVersion);

    }

    public void insert(String tableName, ContentValues values) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            // With CONFLICT_IGNORE an existing uploadId row is kept and the new
            // values are dropped. Errors are only logged, so the caller cannot tell a failure.
            db.insertWithOnConflict(tableName, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } catch (Exception e) {
           Log.e("DBHelper","insert " + tableName + ", error" + e.getMessage());
        }

    }

    /**
     * The selection is fixed to uploadId, so args must hold
     * exactly one value. Returns an empty list, never null, when nothing matches or the query
     * throws.
     */
    public ArrayList<Map<String, String>> query(String tableName, String[] args) {
        String selection = "uploadId=?";
        ArrayList<Map<String, String>> list = new ArrayList();

        try {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.query(tableName, null, selection, args, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String[] columnNames = cursor.getColumnNames();

                do {
                    Map<String, String> map = new HashMap();
                    int columnCount = columnNames.length;

                    for(int i = 0; i < columnCount; ++i) {
                        String columnName = columnNames[i];
                        int index = cursor.getColumnIndex(columnName);
                        if (index != -1) {
                            String value;
                            // Each value becomes a string according to its column type: an integer
                            // hasUpload of 1 becomes "1", a NULL stays a null map value, and text
                            // is read with getString.
                            switch(cursor.getType(index)) {
                                case Cursor.FIELD_TYPE_NULL:
                                    value = null;
                                    break;
                                case Cursor.FIELD_TYPE_INTEGER:
                                    value = String.valueOf(cursor.getLong(index));
                                    break;
                                case Cursor.FIELD_TYPE_FLOAT:
                                    value = String.valueOf(cursor.getDouble(index));
                                    break;
                                default:
                                    value = cursor.getString(index);
                            }

                            map.put(columnName, value);
                        }
                    }

                    list.add(map);
                } while(cursor.moveToNext());

                // The cursor is closed on both the match and the no-match path before the row
                // count is logged.
                cursor.close();
            } else if (cursor != null) {
                cursor.close();
            }

            Log.d("DBHelper","query " + tableName + ", success num = " + list.size());
        } catch (Exception e) {
             // If the exception comes while rows are being read, the returned list already holds
             // the rows read before it.
             Log.e("DBHelper","query " + tableName + ", error " + e.getMessage());
        }

        return list;
    }
}
