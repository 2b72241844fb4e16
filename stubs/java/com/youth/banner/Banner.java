/*
 * Stand-in for the youth5201314 Banner library 1.4.x (com.youth.banner), which no registry serves
 * (Maven Central has only the AndroidX 2.x with another API): a ViewPager of banner pages (given
 * through its adapter) that can turn to the next page on its own. Auto-play runs only while the
 * banner is shown (attached, it and its parents visible) and has more than one page, and pauses
 * while the user touches it. Without an exact height it takes half its width.
 */
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A ViewPager in this stub; the library's Banner is a FrameLayout that holds its own ViewPager and
 * page indicator.
 */
public class Banner extends ViewPager {
    /**
     * Three seconds in this stub; the library's default interval is two seconds.
     */
    private static final long AUTO_PLAY_INTERVAL_MS = 3000;

    private boolean mAutoPlay;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            scheduleNextPage();
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoPlay() {
        mAutoPlay = true;
        scheduleNextPage();
    }

    private void scheduleNextPage() {
        removeCallbacks(mNextPage);
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (mAutoPlay && count > 1 && isShown()) {
            postDelayed(mNextPage, AUTO_PLAY_INTERVAL_MS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mNextPage);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleNextPage();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNextPage();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNextPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mNextPage != null) { // also called by the View constructor, before this one has run
            scheduleNextPage();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(widthMeasureSpec) / 2;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
