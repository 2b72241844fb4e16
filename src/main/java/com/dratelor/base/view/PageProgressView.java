package com.dratelor.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.draneto.CloudSee.common.R;

/**
 * Thin bar across the top of a web page that fills from left to right while the page loads
 * (progress 0 to 100).
 */
public class PageProgressView extends View {

    /**
     * Progress is kept in 0..MAX, and onDraw turns it into a share of the width.
     */
    private static final int MAX = 100;

    private int mProgress;
    private final int mBarHeight;
    private final Paint mPaint = new Paint();

    public PageProgressView(Context context) {
        this(context, null);
    }

    public PageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarHeight = getResources().getDimensionPixelSize(R.dimen.page_progress_height);
        mPaint.setColor(getResources().getColor(R.color.page_progress));
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, not rejected: 150 draws full and -5 draws nothing.
        progress = Math.max(0, Math.min(MAX, progress));
        // Same value again: no redraw is requested.
        if (progress != mProgress) {
            mProgress = progress;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the bar height unless the parent asks for an exact height or allows
        // less.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mBarHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width 1080 at 37 gives 39960 / 100f = 399.6 px. The float divisor keeps the fraction.
        float right = getWidth() * mProgress / (float) MAX;
        canvas.drawRect(0, 0, right, getHeight(), mPaint);
    }
}
