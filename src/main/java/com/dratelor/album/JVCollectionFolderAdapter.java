/*
 * Adapter for a list whose rows are groups of media files, each keyed by a string shown as the row
 * title. setData must be called before the list is shown: it stores the map and copies its keys
 * into timeList. getView looks up each row's files, gives them to a new MediaAdapter and shows
 * them in a grid. Tapping a grid cell either toggles that file's selection, updating the static
 * counters in JVAlbumCollectionFragment and notifying the fragment with code 241, or, when
 * isdelect is true, opens the video or image viewer for that file.
 */
package com.dratelor.album;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Filebean;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.view.MyGridView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;

public class JVCollectionFolderAdapter extends BaseAdapter {
	private boolean isdelect;
	/**
	 * Row key to that row's files; getView reads from it, so it must be set through setData first.
	 */
	public HashMap<String, ArrayList<Filebean>> fileMap;
	/**
	 * Static, so each constructor call overwrites it for every instance; getView uses the instance
	 * field mFragment instead.
	 */
	public static BaseFragment mContext;
	private final BaseFragment mFragment;
	public static final int COLLECTION_PAGE = 4;
	private String media;
	private String name;
	public LayoutInflater inflater;
	/**
	 * Reassigned by every getView call, so it holds the list of the row bound most recently, not
	 * necessarily the row being tapped.
	 */
	public ArrayList<Filebean> daArrayList = new ArrayList<Filebean>();
	public ArrayList<String> timeList = new ArrayList<String>();

	public static int selectPlayerIndex = -1;

	public JVCollectionFolderAdapter(BaseFragment con) {
		this.mContext = con;
		this.mFragment = con;
		inflater = (LayoutInflater) mContext.getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

	}

	public void setData(String mediaType,
			HashMap<String, ArrayList<Filebean>> map,
			ArrayList<File> folderlist, boolean isdelect) {
		fileMap = map;
		this.media = mediaType;
		this.isdelect = isdelect;
		if (timeList != null) {
			timeList.clear();
		}
		// Row order follows the HashMap's iteration order, which is not sorted by key.
		for (String key : fileMap.keySet()) {
			timeList.add(key);
		}
	}

	/**
	 * Passed to every row's MediaAdapter as its image-loading flag.
	 */
	private boolean loadImg = true;

	public void setLoadImage(boolean state) {
		this.loadImg = state;
	}

	private int loadIndex=-1;
	private boolean loadIndexImg = true;

	/**
	 * Lets one row load images while loadImg is false for the rest.
	 */
	public void setLoadImageIndex(int index, boolean state) {
		this.loadIndexImg = state;
		this.loadIndex=index;
	}

	@Override
	public int getCount() {
		int count = 0;
		if (timeList != null) {
			count = timeList.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		return timeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// This local shadows the static mContext, so the click listener below notifies this
		// adapter's own fragment.
		final BaseFragment mContext = this.mFragment;
		FolderHolder folderHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.mediafolder_item, null);

			folderHolder = new FolderHolder();
			folderHolder.folderName = (TextView) convertView
					.findViewById(R.id.foldername);
			folderHolder.fileGridView = (MyGridView) convertView
					.findViewById(R.id.filegridview);
			convertView.setTag(folderHolder);
		} else {
			folderHolder = (FolderHolder) convertView.getTag();
		}

		// When language 2 is set, the key is passed through DateTimeUtil.parseFormat before
		// display; otherwise it is shown unchanged.
		if (ConfigUtil.getLanguage() == 2) {
			folderHolder.folderName.setText(DateTimeUtil
					.parseFormat(timeList.get(position)));
		} else {
			folderHolder.folderName.setText(timeList.get(position));
		}
		final MediaAdapter mediaAdaper = new MediaAdapter(mContext.getActivity());
		FileFilter filefilter = new FileFilter() {

			@Override
			public boolean accept(File pathname) {
				return MySharedPreference.getBoolean(
						pathname.getAbsolutePath(), false);
			}
		};

