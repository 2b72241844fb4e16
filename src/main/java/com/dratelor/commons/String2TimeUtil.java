/*
 * Converts date strings between formats, into relative Chinese labels, and into epoch
 * milliseconds, all with SimpleDateFormat. isNullString is the shared guard, treating null, "" and
 * the literal "null" as missing. Most methods return "" on missing or unparseable input instead of
 * throwing. transferStringDateToLong returns 0 instead.
 */
package com.dratelor.commons;

import android.annotation.SuppressLint;
import android.net.ParseException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串转时间
 * 
 */
public class String2TimeUtil {

	/**
	 * 简单时间转换
	 * 
	 * @param dateString
	 * @return
	 */
	public static String dateString2GoodExperienceFormat(String dateString) {

		if (isNullString(dateString)) {
			return "";
		}
		String xString = "";
		SimpleDateFormat timeAfterFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		try {
			Date beforeParsedDate = timeAfterFormat.parse(dateString);
			Date now = new Date();
			long diff = now.getTime() - beforeParsedDate.getTime();
			// Timestamps in the future are shown as "刚刚".
			if (diff < 0) {
				xString = "刚刚";
			} else {
				long minute = diff / (1000 * 60);
				SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd",
						Locale.CHINA);

				// Under a minute gives "刚刚", and for example 90 minutes gives "1小时前". From 12
				// hours on, the original month and day are shown instead.
				if (minute < 1) {
					xString = "刚刚";
				} else if (minute < 60) {
					xString = String.valueOf(minute) + "分钟前";
				} else if (minute < 60 * 12) {
					xString = String.valueOf(minute / 60) + "小时前";
				} else {
					xString = sdf1.format(beforeParsedDate);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			xString = "";
		}
		return xString;
	}

	/**
	 * 把yyyyMMddHHmmss时间转换为yyyy-MM-dd HH:mm:ss格式
	 * 
	 * @param dateString
	 * @return
	 */
	public static String dateString2Time(String dateString) {
		if (isNullString(dateString)) {
			return "";
		} else if (dateString.contains("-") && dateString.contains(":")) {
			return dateString;
		} else {
			SimpleDateFormat beforeFormat = new SimpleDateFormat("yyyyMMddHHmmss",
					Locale.CHINA);
			SimpleDateFormat afterFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
					Locale.CHINA);
			try {
				Date beforeParsedDate = beforeFormat.parse(dateString);
				String timeString = afterFormat.format(beforeParsedDate);
				return timeString;
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}
	}

	/**
	 * 任意格式相互转换
	 * 
	 * @param dateString
	 * @return
	 */
	public static String dateString2Time(String dateString, String before,
			String after) {
		if (isNullString(dateString)) {
			return "";
		}
		// Both patterns come from the caller. A bad pattern or unparseable input is caught below
		// and gives "".
		SimpleDateFormat beforeFormat = new SimpleDateFormat(before,
				Locale.CHINA);
		SimpleDateFormat afterFormat = new SimpleDateFormat(after,
				Locale.CHINA);
		try {
			Date beforeParsedDate = beforeFormat.parse(dateString);
			String timeString = afterFormat.format(beforeParsedDate);
			return timeString;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 将字符串的时间转z为Long型
	 * 
	 * @param type
	 * @param timeString
	 * @return
	 * @throws ParseException
	 */
	@SuppressLint("SimpleDateFormat")
	public static Long transferStringDateToLong(int type, String timeString)
			throws ParseException {

		String aString = "";
		// Type 0 reads month first with slashes, 1 reads dashed year-month-day, and 2 reads day
		// first with slashes.
		switch (type) {
		case 0:
			aString = "MM/dd/yyyy HH:mm:ss";
			break;
		case 1:
			aString = "yyyy-MM-dd HH:mm:ss";
			break;
		case 2:
			aString = "dd/MM/yyyy HH:mm:ss";
			break;
		default:
			break;
		}

		SimpleDateFormat sdf = new SimpleDateFormat(aString);

		Date dt = null;
		try {
			dt = sdf.parse(timeString);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		// A parse failure leaves dt null, so the result is 0 rather than an exception.
		Long resString = dt == null ? 0 : dt.getTime();

		return resString;
	}

	/**
	 * 获取当前时间
	 * 
	 * @return
	 */
	public static String getCurrentTime() {
		long curTime = System.currentTimeMillis();
		Date date = new Date(curTime);
		// Includes milliseconds after a colon, for example "…12:30:45:123".
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS",
				Locale.CHINA);
		return sdf.format(date);
	}

	/**
	 * 判断是否为空
	 * 
	 * @param string
	 * @return
	 */
	public static boolean isNullString(String string) {
		return string == null || string.equals("") || string.equals("null");
	}

}
