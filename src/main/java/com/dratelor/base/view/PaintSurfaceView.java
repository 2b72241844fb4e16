/*
 * Transparent drawing overlay, kept on top with setZOrderOnTop, on which the user marks polygon
 * regions by tapping points or, in mix-line mode, straight lines by dragging; all shapes collect
 * in one Path. A background thread started in surfaceCreated draws mPath to the surface every 100
 * ms while both mLoop and mLooping are set. The two clear methods pause that loop through mLooping
 * while they draw directly. The listener is told of each finished shape with the shared counters,
 * and of each clear. Once four shapes are counted, touches show a limit dialog instead of drawing.
 */
package com.dratelor.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.draneto.CloudSee.common.R;
import com.dratelor.bean.PointValue;

import java.util.ArrayList;

public class PaintSurfaceView extends SurfaceView implements Runnable, SurfaceHolder.Callback {
	private Paint mPaint = null;
	private Path mPath = null;
	/**
	 * Render-thread run flag; surfaceDestroyed clears it, so the loop ends after its current 100
	 * ms sleep.
	 */
	boolean mLoop = true;
	SurfaceHolder mSurfaceHolder = null;

	/**
	 * Points of the polygon still being tapped, in view coordinates. They are cleared when the
	 * region closes, when the mode changes and after each line report.
	 */
	private ArrayList<PointValue> pointXY = new ArrayList<PointValue>();
	Canvas mCanvas;
	PointValue mpDown = new PointValue();
	PointValue mpUp = new PointValue();
	PointValue mp = new PointValue();
	private float mX, mY;
	private boolean mHasDraw = true;
	/**
	 * Total shapes of both kinds; new input is refused once it is above 3.
	 */
	private int mDrawCount = 0;
	private int mDrawMixLineCount = 0;
	private int mDrawRegionCount = 0;

	private boolean mixLineMode = false;

	private OnValueChangeListener mListener;
	/**
	 * Pauses Draw inside the render loop while cleanMyView or clearDraw paint the surface
	 * themselves.
	 */
	private boolean mLooping = true;

	private String regionBuffer;
	private boolean isUpFlag = false;
	private Context baseActivity;
	private ConfirmDialog mConfirmDialog = null;

	/**
	 * Converts view coordinates to reported ones: line points given to the listener are multiplied
	 * by it, region points go out in view coordinates (the listener, JVSmartAnalysisActivity,
	 * scales them itself), and stored ones are divided by it when redrawn.
	 */
	private float SCALS = 1f;

	public PaintSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mSurfaceHolder = this.getHolder();
		mSurfaceHolder.addCallback(this);
		setFocusable(true);
		setZOrderOnTop(true);
		mSurfaceHolder.setFormat(PixelFormat.TRANSPARENT);

