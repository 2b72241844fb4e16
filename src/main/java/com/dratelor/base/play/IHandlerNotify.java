package com.dratelor.base.play;

/**
 * Receiver of the two message paths of a screen: onNotify gets the play library's events on the
 * thread that raised them, onHandler gets the messages of the screen's own Handler on the UI
 * thread (BaseActivity.MyHandler dispatches to it).
 */
public interface IHandlerNotify {

    /**
     * Called on the UI thread for each message the screen's handler receives.
     */
    void onHandler(int what, int arg1, int arg2, Object obj);

    /**
     * Called on the caller's thread (usually a native library thread) for each library event.
     */
    void onNotify(int what, int arg1, int arg2, Object obj);
}
