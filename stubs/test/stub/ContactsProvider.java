// Stand-in for Android's contacts provider (authority com.android.contacts), for Robolectric tests:
// the smallest that answers what app.calderel.ContactHelper queries and applies what
// app.calderel.ContactImporter sends. In memory; one raw contact per contact (raw contact id ==
// contact id), whose display_name is its name row's data1. Register it with
// Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts").
package stub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContactsProvider extends ContentProvider {

    private static final String AUTHORITY = "com.android.contacts";

    private static final int CONTACTS = 1;
    private static final int RAW_CONTACTS = 2;
    private static final int DATA = 3;
    private static final int PHONES = 4;
    private static final int EMAILS = 5;

    private static final String[] CONTACT_COLUMNS = {"_id", "display_name"};
    private static final String[] RAW_CONTACT_COLUMNS = {"_id", "contact_id", "account_type", "account_name"};
    private static final String[] DATA_COLUMNS = {"_id", "raw_contact_id", "contact_id", "mimetype",
            "data1", "data2", "data4", "data5"};

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(AUTHORITY, "data", DATA);
        MATCHER.addURI(AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(AUTHORITY, "data/emails", EMAILS);
    }

    private final List<Map<String, Object>> rawContacts = new ArrayList<>();

    private final List<Map<String, Object>> dataRows = new ArrayList<>();

    private long nextRawContactId = 1;

    private long nextDataId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        List<Map<String, Object>> rows;
        String[] columns;
        switch (MATCHER.match(uri)) {
            case CONTACTS:
                rows = new ArrayList<>();
                for (Map<String, Object> raw : rawContacts) {
                    Map<String, Object> contact = new LinkedHashMap<>();
                    contact.put("_id", raw.get("_id"));
                    contact.put("display_name", displayName((Long) raw.get("_id")));
                    rows.add(contact);
                }
                columns = CONTACT_COLUMNS;
                break;
            case DATA:
                rows = dataRows;
                columns = DATA_COLUMNS;
                break;
            case PHONES:
                rows = ofMimetype("vnd.android.cursor.item/phone_v2");
                columns = DATA_COLUMNS;
                break;
            case EMAILS:
                rows = ofMimetype("vnd.android.cursor.item/email_v2");
                columns = DATA_COLUMNS;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        rows = sort(select(rows, columns, selection, selectionArgs), columns, sortOrder);
        String[] shown = projection == null ? columns : projection;
        for (String column : shown) {
            checkColumn(columns, column);
        }
        MatrixCursor cursor = new MatrixCursor(shown);
        for (Map<String, Object> row : rows) {
            Object[] values = new Object[shown.length];
            for (int i = 0; i < shown.length; i++) {
                values[i] = row.get(shown[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /**
     * Inserts a raw contact (which is also a contact) or a data row of an existing raw contact;
     * returns the new row's URI, ending in its id.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        Map<String, Object> row = new LinkedHashMap<>();
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                long rawId = nextRawContactId++;
                row.put("_id", rawId);
                row.put("contact_id", rawId);
                copyValues(values, row, "account_type", "account_name");
                rawContacts.add(row);
                return ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawId);
            case DATA:
                Long rawContactId = values.getAsLong("raw_contact_id");
                if (rawContactId == null || findRawContact(rawContactId) == null) {
                    throw new IllegalArgumentException("No raw contact " + rawContactId);
                }
                if (values.getAsString("mimetype") == null) {
                    throw new IllegalArgumentException("mimetype is required");
                }
                long dataId = nextDataId++;
                row.put("_id", dataId);
                copyValues(values, row, "raw_contact_id", "mimetype", "data1", "data2", "data4", "data5");
                row.put("raw_contact_id", rawContactId);
                row.put("contact_id", rawContactId);
                dataRows.add(row);
                return ContentUris.withAppendedId(Data.CONTENT_URI, dataId);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /**
     * Deletes the raw contacts the selection matches, with their data rows.
     */
    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        if (MATCHER.match(uri) != RAW_CONTACTS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        List<Map<String, Object>> gone = select(rawContacts, RAW_CONTACT_COLUMNS, selection, selectionArgs);
        for (Map<String, Object> raw : gone) {
            rawContacts.remove(raw);
            dataRows.removeIf(row -> raw.get("_id").equals(row.get("raw_contact_id")));
        }
        return gone.size();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private String displayName(long rawContactId) {
        for (Map<String, Object> row : dataRows) {
            if (row.get("raw_contact_id").equals(rawContactId)
                    && "vnd.android.cursor.item/name".equals(row.get("mimetype"))) {
                return (String) row.get("data1");
            }
        }
        return null;
    }

    private Map<String, Object> findRawContact(long id) {
        for (Map<String, Object> raw : rawContacts) {
            if (raw.get("_id").equals(id)) {
                return raw;
            }
        }
        return null;
    }

    private List<Map<String, Object>> ofMimetype(String mimetype) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : dataRows) {
            if (mimetype.equals(row.get("mimetype"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static void copyValues(ContentValues values, Map<String, Object> row, String... allowed) {
        for (String key : values.keySet()) {
            if (!Arrays.asList(allowed).contains(key)) {
                throw new IllegalArgumentException("Unknown column " + key);
            }
            row.put(key, values.get(key));
        }
    }

    private static String checkColumn(String[] columns, String column) {
        if (!Arrays.asList(columns).contains(column)) {
            throw new IllegalArgumentException("Unknown column " + column);
        }
        return column;
    }

    /**
     * Keeps the rows that match a selection of "column = ?" terms joined by AND (the only form the
     * library sends), comparing each column's value as text; a null selection keeps every row.
     */
    private static List<Map<String, Object>> select(List<Map<String, Object>> rows, String[] columns,
            String selection, String[] selectionArgs) {
        List<Map<String, Object>> kept = new ArrayList<>(rows);
        if (selection == null) {
            return kept;
        }
        String[] terms = selection.trim().split("(?i)\\s+AND\\s+");
        if (selectionArgs == null || selectionArgs.length != terms.length) {
            throw new IllegalArgumentException("Selection needs " + terms.length + " arguments: " + selection);
        }
        for (int i = 0; i < terms.length; i++) {
            Matcher m = Pattern.compile("(\\w+)\\s*=\\s*\\?").matcher(terms[i].trim());
            if (!m.matches()) {
                throw new IllegalArgumentException("Unsupported selection " + selection);
            }
            String column = checkColumn(columns, m.group(1));
            String arg = selectionArgs[i];
            kept.removeIf(row -> row.get(column) == null || !String.valueOf(row.get(column)).equals(arg));
        }
        return kept;
    }

    /**
     * Sorts by one column, "column [ASC|DESC]", nulls first as SQLite does; null keeps insertion
     * order.
     */
    private static List<Map<String, Object>> sort(List<Map<String, Object>> rows, String[] columns, String sortOrder) {
        if (sortOrder == null) {
            return rows;
        }
        Matcher m = Pattern.compile("(?i)(\\w+)(?:\\s+(ASC|DESC))?").matcher(sortOrder.trim());
        if (!m.matches()) {
            throw new IllegalArgumentException("Unsupported sort order " + sortOrder);
        }
        String column = checkColumn(columns, m.group(1));
        Comparator<Map<String, Object>> order = Comparator.comparing(row -> row.get(column),
                Comparator.nullsFirst((a, b) -> a instanceof Number && b instanceof Number
                        ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                        : a.toString().compareTo(b.toString())));
        rows.sort("DESC".equalsIgnoreCase(m.group(2)) ? order.reversed() : order);
        return rows;
    }
}
