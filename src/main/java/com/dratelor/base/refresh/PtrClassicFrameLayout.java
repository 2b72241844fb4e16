package com.dratelor.base.refresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * PtrFrameLayout with the classic header: arrow, spinner, state text and the time of the last
 * refresh.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private PtrClassicHeader mHeader;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeader = new PtrClassicHeader(context);
        setHeaderView(mHeader);
    }

    /**
     * The header shows when the list of this screen (one time per screen class) was last
     * refreshed.
     */
    public void setLastUpdateTimeRelateObject(Object object) {
        // The key is the class name, so every instance of one screen class shares a time; null
        // hides the time.
        mHeader.setLastUpdateTimeKey(object == null ? null : object.getClass().getName());
    }
}
