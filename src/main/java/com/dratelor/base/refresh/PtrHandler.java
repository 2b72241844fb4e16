package com.dratelor.base.refresh;

import android.view.View;

/**
 * What a PtrFrameLayout asks of the screen that uses it.
 */
public interface PtrHandler {

    /**
     * Asked when the user starts pulling down: return true if a pull may start now, usually only
     * while the content is scrolled to its top (see PtrDefaultHandler).
     */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    /**
     * The refresh has started (released past the header, or autoRefresh); call
     * frame.refreshComplete() when it is done.
     */
    void onRefreshBegin(PtrFrameLayout frame);
}
