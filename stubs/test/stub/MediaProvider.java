// Stand-in for Android's media provider (authority media), for Robolectric tests: the external
// images and video tables that app.album.MediaLoader queries, kept in memory, each row naming a
// real file. A test registers a file with the standard insert on
// MediaStore.Images.Media.EXTERNAL_CONTENT_URI or MediaStore.Video.Media.EXTERNAL_CONTENT_URI
// (values: _data = absolute path, optional _display_name and date_added in seconds), which
// returns the item URI; openFile of that URI opens the file read-only. Register it with
// Robolectric.setupContentProvider(MediaProvider.class, "media").
package stub;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaProvider extends ContentProvider {

    private static final int IMAGES = 1;
    private static final int IMAGE_ITEM = 2;
    private static final int VIDEOS = 3;
    private static final int VIDEO_ITEM = 4;

    private static final String[] COLUMNS = {"_id", "bucket_id", "_display_name", "_data", "date_added", "_size"};

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI("media", "external/images/media", IMAGES);
        MATCHER.addURI("media", "external/images/media/#", IMAGE_ITEM);
        MATCHER.addURI("media", "external/video/media", VIDEOS);
        MATCHER.addURI("media", "external/video/media/#", VIDEO_ITEM);
    }

    /** Every item, images and videos alike (ids are unique across both), each with its table. */
    private final List<Map<String, Object>> items = new ArrayList<>();

    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Registers a real file in the images or video table; _data must name an existing file.
     * _display_name defaults to the file's name, date_added to now; bucket_id is derived from the
     * file's folder.
     */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        int table = MATCHER.match(uri);
        if (table != IMAGES && table != VIDEOS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        for (String key : values.keySet()) {
            if (!Arrays.asList("_data", "_display_name", "date_added").contains(key)) {
                throw new IllegalArgumentException("Unknown column " + key);
            }
        }
        String path = values.getAsString("_data");
        if (path == null || !new File(path).isFile()) {
            throw new IllegalArgumentException("_data must name an existing file: " + path);
        }
        File file = new File(path);
        long id = nextId++;
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("table", table);
        item.put("_id", id);
        item.put("bucket_id", (long) file.getAbsoluteFile().getParent().toLowerCase(Locale.ROOT).hashCode());
        item.put("_display_name", values.containsKey("_display_name")
                ? values.getAsString("_display_name") : file.getName());
        item.put("_data", file.getAbsolutePath());
        item.put("date_added", values.containsKey("date_added")
                ? values.getAsLong("date_added") : System.currentTimeMillis() / 1000);
        items.add(item);
        return ContentUris.withAppendedId(uri, id);
    }

    /**
     * Lists a table or one item; _size is the file's length now. Only a null selection is
     * supported; the sort order is one column, "column [ASC|DESC]".
     */
    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        if (selection != null) {
            throw new IllegalArgumentException("Unsupported selection " + selection);
        }
        int match = MATCHER.match(uri);
        List<Map<String, Object>> matched = new ArrayList<>();
        if (match == IMAGE_ITEM || match == VIDEO_ITEM) {
            if (find(uri) != null) {
                matched.add(find(uri));
            }
        } else if (match == IMAGES || match == VIDEOS) {
            for (Map<String, Object> item : items) {
                if (item.get("table").equals(match)) {
                    matched.add(item);
                }
            }
        } else {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : matched) {
            Map<String, Object> row = new LinkedHashMap<>(item);
            row.put("_size", new File((String) item.get("_data")).length());
            rows.add(row);
        }
        if (sortOrder != null) {
            Matcher m = Pattern.compile("(?i)(\\w+)(?:\\s+(ASC|DESC))?").matcher(sortOrder.trim());
            if (!m.matches() || !Arrays.asList(COLUMNS).contains(m.group(1))) {
                throw new IllegalArgumentException("Unsupported sort order " + sortOrder);
            }
            String column = m.group(1);
            Comparator<Map<String, Object>> order = Comparator.comparing(row -> row.get(column),
                    Comparator.nullsFirst((a, b) -> a instanceof Number && b instanceof Number
                            ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                            : a.toString().compareTo(b.toString())));
            rows.sort("DESC".equalsIgnoreCase(m.group(2)) ? order.reversed() : order);
        }
        String[] shown = projection == null ? COLUMNS : projection;
        for (String column : shown) {
            if (!Arrays.asList(COLUMNS).contains(column)) {
                throw new IllegalArgumentException("Unknown column " + column);
            }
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
     * Opens an item's file read-only.
     */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!"r".equals(mode)) {
            throw new FileNotFoundException("Read-only: " + uri + " mode " + mode);
        }
        Map<String, Object> item;
        synchronized (this) {
            item = find(uri);
        }
        if (item == null) {
            throw new FileNotFoundException("No item " + uri);
        }
        return ParcelFileDescriptor.open(new File((String) item.get("_data")), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete " + uri);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** The item an item URI names, if its table holds it; null for other URIs. */
    private Map<String, Object> find(Uri uri) {
        int match = MATCHER.match(uri);
        if (match != IMAGE_ITEM && match != VIDEO_ITEM) {
            return null;
        }
        long id = ContentUris.parseId(uri);
        for (Map<String, Object> item : items) {
            if (item.get("_id").equals(id) && item.get("table").equals(match == IMAGE_ITEM ? IMAGES : VIDEOS)) {
                return item;
            }
        }
        return null;
    }
}
