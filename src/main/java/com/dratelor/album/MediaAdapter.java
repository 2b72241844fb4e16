package com.dratelor.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.bean.Filebean;
import com.dratelor.commons.BitmapCache;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the files of one album folder (one row of a folder adapter): a thumbnail per file, a
 * play mark on videos and, in edit mode, the selection mark. Position i is dataList.get(i), the
 * Filebean the folder adapters toggle on a tap.
 */
public class MediaAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater inflater;

	/**
	 * One entry per file, in the folder's listing order; it carries the select flag.
	 */
	public ArrayList<Filebean> dataList = new ArrayList<Filebean>();

	/**
	 * The folder's files as listed by the folder adapter (videos: .mp4 only); null on the
	 * collection page, where each Filebean holds its own file path.
	 */
	private File[] fileArray;
	private String media;
	private boolean loadImg = true;
	/**
	 * false while the album is in edit (delete) mode.
	 */
	private boolean isdelect = true;

	public MediaAdapter(Context context) {
		this.mContext = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Files of one folder of the photo, video or download page.
	 */
	public void setData(ArrayList<Filebean> list, String media, File[] fileArray,
			boolean loadImg, boolean isdelect) {
		// The caller's list is kept, not copied, so flags toggled by the folder adapters show
		// after notifyDataSetChanged. A null list becomes empty and the grid shows no cells.
		this.dataList = list == null ? new ArrayList<Filebean>() : list;
		this.media = media;
		this.fileArray = fileArray;
		this.loadImg = loadImg;
		this.isdelect = isdelect;
	}

	/**
	 * Collected files of one folder name (page: the collection page's index); each Filebean holds
	 * the file path and whether it is a video.
	 */
	public void setData(ArrayList<Filebean> list, String media, boolean loadImg,
			boolean isdelect, int page) {
		this.dataList = list == null ? new ArrayList<Filebean>() : list;
		this.media = media;
		// Without fileArray, getView takes the path and the video flag from each Filebean.
		this.fileArray = null;
		this.loadImg = loadImg;
		this.isdelect = isdelect;
	}

	@Override
	public int getCount() {
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_media, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.iv_media);
			holder.videoFlag = (ImageView) convertView.findViewById(R.id.iv_media_video);
			holder.selectFlag = (ImageView) convertView.findViewById(R.id.iv_media_select);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Filebean bean = dataList.get(position);
		String path = getFilePath(position, bean);
		// Folder pages decide for the whole grid from media; the collection decides per file.
		boolean isVideo = fileArray == null ? bean.isVideo() : isVideoMedia();

		// Reset first: a recycled cell may still hold another file's bitmap, and on a cache miss
		// the placeholder stays.
		holder.image.setImageResource(R.drawable.ic_album_default);
		// The fragments fill the bitmap cache on a background thread and then switch loading on,
		// so the bitmaps come from the cache here.
		if (loadImg && path != null) {
			Bitmap bitmap = BitmapCache.getInstance().getBitmap(path,
					isVideo ? "video" : "image", "");
			if (bitmap != null) {
				holder.image.setImageBitmap(bitmap);
			}
		}

		holder.videoFlag.setVisibility(isVideo ? View.VISIBLE : View.GONE);

		// isdelect false is edit mode, the only time the selection mark is shown.
		if (!isdelect) {
			holder.selectFlag.setVisibility(View.VISIBLE);
			if (bean.isSelect()) {
				holder.selectFlag.setImageResource(R.drawable.ic_checkbox_pressed_border);
				holder.selectFlag.setBackgroundColor(mContext.getResources().getColor(
						R.color.white_alpha_30));
			} else {
				// Resource 0 clears the check mark from a recycled cell.
				holder.selectFlag.setImageResource(0);
				holder.selectFlag.setBackgroundColor(mContext.getResources().getColor(
						R.color.transparent));
			}
		} else {
			holder.selectFlag.setVisibility(View.GONE);
		}
		return convertView;
	}

	private String getFilePath(int position, Filebean bean) {
		if (fileArray == null) {
			return bean.getFilepath();
		}
		// The folder pages keep the absolute path in the file name.
		if (bean.getFilename() != null) {
			return bean.getFilename();
		}
		// Cells past the listing, when there are more beans than files, get no path and keep the
		// placeholder.
		return position < fileArray.length ? fileArray[position].getAbsolutePath() : null;
	}

	private boolean isVideoMedia() {
		// Case-insensitive; any other media value is shown as pictures.
		return "video".equalsIgnoreCase(media) || "downVideo".equalsIgnoreCase(media);
	}

	class ViewHolder {
		ImageView image;
		ImageView videoFlag;
		ImageView selectFlag;
	}
}
