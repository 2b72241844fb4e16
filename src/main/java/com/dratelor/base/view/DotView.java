package com.dratelor.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.draneto.CloudSee.common.R;

/**
 * Page indicator: a centred row of dots, one per page, with the current page's dot in the
 * accent colour.
 */
public class DotView extends View {

    private int mNum;
    private int mSelected;
    private final float mRadius;
    private final float mSpacing;
    private final Paint mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = getResources().getDimension(R.dimen.dot_view_radius);
        mSpacing = getResources().getDimension(R.dimen.dot_view_spacing);
        mNormalPaint.setColor(getResources().getColor(R.color.dot_view_normal));
        mSelectedPaint.setColor(getResources().getColor(R.color.dot_view_selected));
    }

    /**
     * Sets the number of dots; the first one becomes the selected one.
     */
    public void setNum(int num) {
        // A negative count is treated as zero dots.
        mNum = Math.max(0, num);
        mSelected = 0;
        // Width depends on the count, so a new count needs a new layout as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Marks the dot of the page at position; positions outside the row are ignored.
     */
    public void setSelected(int position) {
        // Skipping the current position avoids a needless redraw.
        if (position < 0 || position >= mNum || position == mSelected) {
            return;
        }
        mSelected = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 dots of radius 4 with spacing 6 give 5 × 8 + 4 × 6 = 64, plus padding. Zero
        // dots want just the padding.
        int wantedWidth = (int) Math.ceil(mNum * mRadius * 2 + Math.max(0, mNum - 1) * mSpacing)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(mRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNum <= 0) {
            return;
        }
        float rowWidth = mNum * mRadius * 2 + (mNum - 1) * mSpacing;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centre of the first dot. When the row is wider than the content, the offset goes
        // negative and the dots overflow both sides equally.
        float x = getPaddingLeft() + (contentWidth - rowWidth) / 2 + mRadius;
        float y = getPaddingTop() + contentHeight / 2f;
        for (int i = 0; i < mNum; i++) {
            canvas.drawCircle(x, y, mRadius, i == mSelected ? mSelectedPaint : mNormalPaint);
            // Moves one diameter plus the spacing to the next centre.
            x += mRadius * 2 + mSpacing;
        }
    }
}
