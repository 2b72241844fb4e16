/*
 * Stand-in for the Tencent MTA analytics SDK (com.tencent.stat), which no registry serves: page
 * and event tracking. A plain stand-in: it accepts every call and only writes it to the log when
 * StatConfig debug logging is on; nothing leaves the device.
 */
package com.tencent.stat;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Properties;

public class StatService {
    private static final String TAG = "MtaStatService";

    public static void setContext(Context context) {
        log("setContext " + name(context));
    }

    public static void registerActivityLifecycleCallbacks(Application application) {
        log("registerActivityLifecycleCallbacks " + name(application));
    }

    public static void onResume(Context context) {
        log("onResume " + name(context));
    }

    public static void onPause(Context context) {
        log("onPause " + name(context));
    }

    public static void trackCustomEvent(Context context, String eventId, String... args) {
        log("event " + eventId + " " + (args == null ? "[]" : Arrays.toString(args)));
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        log("kv event " + eventId + " " + properties);
    }

    public static void trackCustomBeginKVEvent(Context context, String eventId, Properties properties) {
        log("begin kv event " + eventId + " " + properties);
    }

    public static void trackCustomEndKVEvent(Context context, String eventId, Properties properties) {
        log("end kv event " + eventId + " " + properties);
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }

    private static void log(String text) {
        if (StatConfig.isDebugEnable()) {
            Log.d(TAG, text);
        }
    }
}
