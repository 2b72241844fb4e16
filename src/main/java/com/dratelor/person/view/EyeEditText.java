package com.dratelor.person.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.draneto.CloudSee.person.R;

/**
 * Password field with an eye icon at its end: tapping the eye shows the password in plain text
 * or hides it again. It starts hidden.
 */
public class EyeEditText extends EditText {

	private final Drawable mShownIcon;
	private final Drawable mHiddenIcon;
	private boolean mPasswordShown;

	public EyeEditText(Context context) {
		this(context, null);
	}

	public EyeEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public EyeEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Both icons are loaded once. Their bounds are set because setCompoundDrawables draws at
		// existing bounds.
		mShownIcon = getResources().getDrawable(R.drawable.eye_edit_text_visible);
		mHiddenIcon = getResources().getDrawable(R.drawable.eye_edit_text_hidden);
		mShownIcon.setBounds(0, 0, mShownIcon.getIntrinsicWidth(), mShownIcon.getIntrinsicHeight());
		mHiddenIcon.setBounds(0, 0, mHiddenIcon.getIntrinsicWidth(), mHiddenIcon.getIntrinsicHeight());
		setSingleLine(true);
		// The field starts hidden. State must change only through setPasswordShown, which keeps
		// the flag, input type and icon in step.
		setPasswordShown(false);
	}

	private void setPasswordShown(boolean shown) {
		mPasswordShown = shown;
		// The cursor is read before setInputType changes it.
		int selection = getSelectionEnd();
		// TYPE_CLASS_TEXT must be combined with the variation; a variation alone selects no text
		// behaviour.
		setInputType(InputType.TYPE_CLASS_TEXT | (shown
				? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
				: InputType.TYPE_TEXT_VARIATION_PASSWORD));
		Drawable[] d = getCompoundDrawables();
		// The left, top and bottom drawables are kept. The right one shows the current state.
		setCompoundDrawables(d[0], d[1], shown ? mShownIcon : mHiddenIcon, d[3]);
		// Changing the input type moves the cursor to the start; keep it where it was.
		if (selection >= 0 && selection <= length()) {
			setSelection(selection);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			float x = event.getX();
			// The hit area is the right drawable's column, as in ClearEditText. The tap is
			// consumed so it toggles without moving the cursor.
			if (x >= getWidth() - getTotalPaddingRight() && x <= getWidth() - getPaddingRight()) {
				setPasswordShown(!mPasswordShown);
				return true;
			}
		}
		return super.onTouchEvent(event);
	}
}
