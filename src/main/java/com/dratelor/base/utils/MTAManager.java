/*
 * Wraps the StatService analytics SDK in static helpers. initMta binds the SDK to the application
 * context, picks debug logging or automatic exception capture, registers activity lifecycle
 * tracking and switches on crash reporting; after that, the track methods forward custom events
 * directly to StatService. No state is held here, since all configuration lives in the SDK's
 * static StatConfig, so initMta should run once before any event is tracked.
 */
package com.dratelor.base.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashCallback;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatService;
import com.tencent.stat.StatTrackLog;

import java.util.Properties;

public class MTAManager {

    private static final String TAG = "MTAManager";
    private static final String KEY = "YOUR_MTA_APP_KEY";

    /**
     * The context is cast to Application for lifecycle registration, so callers must pass the
     * Application itself; an Activity context throws ClassCastException here.
     */
    public static void initMta(Context context, String APP_Key, boolean enableDebugSessionLog) {
        StatService.setContext(context);
        initMTAConfig(enableDebugSessionLog);

        StatService.registerActivityLifecycleCallbacks((Application) context);
        initMtaCrashModule(context);
    }

    public static void trackCustomKVEvent(Context context, String event_id, Properties properties) {
        StatService.trackCustomKVEvent(context, event_id , properties);
    }

    /**
     * Unlike the Properties overload, the strings go to trackCustomEvent as plain arguments, not
     * as key-value pairs.
     */
    public static void trackCustomKVEvent(Context context,  String event_id, String... args){
        StatService.trackCustomEvent(context, event_id , args);
    }


    public static void trackCustomBeginKVEvent(Context context,  String event_id, Properties properties){
        StatService.trackCustomBeginKVEvent(context, event_id , properties);
    }

    public static void trackCustomEndKVEvent(Context context, String event_id, Properties properties){
        StatService.trackCustomEndKVEvent(context, event_id , properties);
    }

    public static String getMid(Context context) {
        return StatConfig.getMid(context);
    }

    /**
     * Debug logging and automatic exception capture are set as opposites: debug on leaves
     * exceptions uncaught by the SDK, debug off lets the SDK catch them.
     */
    private static void initMTAConfig(boolean enableDebugSessionLog) {
        if (enableDebugSessionLog) {
            StatConfig.setDebugEnable(true);
            StatConfig.setAutoExceptionCaught(false);
        }else {
            StatConfig.setDebugEnable(false);
            StatConfig.setAutoExceptionCaught(true);
        }
    }


    private static void initMtaCrashModule(Context app) {
        StatCrashReporter crashReporter = StatCrashReporter.getStatCrashReporter(app);
        crashReporter.setEnableInstantReporting(true);
        crashReporter.setJavaCrashHandlerStatus(true);
        crashReporter.setJniNativeCrashStatus(true);

        StatTrackLog.log("CloudSEE");
        StatConfig.setCrashKeyValue("myTag","Dratelor");



        // The callback only logs each Java or native crash under the jv_mta tag; the reporting
        // itself is done by the reporter configured above.
        StatCrashCallback statCrashCallback = new StatCrashCallback() {
            @Override
            public void onJniNativeCrash(String tombstoneString) {
                Log.d("jv_mta", "MTA StatCrashCallback onJniNativeCrash:\n" + tombstoneString);
            }

            @Override
            public void onJavaCrash(Thread thread, Throwable ex) {
                Log.d("jv_mta", "MTA StatCrashCallback onJavaCrash:\n", ex);
            }
        };
        crashReporter.addCrashCallback(statCrashCallback);
    }
}
