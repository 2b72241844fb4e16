package com.dratelor.play.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 回放页面底部可左右滑动的工具栏：每页一个已创建好的View（普通操作、调速）
 */
public class PlaybackViewPagerAdapter extends PagerAdapter {

    /**
     * Pages are created once by the caller. The pager only attaches and detaches them.
     */
    private final List<View> mViews;

    public PlaybackViewPagerAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is keyed by its own view, which instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A page view can only have one parent; it is detached first when the pager asks again.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view stays in the list, so it can be attached again later.
        container.removeView((View) object);
    }
}
