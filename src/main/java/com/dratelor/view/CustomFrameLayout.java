/*
 * Detects long presses itself. On each down it posts a runnable delayed by the system long-press
 * timeout, and that runnable calls performLongClick only if the finger has neither lifted nor
 * moved more than 20 pixels from the down point. Events are passed on to FrameLayout only until a
 * move is seen, and the layout reports every event as consumed. setDispatchEvent(true) bypasses
 * all of this and dispatches normally.
 */
package com.dratelor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 自定义事件分发的FrameLayout，在触摸事件中自行判断长按
 */
@Deprecated
public class CustomFrameLayout extends FrameLayout {

	// 长按触发计数器
	private int mCounter;

	private Runnable mLongPressRunnable;

	private int mLastMotionX;
	private int mLastMotionY;

	// 是否在dispatchTouchEvent中执行事件分发
	private boolean isDispatchEvent;

	// 是否已释放
	private boolean isReleased;

	// 是否已移动
	private boolean isMoved;

	// 判断是否移动的阈值
	private static final int TOUCH_SLOP = 20;

	public CustomFrameLayout(Context context) {
		super(context);

		init();
	}

	public CustomFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

		init();
	}

	public CustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	/**
	 * 初始化操作
	 */
	public void init() {
		mLongPressRunnable = new Runnable() {
			@Override
			public void run() {
				// Each down adds one and each run subtracts one, so only the runnable of the
				// latest down can fire: with down, up, down inside the timeout the counter reaches
				// 2, the first run leaves 1 and does nothing, and the second reaches 0 and
				// long-clicks if the finger is still held.
				mCounter--;

				if ((mCounter <= 0) && !isReleased && !isMoved) {
					CustomFrameLayout.this.performLongClick();
				}
			}
		};
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (isDispatchEvent) {
			return super.dispatchTouchEvent(event);
		}

		final int x = (int) event.getX();
		final int y = (int) event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mLastMotionX = x;
				mLastMotionY = y;

				mCounter++;

				isReleased = false;
				isMoved = false;

				postDelayed(mLongPressRunnable,
						ViewConfiguration.getLongPressTimeout());
				break;
			case MotionEvent.ACTION_MOVE:
				if (!isMoved) {
					// Distance is measured from the down point: a 25-pixel horizontal drift sets
					// isMoved, while exactly 20 does not; once set it stays set until the next
					// down.
					boolean isMovedX = Math.abs(mLastMotionX - x) > TOUCH_SLOP;
					boolean isMovedY = Math.abs(mLastMotionY - y) > TOUCH_SLOP;
					if (isMovedX || isMovedY) {
						isMoved = true;
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				isReleased = true;
				break;
			default:
				break;
		}

		// Children get the event while a long-press check is pending or once the finger is up, and
		// get nothing after a move past the slop.
		if (((mCounter > 0) || isReleased) && !isMoved) {
			super.dispatchTouchEvent(event);
		}

		// Returning true keeps this view receiving the rest of the gesture even when children were
		// skipped.
		return true;
	}

	/**
	 * 设置dispatchEvent的分发形式
	 * 
	 * @param isDispatch
	 *            true:直接交给父类的dispatchTouchEvent分发
	 *            false:在本类中自行判断长按和移动后再分发
	 */
	public void setDispatchEvent(boolean isDispatch) {
		this.isDispatchEvent = isDispatch;
	}

}
