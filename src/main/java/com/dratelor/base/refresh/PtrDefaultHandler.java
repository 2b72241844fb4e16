package com.dratelor.base.refresh;

import android.view.View;

/**
 * PtrHandler whose pull may start whenever the content is scrolled to its top.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    /**
     * @return true if the view can still scroll towards its top, i.e. it is not at its top
     */
    public static boolean canChildScrollUp(View view) {
        // -1 means towards the top. A null view counts as being at its top.
        return view != null && view.canScrollVertically(-1);
    }

    /**
     * The usual answer to checkCanDoRefresh: a pull may start if the content is at its top.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        // frame and header are passed so that overriding handlers can use them.
        return !canChildScrollUp(content);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
