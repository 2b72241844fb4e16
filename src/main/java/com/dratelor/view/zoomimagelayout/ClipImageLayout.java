package com.dratelor.view.zoomimagelayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.draneto.CloudSee.customer.R;

/**
 * Picture cropper (user head): the picture can be zoomed and moved under a square frame, and
 * clip() returns what lies inside the frame.
 */
public class ClipImageLayout extends RelativeLayout {

	private final ClipZoomImageView mZoomImageView;
	private final ClipImageBorderView mBorderView;

	public ClipImageLayout(Context context) {
		this(context, null);
	}

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		int padding = getResources().getDimensionPixelSize(R.dimen.clip_image_horizontal_padding);

		mZoomImageView = new ClipZoomImageView(context);
		mBorderView = new ClipImageBorderView(context);
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// The picture goes in first so the frame overlay is drawn over it.
		addView(mZoomImageView, lp);
		addView(mBorderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// Both children get the same padding, so the drawn frame is exactly the area the picture
		// covers and clip() cuts.
		mZoomImageView.setHorizontalPadding(padding);
		mBorderView.setHorizontalPadding(padding);
	}

	public void setZoomBitmap(Bitmap bitmap) {
		mZoomImageView.setImageBitmap(bitmap);
	}

	public void setZoomBitmap(Uri uri) {
		mZoomImageView.setImageURI(uri);
	}

	/**
	 * @return the picture inside the square frame
	 */
	public Bitmap clip() {
		// Null before the view has been laid out.
		return mZoomImageView.clip();
	}
}
