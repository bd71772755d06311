/*
 * Lists the device's videos or images from the external media store, newest first by date added,
 * as MediaItem objects. Each item holds the file path and a content URI built from the row id. The
 * two methods repeat one query pattern against different tables. They differ in the image flag
 * they set and in the date column the image loader reads for its log line. Both return a raw
 * ArrayList that is empty rather than null when the provider gives no cursor or no rows.
 */
package app.album;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.util.ArrayList;

public final class MediaLoader {

	public static ArrayList loadVideos(Context context) {
		ArrayList<MediaItem> builder = new ArrayList<>();
		String[] projection = new String[] {
				MediaStore.Video.Media._ID,
				MediaStore.Video.Media.BUCKET_ID,
				MediaStore.Video.Media.DISPLAY_NAME,
				MediaStore.Video.Media.DATA,
				MediaStore.Video.Media.DATE_ADDED
		};
		String order = MediaStore.Video.Media.DATE_ADDED + " DESC";
		// try-with-resources closes the cursor on every exit, the early return included; a null
		// resource is skipped at close.
		try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, order)) {
			if (cursor == null) {
				return builder;
			}
			int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
			int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
			// getColumnIndex returns -1 for a missing column, unlike the OrThrow lookups above, so
			// reading the path relies on DATA being in the projection.
			int dataColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
			while (cursor.moveToNext()) {
				long id = cursor.getLong(idColumn);
				String name = cursor.getString(nameColumn);
				String data = cursor.getString(dataColumn);
				// The content URI is the table URI with the row id appended, built separately from
				// the DATA path.
				Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
				MediaItem mi = new MediaItem(data, uri);
				mi.image = false;
				builder.add(mi);
			}
		}
		return builder;
	}
	public static ArrayList loadImages(Context context) {
		ArrayList<MediaItem> builder = new ArrayList<>();
		String[] projection = new String[] {
				MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.DATA,
				MediaStore.Video.Media.DATE_ADDED
		};
		String order = MediaStore.Images.Media.DATE_ADDED + " DESC";
		try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, order)) {
			if (cursor != null) {
				int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID); // 媒体id
				int nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME); // 展示名称（大概率同最后一个路径
				int dataColumn = cursor.getColumnIndex(MediaStore.Images.Media.DATA); // 文件的绝对路径
				// The Video constant names the same shared date_added column that the image table
				// has; its value is used only in the log line below.
				int dateAddedColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED);

				while (cursor.moveToNext()) {
					long id = cursor.getLong(idColumn);
					String name = cursor.getString(nameColumn);
					String data = cursor.getString(dataColumn);
					String dateAdded = cursor.getString(dateAddedColumn);

					// One log line per image, so large libraries produce as many entries.
					Log.i("AlbumHelper", "data info add = " + dateAdded + ", name = " + name
							+ ", data = " + data);

					Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
					MediaItem mi = new MediaItem(data, uri);
					mi.image = true;
					builder.add(mi);
				}
			}
		}

		return builder;
	}
}
