package com.dratelor.guest.commons;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratelor.base.utils.MyLog;

/**
 * 访客模块的设置存储
 * <p>
 * A SharedPreferences file of the guest module's own, named at init (GuestApplicationLogic passes
 * "GUEST"), read and written through static methods. It is apart from the main app's
 * base.utils.MySharedPreference, which keeps its own file in the same process, so a guest setting
 * never changes the account side and the other way round.
 */
public class MySharedPreference {

    private static final String TAG = "MySharedPreference(guest)";

    /**
     * Built from the application context, so no activity is held.
     */
    private static SharedPreferences sPreferences;

    /**
     * Must run before any get or put; a second call is harmless (the first file stays in use).
     *
     * @param context 任意Context, 使用其ApplicationContext
     * @param name    配置文件名称
     */
    public static synchronized void init(Context context, String name) {
        // Synchronized so two first calls cannot both open a file; init(c, "A") then init(c, "B")
        // keeps using "A".
        if (sPreferences == null) {
            sPreferences = context.getApplicationContext()
                    .getSharedPreferences(name, Context.MODE_PRIVATE);
        }
    }

    private static SharedPreferences prefs() {
        if (sPreferences == null) {
            // Reads before init get the defaults and writes are lost; this says where it happened.
            MyLog.e(TAG, "used before init(Context, String).");
        }
        return sPreferences;
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sp = prefs();
        // Before init the caller's default comes back, with an error logged.
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    /**
     * @return 保存的文字, 没有时返回 ""
     */
    public static String getString(String key) {
        SharedPreferences sp = prefs();
        // A missing key and an unset store both give "", so neither can be told from a stored
        // empty text.
        return sp == null ? "" : sp.getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // apply updates memory at once and the file in the background; a get right after sees
            // the new value.
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static void putInt(String key, int value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static void putString(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            // Storing null removes the key, and getString then returns "".
            sp.edit().putString(key, value).apply();
        }
    }
}
