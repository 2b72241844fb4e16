package com.dratelor.base.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.draneto.CloudSee.common.R;

/**
 * Pull-to-refresh frame around one content view. Pulling the content down (when the handler's
 * checkCanDoRefresh allows it) shows a header above it; releasing past the header's height starts
 * a refresh (handler.onRefreshBegin) and keeps the header in sight until refreshComplete() is
 * called, then the header scrolls away. autoRefresh() starts a refresh from code.
 */
public class PtrFrameLayout extends ViewGroup {

    /**
     * INIT -> PREPARE once the offset leaves 0 -> LOADING on refresh -> COMPLETE -> INIT when back
     * at 0. PREPARE returns to INIT if released short of the header.
     */
    private static final byte STATUS_INIT = 1;
    private static final byte STATUS_PREPARE = 2;
    private static final byte STATUS_LOADING = 3;
    private static final byte STATUS_COMPLETE = 4;

    /** The content moves this many times slower than the finger. */
    private static final float RESISTANCE = 1.7f;
    private static final int DURATION_TO_HEADER = 200;
    private static final int DURATION_TO_CLOSE = 300;
    /** How long the "refreshed" header stays before it scrolls away. */
    private static final int DELAY_AFTER_COMPLETE = 300;

    private View mHeaderView;
    private View mContent;
    private PtrHandler mPtrHandler;
    private PtrUIHandler mUIHandler;

    private byte mStatus = STATUS_INIT;
    /**
     * Pixels the header and content are moved down. It is never below 0.
     */
    private int mOffset;
    private final int mDefaultHeaderHeight;
    private final int mTouchSlop;

    private boolean mPullRefreshEnable = true;
    private boolean mDisableWhenHorizontalMove;
    private boolean mPreventForHorizontal;
    private boolean mIsBeingDragged;
    private boolean mIsUnderTouch;
    private float mDownX, mDownY, mLastY;

    private ValueAnimator mAnimator;

