package com.dratelor.base.play;

/**
 * A screen (activity or fragment) that can be the current receiver of the play library's events,
 * see {@link PlayLibCallback#setCurrentNotifyer(IHandlerLikeNotify)}. Events arrive through
 * onNotify on the library's thread; implementations usually forward them to their Handler, which
 * brings them back through onHandler on the UI thread.
 */
public interface IHandlerLikeNotify {

    /**
     * May run on a library thread, so view work belongs in onHandler.
     */
    void onNotify(int what, int arg1, int arg2, Object obj);

    void onHandler(int what, int arg1, int arg2, Object obj);
}
