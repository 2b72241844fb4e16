/*
 * Stand-in for the XBanner library (com.stx.xhb.xbanner, JitPack/jcenter only), which no registry
 * serves: a ViewPager strip of banner pages. setData gives the page layout, the items and
 * optional tip texts; loadImage gives the adapter that fills each page with its item. With
 * auto-play allowed, startAutoPlay turns to the next page every few seconds while the banner is
 * shown (attached, it and its parents visible) and has more than one page; a touch pauses it.
 * Without an exact height the banner takes half its width.
 */
package com.stx.xhb.xbanner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL_MS = 3000;

    private final ViewPager mPager;
    private TextView mTipView;
    private int mLayoutResId;
    private final List<Object> mModels = new ArrayList<Object>();
    private final List<String> mTips = new ArrayList<String>();
    private XBannerAdapter mAdapter;
    private boolean mAutoPlayAble = true;
    private boolean mPlaying;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            if (mModels.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mModels.size(), true);
            }
            scheduleNextPage();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setAdapter(new PagesAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip(position);
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param layoutResId the layout of one page
     * @param models      one item per page
     * @param tips        a text shown over each page, or null for none
     */
    public void setData(int layoutResId, List<?> models, List<String> tips) {
        mLayoutResId = layoutResId;
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        mTips.clear();
        if (tips != null) {
            mTips.addAll(tips);
        }
        mPager.getAdapter().notifyDataSetChanged();
        mPager.setCurrentItem(0, false);
        showTip(0);
        scheduleNextPage();
    }

    /**
     * Sets the adapter that fills each page with its item, and fills the pages again.
     */
    public void loadImage(XBannerAdapter adapter) {
        mAdapter = adapter;
        mPager.getAdapter().notifyDataSetChanged();
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    public void startAutoPlay() {
        if (mAutoPlayAble) {
            mPlaying = true;
            scheduleNextPage();
        }
    }

    public void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mNextPage);
    }

    private void scheduleNextPage() {
        removeCallbacks(mNextPage);
        if (mPlaying && mAutoPlayAble && mModels.size() > 1 && isShown()) {
            postDelayed(mNextPage, AUTO_PLAY_INTERVAL_MS);
        }
    }

    private void showTip(int position) {
        if (mTips.isEmpty()) {
            if (mTipView != null) {
                mTipView.setVisibility(View.GONE);
            }
            return;
        }
        if (mTipView == null) {
            mTipView = new TextView(getContext());
            mTipView.setTextColor(Color.WHITE);
            mTipView.setBackgroundColor(0x66000000);
            mTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mTipView.setSingleLine(true);
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            mTipView.setPadding(padding, padding / 2, padding, padding / 2);
            addView(mTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
        }
        mTipView.setVisibility(View.VISIBLE);
        mTipView.setText(position < mTips.size() ? mTips.get(position) : "");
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
        if (mPager != null) { // also called by the View constructor, before this one has run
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

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mLayoutResId == 0 ? 0 : mModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = LayoutInflater.from(getContext()).inflate(mLayoutResId, container, false);
            if (mAdapter != null) {
                mAdapter.loadBanner(getContext(), XBanner.this, mModels.get(position), page, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are made again after new data or a new adapter.
            return POSITION_NONE;
        }
    }

    /**
     * Fills one page (inflated from the layout given to setData) with its item.
     */
    public interface XBannerAdapter {
        void loadBanner(Context context, XBanner banner, Object model, View view, int position);
    }

    /**
     * Told which page was clicked.
     */
    public interface OnItemClickListener {
        /**
         * Nothing in this stub registers this listener, so it is never called. The library's
         * XBanner takes it through setOnItemClickListener and calls it when a page is clicked.
         */
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
