package com.dratelor.album;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.draneto.CloudSee.customer.R;

/**
 * Pages of the album tab: snapshots, recorded videos, downloaded videos and the collection. The
 * page index is the one the pages' AlbumEvent filters use (0 to 3).
 */
public class JVAlbumFragmentPagerAdapter extends FragmentPagerAdapter {

	private final String[] mTitles;

	public JVAlbumFragmentPagerAdapter(FragmentManager fm, Resources resources) {
		super(fm);
		// Title order must match the cases of getItem; getCount is this array's length, 4.
		mTitles = new String[] {
				resources.getString(R.string.album_list_capture),
				resources.getString(R.string.album_list_video),
				resources.getString(R.string.album_list_video_download),
				resources.getString(R.string.app_b_album_collection) };
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				return JVAlbumPhotoFragment.newInstance();
			case 1:
				return JVAlbumLocaleVideoFragment.newInstance();
			case 2:
				return JVAlbumDownloadVideoFragment.newInstance();
			default:
				// Also reached for index 3, the collection page; only 0 to 3 are requested.
				return JVAlbumCollectionFragment.newInstance();
		}
	}

	@Override
	public int getCount() {
		return mTitles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// An index past 3 throws ArrayIndexOutOfBoundsException.
		return mTitles[position];
	}
}
