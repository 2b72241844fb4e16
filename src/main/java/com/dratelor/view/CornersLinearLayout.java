package com.dratelor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.draneto.CloudSee.customer.R;

/**
 * LinearLayout whose content (children and background) is cut to a rectangle with rounded
 * corners, e.g. the banner pictures.
 */
public class CornersLinearLayout extends LinearLayout {

	private final Path mClipPath = new Path();
	private final RectF mRect = new RectF();
	private final float mRadius;

	public CornersLinearLayout(Context context) {
		this(context, null);
	}

	public CornersLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRadius = getResources().getDimension(R.dimen.corners_layout_radius);
		// Otherwise a layout without a background skips draw() and its children are drawn
		// unclipped.
		setWillNotDraw(false);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The path is rebuilt only on size changes, not on every draw.
		mRect.set(0, 0, w, h);
		mClipPath.reset();
		mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
	}

	@Override
	public void draw(Canvas canvas) {
		int save = canvas.save();
		// Clips children and background alike, as both are drawn inside super.draw.
		canvas.clipPath(mClipPath);
		super.draw(canvas);
		canvas.restoreToCount(save);
	}
}
