package com.dratelor.jpush;

/**
 * Callback the native push client holds from JPushCli_*_InitSDK until JPushCli_ReleaseSDK.
 */
public interface EventHandler {
    /**
     * Called from a native thread for every push event.
     *
     * @param type   JPUSHCLI_EVENTTYPE_* (0: a push message)
     * @param msg    the message as JSON text
     * @param olinfo the badge count sent with the message
     */
    void OnEvent(int type, String msg, int olinfo);
}
