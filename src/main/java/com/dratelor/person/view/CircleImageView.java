package com.dratelor.person.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.draneto.CloudSee.person.R;

/**
 * ImageView that shows its picture cropped to the largest centred circle (user heads). Any
 * drawable is accepted: it is drawn into a bitmap once each time it changes.
 */
public class CircleImageView extends ImageView {

	private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPlaceholderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix mShaderMatrix = new Matrix();
	private Bitmap mBitmap;
	private BitmapShader mShader;

	public CircleImageView(Context context) {
		this(context, null);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// This colour fills the circle whenever there is no shader: no drawable, or the bitmap
		// could not be made.
		mPlaceholderPaint.setColor(getResources().getColor(R.color.circle_image_placeholder));
		initBitmap();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		initBitmap();
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		initBitmap();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		initBitmap();
	}

	@Override
	public void setImageURI(Uri uri) {
		super.setImageURI(uri);
		initBitmap();
	}

	private void initBitmap() {
		if (mBitmapPaint == null) {
			// Reached from the base constructor before fields exist; our constructor repeats this.
			return;
		}
		mBitmap = toBitmap(getDrawable());
		mShader = mBitmap == null ? null
				: new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		mBitmapPaint.setShader(mShader);
		updateShaderMatrix();
		invalidate();
	}

	private static Bitmap toBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		}
		// A BitmapDrawable's own bitmap is used as it is, not redrawn.
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int w = drawable.getIntrinsicWidth();
		int h = drawable.getIntrinsicHeight();
		// Colour drawables and drawables with no intrinsic size (-1) are drawn into a 2x2 bitmap.
		// The shader matrix then scales it up to the circle.
		if (drawable instanceof ColorDrawable || w <= 0 || h <= 0) {
			w = 2;
			h = 2;
		}
		try {
			Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			drawable.setBounds(0, 0, w, h);
			drawable.draw(canvas);
			return bitmap;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The matrix depends on the view size, so it is rebuilt on every size change.
		updateShaderMatrix();
	}

	/**
	 * Scales the bitmap to cover the circle and centres it (like CENTER_CROP).
	 */
	private void updateShaderMatrix() {
		if (mShader == null || mBitmap == null) {
			return;
		}
		int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
		int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
		float diameter = Math.min(contentW, contentH);
		// Before layout the size is 0. onSizeChanged calls this again once the size is known.
		if (diameter <= 0) {
			return;
		}
		// Scaling by the shorter side makes the bitmap cover the circle. Example: a 200x100 bitmap
		// in 50x50 content gives scale 0.5, so it is drawn 100x50, and dx = (50 - 100) / 2 = -25
		// crops both sides equally.
		float scale = diameter / Math.min(mBitmap.getWidth(), mBitmap.getHeight());
		float dx = getPaddingLeft() + (contentW - mBitmap.getWidth() * scale) / 2f;
		float dy = getPaddingTop() + (contentH - mBitmap.getHeight() * scale) / 2f;
		mShaderMatrix.setScale(scale, scale);
		mShaderMatrix.postTranslate(dx, dy);
		mShader.setLocalMatrix(mShaderMatrix);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
		int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
		// This is the largest circle inside the padded content: 100x80 content gives radius 40.
		float radius = Math.min(contentW, contentH) / 2f;
		if (radius <= 0) {
			return;
		}
		float cx = getPaddingLeft() + contentW / 2f;
		float cy = getPaddingTop() + contentH / 2f;
		canvas.drawCircle(cx, cy, radius, mShader != null ? mBitmapPaint : mPlaceholderPaint);
	}
}
