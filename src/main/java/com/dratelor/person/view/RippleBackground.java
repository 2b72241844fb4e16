package com.dratelor.person.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.draneto.CloudSee.person.R;

/**
 * Background of the "sending sound wave" step: while the animation runs, circles spread from the
 * centre behind the children and fade out, one after another.
 */
public class RippleBackground extends RelativeLayout {

	private static final int RIPPLE_COUNT = 4;
	private static final int DURATION = 3000;
	/** A ripple grows from the base radius to this many times it. */
	private static final float SCALE = 3.0f;

	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRadius;
	private final int mBaseAlpha;
	private ValueAnimator mAnimator;
	private float mProgress;

	public RippleBackground(Context context) {
		this(context, null);
	}

	public RippleBackground(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RippleBackground(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// A ViewGroup skips onDraw by default; without this the ripples are never drawn.
		setWillNotDraw(false);
		mRadius = getResources().getDimension(R.dimen.ripple_background_radius);
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(getResources().getColor(R.color.ripple_background_color));
		// Each ripple fades from the colour's own alpha down to 0.
		mBaseAlpha = mPaint.getAlpha();
		// The minimum height fits the largest ripple, whose diameter is radius × SCALE × 2.
		setMinimumHeight((int) (mRadius * SCALE * 2));
	}

	public void startRippleAnimation() {
		// A running animation is not started again, so only one animator drives mProgress.
		if (isRippleAnimationRunning()) {
			return;
		}
		mAnimator = ValueAnimator.ofFloat(0f, 1f);
		mAnimator.setDuration(DURATION);
		mAnimator.setRepeatCount(ValueAnimator.INFINITE);
		mAnimator.setInterpolator(new LinearInterpolator());
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mProgress = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		mAnimator.start();
	}

	public void stopRippleAnimation() {
		if (mAnimator != null) {
			// With the animator null, onDraw draws no ripples; the invalidate below clears the
			// last frame.
			mAnimator.cancel();
			mAnimator = null;
		}
		invalidate();
	}

	public boolean isRippleAnimationRunning() {
		return mAnimator != null && mAnimator.isRunning();
	}

	@Override
	protected void onDetachedFromWindow() {
		// The infinite animator would otherwise keep invalidating a view no longer in a window.
		stopRippleAnimation();
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// onDraw runs before the children are drawn, so the ripples appear behind them.
		super.onDraw(canvas);
		if (mAnimator == null) {
			return;
		}
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		for (int i = 0; i < RIPPLE_COUNT; i++) {
			// Each ripple is a quarter of a cycle behind the one before it.
			float phase = (mProgress + i / (float) RIPPLE_COUNT) % 1f;
			// At phase 0.5 a ripple is twice the base radius at half alpha. Near phase 1 it
			// reaches three times the radius and is almost transparent.
			float radius = mRadius * (1f + (SCALE - 1f) * phase);
			mPaint.setAlpha((int) (mBaseAlpha * (1f - phase)));
			canvas.drawCircle(cx, cy, radius, mPaint);
		}
	}
}
