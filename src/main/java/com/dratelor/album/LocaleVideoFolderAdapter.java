/*
 * Binds a list of folders, one row per folder, each showing the folder's name and an embedded grid
 * of its files. For each bound row the grid gets a fresh MediaAdapter, fed with the folder's files
 * and the Filebean list that JVAlbumLocaleVideoFragment.fileMap holds under the folder's absolute
 * path. A tap on a grid cell either toggles that file's selection, updating the fragment's shared
 * selection count, or, when isdelect is set, opens the image or video viewer. The caller fills the
 * adapter through setData, and the two setLoad methods control whether thumbnails are loaded.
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
import com.dratelor.bean.Filebean;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DateTimeUtil;
import com.dratelor.view.MyGridView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

public class LocaleVideoFolderAdapter extends BaseAdapter {

	/**
	 * Static, so every construction overwrites it with the newest fragment; getView uses the
	 * per-instance mFragment instead.
	 */
	public static BaseFragment mContext;

	private final BaseFragment mFragment;

	public static int selectPlayerIndex = -1;

	public LayoutInflater inflater;
	public ArrayList<File> folderList = new ArrayList<File>();
	/**
	 * Reassigned on each bind and each tap to the fileMap entry of the folder involved, so it
	 * holds whichever folder was touched last.
	 */
	public ArrayList<Filebean> daArrayList = new ArrayList<Filebean>();
	private String media;
	/**
	 * Switches what a grid tap does: false toggles selection, true opens the viewer activity.
	 */
	private boolean isdelect;
	private boolean loadImg = true;
	private int loadIndex = -1;
	private boolean loadIndexImg = true;

	public LocaleVideoFolderAdapter(BaseFragment context) {
		this.mContext = context;
		this.mFragment = context;
		this.inflater = (LayoutInflater) mContext.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Clears and refills folderList, so the elements are copied and later changes to the caller's
	 * list do not affect this adapter.
	 */
	public void setData(String media, ArrayList<File> data, boolean isdelect) {

		if (folderList != null) {
			folderList.clear();
		}
		folderList.addAll(data);
		this.media = media;
		this.isdelect = isdelect;

	}
	
	public void setLoadImage(boolean loadImg){
		this.loadImg = loadImg;
	}
	
	/**
	 * Lets one row load thumbnails while loading is off for the rest; see getView.
	 */
	public void setLoadImageIndex(int index, boolean loadIndexImg){
		this.loadIndexImg = loadIndexImg;
		this.loadIndex = index;
	}

	@Override
	public int getCount() {
		return folderList == null ? 0 : folderList.size();
	}

	@Override
	public Object getItem(int position) {
		return this.folderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		final BaseFragment mContext = this.mFragment;
		FolderHolder folderHolder;
		// Reuses a recycled row through the FolderHolder stored in its tag, so rows are inflated
		// only when no view is passed in.
		if (v == null) {
			v = inflater.inflate(R.layout.mediafolder_item, null);
			folderHolder = new FolderHolder();
			folderHolder.folderName = (TextView) v
					.findViewById(R.id.foldername);
			folderHolder.fileGridView = (MyGridView) v
					.findViewById(R.id.filegridview);
			v.setTag(folderHolder);
		} else {
			folderHolder = (FolderHolder) v.getTag();
		}
		// 日期替换
		if (ConfigUtil.getLanguage() == 2) {
			// When ConfigUtil reports language 2, the folder name is passed through
			// DateTimeUtil.parseFormat before display.
			folderHolder.folderName.setText(DateTimeUtil.parseFormat(folderList
					.get(position).getName()));
		} else {
			folderHolder.folderName.setText(this.folderList.get(position)
					.getName());
		}

		final MediaAdapter mediaAdaper = new MediaAdapter(mContext.getActivity());

		// Filter
		FileFilter filefilter = null;
		File[] fileArrayTemp;
		if ("video".equalsIgnoreCase(this.media)
				|| "downVideo".equalsIgnoreCase(this.media)) {
			filefilter = new FileFilter() {
				@Override
				public boolean accept(File file) {
					
						// The suffix check is case-sensitive, so a file ending in ".MP4" is left
						// out.
						return file.getName().endsWith(".mp4");
				}
			};

			fileArrayTemp = this.folderList.get(position).listFiles(filefilter);
		} else {
			fileArrayTemp = this.folderList.get(position).listFiles();
		}
		final File[] fileArray = fileArrayTemp;

		// listFiles returns null when the path is not a readable directory; both that and an empty
		// result collapse the row by hiding the name and the grid.
		if (null == fileArray || fileArray.length == 0) {
			folderHolder.folderName.setVisibility(View.GONE);
			folderHolder.fileGridView.setVisibility(View.GONE);
		} else {
			folderHolder.folderName.setVisibility(View.VISIBLE);
			folderHolder.fileGridView.setVisibility(View.VISIBLE);
			final String folderPath = this.folderList.get(position)
					.getAbsolutePath();
			// 日期替换
			if (ConfigUtil.getLanguage() == 2) {
				name = DateTimeUtil.parseFormat(folderList.get(position)
						.getName());
			} else {
				name = this.folderList.get(position).getName();
			}
			daArrayList = JVAlbumLocaleVideoFragment.fileMap.get(folderPath);

			mediaAdaper.setData(daArrayList, media, fileArray, loadImg, isdelect);
			// With loadImg false, loadIndex 3 and loadIndexImg true, row 3 is set up again with
			// thumbnails on, while every other row keeps them off.
			if(!loadImg && loadIndex == position && loadIndexImg){
				mediaAdaper.setData(daArrayList, media, fileArray, loadIndexImg, isdelect);
			}

			folderHolder.fileGridView.setAdapter(mediaAdaper);

			folderHolder.fileGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
										long id) {

					// The list is fetched again from fileMap before toggling, so a tap acts on the
					// map's current entry rather than the one captured at bind time.
					if (!isdelect) {
						daArrayList = JVAlbumLocaleVideoFragment.fileMap.get(folderPath);

						mediaAdaper.setData(daArrayList, media, fileArray, loadImg, isdelect);

						if (daArrayList != null) {
							// Only the entry whose index equals the tapped cell is flipped; a cell
							// past the end of the list changes nothing.
							for (int i = 0; i < daArrayList.size(); i++) {
								if (position == i) {
									if (daArrayList.get(i).isSelect()) {
										daArrayList.get(i).setSelect(false);
										JVAlbumLocaleVideoFragment.fileSelectSum--;
									} else {
										daArrayList.get(i).setSelect(true);
										JVAlbumLocaleVideoFragment.fileSelectSum++;
									}
								}
							}
						}
					}

					mediaAdaper.notifyDataSetChanged();

					// Event 209 carries the selection count and a flag of 1 when every file is
					// selected; for example, 5 of 5 sends 1 and 4 of 5 sends 0. It fires in both
					// modes.
					if (JVAlbumLocaleVideoFragment.fileSelectSum == JVAlbumLocaleVideoFragment.fileSum) {
						mContext.onNotify(209, JVAlbumLocaleVideoFragment.fileSelectSum, 1, null);// 全选
					} else {
						mContext.onNotify(209, JVAlbumLocaleVideoFragment.fileSelectSum, 0, null);// 单选
					}

					if ("image".equalsIgnoreCase(media)) {
						if (isdelect) {
							Intent imageIntent = new Intent();
							imageIntent.setClass( mContext.getActivity(), JVImageViewActivity.class);
							imageIntent.putExtra("FolderPath", folderPath);
							// 替换日期分组名字
							String name = new File(folderPath).getName();
							// Sends the raw directory name, not the date-formatted label shown in
							// the row.
							imageIntent.putExtra("FolderName", name);
							imageIntent.putExtra("FileIndex", position);
							mContext.startActivity(imageIntent);
						}
					} else if ("video".equalsIgnoreCase(media)
							|| "downVideo".equalsIgnoreCase(media)) {
						if (isdelect) {
							Intent imageIntent = new Intent();
							imageIntent.setClass( mContext.getActivity(), JVVideoPlayActivity.class);
							imageIntent.putExtra("FolderPath", folderPath);
							// 替换日期分组名字
							String name = new File(folderPath).getName();
							imageIntent.putExtra("FolderName", name);
							imageIntent.putExtra("FileIndex", position);
							mContext.startActivity(imageIntent);
						}
					}
				}
			});
		}
		return v;
	}

	/**
	 * Set to the label of the most recently bound non-empty folder.
	 */
	private String name;

	class FolderHolder {
		TextView folderName;
		MyGridView fileGridView;
	}
}
