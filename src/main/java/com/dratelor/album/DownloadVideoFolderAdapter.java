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

/**
 * List of the album's downloaded-video page: one row per folder, each row a grid of that folder's
 * .mp4 files. In edit mode a tap selects a video (the selection lives in
 * JVAlbumDownloadVideoFragment.fileMap); otherwise it plays the video.
 */
public class DownloadVideoFolderAdapter extends BaseAdapter {

	/**
	 * Reported to the fragment when the selection changes: arg1 the selected count, arg2 1 when
	 * every file is selected.
	 */
	private static final int WHAT_SELECT_CHANGED = 225;

	private BaseFragment mContext;
	private LayoutInflater inflater;
	/**
	 * A copy: setData clears and refills this list, so later changes to the caller's list do not
	 * reach the rows.
	 */
	private ArrayList<File> folderList = new ArrayList<File>();
	private String media;
	private boolean isdelect = true;
	private boolean loadImg = true;

	public DownloadVideoFolderAdapter(BaseFragment context) {
		this.mContext = context;
		this.inflater = (LayoutInflater) mContext.getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * @param isdelect false while the page is in edit mode
	 */
	public void setData(String media, ArrayList<File> data, boolean isdelect) {
		folderList.clear();
		if (data != null) {
			folderList.addAll(data);
		}
		this.media = media;
		this.isdelect = isdelect;
	}

	public void setLoadImage(boolean loadImg) {
		this.loadImg = loadImg;
	}

	@Override
	public int getCount() {
		return folderList.size();
	}

	@Override
	public Object getItem(int position) {
		return folderList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		FolderHolder folderHolder;
		if (v == null) {
			v = inflater.inflate(R.layout.mediafolder_item, parent, false);
			folderHolder = new FolderHolder();
			folderHolder.folderName = (TextView) v.findViewById(R.id.foldername);
			folderHolder.fileGridView = (MyGridView) v.findViewById(R.id.filegridview);
			v.setTag(folderHolder);
		} else {
			folderHolder = (FolderHolder) v.getTag();
		}

		File folder = folderList.get(position);
		// 日期替换
		final String name = ConfigUtil.getLanguage() == 2
				? DateTimeUtil.parseFormat(folder.getName()) : folder.getName();
		folderHolder.folderName.setText(name);

		// Only .mp4 files count. JVVideoPlayActivity lists the folder with the same filter, so a
		// grid position is also an index into its listing.
		final File[] fileArray = folder.listFiles(new FileFilter() {
			@Override
			public boolean accept(File file) {
				return file.getName().endsWith(".mp4");
			}
		});
		// Empty or unreadable folders keep their row, hidden, so positions match folderList.
		if (fileArray == null || fileArray.length == 0) {
			folderHolder.folderName.setVisibility(View.GONE);
			folderHolder.fileGridView.setVisibility(View.GONE);
			return v;
		}
		folderHolder.folderName.setVisibility(View.VISIBLE);
		folderHolder.fileGridView.setVisibility(View.VISIBLE);

		final String folderPath = folder.getAbsolutePath();
		// Null when the fragment has no entry for this folder; MediaAdapter then shows an empty
		// grid and taps return early.
		final ArrayList<Filebean> beanList = JVAlbumDownloadVideoFragment.fileMap.get(folderPath);
		// A new grid adapter on every bind keeps a recycled row from showing the previous folder's
		// files.
		final MediaAdapter mediaAdapter = new MediaAdapter(mContext.getActivity());
		mediaAdapter.setData(beanList, media, fileArray, loadImg, isdelect);
		folderHolder.fileGridView.setAdapter(mediaAdapter);
		folderHolder.fileGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The field is read at tap time, so a mode set by a later setData call applies
				// here too.
				if (!isdelect) {
					if (beanList == null || position >= beanList.size()) {
						return;
					}
					Filebean bean = beanList.get(position);
					// The flag and the static counter change together; with 2 of 5 files selected,
					// arg1 is 2 and arg2 is 0.
					bean.setSelect(!bean.isSelect());
					if (bean.isSelect()) {
						JVAlbumDownloadVideoFragment.fileSelectSum++;
					} else {
						JVAlbumDownloadVideoFragment.fileSelectSum--;
					}
					mediaAdapter.notifyDataSetChanged();
					// fileSum has to count every selectable file of the page, or arg2 never
					// becomes 1.
					boolean isAll = JVAlbumDownloadVideoFragment.fileSelectSum == JVAlbumDownloadVideoFragment.fileSum;
					mContext.onNotify(WHAT_SELECT_CHANGED, JVAlbumDownloadVideoFragment.fileSelectSum,
							isAll ? 1 : 0, null);
				} else {
					Intent videoIntent = new Intent();
					videoIntent.setClass(mContext.getActivity(), JVVideoPlayActivity.class);
					videoIntent.putExtra("FolderPath", folderPath);
					videoIntent.putExtra("FolderName", name);
					// The tapped grid position, an index into the .mp4 listing above.
					videoIntent.putExtra("FileIndex", position);
					mContext.startActivity(videoIntent);
				}
			}
		});
		return v;
	}

	class FolderHolder {
		TextView folderName;
		MyGridView fileGridView;
	}
}