		daArrayList = fileMap.get(timeList.get(position));
		mediaAdaper.setData(daArrayList, media, loadImg, isdelect,
				COLLECTION_PAGE);
		// Example: with loadImg false, loadIndex 3 and loadIndexImg true, only row 3 is set up a
		// second time with loading on, and every other row keeps it off.
		if (!loadImg && loadIndex == position && loadIndexImg) {
			mediaAdaper.setData(daArrayList, media, loadIndexImg, isdelect,
					COLLECTION_PAGE);
		}
		folderHolder.fileGridView.setAdapter(mediaAdaper);
		folderHolder.fileGridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The inner position is the tapped grid cell, which shadows the row
						// position. The loop acts only when i equals it, so exactly that cell's
						// selection flips, and the shared fileSelectSum moves by one.
						if (!isdelect && daArrayList != null) {
							for (int i = 0; i < mediaAdaper.dataList.size(); i++) {
								if (position == i) {
									if (mediaAdaper.dataList.get(position)
											.isSelect()) {
										mediaAdaper.dataList.get(position)
												.setSelect(false);
										JVAlbumCollectionFragment.fileSelectSum--;
									} else {
										mediaAdaper.dataList.get(position)
												.setSelect(true);
										JVAlbumCollectionFragment.fileSelectSum++;
									}
								}
							}
						}
						mediaAdaper.notifyDataSetChanged();
						// The third argument tells the fragment whether every file is selected: 1
						// when fileSelectSum equals fileSum, else 0. This notification is sent for
						// every tap, in either mode.
						if (JVAlbumCollectionFragment.fileSelectSum == JVAlbumCollectionFragment.fileSum) {
							mContext.onNotify(241,
									JVAlbumCollectionFragment.fileSelectSum, 1,
									null);
						} else {
							mContext.onNotify(241,
									JVAlbumCollectionFragment.fileSelectSum, 0,
									null);
						}
						// In isdelect mode the tap opens a viewer. Video files go to
						// JVVideoPlayActivity and all others to JVImageViewActivity.
						if (isdelect) {
							if (mediaAdaper.dataList.get(position).isVideo()) {
								Intent videoIntent = new Intent();
								videoIntent.setClass(mContext.getActivity(),
										JVVideoPlayActivity.class);
								videoIntent.putExtra("FolderPath", mediaAdaper.dataList.get(position).getFolderpath());
								videoIntent.putExtra("FolderName", mediaAdaper.dataList.get(position).getFilename());
								videoIntent.putExtra("COLLECTION_PAGE",
										COLLECTION_PAGE);
								videoIntent.putExtra("FileUrl", mediaAdaper.dataList.get(position).getFilepath());
								videoIntent.putExtra("FileIndex", position);
								// With isCollectionJump true, the viewer lists only the file whose
								// absolute path equals FileUrl and starts at index 0.
								videoIntent.putExtra("isCollectionJump", true);
								mContext.startActivity(videoIntent);
							} else {
								Intent imageIntent = new Intent();
								imageIntent.setClass(mContext.getActivity(),
										JVImageViewActivity.class);
								imageIntent.putExtra("FolderPath", mediaAdaper.dataList.get(position).getFolderpath());
								imageIntent.putExtra("FolderName", mediaAdaper.dataList.get(position).getFilename());
								imageIntent.putExtra("FileUrl", mediaAdaper.dataList.get(position).getFilepath());
								imageIntent.putExtra("FileIndex", position);
								imageIntent.putExtra("isCollectionJump", true);
								mContext.startActivity(imageIntent);
							}
						}
					}
				});

		return convertView;
	}

	/**
	 * Caches the row's title and grid views on the recycled row view, so findViewById runs only
	 * when a row is first inflated.
	 */
	class FolderHolder {
		TextView folderName;
		MyGridView fileGridView;
	}

}
