/*
 * Runs the add-device screen: the user types a device number, scans a QR code or picks another add
 * mode. Each choice starts another activity, posts a DeviceEvent on EventBus and finishes, or
 * starts a search inherited from SearchDeviceActivity. The activity is registered with EventBus in
 * initSettings and unregistered in freeMe. While registered, it turns a ComponentEvent that names
 * it into a DeviceEvent carrying the attached number. On each resume it reads the connected Wi-Fi
 * name and may jump to the quick-setting screen, unless a one-shot preference flag says to skip.
 */
package com.dratelor.adddevice;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.PermissionUtils;
import com.dratelor.commons.RegularUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.ClearEditText;
import com.dratelor.person.web.WebApi;

import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVAddDeviceActivity extends SearchDeviceActivity {
	/**
	 * The input's clear-icon callback decides whether mAddDevice or mQRCode is visible.
	 */
	@BindView(R.id.et_add_device)
	ClearEditText mInput;
	@BindView(R.id.iv_qr)
	ImageView mQRCode;
	@BindView(R.id.btn_add)
	Button mAddDevice;

	private TopBarLayout mTopBar;
	/**
	 * Built on first use in showDownloadDialog and reused after that.
	 */
	private CustomDialog mDownloadDialog;

	/**
	 * Hidden in initUi when OEMConsts.BOOLEAN_WAVE_SET is false.
	 */
	@BindView(R.id.add_by_wave)
	RelativeLayout addByWave;

	/**
	 * Must stay paired with the unregister in freeMe, or the bus keeps a reference to a finished
	 * activity.
	 */
	@Override
	protected void initSettings() {
		EventBus.getDefault().register(this);
	}

	/**
	 * setContentView must come before ButterKnife.bind, since binding looks the views up in the
	 * inflated layout.
	 */
	@Override
	protected void initUi() {
		super.initUi();
		setContentView(R.layout.activity_add_device);
		ButterKnife.bind(this);
		mTopBar = getTopBarView();
		mTopBar.setTopBar(R.drawable.selector_back_icon, -1,
				R.string.add_dev_mode, JVAddDeviceActivity.this);
		// Only the clear-icon callback does work: while the icon is shown, the add button replaces
		// the QR icon, and when it hides the QR icon comes back.
		mInput.setListener(new ClearEditText.NextWorkListener() {

			@Override
			public void showClearIcon(boolean show) {
				if (show) {
					showAddDeviceView();
				} else {
					showQRView();
				}
			}

			@Override
			public void doFocusChange(boolean hasFocus) {

			}

			@Override
			public void doTextChanged(String text) {

			}
		});

		if(!OEMConsts.BOOLEAN_WAVE_SET) {
			addByWave.setVisibility(View.GONE);
		}
	}

	/**
	 * One handler for all six bound views; ButterKnife routes them here through the generated
	 * binding.
	 */
	@OnClick({ R.id.btn_add, R.id.iv_qr, R.id.mode_wave, R.id.mode_other, R.id.mode_other_zhineng, R.id.mode_other_ap })
	public void doClick(View view) {
		// The device-count limit is checked before any branch, so even the scan, wave and AP modes
		// are blocked once it is reached.
		if (!DeviceUtil.isAddDeviceEnable())
		{
			ToastUtil.show(this, R.string.add_dev_most_count);
			return;
		}
		int id = view.getId();
		if (id == R.id.btn_add) {

			// Records which add method was used under the "add_device" event before validating the
			// number.
			Properties prop1 = new Properties();
			prop1.put("classify", "云视通号添加");
			MTAManager.trackCustomKVEvent(this, "add_device", prop1);

			addDevice();
		} else if (id == R.id.iv_qr) {

			// When the check fails nothing starts here; the scan screen can still open later from
			// onRequestPermissionsResult once a camera request with code 6 is granted.
			boolean checkCameraPermission = PermissionUtils.checkCameraPermission(this, Manifest.permission.CAMERA);
			if (checkCameraPermission) {
				Properties prop2 = new Properties();
				prop2.put("classify", "二维码扫描");
				MTAManager.trackCustomKVEvent(this, "add_device", prop2);
				Intent intent = new Intent(JVAddDeviceActivity.this, JVAddScanDeviceActivity.class);
				startActivity(intent);
			}
		} else if (id == R.id.mode_wave) {
			Intent intent = new Intent(JVAddDeviceActivity.this,
					JVAddWifiDeviceActivity.class);
			startActivity(intent);
		} else if (id == R.id.mode_other) {
			// Hands the choice back through EventBus as a DeviceEvent with tag 2 and closes this
			// screen, leaving the next step to whichever subscriber receives it.
			DeviceEvent deviceEvent = new DeviceEvent(2);
			EventBus.getDefault().post(deviceEvent);
			finish();
		// zhineng add
		} else if (id == R.id.mode_other_zhineng) {
			Intent smartIntent = new Intent(JVAddDeviceActivity.this,
					JVAddZhilianDeviceActivity.class);
			startActivity(smartIntent);

		} else if (id == R.id.mode_other_ap) {

			// On API 23 and above, AP search only starts if the GPS provider is on; otherwise a
			// toast explains and nothing is searched.
			if (Build.VERSION.SDK_INT >= 23) {
				if (!isOPen(JVAddDeviceActivity.this)) {
					ToastUtil.show(JVAddDeviceActivity.this,
							R.string.ap_config_permission_refuse);
				} else {
					startSearch(false, 100);
				}
			} else {
				startSearch(false, 100);

			}

		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// The length checks stop an index error when the request is interrupted and the arrays
		// come back empty.
		if (requestCode == 6 && permissions.length > 0 && grantResults.length > 0) {
			if (permissions[0].equals(Manifest.permission.CAMERA)
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED && PermissionUtils.isCameraCanUse()) {
				Intent intent = new Intent(JVAddDeviceActivity.this, JVAddScanDeviceActivity.class);
				startActivity(intent);
			} else if (!ActivityCompat.shouldShowRequestPermissionRationale(JVAddDeviceActivity.this, Manifest.permission.CAMERA)) {
				AlertDialog alertDialog = new AlertDialog.Builder(JVAddDeviceActivity.this)
						.setMessage(R.string.add_dev_grant_camera)
						.setPositiveButton(R.string.sure,
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {
										PermissionUtils.getAppDetailSettingIntent(JVAddDeviceActivity.this);
									}
								}).setNegativeButton(R.string.cancel, null).create();
				alertDialog.show();
			}
		}
	}

	/**
	 * Receives top-bar clicks because initUi passes this activity as the top bar's listener; only
	 * the left back button is handled.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			finish();
		}
	}

	private void showAddDeviceView() {
		mAddDevice.setVisibility(View.VISIBLE);
		mQRCode.setVisibility(View.GONE);
	}

	private void showQRView() {
		mAddDevice.setVisibility(View.GONE);
		mQRCode.setVisibility(View.VISIBLE);
	}

	private void addDevice()
	{
		// The number is trimmed and upper-cased before any check, so " c1234 " is tested and
		// routed as "C1234".
		String guid = mInput.getText().toString().trim().toUpperCase();
		if(TextUtils.isEmpty(guid))
		{
			ToastUtil.show(this, R.string.add_dev_yst_id_empty);
			return;
		}
		// Order matters: empty, then format, then an existing device with the same full number;
		// each failure shows its own toast and stops.
		if(!RegularUtil.checkYSTNum(guid))
		{
			ToastUtil.show(this, R.string.add_dev_yst_id_error);
			return;
		}
		if(DeviceUtil.getDeviceByFullNo(guid) != null)
		{
			ToastUtil.show(this, R.string.add_dev_conflict);
			return;
		}

		// Only numbers not starting with "C" go on to the line-device screen. A valid,
		// non-duplicate "C" number shows the download dialog instead.
		if(!guid.startsWith("C"))
		{
			Intent intent = new Intent(this, JVAddLineDeviceAcitivity.class);
			intent.putExtra("gid", guid);
			startActivity(intent);
		}
		else
		{
			showDownloadDialog();
		}
	}

	/**
	 * Delivered on the main thread, so finish() and posting are safe to call from here.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void handleEventBus(ComponentEvent event)
	{
		switch (event.getEventTag()) {
		case 0:
			// Only events whose name equals this class's simple name, "JVAddDeviceActivity", are
			// handled; the attachment becomes the DeviceEvent's device number and the screen
			// closes.
			if(TextUtils.equals(event.getName(), this.getClass().getSimpleName()))
			{
				DeviceEvent deviceEvent = new DeviceEvent(0);
				deviceEvent.setDeviceNo(event.getAttachment());
				EventBus.getDefault().post(deviceEvent);
				finish();
			}
			break;
		}
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {
		EventBus.getDefault().unregister(this);
	}
	/**
	 * 显示下载弹窗
	 */
	private void showDownloadDialog() {
		// The dialog is built once and then reused, and the isShowing check keeps a second tap
		// from stacking another copy.
		if (null == mDownloadDialog) {
			mDownloadDialog = new CustomDialog.Builder(this)
					.setMessage(R.string.add_dev_not_support_cat)
					.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					})
					.setPositiveButton(R.string.dialog_download,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();

									// Catches the case where no app can open the download link, so
									// a failed intent doesn't crash the screen.
									try {
										Uri uri = Uri.parse(WebApi.DOWNLOAD_CLOUDSEE_LIFE_URL);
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
		}
		if (!mDownloadDialog.isShowing()) {
			mDownloadDialog.show();
		}
	}

	@Override
	public void onNotify(int mId, int sId, int ext, Object obj) {
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
	}
	/**
	 * Checks only the GPS provider; network location being on does not count.
	 */
	public static final boolean isOPen(final Context context)
	{
		LocationManager locationManager
				= (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		// gps定位
		boolean GPS = locationManager
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		return GPS;
	}

	/**
	 * The AP check runs on every resume, including when returning from screens this activity
	 * started.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		checkApJump();
	}

	private void checkApJump(){
		// AP_EXIT works as a one-shot skip: it is cleared here, so only the next resume is
		// skipped.
		if(MySharedPreference.getBoolean("AP_EXIT")){
			MySharedPreference.putBoolean("AP_EXIT",false);
		}else {
			// A non-empty SSID stores IS_AP_CHECK=true and the name, then opens the quick-setting
			// screen with both as extras; an empty one resets both preferences so stale values
			// aren't reused.
			String ssidName = RegularUtil.getConnectWifiSsid(JVAddDeviceActivity.this);
			if(!TextUtils.isEmpty(ssidName)){
				MySharedPreference.putBoolean("IS_AP_CHECK",true);
				MySharedPreference.putString("AP_SSID", ssidName);//获取ap的名称
				Intent intent = new Intent(JVAddDeviceActivity.this,JVQuickSettingActivity.class);
				intent.putExtra("isApExist",true);
				intent.putExtra("gotSsidName",ssidName);
				startActivity(intent);
			}else {
				MySharedPreference.putBoolean("IS_AP_CHECK",false);
				MySharedPreference.putString("AP_SSID","");
			}

		}
	}


}
