package com.dratelor.person.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that can be checked (e.g. the selection overlay of an album cell); its checked
 * state reaches the drawable states of its background and of children that duplicate it.
 */
public class CheckRelativeLayout extends RelativeLayout implements Checkable {

	private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

	private boolean mChecked;

	public CheckRelativeLayout(Context context) {
		super(context);
	}

	public CheckRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CheckRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setChecked(boolean checked) {
		// The drawable state is refreshed only on a real change.
		if (checked != mChecked) {
			mChecked = checked;
			refreshDrawableState();
		}
	}

	@Override
	public boolean isChecked() {
		return mChecked;
	}

	@Override
	public void toggle() {
		setChecked(!mChecked);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// The extra slot gives mergeDrawableStates room for state_checked. Without it, merging
		// into the array returned by super can overflow it.
		int[] state = super.onCreateDrawableState(extraSpace + 1);
		if (mChecked) {
			mergeDrawableStates(state, CHECKED_STATE_SET);
		}
		return state;
	}
}
