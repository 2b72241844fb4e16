/*
 * Grid adapter for an album folder. Each cell shows a thumbnail and, in selection mode, a check
 * overlay whose taps add or remove entries in deleteMap. getView takes a thumbnail from an LRU
 * memory cache keyed by the position as a string. On a miss, loadBitmap starts a BitmapLoadTask
 * and puts an AsyncDrawable in the ImageView that weakly points at that task, so a recycled view
 * can find and cancel a load for another position. delFinish bumps listVersion, which makes tasks
 * begun on an earlier list stale, so their results are dropped.
 */
package com.dratelor.guest.album;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.person.view.CheckRelativeLayout;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Grid adapter for image captures. Thumbnails load on a pool of 5 threads that all adapters share,
 * and are cached in memory by position. Selected items are tracked as position to path in deleteMap.
 */
public class JVAlbumShowCaptureAdapter extends BaseAdapter implements
		View.OnClickListener {
	// 加载本地默认图片线程数
	private static final int LOAD_DEFAULT_THREAD = 5;
	/**
	 * Static: its threads are not tied to any adapter or activity and are never shut down here.
	 */
	private static final ExecutorService SHARED_EXECUTOR = Executors
			.newFixedThreadPool(LOAD_DEFAULT_THREAD);

	private static final int LOAD_START = 1;
	private static final int LOAD_SUCCESS = 2;
	private static final int LOAD_FINISH = 3;

	// 线程池
	private ExecutorService fixedExecutor = null;

	private LayoutInflater inflater;

	/**
	 * Selection mode flag. Turning it on or off always clears deleteMap.
	 */
	private boolean showCheckBox = false;

	/**
	 * Rows of the folder; only the "path" key is read here. It may be null, since the video
	 * subclass fills it after the super constructor.
	 */
	protected ArrayList<HashMap<String, Object>> infos;

	private Context context;

	private static final String TAG = "showCapture";
	/**
	 * When true, each cell shows the video flag icon.
	 */
	public boolean isVideo = false;

	private boolean isChecked;

	/**
	 * Multiplied by the memory class in MB to size the cache in bytes. For example, 64 * 262,144 =
	 * 16,777,216 bytes, a quarter of a 64 MB heap class.
	 */
	private static final int LRUCACHE_MAXSIZE = 1024 * 256;
	private LruMemoryCache lmc;
	/**
	 * Bumped on each list swap; each BitmapLoadTask records the value it started with.
	 */
	private int listVersion = 0;

	/**
	 * Target edge in pixels for choosing the decode sample size.
	 */
	protected static final float DEFAULT_SCALEIMAGE_SIZE = 200f;

	public JVAlbumShowCaptureAdapter(Context context,
			ArrayList<HashMap<String, Object>> infos) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.infos = infos;
		deleteMap = new HashMap<Integer, String>();
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		int memoryClass = am.getMemoryClass();
		int maxSize = memoryClass * LRUCACHE_MAXSIZE;
		lmc = new LruMemoryCache(maxSize);

		// The pool is shared by all adapters, so opening the screen again adds no threads.
		fixedExecutor = SHARED_EXECUTOR;
	}

	/**
	 * Clears the map first, so select(false) empties it and select(true) maps every position
	 * 0..size-1 to its path. notifyDataSetChanged redraws the overlays.
	 */
	public void selectAll(boolean select) {
		deleteMap.clear();
		if (select) {
			for (int i = 0; i < infos.size(); i++) {
				deleteMap.put(i, infos.get(i).get("path").toString());
			}
		}
		notifyDataSetChanged();
	}

	public boolean getCheckBoxState() {
		return showCheckBox;
	}

	private HashMap<Integer, String> deleteMap;

	/**
	 * Returns the live map, not a copy; the activity reads it on its delete thread.
	 */
	protected HashMap<Integer, String> getDeleteMap() {
		return deleteMap;
	}

	public void showCheckBox(boolean isShow) {
		showCheckBox = isShow;
		deleteMap.clear();
		notifyDataSetChanged();
	}

	/**
	 * Positions shift after files are removed, so cached bitmaps keyed by position are dropped.
	 * Bumping the version makes loads still running discard their results.
	 */
	public void delFinish(ArrayList<HashMap<String, Object>> infos) {
		deleteMap.clear();
		lmc.clear();
		listVersion++;
		this.infos = infos;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Null rows mean an empty grid.
		return infos == null ? 0 : infos.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		ViewHolder viewHolder;
		if (view == null) {
			view = inflater.inflate(R.layout.item_showcapture, null);
			viewHolder = new ViewHolder();

			viewHolder.mCapture = (ImageView) view
					.findViewById(R.id.album_capture_capture);
			viewHolder.mCheck = (CheckRelativeLayout) view
					.findViewById(R.id.album_capture_check);
			viewHolder.mFlag = (ImageView) view
					.findViewById(R.id.album_video_flag);
			viewHolder.mCheckFlag = (ImageView) view
					.findViewById(R.id.album_capture_check_flag);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// Positions in tags: onClick reads the check tag as the deleteMap key, and onPostExecute
		// compares the image tag with its task's position.
		viewHolder.mCheck.setTag(position);
		viewHolder.mCapture.setTag(position);

		// A view that already holds an AsyncDrawable keeps it, because replacing it would cut the
		// link cancelPotentialWork uses to find the running task.
		if (getBitmapLoadTask(viewHolder.mCapture) == null) {
			viewHolder.mCapture.setImageDrawable(context.getResources().getDrawable(
					R.drawable.ic_album_default));
		}

		if (isVideo) {
			viewHolder.mFlag.setVisibility(View.VISIBLE);
		} else {
			viewHolder.mFlag.setVisibility(View.GONE);
		}

		viewHolder.mCheck.setOnClickListener(this);

		if (showCheckBox) {
			viewHolder.mCheck.setVisibility(View.VISIBLE);
			// Overlay state is rebuilt from deleteMap each time, since recycled views keep the
			// look of their last position.
			if (deleteMap.containsKey(position)) {
				viewHolder.mCheckFlag
						.setImageResource(R.drawable.ic_checkbox_pressed_border);
				viewHolder.mCheck.setBackgroundColor(context.getResources()
						.getColor(R.color.white_alpha_30));
			} else {
				viewHolder.mCheck.setBackgroundColor(context.getResources()
						.getColor(R.color.transparent));
				viewHolder.mCheckFlag.setImageResource(0);
			}

		} else {
			viewHolder.mCheck.setVisibility(View.GONE);
		}

		// Cache key is the position as text, for example "3". A hit skips loading entirely.
		if (lmc.get(position + "") != null) {
			viewHolder.mCapture.setImageBitmap(lmc.get(position + ""));
		} else {
			loadBitmap(position, viewHolder.mCapture);
		}

		return view;
	}

	/**
	 * Toggles only the tapped cell: its overlay is updated in place and deleteMap changed, without
	 * a full notifyDataSetChanged. The first child of the overlay is taken as the check image.
	 */
	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.album_capture_check) {
			final CheckRelativeLayout crl = (CheckRelativeLayout) v;
			if (crl.getVisibility() == View.VISIBLE) {
				final ImageView check = (ImageView) crl.getChildAt(0);
				int key = (Integer) crl.getTag();
				if (deleteMap.containsKey(key)) {
					check.setImageResource(0);
					crl.setBackgroundColor(context.getResources().getColor(
							R.color.transparent));
					deleteMap.remove(key);
				} else {
					check.setImageResource(R.drawable.ic_checkbox_pressed_border);
					crl.setBackgroundColor(context.getResources().getColor(
							R.color.white_alpha_30));
					deleteMap.put(key, infos.get(key).get("path").toString());
				}
			}
		}
	}

	private class ViewHolder {
		CheckRelativeLayout mCheck;
		ImageView mCapture;
		ImageView mFlag;
		ImageView mCheckFlag;
		boolean isChecked;
	}

	/**
	 * 缩放图片(有损)
	 * 
	 * @param path
	 * @return 缩放后的bitmap
	 */
	protected Bitmap scaleImage(String path) {
		// 第一次解析将inJustDecodeBounds设置为true，只判断大小，不加载到内存中去
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);
		// outWidth and outHeight come from the bounds-only pass; no pixels are decoded yet.
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		// The larger of the two ratios to 200, truncated, becomes inSampleSize. For 1920x1080 the
		// ratios are 5.4 and 9.6, so scale is 9. The decoder rounds that down to 8, giving
		// 240x135.
		float hh = h / DEFAULT_SCALEIMAGE_SIZE;
		float ww = w / DEFAULT_SCALEIMAGE_SIZE;
		int scale = 1;
		if (hh > ww) {
			scale = (int) hh;
		} else {
			scale = (int) ww;
		}
		// Images under 200 pixels on both sides give 0, which is raised to 1 so they decode at
		// full size.
		if (scale <= 0) {
			scale = 1;
		}
		newOpts.inSampleSize = scale;// 设置缩放比例
		newOpts.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeFile(path, newOpts);
		return bitmap;
	}

	/**
	 * Starts a load only if cancelPotentialWork finds no current task for this position. The
	 * placeholder is drawn at once, and the position is passed to the task on the shared pool.
	 */
	public void loadBitmap(int position, ImageView imageView) {
		if (cancelPotentialWork(position, imageView)) {
			final BitmapLoadTask task = new BitmapLoadTask(imageView);
			final AsyncDrawable asyncDrawable = new AsyncDrawable(
					context.getResources(), BitmapFactory.decodeResource(
							context.getResources(), R.drawable.ic_album_default),
					task);
			imageView.setImageDrawable(asyncDrawable);
			task.executeOnExecutor(fixedExecutor, position);
		}
	}

	/**
	 * Returns false when the view's task is for the same position and the same list version, so no
	 * duplicate load starts. Any other attached task is cancelled and true is returned. Task data
	 * is set only when doInBackground begins, so a task still queued reads 0 here.
	 */
	public static boolean cancelPotentialWork(int position, ImageView imageView) {
		final BitmapLoadTask bitmapLoadTask = getBitmapLoadTask(imageView);

		if (bitmapLoadTask != null) {
			final int bitmapData = bitmapLoadTask.data;
			if (bitmapData != position || bitmapLoadTask.isStale()) {
				// Cancel previous task
				bitmapLoadTask.cancel(true);
			} else {
				// The same work is already in progress
				return false;
			}
		}
		// No task associated with the ImageView, or an existing task was
		// cancelled
		return true;
	}

	/**
	 * Null when the view is null, holds a plain drawable, or its task has been garbage collected,
	 * since the drawable keeps only a weak reference.
	 */
	public static BitmapLoadTask getBitmapLoadTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable downloadedDrawable = (AsyncDrawable) drawable;
				return downloadedDrawable.getBitmapLoadTask();
			}
		}
		return null;
	}

	/**
	 * Placeholder bitmap that also carries a weak link to the task loading the real image.
	 */
	static class AsyncDrawable extends BitmapDrawable {
		private final WeakReference<BitmapLoadTask> bitmapLoadTaskReference;

		public AsyncDrawable(Resources res, Bitmap bitmap,
				BitmapLoadTask bitmapLoadTask) {
			super(res, bitmap);
			bitmapLoadTaskReference = new WeakReference<BitmapLoadTask>(
					bitmapLoadTask);
		}

		public BitmapLoadTask getBitmapLoadTask() {
			return bitmapLoadTaskReference.get();
		}
	}

	/**
	 * Decodes one thumbnail off the UI thread. The ImageView is held weakly, so a discarded view
	 * can still be collected.
	 */
	private class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {
		private final WeakReference<ImageView> imageViewWeakReference;
		private int data = 0;
		/**
		 * Fixed at construction to the list version current then.
		 */
		private final int version = listVersion;
		private int width;
		private int height;

		public BitmapLoadTask(ImageView imageView) {
			imageViewWeakReference = new WeakReference<ImageView>(imageView);
		}

		private boolean isStale() {
			return version != listVersion;
		}

		@Override
		protected Bitmap doInBackground(Integer... params) {
			// Recorded here so onPostExecute and cancelPotentialWork know which position this task
			// is loading.
			data = params[0];
			String path = null;
			try {
				// The list may have shrunk or been replaced since the task was queued. Any failure
				// to read the path yields no bitmap instead of an exception.
				path = infos.get(data).get("path").toString();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			if (TextUtils.isEmpty(path)) {
				return null;
			}
			Bitmap bitmap = scaleImage(path);
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// A cancelled AsyncTask never reaches onPostExecute. Past that, the bitmap is shown
			// and cached only if the view still carries this position's tag and the list version
			// is unchanged, so a recycled view never gets another cell's image.
			if (imageViewWeakReference != null && result != null) {
				final ImageView imageView = imageViewWeakReference.get();
				if (imageView != null) {
					if (imageView.getTag().equals(data) && !isStale()) {
						imageView.setImageBitmap(result);
						lmc.put(data + "", result);
					}
				}
			}
			super.onPostExecute(result);
		}
	}
}
