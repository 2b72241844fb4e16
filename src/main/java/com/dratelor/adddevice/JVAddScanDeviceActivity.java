/*
 * Runs a QR scanner screen for adding a device. Codes decoded from the live camera preview, or
 * from a gallery image that is cropped and then decoded in the background, all pass through
 * dealResult. dealResult then either parses a share code, opens JVAddLineDeviceAcitivity with the
 * scanned id, shows an error dialog or shows a download prompt. After each hit the ZBar view stops
 * reporting results until resumeCameraPreview is called, which happens on an empty result or when
 * a dialog is dismissed. isLocked is set while the gallery and crop screens cover this one, so
 * that onPause and onResume leave the camera alone.
 */
package com.dratelor.adddevice;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.QRCodeDecoder;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.consts.Base64Util;
import com.dratelor.oem.R;
import com.dratelor.person.web.WebApi;

import java.io.File;
import java.io.FileOutputStream;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class JVAddScanDeviceActivity extends BaseActivity implements
		ZBarScannerView.ResultHandler {

	private int mCameraId = -1;

	@BindView(R.id.topbar)
	TopBarLayout mTopBarView;

	@BindView(R.id.scan_view)
	ZBarScannerView mScannerView;

	@BindView(R.id.flash)
	ImageView mFlashBtn;

	@BindView(R.id.fileqr)
	ImageView mFileQr;

	/**
	 * Wanted torch state, applied to both the icon and the scanner by toggleFlash; picking an
	 * image sets it to false, so the onResume that follows, which calls toggleFlash, turns the
	 * light off.
	 */
	private boolean mFlash;
	private boolean mAutoFocus;
	private Vibrator mVibrator;
	private CustomDialog mDownloadDialog;
	private CustomDialog mErrorDialog;
	private TextView mErrorScanText;
	/**
	 * True from a successful gallery pick until the crop returns, is cancelled or has no handler;
	 * while true, onPause and onResume skip stopping and restarting the camera.
	 */
	private boolean isLocked;

	@BindView(R.id.button_jump)
	Button mButton_jump;

	/**
	 * Request code for the gallery pick; onActivityResult routes on it and on REQUEST_CUT.
	 */
	private final int REQUEST_CODE = 100;

	private String mScanQRCodeResult;
	private String mQRFilePath;

	private final int REQUEST_CUT = 200;
	/**
	 * Edge in pixels of the square crop output, so the decoder reads a 300 x 300 image.
	 */
	private final int PHOTO_CUT_SIZE = 300;

	@Override
	protected void initSettings() {
		// Registration is needed for handleEventBus to be called and is undone in freeMe.
		EventBus.getDefault().register(this);
		mFlash = false;
		mAutoFocus = true;
		mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	protected void initUi() {

		setContentView(R.layout.activity_add_scan_device);
		ButterKnife.bind(this);

		Resources res = getResources();
		Drawable drawable = res.getDrawable(R.drawable.bg_scan_qr);
		getWindow().setBackgroundDrawable(drawable);

		mTopBarView = (TopBarLayout) findViewById(R.id.topbar);
		mTopBarView.setTopBarBackgroundResource(R.color.transparent);
		// The top bar's right button shows the flash icon and is handled as right_btn in onClick.
		mTopBarView.setTopBar(R.drawable.back_arrow, R.drawable.icon_light_off,
				R.string.add_dev_net_qr, this);
		mTopBarView
				.setRightExtendButtonRes(R.drawable.nav_icon_large_list_nor);

		// Without flash hardware, the bottom flash button is hidden and the top bar is set again
		// with -1 in place of the flash icon.
		if (!getPackageManager()
				.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
			mFlashBtn.setVisibility(View.GONE);
			mTopBarView.setTopBar(R.drawable.back_arrow, -1,
					R.string.add_dev_net_qr, this);
		}

		mTopBarView.setUndelineState(false);
		mTopBarView.setTitleColor(getResources().getColor(R.color.white));

		initErrorDialog();

	}

	@Override
	protected int getTitleLayout() {
		return -1;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// While an image is being picked or cropped, the camera is not restarted here.
		if (!isLocked) {
			mScannerView.setResultHandler(JVAddScanDeviceActivity.this);
			mScannerView.startCamera();
			mScannerView.setAutoFocus(mAutoFocus);
			// Reapplies the stored flash state and its icon each time the camera starts.
			toggleFlash();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!isLocked) {
			mScannerView.stopCamera();
		}
	}

	@Override
	public void handleResult(Result rawResult) {
		// A 200 ms vibration marks each successful decode from the live preview.
		mVibrator.vibrate(200);
		// 处理扫码结果
		try {
			Uri notification = Uri.parse("android.resource://"
					+ this.getPackageName() + "/" + R.raw.beep);
			Ringtone r = RingtoneManager.getRingtone(getApplicationContext(),
					notification);
			r.play();
		} catch (Exception e) {
			e.printStackTrace();
		}

		String content = rawResult.getContents();
		dealResult(content);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_btn:
			finish();
			break;
		case R.id.right_btn:
			mFlash = !mFlash;
			toggleFlash();
			break;
		case R.id.right_btn_extend:
			mFlash = false;
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			ComponentName cn = intent.resolveActivity(getPackageManager());
			// When no gallery app can take the pick intent, the click does nothing.
			if (null != cn) {
				startActivityForResult(intent, REQUEST_CODE);
			}
			break;
		default:
			break;
		}
	}

	private void dealResult(String content) {
		// Empty content resumes the preview right away. The other branches resume it only when the
		// error or download dialog is dismissed, or not at all when another screen is started.
		if (TextUtils.isEmpty(content)) {
			ToastUtil.show(this, R.string.scan_qr_failed);
			mScannerView.resumeCameraPreview(this);
		} else if (content.length() == 160 && content.endsWith("&")) {
			dealwithShareDevice(content);
			// 分享设备，解析分享码
		} else if (RegularUtil.checkYSTNum(content)) {

			// 以C开头的内容显示下载提示
			if (!content.toUpperCase().startsWith("C")) {
				Intent intent = new Intent(JVAddScanDeviceActivity.this,
						JVAddLineDeviceAcitivity.class);
				intent.putExtra("gid", content.toUpperCase());
				intent.putExtra("from", "qr_scan");
				startActivity(intent);
			} else {
				showDownloadDialog();
			}
		} else {
			// 非分享设备，显示错误提示
			if (!content.toUpperCase().startsWith("C")) {
				mErrorScanText.setText(content);
				mErrorDialog.show();
			} else {
				showDownloadDialog();
			}
		}
	}

	/**
	 * 判断时间戳是否过期，并处理分享设备
	 * 
	 * @param content
	 */
	private void dealwithShareDevice(String content) {
		try {

			// Every "&" is removed, not just the trailing one, before the first Base64 decode.
			String temp = content.replace("&", "");
			String decryString = Base64Util.decode(temp);
			// Rotates the first decode: its last 10 characters are moved to the front before the
			// second Base64 decode. A decode result shorter than 10 characters throws here and the
			// catch below shows the error dialog.
			String timestamp = decryString.substring(
					decryString.length() - 10, decryString.length())
					+ decryString.substring(0, decryString.length() - 10);
			decryString = Base64Util.decode(timestamp);
			// The last 10 characters of the second decode are read as epoch seconds;
			// Integer.valueOf throws on non-digits and the scan is reported in the error dialog.
			timestamp = decryString.substring(decryString.length() - 10,
					decryString.length());
			// Codes older than 30 minutes are rejected: with stamp T, a current time of T + 1801
			// seconds gives 1801 > 1800 and the error dialog, while T + 1800 is still accepted.
			if ((System.currentTimeMillis() / 1000)
					- Integer.valueOf(timestamp) > 30 * 60) {
				// 扫码二维码已过期
				mErrorScanText.setText(content);
				mErrorDialog.show();
				return;
			}
			// Drops the final 22 characters, which include the 10-digit stamp, so that what
			// remains is parsed as a JSON object.
			decryString = decryString.substring(0, decryString.length() - 22);
			JSONObject strParse = new JSONObject(decryString);
			// optString gives empty strings for missing keys, so an object without GUID or
			// PASSWORD still opens the next screen.
			String guid = strParse.optString("GUID");
			String pwd = strParse.optString("PASSWORD");
			Intent intent = new Intent(JVAddScanDeviceActivity.this,
					JVAddLineDeviceAcitivity.class);
			intent.putExtra("gid", guid.toUpperCase());
			intent.putExtra("pwd", pwd);
			intent.putExtra("from", "qr_scan");
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			mErrorScanText.setText(content);
			mErrorDialog.show();
		}
	}

	private void showDownloadDialog() {
		// The dialog is built once on first use and reused for later scans.
		if (mDownloadDialog == null) {
			mDownloadDialog = new CustomDialog.Builder(this)
					.setMessage(R.string.add_dev_not_support_cat)
					.setNegativeButton(R.string.cancel,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							})
					.setPositiveButton(R.string.dialog_download,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									try {
										Uri uri = Uri
												.parse(WebApi.DOWNLOAD_CLOUDSEE_LIFE_URL);
										Intent it = new Intent(
												Intent.ACTION_VIEW, uri);
										startActivity(it);
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}).create();
			mDownloadDialog.setCanceledOnTouchOutside(true);
			mDownloadDialog.setCancelable(true);
			mDownloadDialog
					.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							// Cancel, Download, back and touching outside all lead here, so
							// scanning resumes however the prompt is closed.
							mDownloadDialog.dismiss();
							mScannerView.resumeCameraPreview(JVAddScanDeviceActivity.this);
						}
					});
		}

		// Guards against showing the same dialog twice when codes arrive while it is open.
		if (!mDownloadDialog.isShowing()) {
			mDownloadDialog.show();
		}
	}

	/**
	 * Built once from initUi; mErrorScanText is filled with the raw content before each show.
	 */
	private void initErrorDialog() {
		View inflate = View.inflate(this, R.layout.dialog_scan_result, null);
		mErrorScanText = (TextView) inflate.findViewById(R.id.scan_result_text);
		mErrorDialog = new CustomDialog.Builder(this)
				.setContentView(inflate)
				.setPositiveButton(R.string.scan_result_positive_btn,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								mErrorDialog.dismiss();
							}
						}).create();
		mErrorDialog.setCanceledOnTouchOutside(true);
		mErrorDialog.setCancelable(true);
		mErrorDialog
				.setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						mErrorDialog.dismiss();
						// Closing the error dialog in any way lets the scanner report the next
						// code.
						mScannerView.resumeCameraPreview(JVAddScanDeviceActivity.this);
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// 防止在截图时扫码
			switch (requestCode) {
			case REQUEST_CODE:
				// The lock is set before the crop screen opens so that the camera stays untouched
				// while it covers this one.
				isLocked = true;
				if (null != data) {
					startPhotoZoom(data.getData(), PHOTO_CUT_SIZE);
				}
				break;
			case REQUEST_CUT:
				isLocked = false;
				if (null != data) {
					setPicToView(data);
					// Shows a progress dialog, which onFinish dismisses whether or not the task
					// was cancelled.
					createDialog(R.string.dialog_parse, false);
					// The single task instance is restarted before each run, so a second image can
					// be decoded.
					mQRCodeDecodeTask.restart();
					BackgroundHandler.execute(mQRCodeDecodeTask);
				}
				break;
			default:
				break;
			}
		} else if (resultCode == RESULT_CANCELED) {
			isLocked = false;
		}
	}

	/**
	 * Decodes the saved crop file off the UI path into mScanQRCodeResult; onFinish then reports an
	 * empty result as a failure toast or hands the text to dealResult.
	 */
	private SimpleTask mQRCodeDecodeTask = new SimpleTask() {

		@Override
		public void doInBackground() {
			mScanQRCodeResult = QRCodeDecoder.syncDecodeQRCode(mQRFilePath);
		}

		@Override
		public void onFinish(boolean canceled) {
			dismissDialog();
			if (!canceled) {
				if (TextUtils.isEmpty(mScanQRCodeResult)) {
					ToastUtil.show(JVAddScanDeviceActivity.this,
							R.string.scan_qr_failed);
				} else {
					dealResult(mScanQRCodeResult);
				}
			}
		}
	};

	private void doCancelQRCodeDecodeTask() {
		mQRCodeDecodeTask.cancel();
		mQRCodeDecodeTask = null;
	}

	/**
	 * Keeps the icon and the real torch in step with mFlash; it does not change mFlash itself.
	 */
	private void toggleFlash() {
		if (mFlash) {
			mFlashBtn.setImageResource(R.drawable.icon_light_on);
		} else {
			mFlashBtn.setImageResource(R.drawable.icon_light_off);
		}
		mScannerView.setFlash(mFlash);
	}

	@Override
	protected void saveSettings() {
		// Stops any vibration still running from a scan.
		mVibrator.cancel();
	}

	@Override
	protected void freeMe() {
		EventBus.getDefault().unregister(this);
		doCancelQRCodeDecodeTask();
	}

	@OnClick({ R.id.flash, R.id.fileqr, R.id.button_jump })
	public void doClick(View v) {
		switch (v.getId()) {
		case R.id.flash:
			mFlash = !mFlash;
			toggleFlash();
			break;
		case R.id.fileqr:
			mFlash = false;
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			ComponentName cn = intent.resolveActivity(getPackageManager());
			if (null != cn) {
				startActivityForResult(intent, REQUEST_CODE);
			}
			break;
		case R.id.button_jump:
			Intent intent2 = new Intent(this, JVAddLineDeviceAcitivity.class);
			startActivity(intent2);
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 剪切图片
	 */
	private void startPhotoZoom(Uri uri, int size) {
		// Asks for a square 1:1 crop of the given size, with return-data set so that the cropped
		// bitmap comes back in the "data" extra read by setPicToView.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", true);
		ComponentName cn = intent.resolveActivity(getPackageManager());
		if (null != cn) {
			startActivityForResult(intent, REQUEST_CUT);
		} else {
			// With no crop handler, the lock is cleared so the camera restarts on resume and
			// nothing is decoded.
			isLocked = false;
		}
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param picData
	 */
	private void setPicToView(Intent picData) {
		Bundle extras = picData.getExtras();
		// Without extras, mQRFilePath keeps its earlier value.
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			saveBitmap(photo);
			mQRFilePath = AppConsts.APP_PATH + "scanqr.jpg";
		}
	}

	public void saveBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			// One fixed file is reused, so each crop replaces the previous one.
			File file = new File(AppConsts.APP_PATH + "scanqr.jpg");
			if (file.exists()) {
				file.delete();
			}
			FileOutputStream out;
			try {
				out = new FileOutputStream(file);
				// PNG is lossless, so the quality argument 90 has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.flush();
				out.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(ComponentEvent event) {
		// Only event tag 0 is handled: it closes the screen; every other tag is ignored.
		switch (event.getEventTag()) {
		case 0:
			finish();
			break;

		default:
			break;
		}
	}
}
