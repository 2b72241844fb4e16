package com.dratelor.view.zoomimagelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.draneto.CloudSee.customer.R;

/**
 * Overlay of ClipImageLayout: darkens everything outside the square clip area and draws its
 * border. It takes no touches, so they reach the picture beneath.
 */
class ClipImageBorderView extends View {

	private final Paint mShadePaint = new Paint();
	private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int mHorizontalPadding;

	ClipImageBorderView(Context context) {
		super(context);
		mShadePaint.setColor(getResources().getColor(R.color.clip_image_shade));
		mBorderPaint.setColor(getResources().getColor(R.color.clip_image_border));
		mBorderPaint.setStyle(Paint.Style.STROKE);
		// Stroke of 1dp, never under 1 pixel.
		mBorderPaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
	}

	void setHorizontalPadding(int padding) {
		mHorizontalPadding = padding;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int w = getWidth();
		int h = getHeight();
		// Side of the square: e.g. width 1080, padding 40 gives 1000; must match
		// ClipZoomImageView.getFrameRect.
		float size = Math.max(0, w - 2 * mHorizontalPadding);
		// Centred vertically: height 1600 gives top 300.
		float top = (h - size) / 2f;
		float bottom = top + size;
		float left = mHorizontalPadding;
		float right = left + size;
		// Four shade bands above, below, left and right of the square, so the square itself stays
		// undimmed.
		canvas.drawRect(0, 0, w, top, mShadePaint);
		canvas.drawRect(0, bottom, w, h, mShadePaint);
		canvas.drawRect(0, top, left, bottom, mShadePaint);
		canvas.drawRect(right, top, w, bottom, mShadePaint);
		// Stroke centred on the square's edges.
		canvas.drawRect(left, top, right, bottom, mBorderPaint);
	}
}
