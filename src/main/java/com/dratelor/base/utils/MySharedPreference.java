package com.dratelor.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings store: one SharedPreferences file chosen by {@link #init(Context)}, read and
 * written through static methods. It is a file of its own, apart from the default preferences
 * that preference screens use. Keys are the strings of MySharedPreferenceKey /
 * CommonSharedPreferenceKey.
 */
public class MySharedPreference {

    private static final String TAG = "MySharedPreference";
    private static final String PREFERENCE_NAME = "jv_settings";

    /**
     * Set once by init() and never reset.
     */
    private static SharedPreferences sPreferences;

    /**
     * Must run before any get or put; calling it again is harmless (the same file is used).
     */
    public static synchronized void init(Context context) {
        if (sPreferences == null) {
            // The application context, so the store keeps no activity alive.
            sPreferences = context.getApplicationContext()
                    .getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences prefs() {
        if (sPreferences == null) {
            // Reads before init get the defaults and writes are lost; this says where it happened.
            MyLog.e(TAG, "used before init(Context).");
        }
        // Null before init(); every caller checks for it.
        return sPreferences;
    }

    public static boolean getBoolean(String key) {
        // An unset key reads as false.
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences sp = prefs();
        // A key stored under another type makes SharedPreferences throw ClassCastException.
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getLong(key, defValue);
    }

    /**
     * @return the stored text, or "" when the key has none
     */
    public static String getString(String key) {
        SharedPreferences sp = prefs();
        // Never null: an unset key gives "".
        return sp == null ? "" : sp.getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // apply() changes the in-memory values at once and writes the file later; no result
            // reports whether the write worked.
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static void putInt(String key, int value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static void putLong(String key, long value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // A null value removes the key, so getString gives "" afterwards.
            sp.edit().putString(key, value).apply();
        }
    }

    public static void remove(String key) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().remove(key).apply();
        }
    }
}
