package com.dratelor.person.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.draneto.CloudSee.person.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Editor of text mixed with pictures: a column of text fields and images. insertImage puts a
 * picture at the cursor (splitting the text field there) with a new text field after it;
 * backspace at the start of a text field removes the picture before it. buildEditData returns
 * the pieces in order.
 */
public class RichTextEditor extends ScrollView {

	/**
	 * One piece of the content: a text (inputStr) or a picture (imagePath, the uploaded path of
	 * the picture).
	 */
	public static class EditData {
		/**
		 * buildEditData sets exactly one of these two fields on each item.
		 */
		public String inputStr;
		public String imagePath;
	}

	private final LinearLayout mContainer;
	private final int mImageMargin;
	private EditText mLastFocusEdit;

	private final View.OnKeyListener mKeyListener = new View.OnKeyListener() {
		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
				EditText edit = (EditText) v;
				// This applies only with the cursor at the very start and no selection; otherwise
				// backspace deletes text as usual.
				if (edit.getSelectionStart() == 0 && edit.getSelectionEnd() == 0) {
					// True consumes the key; false lets the field handle it normally.
					return removeImageBefore(edit);
				}
			}
			return false;
		}
	};

	private final View.OnFocusChangeListener mFocusListener = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (hasFocus) {
				// Losing focus does not clear this, so the last field written in stays the target
				// of insertText and insertImage.
				mLastFocusEdit = (EditText) v;
			}
		}
	};

	public RichTextEditor(Context context) {
		this(context, null);
	}

	public RichTextEditor(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The column stretches to at least the view's height even when the content is short.
		setFillViewport(true);
		mImageMargin = getResources().getDimensionPixelSize(R.dimen.rich_text_editor_image_margin);
		mContainer = new LinearLayout(context);
		mContainer.setOrientation(LinearLayout.VERTICAL);
		addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		EditText first = createEditText(getResources().getString(R.string.rich_text_editor_hint));
		mContainer.addView(first, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// This field is the insert target before the user has focused any field.
		mLastFocusEdit = first;
	}

	private EditText createEditText(String hint) {
		EditText edit = new EditText(getContext());
		edit.setBackground(null);
		edit.setGravity(Gravity.TOP | Gravity.START);
		edit.setHint(hint);
		edit.setOnKeyListener(mKeyListener);
		edit.setOnFocusChangeListener(mFocusListener);
		return edit;
	}

	/**
	 * Focus goes to the text field the user was last writing in.
	 */
	@Override
	public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
		if (mLastFocusEdit != null) {
			return mLastFocusEdit.requestFocus(direction, previouslyFocusedRect);
		}
		return super.requestFocus(direction, previouslyFocusedRect);
	}

	/**
	 * Inserts text at the cursor of the current text field.
	 */
	public void insertText(String text) {
		EditText edit = mLastFocusEdit;
		if (edit == null || text == null) {
			return;
		}
		// A missing selection is -1 and is clamped to 0. The min/max pair handles a selection made
		// backwards.
		int start = Math.max(edit.getSelectionStart(), 0);
		int end = Math.max(edit.getSelectionEnd(), 0);
		edit.getText().replace(Math.min(start, end), Math.max(start, end), text);
	}

	/**
	 * Shows the picture at localPath where the cursor is and remembers serverPath as its
	 * content.
	 *
	 * @param localPath  file of the picture on this device
	 * @param serverPath path of the uploaded picture that buildEditData returns
	 */
	public void insertImage(String localPath, String serverPath) {
		EditText edit = mLastFocusEdit;
		int index;
		// A remembered field that is no longer in the column is replaced by a new empty field at
		// the end, so the picture goes last.
		if (edit == null || mContainer.indexOfChild(edit) < 0) {
			edit = createEditText("");
			mContainer.addView(edit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		index = mContainer.indexOfChild(edit);

		// Text after the cursor moves to a new field below the picture.
		String all = edit.getText().toString();
		// The cursor is clamped to [0, length]. Example: "abcdef" with the cursor at 2 keeps "ab"
		// here and moves "cdef" to a new field below the picture.
		int cursor = Math.max(0, Math.min(edit.getSelectionStart(), all.length()));
		String before = all.substring(0, cursor);
		String after = all.substring(cursor);
		edit.setText(before);

		ImageView image = createImageView(localPath, serverPath);
		// The order becomes field, picture, new field, at index, index + 1 and index + 2.
		mContainer.addView(image, index + 1);

		EditText next = createEditText("");
		next.setText(after);
		mContainer.addView(next, index + 2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// The cursor goes to the start of the new field, so typing continues right after the
		// picture.
		next.requestFocus();
		next.setSelection(0);
		mLastFocusEdit = next;
	}

	private ImageView createImageView(String localPath, String serverPath) {
		ImageView image = new ImageView(getContext());
		image.setAdjustViewBounds(true);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// buildEditData reads the tag as the picture's content. A picture with a null serverPath
		// is left out of it.
		image.setTag(serverPath);
		Bitmap bitmap = decodeForWidth(localPath, getResources().getDisplayMetrics().widthPixels);
		if (bitmap != null) {
			image.setImageBitmap(bitmap);
		}
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.topMargin = mImageMargin;
		lp.bottomMargin = mImageMargin;
		image.setLayoutParams(lp);
		return image;
	}

	private static Bitmap decodeForWidth(String path, int maxWidth) {
		if (TextUtils.isEmpty(path)) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// The sample doubles while half the decoded width still reaches maxWidth. A 4000 px image
		// on a 1080 px screen gives sample 2 (2000 >= 1080, 1000 < 1080) and is decoded 2000 px
		// wide. If the file cannot be read, the sample stays 1 and the decode below returns null.
		while (maxWidth > 0 && options.outWidth / (sample * 2) >= maxWidth) {
			sample *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * Removes the picture right above edit and joins edit's text to the field above the picture.
	 */
	private boolean removeImageBefore(EditText edit) {
		int index = mContainer.indexOfChild(edit);
		// The first child has nothing above it.
		if (index <= 0) {
			return false;
		}
		View above = mContainer.getChildAt(index - 1);
		if (!(above instanceof ImageView)) {
			return false;
		}
		mContainer.removeViewAt(index - 1);
		// The field above takes edit's text, with the cursor at the join: "ab" + "cd" gives "abcd"
		// with the cursor at 2.
		View prev = index - 2 >= 0 ? mContainer.getChildAt(index - 2) : null;
		if (prev instanceof EditText) {
			EditText prevEdit = (EditText) prev;
			String prevText = prevEdit.getText().toString();
			prevEdit.setText(prevText + edit.getText().toString());
			mContainer.removeView(edit);
			prevEdit.requestFocus();
			prevEdit.setSelection(prevText.length());
			mLastFocusEdit = prevEdit;
		}
		// If no field is above, only the picture is removed and edit stays. The key is still
		// consumed.
		return true;
	}

	/**
	 * @return the content in order: each non-empty text field and each picture
	 */
	public List<EditData> buildEditData() {
		List<EditData> list = new ArrayList<EditData>();
		for (int i = 0; i < mContainer.getChildCount(); i++) {
			View child = mContainer.getChildAt(i);
			EditData data = new EditData();
			if (child instanceof EditText) {
				String text = ((EditText) child).getText().toString();
				// Empty fields, such as those left around pictures, are not part of the content.
				if (text.length() == 0) {
					continue;
				}
				data.inputStr = text;
			} else if (child instanceof ImageView && child.getTag() != null) {
				data.imagePath = child.getTag().toString();
			} else {
				continue;
			}
			list.add(data);
		}
		return list;
	}
}
