package com.dratelor.jpush;

/**
 * Static JNI entry points into the push client library. int results are JPUSHCLI_ERRCODE_*
 * codes, where 0 means no error.
 */
public class JPushClient {
    /**
     * No setup is needed before this call; class initialisation loads the library first.
     */
    public static native String JPushCli_GetVersion();

    public static native void JPushCli_EnableLog(int level, String logPath);

    /**
     * Starts the client inside the app process; messages reach the event handler while the app
     * runs.
     */
    public static native int JPushCli_Application_InitSDK(String appId, String logPath,
                                                          EventHandler eventHandler);

    /**
     * Starts the client in the push service process, which fetches its servers from the url.
     */
    public static native int JPushCli_Service_InitSDK(String appId, String url, String logPath,
                                                      EventHandler eventHandler);

    /**
     * Ends the client of whichever InitSDK call ran; events can arrive on a native thread until
     * then.
     */
    public static native void JPushCli_ReleaseSDK();

    /**
     * Brings the push channel of the user online for this installation.
     */
    public static native int JPushCli_Online(String username, String acptoken, String appId);

    /**
     * Counterpart of JPushCli_Online; it takes no arguments and returns no error code.
     */
    public static native void JPushCli_Offline();

    static {
        // Runs on first use of the class, like ClientSDK.
        System.loadLibrary("jpush-cli");
    }
}
