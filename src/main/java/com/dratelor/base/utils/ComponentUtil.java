package com.dratelor.base.utils;

import android.content.Context;

import java.util.List;

/**
 * Facts about the app as an Android component.
 */
public class ComponentUtil {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * @return true while the app's main process is the one the user sees (foreground importance)
     */
    public static boolean isAppOnForeground(Context context) {
        android.app.ActivityManager activityManager = (android.app.ActivityManager) context
                .getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = activityManager
                .getRunningAppProcesses();
        // Can be null, e.g. when no process is listed.
        if (processes == null) {
            return false;
        }
        String packageName = context.getPackageName();
        for (android.app.ActivityManager.RunningAppProcessInfo process : processes) {
            // Only the process named like the package, the main one, is checked; other processes
            // of the app are not.
            if (packageName.equals(process.processName)) {
                // Only IMPORTANCE_FOREGROUND counts; an app that is only visible gives false.
                return process.importance
                        == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
