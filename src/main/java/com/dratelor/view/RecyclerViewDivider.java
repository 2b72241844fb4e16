package com.dratelor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Line (or, with a transparent colour, gap) between the items of a RecyclerView: under each item
 * of a vertical list, right of each item of a horizontal one, none after the last item.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

	private final int mOrientation;
	private final int mDividerSize;
	private final Paint mPaint;

	/**
	 * @param context      the screen
	 * @param orientation  LinearLayoutManager.VERTICAL or HORIZONTAL, the direction of the list;
	 *                     used when the list has no LinearLayoutManager to tell it
	 * @param dividerSize  thickness in pixels
	 * @param dividerColor colour (ARGB) of the line
	 */
	public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
		mOrientation = orientation;
		// A negative size counts as 0: no gap and nothing drawn.
		mDividerSize = Math.max(0, dividerSize);
		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setColor(dividerColor);
		mPaint.setStyle(Paint.Style.FILL);
	}

	private boolean isVertical(RecyclerView parent) {
		RecyclerView.LayoutManager lm = parent.getLayoutManager();
		if (lm instanceof LinearLayoutManager) {
			return ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
		}
		// Without a LinearLayoutManager, anything but HORIZONTAL is taken as vertical.
		return mOrientation != LinearLayoutManager.HORIZONTAL;
	}

	private boolean isLast(View view, RecyclerView parent) {
		// A view being removed has NO_POSITION (-1), so it gets a divider unless the adapter is
		// empty.
		int position = parent.getChildAdapterPosition(view);
		RecyclerView.Adapter adapter = parent.getAdapter();
		return adapter != null && position == adapter.getItemCount() - 1;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// No offset after the last item, so the list ends without a line or gap.
		if (isLast(view, parent)) {
			outRect.set(0, 0, 0, 0);
		} else if (isVertical(parent)) {
			outRect.set(0, 0, 0, mDividerSize);
		} else {
			outRect.set(0, 0, mDividerSize, 0);
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// A zero size or transparent colour leaves only the gap made by getItemOffsets.
		if (mDividerSize == 0 || mPaint.getAlpha() == 0) {
			return;
		}
		boolean vertical = isVertical(parent);
		int count = parent.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = parent.getChildAt(i);
			if (isLast(child, parent)) {
				continue;
			}
			RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
			if (vertical) {
				// Below the item's bottom margin, and moved with its translation so the line
				// follows animated items.
				int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
				// Spans the list between its left and right padding.
				c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
						top + mDividerSize, mPaint);
			} else {
				int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
				c.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
						parent.getHeight() - parent.getPaddingBottom(), mPaint);
			}
		}
	}
}
