/*
 * Stand-in for the MediaTek "Elian" Wi-Fi smart-connection sender (com.mediatek.elian, vendor
 * jar + native library), which no registry serves. The real one encodes the Wi-Fi name and
 * password into packets a camera in setup mode listens for. No such device exists here: this
 * plain stand-in records each call in the log and returns the success codes (0) the callers
 * expect.
 */
package com.mediatek.elian;

import android.util.Log;

public class ElianNative {
    private static final String TAG = "ElianNative";

    private boolean mInitialized;
    private boolean mSending;

    public ElianNative() {
    }

    /**
     * Nothing native to load: the stand-in is always available.
     */
    public static boolean LoadLib() {
        Log.i(TAG, "LoadLib");
        return true;
    }

    public int InitSmartConnection(String target, int sendV1, int sendV4) {
        mInitialized = true;
        Log.i(TAG, "InitSmartConnection target=" + target + " v1=" + sendV1 + " v4=" + sendV4);
        return 0;
    }

    /**
     * Returns 0 when sending starts, -1 when InitSmartConnection was not called first.
     */
    public int StartSmartConnection(String ssid, String password, String custom, byte authMode) {
        if (!mInitialized) {
            Log.w(TAG, "StartSmartConnection before InitSmartConnection");
            return -1;
        }
        mSending = true;
        Log.i(TAG, "StartSmartConnection ssid=" + ssid + " custom=" + custom + " authMode=" + authMode);
        return 0;
    }

    public int StopSmartConnection() {
        Log.i(TAG, "StopSmartConnection (was sending: " + mSending + ")");
        mSending = false;
        return 0;
    }
}
