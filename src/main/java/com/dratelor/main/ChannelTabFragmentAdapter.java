/*
 * Supplies one fragment per device to a pager, titling each page with that device's guid.
 */
package com.dratelor.main;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ChannelTabFragmentAdapter extends FragmentPagerAdapter {
	private List<Fragment> fragments;
	private Context context;
	private final String[] guids;

	public ChannelTabFragmentAdapter(List<Fragment> fragments, String[] guids, FragmentManager fm, Context context) {
		super(fm);
		this.context = context;
		this.fragments = fragments;
		this.guids = guids;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		// The page count comes from guids, so fragments needs at least as many entries as guids.
		return guids.length;
	}

	/** 设置Tab标题 */
	@Override
	public CharSequence getPageTitle(int position) {
		// The raw guid string is shown as the tab title.
		return guids[position];
	}
}
