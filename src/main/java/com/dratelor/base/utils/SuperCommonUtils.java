package com.dratelor.base.utils;

import android.app.KeyguardManager;
import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the modules; each module's CommonUtil extends this class and adds its own.
 */
public class SuperCommonUtils {

    /**
     * Both groups may match empty text, so find() always succeeds at the start. Group 1 is the
     * leading letters and group 2 the digits right after them.
     */
    private static final Pattern DEVICE_NUMBER = Pattern.compile("^([A-Za-z]*)(\\d*)");
    /**
     * Entries with an empty key or value are skipped. Example: "a=1;b=;c=3" yields {a=1, c=3}.
     */
    private static final Pattern MSG_ENTRY = Pattern.compile("([^=;]+)=([^=;]+)");
    private static final Pattern IPV4 = Pattern.compile(
            "^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

    /**
     * Length of a text as it reads: a Chinese (or any non-ASCII) character counts 1, an ASCII
     * character half, rounded up. "ab中" has length 2.
     */
    public static long calculateLength(CharSequence text) {
        if (text == null) {
            return 0;
        }
        double length = 0;
        for (int i = 0; i < text.length(); i++) {
            // A surrogate pair, such as an emoji, is two chars and so counts 2.
            length += (text.charAt(i) < 128) ? 0.5 : 1;
        }
        // Rounds up: "abc" is 1.5, which gives 2.
        return Math.round(Math.ceil(length));
    }

    /**
     * Compares versions numerically, part by part; for example "V1.10" sorts after "V1.9".
     */
    public static int compareVersion(String a, String b) {
        // Drops leading non-digits, then splits on non-digit runs. Example: "V1.10" gives ["1",
        // "10"].
        String[] pa = a.replaceFirst("^[^0-9]+", "").split("[^0-9]+");
        String[] pb = b.replaceFirst("^[^0-9]+", "").split("[^0-9]+");
        int n = Math.max(pa.length, pb.length);
        for (int i = 0; i < n; i++) {
            // Leading zeros are stripped and missing parts count as "", so "1.0" equals "1" and
            // "1.01" equals "1.1".
            String sa = i < pa.length ? pa[i].replaceFirst("^0+", "") : "";
            String sb = i < pb.length ? pb[i].replaceFirst("^0+", "") : "";
            // More digits means a larger number. No parsing is needed, so very long parts cannot
            // overflow. The result is a length difference, not just -1 or 1.
            if (sa.length() != sb.length()) {
                return sa.length() - sb.length();
            }
            // At equal length, string order is numeric order.
            int c = sa.compareTo(sb);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * @return true while the lock screen is shown
     */
    public static boolean isScreenLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context
                .getSystemService(Context.KEYGUARD_SERVICE);
        // getSystemService may return null; that counts as not locked.
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    /**
     * Writes the exception with its stack trace to the app log.
     */
    public static void printError(String tag, Throwable e) {
        if (e == null) {
            return;
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        MyLog.e(tag, writer.toString());
    }

    /**
     * Parses a device's private info text, "key1=value1;key2=value2", into a map.
     *
     * @return the map, or null for null or empty text
     */
    public static HashMap<String, String> filterSpecialMsg(String msg) {
        if (msg == null || msg.length() == 0) {
            return null;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        Matcher matcher = MSG_ENTRY.matcher(msg);
        while (matcher.find()) {
            // Keys and values are trimmed; for a repeated key the last value wins.
            map.put(matcher.group(1).trim(), matcher.group(2).trim());
        }
        return map;
    }

    /**
     * @return the letter group of a device number: "A" for "A361"; "" when it starts with a digit
     */
    public static String getGroup(String guid) {
        if (guid == null) {
            return "";
        }
        Matcher matcher = DEVICE_NUMBER.matcher(guid.trim());
        // find() always succeeds here. A number that starts with a digit has an empty letter
        // group.
        return matcher.find() ? matcher.group(1) : "";
    }

    /**
     * @return the number part of a device number: 361 for "A361"; 0 when there is none
     */
    public static int getYST(String guid) {
        if (guid == null) {
            return 0;
        }
        Matcher matcher = DEVICE_NUMBER.matcher(guid.trim());
        if (matcher.find() && matcher.group(2).length() > 0) {
            try {
                // More digits than an int holds throws NumberFormatException, which gives 0.
                return Integer.parseInt(matcher.group(2));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * @return true for a dotted IPv4 address such as "192.168.1.10"
     */
    public static boolean isIP(String ip) {
        // Trimmed first, so surrounding spaces are accepted.
        return ip != null && IPV4.matcher(ip.trim()).matches();
    }
}
