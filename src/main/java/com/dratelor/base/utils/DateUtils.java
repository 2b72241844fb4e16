package com.dratelor.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time text helpers.
 */
public class DateUtils {

    /**
     * @param pattern a SimpleDateFormat pattern, e.g. "yyyy-MM-dd"
     * @return today's date in that pattern, e.g. "2016-01-22"
     */
    public static String getCurrentDate(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * @param pattern a SimpleDateFormat pattern, e.g. "yyyy-MM-dd HH:mm:ss"
     * @return the current moment in that pattern
     */
    public static String getCurrentTime(String pattern) {
        return format(new Date(System.currentTimeMillis()), pattern);
    }

    /**
     * Splits a number of seconds into hours, minutes and seconds and formats them with a pattern
     * that takes the three in that order, e.g. getTimeBySeconds(3725, "%02d:%02d:%02d") gives
     * "01:02:05".
     */
    public static String getTimeBySeconds(int seconds, String format) {
        // Negative input counts as zero: -5 gives "00:00:00".
        if (seconds < 0) {
            seconds = 0;
        }
        // Hours do not wrap at 24: 90000 gives "25:00:00".
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int secs = seconds % 60;
        // The pattern must take three integer arguments; a specifier it cannot fill makes
        // String.format throw.
        return String.format(Locale.US, format, hours, minutes, secs);
    }

    /**
     * @return true if both dates fall on the same calendar day in the phone's time zone
     */
    public static boolean isTheSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(date1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(date2);
        // Both calendars use the default time zone, so the answer can change when the phone's zone
        // does.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * A new formatter per call, as SimpleDateFormat is not safe to share between threads.
     */
    private static String format(Date date, String pattern) {
        // Locale.US keeps the digits ASCII, as the paths and server values built from them need.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
