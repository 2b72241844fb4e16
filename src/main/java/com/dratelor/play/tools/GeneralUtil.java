package com.dratelor.play.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.DisplayMetrics;

import com.dratelor.base.utils.MyLog;
import com.dratelor.commons.String2TimeUtil;

import java.util.Calendar;

/**
 * 通用工具：时间格式转换、星期计算、屏幕尺寸、设备截图的解码与缓存
 */
public class GeneralUtil {

	private static final String TAG = "GeneralUtil";

	/**
	 * The last snapshot decoded by stringToBitmap. Screens that show the device picture (for
	 * example the detection region editor) use it at once and ask the device again only when it
	 * is missing.
	 */
	private static Bitmap sExistBitmap;

	/**
	 * 把yyyyMMddHHmmss时间转换为yyyy-MM-dd HH:mm:ss格式；已带分隔符的原样返回，空或无法解析返回""
	 */
	public static String dateString2Time(String dateString) {
		return String2TimeUtil.dateString2Time(dateString);
	}

	/**
	 * 任意格式相互转换，例如 ("20240101123045", "yyyyMMddHHmmss", "HH:mm:ss") 得到 "12:30:45"
	 */
	public static String dateString2Time(String dateString, String before, String after) {
		return String2TimeUtil.dateString2Time(dateString, before, after);
	}

	/**
	 * 计算某天是星期几：0为星期日，1到6为星期一到星期六，用作星期名称数组的下标
	 *
	 * @param month 1到12
	 */
	public static int calcWeekByDate(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current time of day, so only the given date counts.
		calendar.clear();
		// Calendar months are 0-based.
		calendar.set(year, month - 1, day);
		// DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so the result is 0 to 6, e.g. a Monday
		// gives 1.
		return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	public static int getScreenWidth(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}

	public static int getScreenHeight(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.heightPixels;
	}

	/**
	 * 把设备返回的Base64图片数据解码为Bitmap，并缓存为当前截图；数据为空或无法解码时返回null，缓存不变
	 */
	public static Bitmap stringToBitmap(String imageData) {
		if (imageData == null || imageData.length() == 0) {
			return null;
		}
		Bitmap bitmap = null;
		try {
			// The device may send a data URI ("data:image/jpeg;base64,...").
			String data = imageData;
			int comma = data.indexOf(',');
			// The prefix is cut only for a "data:" string that has a comma after its first
			// character. Plain Base64 passes through unchanged.
			if (data.startsWith("data:") && comma > 0) {
				data = data.substring(comma + 1);
			}
			byte[] bytes = Base64.decode(data, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IllegalArgumentException e) {
			MyLog.e(TAG, "stringToBitmap: bad image data, " + e.getMessage());
		}
		// Only a decoded picture replaces the cache, so a failed update keeps the previous
		// snapshot.
		if (bitmap != null) {
			sExistBitmap = bitmap;
		}
		return bitmap;
	}

	/**
	 * 获取已经存在的截图，没有时返回null
	 */
	public static Bitmap getExistBimap() {
		// A recycled bitmap can no longer be drawn, so it is dropped and callers ask the device
		// again.
		if (sExistBitmap != null && sExistBitmap.isRecycled()) {
			sExistBitmap = null;
		}
		return sExistBitmap;
	}
}
