/*
 * Shows a device's cloud number and password as a QR image, with buttons to save it to the
 * gallery, share it or regenerate it. setAndShow must supply the credentials before showing.
 * onStart then posts a delayed refresh to the handler, which builds the bitmap from
 * getQrCodeContent and keeps it in qrcode_bitmap for the save and share actions. Because the
 * content embeds the current time in seconds, each refresh yields a new code.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.draneto.CloudSee.customer.R;
import com.dratelor.consts.AppConsts;
import com.dratelor.consts.Base64Util;
import com.dratelor.consts.QRCodeUtil;
import com.dratelor.main.JVMainActivity;

public class QrCodeDialog extends Dialog implements android.view.View.OnClickListener {
	private final String TAG = "JVMainActivity";
	private String mCloudNo;

	private String mPassword;

	private JVMainActivity mActivity;

	com.dratelor.base.view.GifView gifView;
	ImageView ivQrcode;
	ImageView mSave;
	ImageView mShare;
	ImageView mRefresh;

	private Bitmap qrcode_bitmap;

	private static final int REFRESH_QR_CODE = 100;

	/**
	 * The handler is created without a Looper argument, so it runs on the creating thread. The gif
	 * is shown and hidden within one message, so the visibility set in onCreate is what shows
	 * until the first refresh.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case REFRESH_QR_CODE:
				gifView.setVisibility(View.VISIBLE);
				if (ivQrcode != null) {

					// Builds a 320×320 black-on-white bitmap with the app icon drawn as a logo at
					// a 0.2 ratio.
					qrcode_bitmap = QRCodeUtil.createQRCodeBitmap(
							getQrCodeContent(), 320, 320, "UTF-8", "Q", "1",
							Color.BLACK, Color.WHITE,
							BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.ic_cloudsee),
							0.2F, null);
					ivQrcode.setImageBitmap(qrcode_bitmap);
				}
				gifView.setVisibility(View.GONE);
				break;
			}
			super.handleMessage(msg);
		}
	};

	public QrCodeDialog(Context context) {
		super(context, R.style.customDialog);
		// The context must be a JVMainActivity, or this cast throws ClassCastException.
		mActivity = (JVMainActivity) context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialog_qr_code);
		ivQrcode = (ImageView) findViewById(R.id.iv_qrcode);
		mSave = (ImageView) findViewById(R.id.iv_qrSave);
		mShare = (ImageView) findViewById(R.id.iv_qrShare);
		mRefresh = (ImageView) findViewById(R.id.iv_qrRefresh);
		gifView = (com.dratelor.base.view.GifView) findViewById(R.id.gif_load_qr);
		gifView.setVisibility(View.VISIBLE);
		mSave.setOnClickListener(this);
		mShare.setOnClickListener(this);
		mRefresh.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The 150 ms delay lets the dialog draw before the bitmap is built on the same thread.
		handler.sendEmptyMessageDelayed(REFRESH_QR_CODE, 150);
	}

	/**
	 * 生成普通设备二维码的内容
	 */
	private String getQrCodeContent() {
		// Base64-encodes the JSON credentials plus "&TIME_STAMP:" and the seconds value. The first
		// 10 characters are then moved to the end, so "ABCDEFGHIJKLMN" becomes "KLMNABCDEFGHIJ",
		// before a second Base64 pass and addCharacter with 160.
		String qrContentStr = Base64Util.encode("{\"GUID\":\"" + mCloudNo + "\",\"PASSWORD\":\"" + mPassword
				+ "\"}" + "&TIME_STAMP:" + getTime());
		qrContentStr = qrContentStr.substring(10, qrContentStr.length()) + qrContentStr.substring(0, 10);
		qrContentStr = Base64Util.encode(qrContentStr);
		qrContentStr = Base64Util.addCharacter(qrContentStr, 160);
		return qrContentStr;
	}

	public String getTime() {
		String timeStr = String.valueOf(System.currentTimeMillis() / 1000);
		return timeStr;
	}

	@Override
	public void onClick(View v) {
		int clickId = v.getId();
		if (clickId == R.id.iv_qrSave) {
			// qrcode_bitmap is null until the first refresh message has been handled.
			saveImg(qrcode_bitmap);
		} else if (clickId == R.id.iv_qrShare) {
			shareImg(qrcode_bitmap);
		} else if (clickId == R.id.iv_qrRefresh) {
			handler.sendEmptyMessage(REFRESH_QR_CODE);
		}
	}

	public void setAndShow(String cloudNo, String password) {
		this.mCloudNo = cloudNo;
		this.mPassword = password;
		this.show();
        Window window = mActivity.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// A brightness of 1 is the maximum on the 0–1 scale and is applied to the activity's
		// window, not the dialog's.
		lp.screenBrightness = 1;
		window.setAttributes(lp);
	}

	private void saveImg(Bitmap bitmap) {
		boolean isSaveSuccess = QRCodeUtil.saveImageToGallery(mActivity, bitmap);
		if (isSaveSuccess) {
			Toast.makeText(mActivity, mActivity.getResources().getString(R.string.capture_path) + AppConsts.CAPTURE_PATH, Toast.LENGTH_LONG)
					.show();
		} else {
			Toast.makeText(mActivity, mActivity.getResources().getString(R.string.str_qr_save_failed), Toast.LENGTH_SHORT).show();
		}
	}

	private void shareImg(Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		// Inserts the bitmap into the shared MediaStore image collection to get a content URI; a
		// null path means the insert failed and sharing is skipped.
		String path = MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), bitmap, null, null);
		if (path == null) {
			return;
		}
		Uri uri = Uri.parse(path);
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		intent = Intent.createChooser(intent, "分享");
		mActivity.startActivity(intent);
	}

}
