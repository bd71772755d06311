/*
 * Reads capture time and GPS position from a photo's EXIF tags, and converts EXIF date strings to
 * a compact digit form. getLocationFromImage builds an ExifInfo whose location object is always
 * created but filled only from tags that are present. It calls parseCoordinate to turn degree,
 * minute and second rationals into signed decimal degrees. formatDateTime is independent and
 * returns its input unchanged when parsing fails.
 */
package app.album;

import android.media.ExifInterface;
import android.util.Log;

import com.huawei.koodrive.apiandroidlib.bean.files.Location;
import com.huawei.koodrive.utillib.StringUtil;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public abstract class ExifHelper {

	/**
	 * Returns null only when the file cannot be read (IOException); number errors from the
	 * coordinate or altitude parsing are not caught and reach the caller.
	 */
	public static ExifInfo getLocationFromImage(String imagePath) {

		try {
			ExifInterface oldExif = new ExifInterface(imagePath);
			// 获取经纬度信息
			String lat = oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
			String latRef = oldExif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
			String lon = oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
			String lonRef = oldExif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
			String alt = oldExif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE);
			String altRef = oldExif.getAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF);
			String exifDateTimeOriginal = oldExif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL);
			// Falls back to the plain DateTime tag when DateTimeOriginal is absent; exifTime stays
			// null if neither tag exists.
			if (exifDateTimeOriginal == null) {
				exifDateTimeOriginal = oldExif.getAttribute(ExifInterface.TAG_DATETIME);
			}
			ExifInfo result = new ExifInfo();
			result.exifTime = exifDateTimeOriginal;

			result.location = new Location();
			// Latitude and longitude are set only together, and only when both values and both
			// refs exist; otherwise location keeps its defaults.
			if (lat != null && latRef != null && lon != null && lonRef != null) {
				result.location.setLongitude(parseCoordinate(lon, lonRef));
				result.location.setLatitude(parseCoordinate(lat, latRef));
			}
			if (alt != null && altRef != null) {
				// Altitude is one rational, for example "1234/10" giving 123.4, and ref "1" turns
				// it into -123.4. A zero denominator or a value without exactly one slash leaves
				// altitude unset.
				String[] altParts = alt.split("/");
				if (altParts.length == 2) {
					float numerator = Float.parseFloat(altParts[0]);
					float denominator = Float.parseFloat(altParts[1]);
					if (denominator != 0) {
						float altitude = numerator / denominator;
						if (altRef.equals("1")) { // 1表示海平面以下
							altitude = -altitude; // 海平面以下高度为负值
						}
						result.location.setAltitude(altitude);
					}
				}
			}
			return result;
		} catch (IOException e) {
			Log.i("AlbumUtil", "getLocationFromImage error " + e.getMessage());
		}
		return null;
	}

	/**
	 * Expects three comma-separated rationals. Example: "31/1,30/1,36/1" with ref "S" gives 31 +
	 * 30/60 + 36/3600 = 31.51, returned as -31.51. Fewer than three parts, or a part without a
	 * slash, throws.
	 */
	public static double parseCoordinate(String coordinate, String ref) {
		// 分割经纬度字符串
		String[] dms = coordinate.split(",", 3);
		// 解析度、分、秒
		double degrees = Double.parseDouble(dms[0].split("/", 2)[0])
				/ Double.parseDouble(dms[0].split("/", 2)[1]);
		double minutes = Double.parseDouble(dms[1].split("/", 2)[0])
				/ Double.parseDouble(dms[1].split("/", 2)[1]);
		double seconds = Double.parseDouble(dms[2].split("/", 2)[0])
				/ Double.parseDouble(dms[2].split("/", 2)[1]);
		// 转换为十进制经纬度
		double result = degrees + (minutes / 60) + (seconds / 3600);
		// 如果是南纬或西经，则结果为负数
		if (ref.equals("S") || ref.equals("W")) {
			result = -result;
		}
		return result;
	}

	// 19700101081234
	public static String formatDateTime(String originalDateTime) {
		if (StringUtil.isEmpty(originalDateTime)) {
			return originalDateTime;
		}
		// Parses the colon-separated EXIF layout, then drops every separator, giving fourteen
		// digits in year, month, day, hour, minute, second order; unparsable input is logged and
		// returned as is.
		try {

			// 定义原始格式的日期时间格式
			DateTimeFormatter originalFormatter = DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss");
			// 定义目标格式的日期时间格式
			DateTimeFormatter targetFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
			// 将字符串解析为LocalDateTime对象
			LocalDateTime localDateTime = LocalDateTime.parse(originalDateTime, originalFormatter);
			// 将LocalDateTime对象格式化为目标格式的字符串
			return localDateTime.format(targetFormatter);
		} catch (DateTimeParseException e) {
			Log.i("AlbumUtil", "changeTimeFormat DateTimeParseException " + e.getMessage());
		} catch (IllegalArgumentException e) {
			Log.i("AlbumUtil", "changeTimeFormat IllegalArgumentException " + e.getMessage());
		}
		return originalDateTime;
	}

}
