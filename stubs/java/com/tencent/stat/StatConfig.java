/*
 * Stand-in for the Tencent MTA analytics SDK (com.tencent.stat), which no registry serves: its
 * configuration. Settings are kept in memory; nothing is sent anywhere. The install id (mid) is
 * made once per install and kept in the app's preferences; custom properties come from the
 * analytics server, which this stand-in has not, so none is known.
 */
package com.tencent.stat;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.UUID;

public class StatConfig {
    private static final String PREFS = "mta_stat_config";
    private static final String KEY_MID = "mid";

    private static volatile boolean sDebugEnable;
    private static volatile boolean sAutoExceptionCaught = true;
    private static final HashMap<String, String> sCrashKeyValues = new HashMap<String, String>();

    public static void setDebugEnable(boolean enable) {
        sDebugEnable = enable;
    }

    static boolean isDebugEnable() {
        return sDebugEnable;
    }

    public static void setAutoExceptionCaught(boolean caught) {
        sAutoExceptionCaught = caught;
    }

    public static void setCrashKeyValue(String key, String value) {
        synchronized (sCrashKeyValues) {
            sCrashKeyValues.put(key, value);
        }
    }

    /**
     * The id of this install, the same on every call until the app data is cleared.
     */
    public static synchronized String getMid(Context context) {
        SharedPreferences sp = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String mid = sp.getString(KEY_MID, null);
        if (mid == null) {
            mid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_MID, mid).apply();
        }
        return mid;
    }

    /**
     * A property set for this app on the analytics server. There is no server here, so no
     * property is known: null, which the callers treat as "not set".
     */
    public static String getCustomProperty(String key) {
        return null;
    }
}
