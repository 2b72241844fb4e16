/*
 * Supplies one prebuilt fragment per page to a pager and titles each page with the matching entry
 * of guids. The page count comes from guids while pages come from the fragment list, so both need
 * the same length and order.
 */
package com.dratelor.guest.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * channel tab界面展示Adapter
 */
public class ChannelTabFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private final String[] guids;
    private Context context;

    public ChannelTabFragmentAdapter(List<Fragment> lstFrgmnt, String[] guids,
                                     FragmentManager fragmentManager, Context ctx) {
        super(fragmentManager);
        this.context = ctx;
        this.fragments = lstFrgmnt;
        this.guids = guids;
    }

    @Override
    public Fragment getItem(int position) {

        return fragments.get(position);
    }

    @Override
    public int getCount() {

        return guids.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        return guids[position];
    }
}
