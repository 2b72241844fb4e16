package com.dratelor.welcome;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager adapter of the guide screens (JVGuidActivity, JVNewFuncGuideActivity): one page per
 * prepared view, in list order. The views are built by the screen; the adapter only adds and
 * removes them as the pager asks.
 */
public class GuideViewPagerAdapter extends PagerAdapter {

    private List<View> mViews;

    public GuideViewPagerAdapter(List<View> views) {
        this.mViews = views;
    }

    @Override
    public int getCount() {
        // With no list the pager shows no pages and never asks for one.
        return mViews != null ? mViews.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A page view can still hang on the container it was removed from last time.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; the list keeps it for when the page is instantiated again.
        container.removeView((View) object);
    }
}
