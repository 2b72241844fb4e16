/*
 * Draws a radar-style search indicator: a centred background, a sector image that spins while
 * searching, and a centred icon that shows either the search picture or a retry picture. While
 * searching, onDraw keeps requesting redraws, so the sector turns a little each frame. When
 * searching stops, the sector is drawn unrotated and the retry icon appears. Tapping that icon
 * restarts the search and notifies the registered listener.
 */
package com.dratelor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.draneto.CloudSee.customer.R;

public class SearchDevicesView extends RelativeLayout {

	private boolean isSearching;
	private Bitmap mBitmap;
	private Bitmap mSearchBitmap;
	private Bitmap mSearchBg;
	private Bitmap mSector;
	private Bitmap mRetryBitmap;
	/**
	 * Sector rotation in degrees; onDraw adds 1.5 each frame and setSearching resets it to 0.
	 */
	private float offsetArgs = 0;
	private OnSearchListener mListener;
	private Context mContext;
	public final static String TAG = "SearchDevicesView";

	public SearchDevicesView(Context context) {
		super(context);
		this.mContext = context;
		init();
	}

	public SearchDevicesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	public SearchDevicesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		init();
	}

	/**
	 * 初始化状态
	 */
	private void init() {
		// All bitmaps must be loaded before setSearching runs, because it copies one of them into
		// mBitmap, which onDraw draws.
		if (mSearchBg == null) {
			mSearchBg = Bitmap.createBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.ic_search_bg));
		}
		if (mSearchBitmap == null) {
			mSearchBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.ic_search_middle));
		}
		if (mSector == null) {
			mSector = Bitmap.createBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.ic_search_sector));
		}
		if (mRetryBitmap == null) {
			mRetryBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.ic_wave_retry_normal));
		}
		setSearching(true);
	}

	@Override
	@SuppressLint("DrawAllocation")
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		canvas.drawBitmap(mSearchBg, getWidth() / 2 - mSearchBg.getWidth() / 2,
				getHeight() / 2 - mSearchBg.getHeight() / 2, null);

		// Each image is centred by subtracting half its size from the view centre; for example, a
		// 100 px image in a 400 px view starts at x = 150.
		if (isSearching) {
			// 搜索中：旋转扇形
			Rect rSector = new Rect(getWidth() / 2 - mSector.getWidth() / 2,
					getHeight() / 2 - mSector.getHeight() / 2, getWidth() / 2
							+ mSector.getWidth() / 2, getHeight() / 2
							+ mSector.getHeight() / 2);

			// save and restore limit the rotation to the sector, so the centre icon drawn
			// afterwards stays upright.
			canvas.save();
			canvas.rotate(offsetArgs, getWidth() / 2, getHeight() / 2);

			canvas.drawBitmap(mSector, null, rSector, null);
			canvas.restore();

			offsetArgs += 1.5f;

		} else {

			canvas.drawBitmap(mSector, getWidth() / 2 - mSector.getWidth() / 2,
					getHeight() / 2 - mSector.getHeight() / 2, null);
		}
		canvas.drawBitmap(mBitmap, getWidth() / 2 - mBitmap.getWidth() / 2,
				getHeight() / 2 - mBitmap.getHeight() / 2, null);

		// Invalidating from inside onDraw schedules the next frame, so the animation loops until
		// setSearching(false).
		if (isSearching)
			invalidate();
	}

	public void setListener(OnSearchListener listener) {
		mListener = listener;
	}

	public boolean isSearching() {
		return isSearching;
	}

	public void setSearching(boolean isSearching) {
		this.isSearching = isSearching;
		if (isSearching) {
			mBitmap = mSearchBitmap;
		} else {
			mBitmap = mRetryBitmap;
		}

		// Resetting the angle makes every new search start from the same sector position as the
		// stopped image.
		offsetArgs = 0;
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Down, up and move events are consumed, so the view keeps receiving the whole gesture.
		boolean result = true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Taps act only while the retry icon is showing.
			if (!isSearching())
				handleActionDownEvenet(event);
			break;
		case MotionEvent.ACTION_UP:
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		default:
			result = super.onTouchEvent(event);
			break;
		}

		return result;
	}

	/**
	 * The hit area is the same centred rectangle that onDraw uses for mBitmap.
	 */
	private void handleActionDownEvenet(MotionEvent event) {
		// 这个是包含中间按钮的范围
		RectF rectF = new RectF(getWidth() / 2 - mBitmap.getWidth() / 2,
				getHeight() / 2 - mBitmap.getHeight() / 2, getWidth() / 2
						+ mBitmap.getWidth() / 2, getHeight() / 2
						+ mBitmap.getHeight() / 2);

		// checkout is click search button
		if (rectF.contains(event.getX(), event.getY())) {
			Log.d(TAG, "click search device button");
			// The animation restarts before the listener runs, so it is already spinning when
			// onRetry is called.
			setSearching(true);
			if (mListener != null)
				mListener.onRetry();
		}
	}

	public interface OnSearchListener {
		public void onRetry();
	}

}
