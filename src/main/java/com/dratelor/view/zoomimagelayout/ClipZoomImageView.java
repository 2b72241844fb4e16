package com.dratelor.view.zoomimagelayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.dratelor.person.view.TouchImageView;

/**
 * Zoomable picture. On its own (album pages) it fits the picture into the view and resetScale()
 * brings it back to that. Inside a ClipImageLayout it has a square clip area across the view
 * (less a horizontal padding): the picture always covers that square, and clip() cuts it out.
 */
public class ClipZoomImageView extends TouchImageView {

	private int mHorizontalPadding;

	public ClipZoomImageView(Context context) {
		super(context);
	}

	public ClipZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Back to the picture's starting size and place.
	 */
	public void resetScale() {
		resetZoom();
	}

	/**
	 * Turns on the square clip area, padding pixels in from the left and right edges.
	 */
	void setHorizontalPadding(int padding) {
		// Zero or a negative padding turns the clip area off.
		mHorizontalPadding = Math.max(0, padding);
		resetZoom();
	}

	boolean hasClipArea() {
		return mHorizontalPadding > 0;
	}

	@Override
	protected RectF getFrameRect() {
		if (!hasClipArea()) {
			return super.getFrameRect();
		}
		// Same geometry as ClipImageBorderView.onDraw; the two must stay equal.
		float size = Math.max(0, getWidth() - 2 * mHorizontalPadding);
		float top = (getHeight() - size) / 2f;
		return new RectF(mHorizontalPadding, top, mHorizontalPadding + size, top + size);
	}

	@Override
	protected float computeBaseScale(RectF frame, int drawableWidth, int drawableHeight) {
		// Cover: frame 1000x1000, picture 2000x1000 gives max(0.5, 1.0) = 1.0, so the picture is
		// 2000x1000 and the extra width is cut off.
		if (!hasClipArea()) {
			return super.computeBaseScale(frame, drawableWidth, drawableHeight);
		}
		// Cover the whole square.
		return Math.max(frame.width() / drawableWidth, frame.height() / drawableHeight);
	}

	/**
	 * @return the part of the picture inside the clip area (the whole view without one), or null
	 *         before the view has a size
	 */
	public Bitmap clip() {
		if (getWidth() <= 0 || getHeight() <= 0) {
			return null;
		}
		Bitmap whole = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		// Captures the view as shown, so the result has the view's pixel size and current zoom,
		// not the picture's resolution.
		draw(new Canvas(whole));
		RectF frame = getFrameRect();
		int left = Math.max(0, Math.round(frame.left));
		int top = Math.max(0, Math.round(frame.top));
		// Keeps the cut inside the bitmap, e.g. when the square is taller than the view.
		int width = Math.min(whole.getWidth() - left, Math.round(frame.width()));
		int height = Math.min(whole.getHeight() - top, Math.round(frame.height()));
		if (width <= 0 || height <= 0) {
			// No area left to cut: the whole view is returned.
			return whole;
		}
		Bitmap clipped = Bitmap.createBitmap(whole, left, top, width, height);
		// createBitmap may return the source itself when the cut covers all of it, and that bitmap
		// must not be recycled.
		if (clipped != whole) {
			whole.recycle();
		}
		return clipped;
	}
}
