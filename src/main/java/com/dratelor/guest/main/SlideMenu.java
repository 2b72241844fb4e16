package com.dratelor.guest.main;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

/**
 * <p>
 * 侧滑菜单
 * </p>
 * The left slide menu container of the guest main screen (activity_guest_main). Its only child is
 * a horizontal layout holding the menu first and the content second: the content gets the full
 * width of this view and the menu the same width less a strip of the content that stays in sight
 * while the menu is open. Closed, the view is scrolled to the content; a horizontal drag moves the
 * menu in or out and, on release, it settles on the nearer side; a tap on the visible strip of the
 * content closes the open menu.
 */
public class SlideMenu extends HorizontalScrollView {

    /** 菜单打开时内容区露出的宽度(dp) */
    private static final int CONTENT_VISIBLE_DP = 80;

    /**
     * This width and the menu width are in pixels.
     */
    private int mContentVisibleWidth;
    private int mMenuWidth;
    private int mLastWidth;

    private boolean isMenuOpen;

    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /** 本次触摸是否从打开菜单时的内容区开始(轻触即关闭菜单) */
    private boolean isTouchOnContent;
    private boolean isDragged;

    public SlideMenu(Context context) {
        this(context, null);
    }

    public SlideMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // For example, 80 dp at density 3.0 gives 240 px.
        mContentVisibleWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                CONTENT_VISIBLE_DP, context.getResources().getDisplayMetrics());
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setHorizontalScrollBarEnabled(false);
        // Overscroll is turned off, so the menu cannot be dragged past either end.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setFillViewport(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The widths are set again only when the width changes, and only when the child is a
        // layout with at least two children. Otherwise the child sizes are left untouched.
        if (width > 0 && width != mLastWidth && getChildCount() > 0
                && getChildAt(0) instanceof ViewGroup) {
            ViewGroup wrapper = (ViewGroup) getChildAt(0);
            if (wrapper.getChildCount() >= 2) {
                mLastWidth = width;
                // For example, a width of 1080 and a strip of 240 give a menu of 840. Max stops a
                // view narrower than the strip from getting a negative menu width.
                mMenuWidth = Math.max(0, width - mContentVisibleWidth);
                wrapper.getChildAt(0).getLayoutParams().width = mMenuWidth;
                // With these widths the scroll range equals the menu width: scrollX 0 shows the
                // menu and scrollX mMenuWidth shows only the content.
                wrapper.getChildAt(1).getLayoutParams().width = width;
            }
        }
        // The widths are set before super measures, so the children are measured with them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Keeps the current state after a new size (first layout, rotation).
            scrollTo(isMenuOpen ? 0 : mMenuWidth, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            isDragged = false;
            // With the menu open the content starts at the menu's right edge on screen.
            isTouchOnContent = isMenuOpen && ev.getX() > mMenuWidth - getScrollX();
            if (isTouchOnContent) {
                // The content is inactive while the menu is open: its touches belong to the menu.
                super.onInterceptTouchEvent(ev);
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Once either axis moves past the touch slop, the gesture stops counting as a tap.
                if (!isDragged && (Math.abs(ev.getX() - mDownX) > mTouchSlop
                        || Math.abs(ev.getY() - mDownY) > mTouchSlop)) {
                    isDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the scroll view's drag without its fling; the settling scroll below
                // takes its place.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();

                // A tap on the content strip closes the menu. Otherwise the menu settles on the
                // nearer side: with a menu of 840, a release above scrollX 420 closes it.
                if (isTouchOnContent && !isDragged) {
                    closeMenu();
                } else if (getScrollX() > mMenuWidth / 2) {
                    closeMenu();
                } else {
                    openMenu();
                }
                // Reset here, so the next gesture is judged from its own down event.
                isTouchOnContent = false;
                // The release is consumed, so super never handles it and starts no fling.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 打开菜单
     */
    public void openMenu() {
        // The flag changes before the scroll ends, so a layout during the animation jumps to the
        // target side.
        isMenuOpen = true;
        smoothScrollTo(0, 0);
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        isMenuOpen = false;
        // scrollX equal to the menu width shows only the content.
        smoothScrollTo(mMenuWidth, 0);
    }

    /**
     * 打开或关闭菜单
     */
    public void toggleMenu() {
        if (isMenuOpen) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    /**
     * @return 菜单是否关闭
     */
    public boolean isMenuClose() {
        return !isMenuOpen;
    }
}
