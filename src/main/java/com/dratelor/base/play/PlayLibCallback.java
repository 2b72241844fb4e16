package com.dratelor.base.play;

import java.lang.ref.WeakReference;

/**
 * Entry point of the camera library's callbacks. The native library (or its stand-in) calls
 * {@link #onJniNotify(int, int, int, Object)} for every event; the event goes on to the current
 * notifyer, which is the screen resumed last. Only one receiver is active at a time.
 */
public class PlayLibCallback {

    private static final PlayLibCallback sInstance = new PlayLibCallback();

    /**
     * Held weakly so that a screen that is gone is not kept alive by the library; once it is
     * collected, events are dropped until another screen registers.
     */
    private volatile WeakReference<IHandlerLikeNotify> mNotifyer;

    private PlayLibCallback() {
    }

    public static PlayLibCallback getInstance() {
        return sInstance;
    }

    public void setCurrentNotifyer(IHandlerLikeNotify notifyer) {
        // A new reference replaces the old one in a single volatile write; null clears the
        // receiver.
        mNotifyer = (notifyer == null) ? null : new WeakReference<IHandlerLikeNotify>(notifyer);
    }

    public IHandlerLikeNotify getCurrentNotifyer() {
        // The field is read once, so a concurrent set cannot change it between the null check and
        // get.
        WeakReference<IHandlerLikeNotify> ref = mNotifyer;
        return (ref == null) ? null : ref.get();
    }

    /**
     * Called by the native library for each event. The event is handed to the current notifyer
     * on the calling thread; with no notifyer it is dropped.
     */
    public static void onJniNotify(int what, int arg1, int arg2, Object obj) {
        IHandlerLikeNotify notifyer = sInstance.getCurrentNotifyer();
        if (notifyer != null) {
            // The event goes to the receiver read above, even if another screen registers during
            // the call.
            notifyer.onNotify(what, arg1, arg2, obj);
        }
    }
}
