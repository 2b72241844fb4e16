/*
 * Draws a radar-style search indicator: a centred background, a sector image that spins while
 * searching, and a centred icon that switches between a search image and a retry image. While
 * searching, each onDraw advances the angle and calls invalidate, so the view keeps redrawing
 * itself until setSearching(false). When stopped, a touch-down inside the retry icon restarts
 * searching and calls the listener's onRetry. The view starts in the searching state from init.
 */
package com.dratelor.person.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.draneto.CloudSee.person.R;

public class SearchDevicesView extends RelativeLayout {

	public static final String TAG = "SearchDevicesView";

	/**
	 * Controls both whether the sector rotates and which bitmap mBitmap points at; change it only
	 * through setSearching so the two stay in step.
	 */
	private boolean isSearching;
	
	private Bitmap mSearchBg;
	private Bitmap mSearchBitmap;
	private Bitmap mRetryBitmap;
	private Bitmap mSector;
	private Context mContext;
	private Bitmap mBitmap;

	private float offsetArgs = 0f;
	
	private OnSearchListener mListener;

	public SearchDevicesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		init();
	}

	public SearchDevicesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public SearchDevicesView(Context context) {
		super(context);
		mContext = context;
		init();
	}

	private void init() {
		if (null == mSearchBg) {
			mSearchBg = Bitmap.createBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.ic_search_bg));
		}

		if (null == mSearchBitmap) {
			mSearchBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.ic_search_middle));
		}

		if (null == mSector) {
			mSector = Bitmap.createBitmap(BitmapFactory.decodeResource(
					getResources(), R.drawable.ic_search_sector));
		}
		
		if(null == mRetryBitmap) {
			mRetryBitmap = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_wave_retry_normal));
		}
		
		// This also sets mBitmap before the first onDraw, which draws mBitmap without a null
		// check.
		setSearching(true);
	}

	@SuppressLint({ "DrawAllocation", "DrawAllocation" })
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Background
		canvas.drawBitmap(mSearchBg, getWidth() / 2 - mSearchBg.getWidth() / 2,
				getHeight() / 2 - mSearchBg.getHeight() / 2, null);

		// Sector
		if (isSearching) {
			// Destination rect of the sector's own size, centred in the view: for a 400x400 view
			// and a 200x200 sector it is (100,100,300,300).
			Rect rMoon = new Rect(getWidth() / 2 - mSector.getWidth() / 2,
					getHeight() / 2 - mSector.getHeight() / 2, getWidth() / 2
							+ mSector.getWidth() / 2, getHeight() / 2
							+ mSector.getHeight() / 2);
			// save and restore keep the rotation from applying to the middle icon, which is drawn
			// after this.
			canvas.save();
			canvas.rotate(offsetArgs, getWidth() / 2, getHeight() / 2);
			canvas.drawBitmap(mSector, null, rMoon, null);
			canvas.restore();
			// At 1.5 degrees per frame, a full turn takes 240 frames; the angle keeps growing and
			// is only reset by setSearching.
			offsetArgs += 1.5f;
		} else {
			canvas.drawBitmap(mSector, (getWidth() / 2 - mSector.getWidth() / 2),
					(getHeight() / 2 - mSector.getHeight() / 2), null);
		}

		// Middle
		canvas.drawBitmap(mBitmap, getWidth() / 2 - mBitmap.getWidth() / 2,
				getHeight() / 2 - mBitmap.getHeight() / 2, null);

		if(isSearching) {
			// Asking for the next frame from inside onDraw drives the animation; once searching
			// stops, no further frame is requested.
			invalidate();
		}
	}

	public void setListener(OnSearchListener listener) {
		this.mListener = listener;
	}

	public boolean isSearching() {
		return isSearching;
	}

	public void setSearching(boolean isSearching) {
		this.isSearching = isSearching;
		if(isSearching) {
			mBitmap = mSearchBitmap;
		}else{
			mBitmap = mRetryBitmap;
		}
		// Resets the angle so that a restarted search spins from 0.
		offsetArgs = 0f;
		invalidate();
	}
	
	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		// Down, move and up are all consumed so the rest of the gesture keeps coming here; only
		// down acts, and only when not searching.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (!isSearching()) {
				handleActionDownEvenet(event);
			}

			result = true;
			break;

		case MotionEvent.ACTION_MOVE:
			result = true;
			break;

		case MotionEvent.ACTION_UP:
			result = true;
			break;

		default:
			result = super.onTouchEvent(event);
			break;
		}
		return result;
	}

	
	
	private void handleActionDownEvenet(MotionEvent event) {
		// The hit box is the centred icon's bounds: with an 80x80 icon in a 400x400 view, touches
		// from (160,160) up to (240,240) count.
		final RectF rectF = new RectF(getWidth() / 2 - mBitmap.getWidth() / 2,
				getHeight() / 2 - mBitmap.getHeight() / 2, getWidth() / 2
						+ mBitmap.getWidth() / 2, getHeight() / 2
						+ mBitmap.getHeight() / 2);
		if (rectF.contains(event.getX(), event.getY())) {
			// setSearching runs before onRetry, so the listener sees the view already searching
			// and showing the search icon.
			setSearching(true);
			if(null != mListener) {
				mListener.onRetry();
			}
		}
	}



	public static interface OnSearchListener {
		void onRetry();
	}
}
