package com.dratelor.person.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.draneto.CloudSee.person.R;

/**
 * EditText with a clear icon at its end while it holds text; tapping the icon empties it. A
 * NextWorkListener hears when the icon comes and goes, focus changes and each text change.
 */
public class ClearEditText extends EditText {

	public interface NextWorkListener {
		/**
		 * @param show true when the field got text (icon shown), false when it was emptied
		 */
		void showClearIcon(boolean show);

		void doFocusChange(boolean hasFocus);

		void doTextChanged(String text);
	}

	private Drawable mClearDrawable;
	private boolean mClearShown;
	private NextWorkListener mListener;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Index 2 is the right compound drawable. An icon set in the layout is kept; otherwise the
		// default icon is used.
		Drawable end = getCompoundDrawables()[2];
		mClearDrawable = end != null ? end : getResources().getDrawable(R.drawable.clear_edit_text_icon);
		// setCompoundDrawables draws at the drawable's existing bounds, so the bounds must be set
		// or the icon has no size.
		mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
		// No notification here: no listener can be set yet during construction.
		applyClearIcon(length() > 0, false);
		addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This runs for every edit, including the setText("") from the icon. showClearIcon
				// fires only when the icon actually appears or disappears.
				applyClearIcon(s.length() > 0, true);
				if (mListener != null) {
					mListener.doTextChanged(s.toString());
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	public void setListener(NextWorkListener listener) {
		mListener = listener;
	}

	private void applyClearIcon(boolean show, boolean notify) {
		Drawable[] d = getCompoundDrawables();
		// The left, top and bottom drawables are kept; only the right one changes.
		setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
		boolean changed = show != mClearShown;
		mClearShown = show;
		if (notify && changed && mListener != null) {
			mListener.showClearIcon(show);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The icon is checked on ACTION_UP only, and only while it is shown.
		if (mClearShown && event.getAction() == MotionEvent.ACTION_UP) {
			float x = event.getX();
			// The hit area is the right drawable's column: from the end of the text area to the
			// inner edge of the right padding, at any height.
			if (x >= getWidth() - getTotalPaddingRight() && x <= getWidth() - getPaddingRight()) {
				setText("");
				// Consuming the tap keeps it from also moving the cursor or opening the keyboard.
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		if (mListener != null) {
			mListener.doFocusChange(focused);
		}
	}
}
