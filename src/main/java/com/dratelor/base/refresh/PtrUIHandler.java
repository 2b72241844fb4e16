package com.dratelor.base.refresh;

/**
 * A header view of a PtrFrameLayout, told how the pull goes so it can show it.
 */
interface PtrUIHandler {

    /** The header is out of sight again and the frame is idle. */
    void onUIReset(PtrFrameLayout frame);

    /** The header starts to come into sight. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /**
     * The status is already LOADING; after this the header moves to offsetToRefresh.
     */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /**
     * Called before the header scrolls away; a finger may still be holding the content.
     */
    void onUIRefreshComplete(PtrFrameLayout frame);

    /**
     * @param offset          how far the content is pulled down, in pixels
     * @param offsetToRefresh the offset from which a release starts a refresh
     */
    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, int offset, int offsetToRefresh);
}
