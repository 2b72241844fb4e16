/*
 * Adapts a list of entry maps to a thumbnail grid. Each cell's image is loaded from the entry's
 * "path" on a shared five-thread pool and kept in an LRU memory cache keyed by position. It also
 * holds selection-mode state: showCheckBox controls the overlay, and deleteMap records ticked
 * positions with their paths for the activity to delete. Each load task is tied to its ImageView
 * through an AsyncDrawable placeholder, so a recycled view can find and cancel a load meant for
 * another position. delFinish swaps the list and bumps listVersion so older tasks drop their
 * results. Subclasses override scaleImage to change how a thumbnail is made.
 */
package com.dratelor.album;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.person.view.CheckRelativeLayout;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class JVAlbumShowCaptureAdapter extends BaseAdapter implements
		View.OnClickListener {
	private static final String TAG = "showCapture";
	/**
	 * Target thumbnail edge in pixels, used by scaleImage to choose the subsample factor.
	 */
	protected static final float DEFAULT_SCALEIMAGE_SIZE = 200f;
	private static final int LOAD_START = 0x0001;
	private static final int LOAD_SUCCESS = 0x0002;
	private static final int LOAD_FINISH = 0x0003;
	private static final int LOAD_DEFAULT_THREAD = 5;
	/**
	 * Multiplied by the memory class (in MB), so the cache gets a quarter of it, e.g. 64 MB gives
	 * 16,777,216.
	 */
	private static final int LRUCACHE_MAXSIZE = 256 * 1024;
	private static final ExecutorService SHARED_EXECUTOR = Executors
			.newFixedThreadPool(LOAD_DEFAULT_THREAD);
	private ExecutorService fixedExecutor = null;

	/**
	 * Protected so a subclass can set it after passing null to this constructor.
	 */
	protected ArrayList<HashMap<String, Object>> infos;
	private LayoutInflater inflater;
	private boolean isChecked;
	private Context context;
	private LruMemoryCache lmc;
	/**
	 * Bumped on each list swap; tasks record it at creation and compare it in isStale.
	 */
	private int listVersion = 0;
	public boolean isVideo;
	private boolean showCheckBox = false;
	/**
	 * Maps grid position to file path. Keys are positions, so every path that changes the list or
	 * leaves selection mode clears it.
	 */
	private HashMap<Integer, String> deleteMap;

	public JVAlbumShowCaptureAdapter(Context context,
			ArrayList<HashMap<String, Object>> infos) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.infos = infos;
		deleteMap = new HashMap<Integer, String>();

		/*
		 * 根据手机内存等级分配不同大小的缓存
		 */
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		int maxMemory = am.getMemoryClass();
		int maxSize = maxMemory * LRUCACHE_MAXSIZE;
		lmc = new LruMemoryCache(maxSize);

		// Five threads decode thumbnails in parallel, so fast scrolling does not queue loads
		// behind the single default AsyncTask executor. The pool is shared by all adapters.
		fixedExecutor = SHARED_EXECUTOR;

	}

	/**
	 * Always clears first; true then adds every position with its path, false leaves nothing
	 * selected.
	 */
	public void selectAll(boolean show) {
		deleteMap.clear();
		if (show) {
			for (int i = 0; i < infos.size(); i++) {
				deleteMap.put(i, infos.get(i).get("path").toString());
			}
		}
		notifyDataSetChanged();
	}

	public boolean getCheckBoxState() {
		return showCheckBox;
	}

	protected HashMap<Integer, String> getDeleteMap() {
		return deleteMap;
	}

	/**
	 * Clears the selection both when entering and when leaving checkbox mode.
	 */
	public void showCheckBox(boolean show) {
		this.showCheckBox = show;
		deleteMap.clear();
		notifyDataSetChanged();
	}

	/**
	 * Clears the cache because its keys are positions that now refer to other files. listVersion
	 * changes before notifyDataSetChanged, so loads started for the new list are not treated as
	 * stale.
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
		// A null list counts as empty, which covers the subclass passing null to this constructor.
		return infos == null ? 0 : infos.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder = null;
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

		// Position tags are read back by onClick to know which entry was ticked and by
		// onPostExecute to check the view still shows that entry.
		viewHolder.mCheck.setTag(i);
		viewHolder.mCapture.setTag(i);
		// The placeholder is set first, so a recycled view never briefly shows another item's
		// image. A view still loading keeps its placeholder so the load can be found and cancelled.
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

		// Checkbox looks are rebuilt from deleteMap on each bind, because recycled views carry the
		// previous position's state.
		if (showCheckBox) {
			viewHolder.mCheck.setVisibility(View.VISIBLE);
			if (deleteMap.containsKey(i)) {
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

		// The cache key is the position as a string, e.g. position 7 looks up "7".
		if (lmc.get(i + "") != null) {
			viewHolder.mCapture.setImageBitmap(lmc.get(i + ""));
		} else {
			loadBitmap(i, viewHolder.mCapture);
		}

		return view;
	}

	@Override
	public void onClick(View v) {
		Log.e(TAG, "onClick: id" + v.getId());
		switch (v.getId()) {
		case R.id.album_capture_check:
			CheckRelativeLayout crl = (CheckRelativeLayout) v;
			if (crl.getVisibility() == View.VISIBLE) {
				ImageView check = (ImageView) crl.getChildAt(0);

				// The tag set in getView, so the key is the current grid position.
				int key = (Integer) crl.getTag();

				// Toggles the tick and updates the cell directly, without notifyDataSetChanged.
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
			break;
		default:
			break;
		}
	}

	/**
	 * Decodes twice: the first pass reads only the dimensions, and the second decodes with a
	 * subsample factor. The factor is the larger of width/200 and height/200, rounded down and at
	 * least 1. For example, 1920×1080 gives 9 and 5, so 9 is used; BitmapFactory rounds that down
	 * to 8, giving 240×135. A 150×100 image gives 0 and decodes at full size.
	 */
	protected Bitmap scaleImage(String capturePath) {
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(capturePath, option);
		int width = option.outWidth;
		int height = option.outHeight;

		int scaleWidth = (int) (width / DEFAULT_SCALEIMAGE_SIZE);
		int scaleHeight = (int) (height / DEFAULT_SCALEIMAGE_SIZE);
		if (scaleHeight <= scaleWidth) {
			scaleHeight = scaleWidth;
		}

		option.inSampleSize = scaleHeight <= 0 ? 1 : scaleHeight;
		option.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(capturePath, option);
	}

	/**
	 * 异步加载图片
	 * 
	 * @param i
	 * @param imageView
	 */
	public void loadBitmap(int i, ImageView imageView) {
		// Starts a load only when cancelPotentialWork reports no live load for this position. The
		// placeholder holding the task is set before the task runs, so the view can be matched to
		// the task later.
		if (cancelPotentialWork(i, imageView)) {
			final BitmapLoadTask task = new BitmapLoadTask(imageView);
			final AsyncDrawable asyncDrawable = new AsyncDrawable(context
					.getResources(), BitmapFactory.decodeResource(context
					.getResources(), R.drawable.ic_album_default), task);
			imageView.setImageDrawable(asyncDrawable);
			task.executeOnExecutor(fixedExecutor, i);
		}
	}

	/**
	 * Cancels a pending load on the view if it is for another position.
	 * 
	 * @param i
	 * @param imageView
	 * @return false if the same position is already loading
	 */
	public static boolean cancelPotentialWork(int i, ImageView imageView) {
		// A live task for another position, or one from an older list, is cancelled and true is
		// returned; the same position and version returns false. data is set only once
		// doInBackground starts, so a task still queued in the pool reads 0 here. For example, a
		// queued load for 5 is cancelled and restarted when position 5 is bound again.
		final BitmapLoadTask bitmapWorkerTask = getBitmapLoadTask(imageView);
		if (bitmapWorkerTask != null) {
			final int data = bitmapWorkerTask.data;
			if (data != i || bitmapWorkerTask.isStale()) {
				bitmapWorkerTask.cancel(true);
			} else {
				return false;
			}
		}

		return true;
	}

	/**
	 * 
	 * @param imageView
	 * @return the load task bound to the view's drawable, or null
	 */
	public static BitmapLoadTask getBitmapLoadTask(ImageView imageView) {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				final AsyncDrawable asyncDrawable = (AsyncDrawable) drawable;
				return asyncDrawable.getBitmapLoadTask();
			}
		}

		return null;
	}

	/**
	 * 异步任务加载图片
	 */
	private class BitmapLoadTask extends AsyncTask<Integer, Void, Bitmap> {

		/**
		 * Held weakly so a pending load does not keep a discarded view alive.
		 */
		private final WeakReference<ImageView> imageViewWeakReference;
		private int data;
		/**
		 * Captured when the task is built on the main thread, so isStale becomes true after any
		 * later delFinish.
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

		// 子线程
		@Override
		protected Bitmap doInBackground(Integer... params) {
			data = params[0];

			String path = null;
			try {
				// Reads whatever list infos holds when the task runs; an index past its end after
				// a swap is caught and yields no bitmap.
				path = infos.get(data).get("path").toString();
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
			return TextUtils.isEmpty(path) ? null : scaleImage(path);

		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A null result leaves the placeholder in place.
			if (imageViewWeakReference != null && bitmap != null) {
				final ImageView imageView = imageViewWeakReference.get();
				// The view may have been recycled for another position while the task ran, so the
				// bitmap is used only if the tag still matches and the list was not replaced meanwhile.
				if (imageView != null && imageView.getTag().equals(data) && !isStale()) {
					imageView.setImageBitmap(bitmap);
					// Cached only after it is shown for the same position and list version, so the
					// cache never gets a stale position's image.
					lmc.put(data + "", bitmap);
				}
			}

			super.onPostExecute(bitmap);
		}

	}

	/**
	 * Placeholder bitmap that carries a weak link to its load task, making the task reachable from
	 * the ImageView alone.
	 */
	static class AsyncDrawable extends BitmapDrawable {
		private final WeakReference<BitmapLoadTask> bitmapLoadTaskReference;

		public AsyncDrawable(Resources res, Bitmap bitmap,
				BitmapLoadTask bitmapWorkerTask) {
			super(res, bitmap);
			bitmapLoadTaskReference = new WeakReference<BitmapLoadTask>(
					bitmapWorkerTask);
		}

		public BitmapLoadTask getBitmapLoadTask() {
			return bitmapLoadTaskReference.get();
		}
	}

	private class ViewHolder {
		ImageView mCapture;
		CheckRelativeLayout mCheck;

		/**
		 * mFlag marks video items
		 */
		ImageView mFlag;

		/**
		 * mCheckFlag shows whether the item is selected
		 */
		ImageView mCheckFlag;

		boolean isChecked;
	}
}
