/*
 * Shows an image in a crop view and returns the cropped area to the caller. The image comes from
 * the intent, either as a content uri or as a bitmap. An image loaded from the uri is shrunk so
 * its longer side is at most 400 pixels; a bitmap is shown unchanged. The confirm button clips the
 * view, scales the clip so its shorter side is 160 pixels and returns it as the "bitmap" extra
 * with RESULT_OK. The close button finishes without setting a result.
 */
package com.dratelor.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.view.zoomimagelayout.ClipImageLayout;

import java.io.IOException;

public class JVCropActivity extends Activity implements View.OnClickListener {
	private ClipImageLayout clipImageLayout;

	private ImageButton mClose, mSure;
	private Bitmap mBitmap;

	/**
	 * These set the size of the returned image; scaleImage reads only the height value and uses it
	 * for the shorter side.
	 */
	public static final float BITMAP_OUT_WIDTH = 160;
	public static final float BITMAP_OUT_HEIGHT = 160;

	private Uri mUri;
	protected static final int DEFAULT_SCALEIMAGE_SIZE = 400;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_crop);

		clipImageLayout = (ClipImageLayout) findViewById(R.id.crop_activity);

		mClose = (ImageButton) findViewById(R.id.crop_close);
		mSure = (ImageButton) findViewById(R.id.crop_sure);

		mClose.setOnClickListener(this);
		mSure.setOnClickListener(this);

		// A uri takes precedence; the bitmap extra is used only when no uri was passed.
		mUri = getIntent().getParcelableExtra("uri");
		mBitmap = getIntent().getParcelableExtra("bitmap");

		if (mUri != null) {
			MyLog.e(getLocalClassName(), "uri = " + mUri);

			Bitmap bit;
			try {
				bit = MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);

				// Keeps the aspect ratio: an 800 x 600 image becomes 400 x 300, and a 600 x 800
				// one becomes 300 x 400. An image within 400 on both sides is used unscaled.
				if (bit.getHeight() > DEFAULT_SCALEIMAGE_SIZE
						|| bit.getWidth() > DEFAULT_SCALEIMAGE_SIZE) {
					// 计算比例
					if (bit.getWidth() > bit.getHeight()) {
						bit = Bitmap.createScaledBitmap(
								bit,
								DEFAULT_SCALEIMAGE_SIZE,
								(int) (DEFAULT_SCALEIMAGE_SIZE
										* ((float) bit.getHeight() / bit
												.getWidth())), true);
					} else {
						bit = Bitmap.createScaledBitmap(
								bit,
								(int) (DEFAULT_SCALEIMAGE_SIZE
										* ((float) bit.getWidth() / bit
												.getHeight())),
								DEFAULT_SCALEIMAGE_SIZE, true);
					}
				}

				clipImageLayout.setZoomBitmap(bit);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (mBitmap != null) {
			clipImageLayout.setZoomBitmap(mBitmap);
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.crop_close) {
			this.finish();
		} else if (id == R.id.crop_sure) {
			Intent retIntent = new Intent();
			Bitmap retBitmap = clipImageLayout.clip();
			retIntent.putExtra("bitmap", scaleImage(retBitmap));
			setResult(RESULT_OK, retIntent);
			finish();
		}
	}

	/**
	 * Scales both axes by one factor so the shorter side becomes 160: a 320 x 200 clip gets scale
	 * 0.8 and comes out 256 x 160. Smaller clips are enlarged the same way.
	 */
	protected Bitmap scaleImage(Bitmap bit) {
		int bitW = bit.getWidth();
		int bitH = bit.getHeight();

		float scaleWidth = 0, scaleHeight = 0;
		Bitmap result;
		float scale = 1;

		if (bitW > bitH) {
			scale = BITMAP_OUT_HEIGHT / bitH;
			scaleWidth = scaleHeight = scale;
		} else {
			scale = BITMAP_OUT_HEIGHT / bitW;
			scaleWidth = scaleHeight = scale;
		}

		Matrix m = new Matrix();
		m.postScale(scaleWidth, scaleHeight);
		result = Bitmap.createBitmap(bit, 0, 0, bitW, bitH, m, true);
		return result;
	}

	/**
	 * Decodes only the bounds first, then samples down by the larger of the two integer ratios to
	 * 400: a 1300 x 900 file gives 3 and 2, so inSampleSize is 3. A file under 800 on both sides
	 * gives a zoom of 1 and is loaded by uri instead.
	 */
	private void setScaleImage(Uri uri) {
		String path = uri.getPath();
		// 首先不加载图片,仅获取图片尺寸
		BitmapFactory.Options options = new BitmapFactory.Options();
		// 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
		options.inJustDecodeBounds = true;
		// 此时仅会将图片信息会保存至options对象内,decode方法不会返回bitmap对象
		BitmapFactory.decodeFile(path, options);

		// 计算缩放比
		int h = options.outHeight
				/ JVCropActivity.DEFAULT_SCALEIMAGE_SIZE;
		int w = options.outWidth
				/ JVCropActivity.DEFAULT_SCALEIMAGE_SIZE;
		int zoom = h > w ? h : w;
		if (zoom <= 0) {
			zoom = 1;
		}

		if (zoom <= 1) {
			clipImageLayout.setZoomBitmap(uri);
		} else {
			// 设置缩放比例
			options.inSampleSize = zoom;
			// 设为false,将图片装入内存
			options.inJustDecodeBounds = false;
			// 将缩放后的图片放入内存
			clipImageLayout.setZoomBitmap(BitmapFactory.decodeFile(path,
					options));
		}
	}

}