		mPaint = new Paint();
		mPath = new Path();
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(5);
		mPaint.setColor(Color.RED);
		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setDither(true);
		mPaint.setStrokeJoin(Paint.Join.ROUND);

	}

	public int getmDrawCount() {
		return mDrawCount;
	}

	public void setmDrawCount(int value) {
		this.mDrawCount = value;
	}

	public String getRegionBuffer() {
		return regionBuffer;
	}

	public void setRegionBuffer(String regionBuffer) {
		this.regionBuffer = regionBuffer;
	}

	public float getSCALS() {
		return SCALS;
	}

	public void setSCALS(float sCALS) {
		SCALS = sCALS;
	}

	public boolean isMixLineMode() {
		return mixLineMode;
	}

	/**
	 * Leaving polygon mode first lets saveModifi close and report an open region of at least three
	 * points; fewer points are simply dropped. The open points are cleared in either case.
	 */
	public void setMixLineMode(boolean _mixLineMode) {

		if (!mixLineMode) {
			saveModifi();
		}

		clearPointValueMethod();
		this.mixLineMode = _mixLineMode;
	}

	/**
	 * The limit dialog is created only once and only for a non-null context; until then, touches
	 * over the limit do nothing.
	 */
	public void setBaseActivity(Context baseActivity) {
		this.baseActivity = baseActivity;
		if (mConfirmDialog == null && this.baseActivity != null) {
			mConfirmDialog = new ConfirmDialog(baseActivity);
			mConfirmDialog.setTitle(R.string.smart_analysis_max);
		}

	}

	public int getmDrawMixLineCount() {
		return mDrawMixLineCount;
	}

	public void setmDrawMixLineCount(int mDrawMixLineCount) {
		this.mDrawMixLineCount = mDrawMixLineCount;
	}

	public int getmDrawRegionCount() {
		return mDrawRegionCount;
	}

	public void setmDrawRegionCount(int mDrawRegionCount) {
		this.mDrawRegionCount = mDrawRegionCount;
	}

	public void clearPointValueMethod() {
		if (pointXY != null) {
			pointXY.clear();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * Each surface creation starts a new render thread, and surfaceDestroyed ends it by clearing
	 * mLoop.
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		mLoop = true;
		new Thread(this).start();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		mLoop = false;
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		if (isMixLineMode() && isUpFlag) {
			canvas.drawLine(downX, downY, upX, upY, mPaint);

		} else {
			if (isUpFlag) {
				canvas.restore();
				isUpFlag = false;
			}

		}
	}

	/**
	 * Redraws the accumulated path about ten times a second. An interrupt is only logged, so the
	 * loop keeps going until mLoop is false.
	 */
	public void run() {
		while (mLoop) {
			if (mLooping) {
				Draw();
			}

			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Closes the open polygon with a segment from its last point back to the first, counts it and
	 * reports the points. It runs only for 3 to 6 points and only with a listener set; without a
	 * listener nothing is added or counted. It leaves pointXY as it is, and setMixLineMode clears
	 * it right after the call.
	 */
	public void saveModifi() {
		if (pointXY != null && pointXY.size() > 2 && pointXY.size() < 7) {
			if (mListener != null) {
				float a1 = pointXY.get(pointXY.size() - 1).getxPoint();
				float b1 = pointXY.get(pointXY.size() - 1).getyPoint();
				float c1 = pointXY.get(0).getxPoint();
				float d1 = pointXY.get(0).getyPoint();

				mPath.moveTo(a1, b1);
				mPath.lineTo(c1, d1);
				mDrawCount++;
				mDrawRegionCount++;
				mListener.onRegionDrawChange(mDrawRegionCount, mDrawCount,
						pointXY);

			}
		}
	}

	/**
	 * Draws the whole path without clearing the canvas first. Exceptions from locking or drawing
	 * are swallowed, for example when lockCanvas returns null before the surface exists.
	 */
	private void Draw() {
		try {
			mCanvas = mSurfaceHolder.lockCanvas();
			mCanvas.drawPath(mPath, mPaint);
		} catch (Exception e) {
		} finally {
			if (mCanvas != null)
				mSurfaceHolder.unlockCanvasAndPost(mCanvas);
		}
	}

	/**
	 * Adds the dragged segment to the path and counts it. Reported points are multiplied by SCALS;
	 * for example, a drag from (100,50) with SCALS 2 reports (200,100). The list is cleared right
	 * after the callback, so a listener must copy any points it keeps.
	 */
	private void DrawMix() {
		mPath.moveTo(downX, downY);
		mPath.lineTo(upX, upY);
		mDrawCount++;
		mDrawMixLineCount++;
		if (mListener != null) {
			PointValue mp = new PointValue();
			mp.setxPoint(downX * SCALS);
			mp.setyPoint(downY * SCALS);
			pointXY.add(mp);
			mp = new PointValue();
			mp.setxPoint(upX * SCALS);
			mp.setyPoint(upY * SCALS);
			pointXY.add(mp);
			mListener.onMixLineDrawChange(mDrawMixLineCount, mDrawCount,
					pointXY);
			pointXY.clear();
		}
	}

	/**
	 * Rebuilds a stored shape: each point is divided by SCALS, consecutive points are joined, and
	 * the last is joined back to the first. With one point the loop is skipped and the closing
	 * segment has zero length. This neither resets the path nor changes the counters.
	 */
	public void initDrawMethod(ArrayList<PointValue> pointXY) {
		if (pointXY != null && pointXY.size() >= 1) {

			int len = pointXY.size();
			for (int i = 0; i < len - 1; i++) {
				float a = pointXY.get(i).getxPoint() / SCALS;
				float b = pointXY.get(i).getyPoint() / SCALS;
				float c = pointXY.get(i + 1).getxPoint() / SCALS;
				float d = pointXY.get(i + 1).getyPoint() / SCALS;

				mPath.moveTo(a, b);
				mPath.lineTo(c, d);
			}

			float a = pointXY.get(0).getxPoint() / SCALS;
			float b = pointXY.get(0).getyPoint() / SCALS;
			float c = pointXY.get(len - 1).getxPoint() / SCALS;
			float d = pointXY.get(len - 1).getyPoint() / SCALS;

			mPath.moveTo(a, b);
			mPath.lineTo(c, d);
		}
	}

	private float downX;
	private float upX;
	private float moveX;
	private float downY;
	private float upY;
	private float moveY;

	/**
	 * Polygon mode reacts only to ACTION_DOWN, each tap adding a vertex, while line mode uses a
	 * down/up pair. It always returns true so the view keeps receiving the rest of the gesture.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		mPaint.setColor(Color.RED);
		if (!isMixLineMode()) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchDown(event);

				break;

			}

			invalidate();

		} else {
			// The limit is checked before the action type, so in line mode every event over the
			// limit, including moves, calls show again.
			if (mDrawCount > 3) {
				if (mConfirmDialog != null) {
					mConfirmDialog.show();
				}

			} else {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					isUpFlag = false;
					downX = event.getX();
					downY = event.getY();

					invalidate();

					break;

				case MotionEvent.ACTION_UP:
					float x = event.getX();
					float y = event.getY();
					float oldX = downX;
					float oldY = downY;
					float dx = Math.abs(x - oldX);
					float dy = Math.abs(y - oldY);
					// A drag whose summed x and y distance is 10 pixels or less is ignored; for
					// example, moving 4 right and 5 down gives 9, and nothing is drawn.
					if ((dx + dy) > 10) {
						upX = event.getX();
						upY = event.getY();
						isUpFlag = true;
						DrawMix();
						invalidate();
					}
					break;

				}
				moveX = event.getX();
				moveY = event.getY();
			}
		}
		return true;
	}

	/**
	 * Appends the tapped point, then resets mPath and rebuilds it only from the open points,
	 * joining each point to the next.
	 */
	private void touchDown(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		mHasDraw = false;
		mX = x;
		mY = y;
		PointValue point = new PointValue();
		point.setxPoint(mX);
		point.setyPoint(mY);
		if (mDrawCount > 3) {
			if (mConfirmDialog != null) {
				mConfirmDialog.show();
			}

		} else {

			pointXY.add(point);
			if (pointXY.size() > 1 && pointXY.size() < 7) {
				mPath.reset();
				mHasDraw = true;
				for (int i = 0; i < pointXY.size() - 1; i++) {
					float a = pointXY.get(i).getxPoint();
					float b = pointXY.get(i).getyPoint();
					float c = pointXY.get(i + 1).getxPoint();
					float d = pointXY.get(i + 1).getyPoint();

					mPath.moveTo(a, b);
					mPath.lineTo(c, d);
				}

				// The sixth point closes the region automatically: the closing edge is added,
				// counted and reported, and then the open list is cleared. Taps one to five only
				// draw edges; tap six completes a hexagon.
				if (pointXY.size() == 6) {
					float a1 = pointXY.get(pointXY.size() - 1).getxPoint();
					float b1 = pointXY.get(pointXY.size() - 1).getyPoint();
					float c1 = pointXY.get(0).getxPoint();
					float d1 = pointXY.get(0).getyPoint();

					mPath.moveTo(a1, b1);
					mPath.lineTo(c1, d1);
					mDrawCount++;
					mDrawRegionCount++;
					if (mListener != null) {
						mListener.onRegionDrawChange(mDrawRegionCount,
								mDrawCount, pointXY);
					}

					pointXY.clear();
				}
			}
		}
	}

	private void touchMove(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();

		float preX = mX;
		float preY = mY;
		float dx = Math.abs(x - preX);
		float dy = Math.abs(y - preY);

		if (dx >= 3 || dy >= 3) {
			float cX = (x + preX) / 2;
			float cY = (y + preY) / 2;

			mPath.quadTo(preX, preY, cX, cY);
			mX = x;
			mY = y;
		}
	}

	/**
	 * Resets the counters, path and open points, then replaces the surface with bt: the CLEAR pass
	 * wipes the surface and the SRC pass draws the bitmap at the origin. The render loop resumes
	 * in the finally block once a locked canvas has been posted.
	 */
	public void cleanMyView(Bitmap bt) {

		mDrawCount = 0;
		mDrawMixLineCount = 0;
		mDrawRegionCount = 0;
		mLooping = false;
		mPath.reset();
		clearPointValueMethod();

		try {
			Paint p = new Paint();
			mCanvas = mSurfaceHolder.lockCanvas(null);
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			mCanvas.drawPaint(p);
			p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
			mCanvas.drawBitmap(bt, 0, 0, p);

		} catch (Exception e) {
		} finally {
			if (mCanvas != null) {
				mSurfaceHolder.unlockCanvasAndPost(mCanvas);
				mLooping = true;
			}
		}

		if (mListener != null) {
			mListener.onCleanChange();
		}
	}

	/**
	 * Wipes the surface 40 times in a row under the holder's lock. It then resets the line
	 * coordinates to -1, drops the up flag, resets the path and makes the paint transparent;
	 * onTouchEvent sets the paint back to red on the next touch.
	 */
	public void clearDraw() {
		mLooping = false;
		mDrawCount = 0;
		mDrawMixLineCount = 0;
		mDrawRegionCount = 0;

		clearPointValueMethod();

		synchronized (mSurfaceHolder) {
			for (int i = 0; i < 40; i++) {
				try {
					mCanvas = mSurfaceHolder.lockCanvas(null);
					mCanvas.drawColor(0);
					mCanvas.drawColor(0, PorterDuff.Mode.SRC);
					invalidate();

				} catch (Exception e) {
				} finally {
					if (mCanvas != null) {
						mSurfaceHolder.unlockCanvasAndPost(mCanvas);
					}

				}
			}
			upY = -1;
			upX = -1;
			downY = -1;
			downX = -1;
			moveY = -1;
			moveX = -1;
			isUpFlag = false;
			mPaint.setColor(Color.TRANSPARENT);
			mPath.reset();
			mLooping = true;
		}
		if (mListener != null) {
			mListener.onCleanChange();
		}
	}

	public void setValueChangeListener(OnValueChangeListener changeListener) {
		mListener = changeListener;
	}

	/**
	 * The point list handed to the draw callbacks is the view's own working list, which the touch
	 * and mode-change paths clear once the call returns.
	 */
	public interface OnValueChangeListener {
		public void onRegionDrawChange(int mRegionCount, int mAllCount,
				ArrayList<PointValue> pointXY);

		public void onMixLineDrawChange(int mMixLineCount, int mAllCount,
				ArrayList<PointValue> pointXY);

		public void onCleanChange();
	}
}
