/*
 * Stand-in for the Tencent MTA analytics SDK (com.tencent.stat), which no registry serves: the
 * custom log line attached to crash reports; a plain stand-in writes it to the log.
 */
package com.tencent.stat;

import android.util.Log;

public class StatTrackLog {
    private static final String TAG = "MtaTrackLog";

    public static void log(String text) {
        Log.i(TAG, String.valueOf(text));
    }
}
