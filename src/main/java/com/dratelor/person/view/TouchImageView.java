package com.dratelor.person.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that can be zoomed with two fingers (up to setMaxZoom times its fitted size), moved
 * with one finger while zoomed and zoomed in or back with a double tap. A single tap is a click.
 * In a ViewPager it keeps horizontal drags while the picture can still move that way.
 */
public class TouchImageView extends ImageView {

	private static final float DEFAULT_MAX_ZOOM = 3f;
	private static final float DOUBLE_TAP_ZOOM = 2f;

	private Matrix mMatrix;
	private final float[] mValues = new float[9];
	/** Scale of the picture at zoom 1. */
	private float mBaseScale = 1f;
	private float mMaxZoom = DEFAULT_MAX_ZOOM;
	private ScaleGestureDetector mScaleDetector;
	private GestureDetector mGestureDetector;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mMatrix = new Matrix();
		// An ImageView applies the image matrix only in MATRIX scale type. Every zoom and pan
		// below works by changing mMatrix.
		super.setScaleType(ScaleType.MATRIX);
		setClickable(true);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The detector reports a factor for each event, so it is multiplied into the
				// current zoom to get the new absolute zoom. zoomTo clamps the result to
				// 1..mMaxZoom.
				zoomTo(getCurrentZoom() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Returning true from onDown is what makes the detector go on to report the
				// scrolls and taps of this gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// While a pinch is in progress, the scale detector moves the picture around its
				// focus. Panning here as well would move it twice.
				if (mScaleDetector.isInProgress()) {
					return false;
				}
				mMatrix.postTranslate(-distanceX, -distanceY);
				fixTranslation();
				setImageMatrix(mMatrix);
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Zooming back to 1 can leave a float just above 1, so anything up to 1.01 counts
				// as not zoomed. For example, zoom 1.005 goes to 2 (or mMaxZoom if that is lower),
				// and zoom 1.5 goes to 1.
				float target = getCurrentZoom() > 1.01f ? 1f : Math.min(DOUBLE_TAP_ZOOM, mMaxZoom);
				zoomTo(target, e.getX(), e.getY());
				return true;
			}

			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				return performClick();
			}
		});
		// Any resetZoom calls made by the super constructor returned early. This is the first one
		// that has a matrix to work on.
		resetZoom();
	}

	/**
	 * @param maxZoom how many times its fitted size the picture may be zoomed (at least 1)
	 */
	public void setMaxZoom(float maxZoom) {
		mMaxZoom = Math.max(1f, maxZoom);
		if (getCurrentZoom() > mMaxZoom) {
			zoomTo(mMaxZoom, getWidth() / 2f, getHeight() / 2f);
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		resetZoom();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		resetZoom();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		resetZoom();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		resetZoom();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		resetZoom();
	}

	/**
	 * The area the picture is fitted into and kept within (by default the view less its padding).
	 */
	protected RectF getFrameRect() {
		return new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
				getHeight() - getPaddingBottom());
	}

	/**
	 * Scale of a picture of the given size at zoom 1: by default it fits the frame.
	 */
	protected float computeBaseScale(RectF frame, int drawableWidth, int drawableHeight) {
		return Math.min(frame.width() / drawableWidth, frame.height() / drawableHeight);
	}

	/**
	 * Back to zoom 1, the picture centred in the frame.
	 */
	protected void resetZoom() {
		if (mMatrix == null) {
			// Called by the ImageView constructor before this one has run.
			return;
		}
		Drawable d = getDrawable();
		RectF frame = getFrameRect();
		// With no picture, or before layout has given the frame a size, the matrix falls back to
		// identity and mBaseScale keeps its last value.
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0
				|| frame.width() <= 0 || frame.height() <= 0) {
			mMatrix.reset();
			setImageMatrix(mMatrix);
			return;
		}
		int dw = d.getIntrinsicWidth();
		int dh = d.getIntrinsicHeight();
		mBaseScale = computeBaseScale(frame, dw, dh);
		mMatrix.setScale(mBaseScale, mBaseScale);
		// Example: a 1000x500 frame at (0,0) and a 2000x500 picture give base scale min(0.5, 1) =
		// 0.5. The picture is drawn 1000x250 and moved down by (500 - 250) / 2 = 125.
		mMatrix.postTranslate(frame.centerX() - dw * mBaseScale / 2f, frame.centerY() - dh * mBaseScale / 2f);
		setImageMatrix(mMatrix);
	}

	private float getCurrentZoom() {
		mMatrix.getValues(mValues);
		// The guard avoids dividing by a base scale of 0.
		return mBaseScale > 0 ? mValues[Matrix.MSCALE_X] / mBaseScale : 1f;
	}

	private void zoomTo(float zoom, float focusX, float focusY) {
		if (getDrawable() == null) {
			return;
		}
		zoom = Math.max(1f, Math.min(mMaxZoom, zoom));
		// The factor is relative to the current zoom; going from 1.5 to 3 scales by 2. Scaling
		// about the focus keeps the point under the fingers in place.
		float factor = zoom / getCurrentZoom();
		mMatrix.postScale(factor, factor, focusX, focusY);
		fixTranslation();
		setImageMatrix(mMatrix);
	}

	private RectF getImageRect() {
		Drawable d = getDrawable();
		if (d == null) {
			return null;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		mMatrix.mapRect(rect);
		return rect;
	}

	/**
	 * A picture smaller than the frame stays centred in it; a larger one covers it edge to edge.
	 */
	private void fixTranslation() {
		RectF rect = getImageRect();
		if (rect == null) {
			return;
		}
		RectF frame = getFrameRect();
		float dx = 0;
		float dy = 0;
		// Along each axis, a picture that is not larger than the frame is centred. A larger one
		// can leave a gap on at most one side, and only that gap is closed.
		if (rect.width() <= frame.width()) {
			dx = frame.centerX() - rect.centerX();
		} else if (rect.left > frame.left) {
			dx = frame.left - rect.left;
		} else if (rect.right < frame.right) {
			dx = frame.right - rect.right;
		}
		if (rect.height() <= frame.height()) {
			dy = frame.centerY() - rect.centerY();
		} else if (rect.top > frame.top) {
			dy = frame.top - rect.top;
		} else if (rect.bottom < frame.bottom) {
			dy = frame.bottom - rect.bottom;
		}
		mMatrix.postTranslate(dx, dy);
	}

	@Override
	public boolean canScrollHorizontally(int direction) {
		RectF rect = getImageRect();
		if (rect == null) {
			return false;
		}
		RectF frame = getFrameRect();
		// The half-pixel margin keeps rounding from reporting a picture that is flush with the
		// frame edge as scrollable. A pager only takes the drag once this returns false.
		return direction < 0 ? rect.left < frame.left - 0.5f : rect.right > frame.right + 0.5f;
	}

	@Override
	public boolean canScrollVertically(int direction) {
		RectF rect = getImageRect();
		if (rect == null) {
			return false;
		}
		RectF frame = getFrameRect();
		return direction < 0 ? rect.top < frame.top - 0.5f : rect.bottom > frame.bottom + 0.5f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mScaleDetector.onTouchEvent(event);
		mGestureDetector.onTouchEvent(event);
		if (event.getPointerCount() > 1 && getParent() != null) {
			// Two fingers zoom the picture; the pager must not take them.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// The view always consumes the event, so the detectors keep getting the rest of the
		// gesture.
		return true;
	}
}
