/*
 * One media entry: its file path, content URI and an image-versus-video flag.
 */
package app.album;

import android.net.Uri;

public final class MediaItem {

	public final String path;
	public final Uri uri;
	public boolean image;

	public MediaItem(String path, Uri uri) {
		this.path = path;
		this.uri = uri;
	}	
}
