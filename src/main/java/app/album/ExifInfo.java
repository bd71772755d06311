/*
 * Capture time and location for one upload, tagged with its cloud file id.
 */
package app.album;

import com.huawei.koodrive.apiandroidlib.bean.files.Location;

public final class ExifInfo {
    public String fileId;

    public Location location;

    public String exifTime;
}
