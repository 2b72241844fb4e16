/*
 * Stand-in for the android-wheel picker (com.wheel), which the original app carried as source and
 * no registry serves: a vertical scrolling value picker. It shows five items of its adapter with
 * the current one in the middle (followed by the label); dragging or flinging scrolls it, and it
 * settles on the nearest item with the given interpolator. Cyclic wheels go round from the last
 * item to the first. Each change of the current item is reported to the changing listeners.
 */
package com.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private static final int SETTLE_DURATION_MS = 400;
    private static final int ITEM_COLOR = 0xFF333333;
    private static final int FADED_COLOR = 0xFF999999;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private final Paint mItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<OnWheelChangedListener>();
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;

    private StrericWheelAdapter mAdapter;
    private int mCurrentItem;
    private boolean mCyclic;
    private String mLabel;
    private Scroller mScroller;

    /** How far the items are drawn off their rest position, in pixels (down is positive). */
    private int mOffset;
    private float mLastTouchY;
    private int mLastScrollerY;
    private boolean mSettling;
    private VelocityTracker mVelocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemPaint.setTextAlign(Paint.Align.CENTER);
        mItemPaint.setTextSize(sp(18));
        mLabelPaint.setTextSize(sp(14));
        mLabelPaint.setColor(ITEM_COLOR);
        mLabelPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mLinePaint.setColor(LINE_COLOR);
        mLinePaint.setStrokeWidth(Math.max(1f, dp(1)));
        ViewConfiguration config = ViewConfiguration.get(context);
        mMinFlingVelocity = config.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = config.getScaledMaximumFlingVelocity();
        mScroller = new Scroller(context, new DecelerateInterpolator());
    }

    public void setAdapter(StrericWheelAdapter adapter) {
        mAdapter = adapter;
        stopScrolling();
        int count = itemsCount();
        int old = mCurrentItem;
        mCurrentItem = count == 0 ? 0 : Math.min(Math.max(mCurrentItem, 0), count - 1);
        requestLayout();
        invalidate();
        if (old != mCurrentItem) {
            notifyChanged(old, mCurrentItem);
        }
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * The text of the current item, or null when the wheel has no items.
     */
    public String getCurrentItemValue() {
        return mAdapter == null ? null : mAdapter.getItem(mCurrentItem);
    }

    /**
     * Selects an item without animation. On a cyclic wheel an index outside the items counts
     * round; otherwise such an index is ignored.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!mCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        stopScrolling();
        mOffset = 0;
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            notifyChanged(old, index);
        }
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /**
     * A text drawn after the current item, e.g. a unit.
     */
    public void setLabel(String label) {
        mLabel = label;
        requestLayout();
        invalidate();
    }

    /**
     * The interpolator of the move that settles the wheel on an item.
     */
    public void setInterpolator(Interpolator interpolator) {
        stopScrolling();
        mScroller = new Scroller(getContext(), interpolator);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        if (listener != null && !mChangingListeners.contains(listener)) {
            mChangingListeners.add(listener);
        }
    }

    private void notifyChanged(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(mChangingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private int itemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private int itemHeight() {
        return (int) Math.ceil(mItemPaint.getTextSize() * 2f);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        String longest = mAdapter == null ? "" : mAdapter.getLongestItem();
        float contentWidth = mItemPaint.measureText(longest.length() == 0 ? "00" : longest);
        if (mLabel != null && mLabel.length() > 0) {
            contentWidth += dp(4) + mLabelPaint.measureText(mLabel);
        }
        int wantedWidth = (int) (contentWidth + dp(24)) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = VISIBLE_ITEMS * itemHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        int itemHeight = itemHeight();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
        if (count == 0) {
            return;
        }
        boolean hasLabel = mLabel != null && mLabel.length() > 0;
        float labelWidth = hasLabel ? dp(4) + mLabelPaint.measureText(mLabel) : 0;
        float itemX = centerX - labelWidth / 2;
        Paint.FontMetrics fm = mItemPaint.getFontMetrics();
        int half = VISIBLE_ITEMS / 2 + 1;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = mAdapter.getItem(index);
            if (text == null) {
                continue;
            }
            float y = centerY + i * itemHeight + mOffset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (half + 0.5f)));
            boolean current = i == 0 && Math.abs(mOffset) < itemHeight / 2;
            mItemPaint.setColor(current ? ITEM_COLOR : FADED_COLOR);
            mItemPaint.setTypeface(current ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            mItemPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            canvas.drawText(text, itemX, y - (fm.ascent + fm.descent) / 2, mItemPaint);
        }
        canvas.restore();
        if (hasLabel) {
            String current = mAdapter.getItem(mCurrentItem);
            float textWidth = current == null ? 0 : mItemPaint.measureText(current);
            Paint.FontMetrics lfm = mLabelPaint.getFontMetrics();
            canvas.drawText(mLabel, itemX + textWidth / 2 + dp(4),
                    centerY - (lfm.ascent + lfm.descent) / 2, mLabelPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                mLastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                int delta = (int) (event.getY() - mLastTouchY);
                if (delta != 0) {
                    mLastTouchY += delta;
                    scrollBy(delta);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(velocity) > mMinFlingVelocity) {
                    mSettling = false;
                    mLastScrollerY = 0;
                    mScroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the items by delta pixels; each whole item passed makes the next (or previous) item
     * the current one. A wheel that is not cyclic stops at its first and last items.
     */
    private void scrollBy(int delta) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = itemHeight();
        mOffset += delta;
        int steps = mOffset / itemHeight;
        if (Math.abs(mOffset % itemHeight) > itemHeight / 2) {
            steps += mOffset > 0 ? 1 : -1;
        }
        int target = mCurrentItem - steps;
        if (mCyclic) {
            target = ((target % count) + count) % count;
        } else if (target < 0) {
            steps = mCurrentItem;
            target = 0;
        } else if (target >= count) {
            steps = mCurrentItem - (count - 1);
            target = count - 1;
        }
        mOffset -= steps * itemHeight;
        if (!mCyclic) {
            // No pulling past the ends.
            if (target == 0 && mOffset > 0) {
                mOffset = 0;
                mScroller.forceFinished(true);
            } else if (target == count - 1 && mOffset < 0) {
                mOffset = 0;
                mScroller.forceFinished(true);
            }
        }
        if (target != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = target;
            notifyChanged(old, target);
        }
        invalidate();
    }

    private void settle() {
        if (mOffset == 0) {
            mSettling = false;
            return;
        }
        mSettling = true;
        mLastScrollerY = 0;
        mScroller.startScroll(0, 0, 0, -mOffset, SETTLE_DURATION_MS);
        postInvalidateOnAnimation();
    }

    private void stopScrolling() {
        mScroller.forceFinished(true);
        mSettling = false;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            int y = mScroller.getCurrY();
            int delta = y - mLastScrollerY;
            mLastScrollerY = y;
            if (delta != 0) {
                scrollBy(delta);
            }
            if (!mScroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        if (mSettling) {
            if (mScroller.isFinished()) {
                mSettling = false;
                if (mOffset != 0) {
                    // The interpolator may end off the rest position: put the items on it.
                    mOffset = 0;
                    invalidate();
                }
            }
        } else if (mScroller.isFinished() && mOffset != 0 && mVelocityTracker == null) {
            settle();
        }
    }
}
