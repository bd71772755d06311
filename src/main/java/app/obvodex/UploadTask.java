/*
 * Mutable record of one upload: its size, resulting file id, error code, EXIF info, state, and its
 * Future and Cancelable handles.
 */
package app.obvodex;

import app.album.ExifInfo;

import com.huawei.koodrive.apiandroidlib.Cancelable;

import java.util.concurrent.Future;

public final class UploadTask {
    public int errorCode;

    public long fileSize;

    public String fileId;

    public Future future;

    public volatile int state;

    public ExifInfo exifInfo;

    public Cancelable cancelable;
}
