package com.dratelor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

/**
 * Row of tabs for a ViewPager, one per page with the adapter's page title, and a line under the
 * current tab that follows the pager while it scrolls. Tapping a tab opens its page. Tabs share
 * the width when they fit, else the row scrolls.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private final LinearLayout mTabsContainer;
	private final PageListener mPageListener = new PageListener();
	private ViewPager.OnPageChangeListener mDelegatePageListener;
	private ViewPager mPager;

	private int mCurrentPosition;
	private float mCurrentPositionOffset;
	private int mSelectedPosition;

	private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mUnderlinePaint = new Paint();
	private final int mIndicatorHeight;
	private final int mUnderlineHeight;
	private final int mTabPadding;
	private final int mTextSize;
	private final int mTextColor;
	private final int mSelectedTextColor;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Lets the tabs container stretch to the full width when the tabs are narrower than the
		// strip.
		setFillViewport(true);
		// onDraw must run for the underline and the indicator line.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.tab_strip_height));

		mIndicatorHeight = getResources().getDimensionPixelSize(R.dimen.tab_strip_indicator_height);
		mUnderlineHeight = getResources().getDimensionPixelSize(R.dimen.divide_line_height);
		mTabPadding = getResources().getDimensionPixelSize(R.dimen.tab_strip_tab_padding);
		mTextSize = getResources().getDimensionPixelSize(R.dimen.tab_strip_text_size);
		mTextColor = getResources().getColor(R.color.tab_strip_text);
		mSelectedTextColor = getResources().getColor(R.color.tab_strip_text_selected);
		mIndicatorPaint.setColor(getResources().getColor(R.color.tab_strip_indicator));
		mUnderlinePaint.setColor(getResources().getColor(R.color.tab_strip_underline));

		mTabsContainer = new LinearLayout(context);
		mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Shows the tabs of the pager's adapter and follows the pager.
	 */
	public void setViewPager(ViewPager pager) {
		if (mPager != null) {
			// The old pager must not go on moving this strip.
			mPager.removeOnPageChangeListener(mPageListener);
		}
		mPager = pager;
		if (pager == null) {
			mTabsContainer.removeAllViews();
			return;
		}
		// Added, not set, so other listeners on the pager stay; the delegate gets events through
		// PageListener.
		pager.addOnPageChangeListener(mPageListener);
		notifyDataSetChanged();
	}

	/**
	 * Page changes of the pager are passed on to this listener.
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mDelegatePageListener = listener;
	}

	/**
	 * Builds the tabs again from the adapter (call after the pages changed).
	 */
	public void notifyDataSetChanged() {
		mTabsContainer.removeAllViews();
		PagerAdapter adapter = mPager != null ? mPager.getAdapter() : null;
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			CharSequence title = adapter.getPageTitle(i);
			// A page without a title gets an empty tab, so tab i always matches page i.
			addTab(i, title == null ? "" : title);
		}
		// Start on the pager's current page with no scroll offset.
		mCurrentPosition = mPager.getCurrentItem();
		mSelectedPosition = mCurrentPosition;
		mCurrentPositionOffset = 0f;
		updateTabStyles();
		invalidate();
	}

	private void addTab(final int position, CharSequence title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setPadding(mTabPadding, 0, mTabPadding, 0);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
		tab.setFocusable(true);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPager != null) {
					mPager.setCurrentItem(position);
				}
			}
		});
		// Weight 1 with WRAP_CONTENT shares spare width equally when the tabs fit; when they are
		// wider, the container grows and the row scrolls.
		mTabsContainer.addView(tab, position,
				new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
	}

	private void updateTabStyles() {
		for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
			View tab = mTabsContainer.getChildAt(i);
			if (tab instanceof TextView) {
				((TextView) tab).setTextColor(i == mSelectedPosition ? mSelectedTextColor : mTextColor);
			}
		}
	}

	/**
	 * Scrolls the row so that the tab at position (moved on by offset pixels) is in sight.
	 */
	private void scrollToChild(int position, int offset) {
		// Positions without a tab, e.g. a pager with more pages than tabs before
		// notifyDataSetChanged, are ignored.
		if (position < 0 || position >= mTabsContainer.getChildCount()) {
			return;
		}
		View tab = mTabsContainer.getChildAt(position);
		// Centres the tab: strip 1080 wide, tab left 900 and 200 wide, offset 0 gives 900 - 440 =
		// 460.
		int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
		// Clamped at 0 here; HorizontalScrollView.scrollTo clamps the right end to the content.
		scrollTo(Math.max(0, target), 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		// Drawn in content coordinates, so the underline spans all tabs and scrolls with them.
		canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mUnderlinePaint);

		// Nothing to mark when there are no tabs or the position has no tab.
		if (mTabsContainer.getChildCount() == 0 || mCurrentPosition >= mTabsContainer.getChildCount()) {
			return;
		}
		View current = mTabsContainer.getChildAt(mCurrentPosition);
		float left = current.getLeft();
		float right = current.getRight();
		// Between two pages the line slides from one tab to the next.
		if (mCurrentPositionOffset > 0f && mCurrentPosition < mTabsContainer.getChildCount() - 1) {
			View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
			// Linear slide: offset 0.25, current left 0, next left 200 gives left 50.
			left = left + mCurrentPositionOffset * (next.getLeft() - left);
			right = right + mCurrentPositionOffset * (next.getRight() - right);
		}
		canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			// position is the left one of the two pages shown, positionOffset the fraction 0..1
			// towards the next.
			mCurrentPosition = position;
			mCurrentPositionOffset = positionOffset;
			if (position < mTabsContainer.getChildCount()) {
				// The row moves by the same fraction of the tab width, so it follows the line.
				scrollToChild(position, (int) (positionOffset * mTabsContainer.getChildAt(position).getWidth()));
			}
			invalidate();
			if (mDelegatePageListener != null) {
				mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Text colour follows the selected page, while the line follows the scroll.
			mSelectedPosition = position;
			updateTabStyles();
			if (mDelegatePageListener != null) {
				mDelegatePageListener.onPageSelected(position);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// When scrolling stops, snap to the current page and drop any leftover offset.
			if (state == ViewPager.SCROLL_STATE_IDLE && mPager != null) {
				mCurrentPosition = mPager.getCurrentItem();
				mCurrentPositionOffset = 0f;
				scrollToChild(mCurrentPosition, 0);
				invalidate();
			}
			if (mDelegatePageListener != null) {
				mDelegatePageListener.onPageScrollStateChanged(state);
			}
		}
	}
}
