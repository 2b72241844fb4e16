package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;

/**
 * Comment box along the bottom of the screen with the keyboard up: a text field and a send
 * button, which is enabled once something is written and hands the field to the
 * OnCommitListener.
 */
public class CommentDialog extends Dialog {

	public interface OnCommitListener {
		/**
		 * @param et the comment field
		 * @param v  the send button
		 */
		void onCommit(EditText et, View v);
	}

	private final EditText mEdit;
	private final TextView mCommit;
	private OnCommitListener mOnCommitListener;

	public CommentDialog(Context context) {
		super(context, R.style.CommentDialogStyle);
		setContentView(R.layout.dialog_comment);
		setCanceledOnTouchOutside(true);

		Window window = getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// The keyboard opens with the dialog, and ADJUST_RESIZE shrinks the window so the box
			// sits just above it.
			window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
					| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		}

		mEdit = (EditText) findViewById(R.id.comment_dialog_edit);
		mCommit = (TextView) findViewById(R.id.comment_dialog_commit);
		mEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				updateCommit();
			}
		});
		// Starts disabled, as the field is empty.
		updateCommit();
		mCommit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mOnCommitListener != null) {
					// The dialog neither clears the field nor dismisses itself; the listener does
					// that.
					mOnCommitListener.onCommit(mEdit, v);
				}
			}
		});
	}

	private void updateCommit() {
		// Whitespace counts as empty, e.g. "  " keeps the button off, while getEditContent returns
		// the text untrimmed.
		boolean enabled = !TextUtils.isEmpty(mEdit.getText().toString().trim());
		mCommit.setEnabled(enabled);
		// A disabled button is shown dimmed.
		mCommit.setAlpha(enabled ? 1f : 0.4f);
	}

	public void setOnCommitListener(OnCommitListener listener) {
		mOnCommitListener = listener;
	}

	public String getEditContent() {
		return mEdit.getText().toString();
	}

	public void setEditContent(String content) {
		mEdit.setText(content);
		// Cursor to the end of the set text.
		mEdit.setSelection(mEdit.getText().length());
	}

	@Override
	public void show() {
		super.show();
		// Focus after show so the keyboard attaches to the field.
		mEdit.requestFocus();
	}
}