    private final Runnable mCloseAfterComplete = new Runnable() {
        @Override
        public void run() {
            animateOffsetTo(0, DURATION_TO_CLOSE);
        }
    };

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The refresh threshold until the header has a measured height.
        mDefaultHeaderHeight = getResources().getDimensionPixelSize(R.dimen.ptr_header_height);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Puts the header above the content; a header that also implements PtrUIHandler is told how
     * the pull goes.
     */
    protected void setHeaderView(View header) {
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        mHeaderView = header;
        // onMeasure and onLayout cast to MarginLayoutParams, so the header needs them too.
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        mUIHandler = header instanceof PtrUIHandler ? (PtrUIHandler) header : null;
        // Index 0 puts the header first; the content is the first child that is not the header.
        addView(header, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the first non-header child becomes the content. Other children are neither measured
        // nor placed.
        if (mContent == null && child != mHeaderView) {
            mContent = child;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
            // The next remaining non-header child takes over as the content.
            findContent();
        }
    }

    private void findContent() {
        for (int i = 0; i < getChildCount() && mContent == null; i++) {
            View child = getChildAt(i);
            if (child != mHeaderView) {
                mContent = child;
            }
        }
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    /**
     * @param enable false stops new pulls from starting (a running refresh goes on)
     */
    public void setPullRefreshEnable(boolean enable) {
        mPullRefreshEnable = enable;
    }

    /**
     * @param disable true leaves a gesture that starts sideways to the content (pagers, banners)
     */
    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_LOADING;
    }

    public View getContentView() {
        return mContent;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Shows the header and starts a refresh as if the user had pulled; nothing happens while a
     * refresh is running.
     */
    public void autoRefresh() {
        // Only from INIT: a pull, refresh or close in progress blocks it. A handler is needed
        // because startRefresh calls it.
        if (mStatus != STATUS_INIT || mPtrHandler == null) {
            return;
        }
        mStatus = STATUS_PREPARE;
        if (mUIHandler != null) {
            mUIHandler.onUIRefreshPrepare(this);
        }
        startRefresh();
    }

    /**
     * Ends the running refresh: the header tells it is done, then scrolls out of sight.
     */
    public void refreshComplete() {
        if (mStatus != STATUS_LOADING) {
            return;
        }
        mStatus = STATUS_COMPLETE;
        if (mUIHandler != null) {
            mUIHandler.onUIRefreshComplete(this);
        }
        // Drops a close already posted, so the header closes only once.
        removeCallbacks(mCloseAfterComplete);
        if (mIsUnderTouch) {
            // The finger still holds the content; it closes on release.
            return;
        }
        // At offset 0 the header is already out of sight, so the frame resets at once.
        if (mOffset > 0) {
            postDelayed(mCloseAfterComplete, DELAY_AFTER_COMPLETE);
        } else {
            onBackToTop();
        }
    }

    private int getOffsetToRefresh() {
        // Before the first measure the height is 0, so the default height is the threshold.
        int h = mHeaderView != null ? mHeaderView.getMeasuredHeight() : 0;
        return h > 0 ? h : mDefaultHeaderHeight;
    }

    private void startRefresh() {
        // The status is LOADING before the handler runs, so a refreshComplete called from
        // onRefreshBegin is accepted.
        mStatus = STATUS_LOADING;
        if (mUIHandler != null) {
            mUIHandler.onUIRefreshBegin(this);
        }
        animateOffsetTo(getOffsetToRefresh(), DURATION_TO_HEADER);
        mPtrHandler.onRefreshBegin(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Without content or a handler, touches pass to the children unchanged.
        if (!isEnabled() || mContent == null || mPtrHandler == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mIsUnderTouch = true;
                mIsBeingDragged = false;
                mPreventForHorizontal = false;
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = ev.getY();
                // Only in PREPARE. A move to the header or a close after a refresh is not
                // interrupted.
                if (mAnimator != null && mAnimator.isRunning() && mStatus == STATUS_PREPARE) {
                    // Catch the header on its way back.
                    mAnimator.cancel();
                }
                // Returning true keeps the rest of the gesture coming here even if no child takes
                // the down.
                super.dispatchTouchEvent(ev);
                return true;

            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // dy is the step since the previous move; mDownY keeps the start of the gesture.
                float dy = y - mLastY;
                mLastY = y;
                if (mDisableWhenHorizontalMove && !mIsBeingDragged && !mPreventForHorizontal) {
                    float totalDx = Math.abs(ev.getX() - mDownX);
                    float totalDy = Math.abs(y - mDownY);
                    // Once the finger has gone past the slop more sideways than down, the rest of
                    // the gesture belongs to the children.
                    if (totalDx > mTouchSlop && totalDx > totalDy) {
                        mPreventForHorizontal = true;
                    }
                }
                // While refreshing, finished or animating, moves go to the content unchanged.
                if (mPreventForHorizontal || mStatus == STATUS_LOADING || mStatus == STATUS_COMPLETE
                        || (mAnimator != null && mAnimator.isRunning())) {
                    return super.dispatchTouchEvent(ev);
                }
                if (!mIsBeingDragged) {
                    // A drag starts once the finger has gone down past the slop from a content
                    // that may be pulled, or up while the header is still in sight.
                    boolean down = y - mDownY > mTouchSlop;
                    boolean canPull = mPullRefreshEnable
                            && mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView);
                    if (!((down && canPull) || (mOffset > 0 && dy < 0))) {
                        return super.dispatchTouchEvent(ev);
                    }
                    mIsBeingDragged = true;
                    // The content stops its own press or scroll; it gets no more events while the
                    // drag lasts.
                    sendCancelEvent(ev);
                }
                // Example: dy = 17 gives a move of 10 px.
                movePos(dy / RESISTANCE);
                if (mOffset == 0 && dy < 0) {
                    // Back at the top: the content scrolls again with the finger.
                    mIsBeingDragged = false;
                    // The content starts a fresh gesture from this point, because its last event
                    // was a cancel.
                    sendDownEvent(ev);
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsUnderTouch = false;
                boolean dragged = mIsBeingDragged;
                mIsBeingDragged = false;
                // A release with the header in sight either refreshes or closes; in COMPLETE it
                // closes after the delay that refreshComplete skipped.
                if (mOffset > 0) {
                    if (mStatus == STATUS_PREPARE) {
                        onRelease();
                    } else if (mStatus == STATUS_COMPLETE) {
                        postDelayed(mCloseAfterComplete, DELAY_AFTER_COMPLETE);
                    }
                } else if (mStatus == STATUS_PREPARE || mStatus == STATUS_COMPLETE) {
                    onBackToTop();
                }
                if (dragged) {
                    // The content had a cancel when the drag began.
                    return true;
                }
                return super.dispatchTouchEvent(ev);

            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    private void sendCancelEvent(MotionEvent ev) {
        // A copy, so the event being dispatched keeps its action; the copy is recycled after use.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void sendDownEvent(MotionEvent ev) {
        MotionEvent down = MotionEvent.obtain(ev);
        down.setAction(MotionEvent.ACTION_DOWN);
        super.dispatchTouchEvent(down);
        down.recycle();
    }

    private void onRelease() {
        // A release at or past the header's height refreshes; anything shorter scrolls back to 0.
        if (mStatus == STATUS_PREPARE && mOffset >= getOffsetToRefresh()) {
            startRefresh();
        } else {
            animateOffsetTo(0, DURATION_TO_CLOSE);
        }
    }

    private void movePos(float delta) {
        // Rounded to whole pixels and clamped at 0. Example: offset 10 and delta -12.4 give
        // round(-2.4) = -2, which is clamped to 0.
        setOffset(Math.max(0, Math.round(mOffset + delta)));
    }

    private void setOffset(int offset) {
        int change = offset - mOffset;
        // No change means no UI callbacks, so repeated equal offsets stay silent.
        if (change == 0) {
            return;
        }
        int old = mOffset;
        mOffset = offset;
        if (mHeaderView != null) {
            // Moves the views without a layout pass; onLayout also places them by mOffset, so a
            // later layout keeps them where they are.
            mHeaderView.offsetTopAndBottom(change);
        }
        mContent.offsetTopAndBottom(change);
        invalidate();

        // The first move off 0 from INIT enters PREPARE, whether from a finger or from an
        // animation.
        if (old == 0 && offset > 0 && mStatus == STATUS_INIT) {
            mStatus = STATUS_PREPARE;
            if (mUIHandler != null) {
                mUIHandler.onUIRefreshPrepare(this);
            }
        }
        if (mUIHandler != null) {
            mUIHandler.onUIPositionChange(this, mIsUnderTouch, mOffset, getOffsetToRefresh());
        }
        // Reaching 0 resets only when no finger holds the content; under touch, the up event
        // resets instead.
        if (offset == 0 && !mIsUnderTouch && mStatus != STATUS_LOADING) {
            onBackToTop();
        }
    }

    private void onBackToTop() {
        // Read before the status is reset to INIT.
        boolean afterRefresh = mStatus == STATUS_COMPLETE;
        if (mStatus != STATUS_INIT) {
            mStatus = STATUS_INIT;
            if (mUIHandler != null) {
                mUIHandler.onUIReset(this);
            }
        }
        // Called only after a finished refresh, not after a pull that was let go short of the
        // header.
        if (afterRefresh && mPtrHandler instanceof PtrHandlerExtend) {
            ((PtrHandlerExtend) mPtrHandler).onPtrScrollFinish();
        }
    }

    private void animateOffsetTo(int to, int duration) {
        // A cancelled animator's end listener sees mCanceled and leaves the offset alone.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // With no content there is nothing to move, but a close still resets the state.
        if (mContent == null) {
            if (to == 0) {
                onBackToTop();
            }
            return;
        }
        // Already at the target: no animation runs, and a close still resets.
        if (mOffset == to) {
            if (to == 0) {
                onBackToTop();
            }
            return;
        }
        mAnimator = ValueAnimator.ofInt(mOffset, to);
        mAnimator.setDuration(duration);
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled) {
                    // The last frame may be skipped; land exactly on the target.
                    setOffset((Integer) ((ValueAnimator) animation).getAnimatedValue());
                }
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops a pending close and a running animation, so no offset changes or callbacks arrive
        // after detach.
        removeCallbacks(mCloseAfterComplete);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContent == null) {
            // Children added from code on systems without onViewAdded.
            findContent();
        }
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        if (mHeaderView != null && mHeaderView.getVisibility() != GONE) {
            // Measured with an unspecified height, so the header takes its own height whatever the
            // frame's size.
            measureChildWithMargins(mHeaderView, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
        }
        int contentHeight = 0;
        int contentWidth = 0;
        if (mContent != null && mContent.getVisibility() != GONE) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            contentWidth = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        // The size comes from the content only; the header sits above the top edge.
        setMeasuredDimension(
                resolveSize(Math.max(contentWidth + paddingH, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(contentHeight + paddingV, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null && mHeaderView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mHeaderView.getLayoutParams();
            int headerLeft = left + lp.leftMargin;
            // At offset 0 the header ends at the padding top, out of sight. Example: a 60 px
            // header at offset 60 fills the top 60 px.
            int headerBottom = top + mOffset - lp.bottomMargin;
            mHeaderView.layout(headerLeft, headerBottom - mHeaderView.getMeasuredHeight(),
                    headerLeft + mHeaderView.getMeasuredWidth(), headerBottom);
        }
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + mOffset + lp.topMargin;
            mContent.layout(contentLeft, contentTop, contentLeft + mContent.getMeasuredWidth(),
                    contentTop + mContent.getMeasuredHeight());
        }
    }

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
