/*
 * Stand-in for the Tencent MTA analytics SDK (com.tencent.stat), which no registry serves: the
 * crash reporter's settings. A plain stand-in: it keeps the settings and callbacks and installs
 * no crash handler (the app has its own, crash.Crash).
 */
package com.tencent.stat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StatCrashReporter {
    private static StatCrashReporter sInstance;

    private boolean mInstantReporting;
    private boolean mJavaCrashHandler;
    private boolean mJniNativeCrash;
    private final List<StatCrashCallback> mCallbacks = new ArrayList<StatCrashCallback>();

    private StatCrashReporter() {
    }

    public static synchronized StatCrashReporter getStatCrashReporter(Context context) {
        if (sInstance == null) {
            sInstance = new StatCrashReporter();
        }
        return sInstance;
    }

    public void setEnableInstantReporting(boolean enable) {
        mInstantReporting = enable;
    }

    public void setJavaCrashHandlerStatus(boolean enable) {
        mJavaCrashHandler = enable;
    }

    public void setJniNativeCrashStatus(boolean enable) {
        mJniNativeCrash = enable;
    }

    public synchronized void addCrashCallback(StatCrashCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }
}
