package com.dratelor.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the device list pager in JVNewMyDeviceFragment: V0 alone (single list), or V1 and V2
 * (hybrid list), each added with its title.
 */
public class FragmentAdapter extends FragmentPagerAdapter {

	/**
	 * Fragments and titles are parallel lists kept in step only by addFragment. A title is also
	 * the page id, so titles must differ across all adapters that share the pager.
	 */
	private final List<Fragment> mFragments = new ArrayList<Fragment>();
	private final List<String> mTitles = new ArrayList<String>();

	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	public void addFragment(Fragment fragment, String title) {
		mFragments.add(fragment);
		mTitles.add(title);
	}

	@Override
	public Fragment getItem(int position) {
		return mFragments.get(position);
	}

	@Override
	public int getCount() {
		return mFragments.size();
	}

	/**
	 * The single and the hybrid adapter take turns on one pager. FragmentPagerAdapter finds a page
	 * it added before by this id, so each page gets its own ("V0", "V1", "V2") instead of its
	 * position: otherwise the hybrid adapter's page 0 would be taken for the V0 page.
	 */
	@Override
	public long getItemId(int position) {
		// "V0" gives 2714, "V1" 2715 and "V2" 2716, so the three pages never share an id.
		return mTitles.get(position).hashCode();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles.get(position);
	}
}
