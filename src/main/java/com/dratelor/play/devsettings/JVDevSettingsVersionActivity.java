/*
 * Shows a device's model and firmware version in a two-row settings list and drives the firmware
 * upgrade from the app. Version data comes from a server query started in initSettings and
 * arriving through showInfo. The check button runs checkDeviceUpdate, and showUpdate offers the
 * upgrade. From then on, device replies reach onHandler and are handed to runUpdate, a state
 * machine over extend_type. It chains cancel, download, upload-ok, write and restart, polling
 * progress once a second and showing it in reused progress dialogs.
 */
package com.dratelor.play.devsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.bean.Device;
import com.dratelor.play.modularization.AppBridgeUtil;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 文件名:JVDevSettingsVersionActivity.java
 * 
 * @Description: 版本信息
 */
public class JVDevSettingsVersionActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {
	private TopBarLayout topBarLayout;
	private ListView listView;
	private ArrayList<DevConfig> optionsList;
	private DevSettingsAdapter mAdapter;
	private int[] itemType;
	private String[] mTitles, mTags;
	private Button posBtn;

	/**
	 * Gate for requestCheckUpdate; set true only once a non-empty software version is known.
	 */
	private boolean canUpdate;
	private int product, type, cloudVersion;
	private String softVersion, streamData, mName, devFullNo;
	private Device connectDevice;
	private boolean isIPC = true;
	private ArrayList<Device> deviceList;

	private int connectIndex;

	// 是否下载成功
	private boolean downloadSuccess = false;
	// 是否写入成功
	private boolean writeSuccess = false;
	// 写入的完整进度
	private int fullWritePro = 0;
	CustomDialog downloadDialog = null;
	CustomDialog writeDialog = null;
	// 设备重启提示框
	private CustomDialog restartDialog = null;
	private String newVersionStr = "";

	/**
	 * Shared by both progress dialogs and reassigned whenever either dialog is built, so they
	 * point at the controls of whichever dialog was created last.
	 */
	SeekBar seekBar = null;
	TextView progressTV = null;
	// 获取硬件当前软件版本
	private String deviceVersion;

	private boolean isApEnable;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		// The same extra, defaulting to 0, fills both indexes; connectIndex is the channel passed
		// to every device command in this class.
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		devFullNo = getIntent().getStringExtra("devFullNo");
		type = getIntent().getIntExtra("type", 0);
		product = getIntent().getIntExtra("product", 0);
		softVersion = getIntent().getStringExtra("softVersion");
		cloudVersion = getIntent().getIntExtra("cloudVersion", 0);
		streamData = getIntent().getStringExtra("streamData");
		isIPC = getIntent().getBooleanExtra("isIPC", true);
		isApEnable = PlaySettings.getInstance().isApEnable();

		deviceList = (ArrayList<Device>) AppBridgeUtil.getDeviceList(this);
		connectDevice = AppBridgeUtil.getDeviceByGuid(devFullNo);

		mTitles = getResources().getStringArray(R.array.array_devversion_setting);
		// itemType and mTags hold two entries, so the loop below needs the title array to have at
		// most two items. Row 0 is later treated as the model and row 1 as the version.
		itemType = new int[] { 0, 0 };
		mTags = new String[] { "version_model", "version_edition" };

		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			optionsList.add(config);
		}

		mAdapter = new DevSettingsAdapter(this, optionsList);

		// The loading dialog stays up until dismissDialog runs, on an empty device reply or when
		// the download dialog opens.
		createDialog("", true);
		// 从服务器查询固件信息
		AppBridgeUtil.checkDeviceInfo(this, devFullNo);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		posBtn = (Button) findViewById(R.id.deset_btn_pos);
		// In AP mode the check button stays in its layout state and gets no listener, so
		// requestCheckUpdate cannot be reached from it.
		if (!isApEnable) {
			posBtn.setText(getString(R.string.devset_version_check));
			posBtn.setOnClickListener(this);
			posBtn.setVisibility(View.VISIBLE);
		}

		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.deset_btn_pos) {
			requestCheckUpdate();
		}
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = "
				+ arg1 + " arg2 = " + arg2 + " obj = " + obj);
		// Only message 165 with sub-type 0x51 is handled here; every message still reaches the
		// base handler below.
		switch (what) {
		// 设备信息返回
		case 165:
			switch (arg2) {
			case 0x51: {

				try {
					JSONObject json = JSONObject.parseObject(obj
							.toString());

					if (null != json && !json.isEmpty()) {

						// A missing flag unboxes null and throws; the catch below absorbs it, as
						// it does any exception from runUpdate. Flag 3 replies are dropped without
						// feedback.
						int flag = json.getInteger("flag");
						if (3 != flag) {
							runUpdate(json);
						}

					} else {
						ToastUtil.show(this,
								getString(R.string.devset_dev_return_error));
						dismissDialog();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
				break;
			}
			break;
		}
		super.onHandler(what, arg1, arg2, obj);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * 通过私有协议获取版本信息
	 */
	private void requestVersion() {
		if (TextUtils.isEmpty(softVersion)) {
			optionsList.get(1).setRightPara("");
			canUpdate = false;
		} else {
			optionsList.get(1).setRightPara(softVersion);
			canUpdate = true;
		}
		// 设备固件信息查询
		Jni.sendTextData(connectIndex, (byte) 0x51, 8, 3);

	}

	/**
	 * 处理分析局域网返回的硬件当前版本信息
	 */
	private void refreshVersion() {
		if (TextUtils.isEmpty(softVersion)) {
			optionsList.get(1).setRightPara("");
			canUpdate = false;
		} else {
			optionsList.get(1).setRightPara(softVersion);
			canUpdate = true;
		}
		try {

			HashMap<String, String> infosMap = PlayUtil.genMsgMap(streamData);

			// 保存软件版本
			deviceVersion = infosMap.get("Version").trim();
			String proType = infosMap.get("ProductType");
			optionsList.get(0).setRightPara(proType);

			if (isApEnable) {
				if (!TextUtils.isEmpty(deviceVersion)) {

					// In AP mode only the part before the first hyphen is shown, so "V2.1-build7"
					// becomes "V2.1".
					softVersion = deviceVersion.split("-")[0].trim();
					optionsList.get(1).setRightPara(softVersion);
					canUpdate = true;

				}
			}

			mAdapter.notifyDataSetChanged();
			dismissDialog();

		} catch (Exception e) {
			e.printStackTrace();
			finish();

		}
	}

	/**
	 * 版本升级检测
	 */
	private void requestCheckUpdate() {
		if (!canUpdate) {
			ToastUtil.show(this, R.string.devset_main_refused);
			return;
		}

		// Sends the current version, type and product; a newer release would then be shown through
		// showUpdate.
		AppBridgeUtil.checkDeviceUpdate(this, softVersion, type, product);
	}

	public void showUpdate(JSONObject info) {

		String description = info.getString("description");
		int fileSize = info.getInteger("fileSize");
		String releaseNote = info.getString("releaseNote");
		String url = info.getString("url");
		String version = info.getString("version");

		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle(getString(R.string.about_base_update))
				.setMessage(String.format(getString(R.string.devset_update_new), version))
				.setPositiveButton(getString(R.string.update),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// Accepting sends a cancel command first; the device's reply
								// (extend_type 2 in runUpdate) is what starts the real upgrade.
								PlayUtil.sendCancelUpdateCmd(connectIndex);
								dialog.dismiss();
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();

	}

	/**
	 * 服务器查询固件信息
	 * 
	 */
	public void showInfo(JSONObject json) {

		try {

			// This local shadows the streamData field, which keeps its intent value.
			String streamData = json.getString("devInfo");
			org.json.JSONObject streamMap = new org.json.JSONObject(streamData);
			if (streamMap != null) {

				String temp = streamMap.optString("softVer");
				String proType = streamMap.optString("productString");

				// softVersion and product are replaced, and updating is enabled, only when both
				// fields are present; the rows still show "unknown" for whichever is empty.
				if (!TextUtils.isEmpty(temp) && !TextUtils.isEmpty(proType)) {
					softVersion = temp;
					product = streamMap.optInt("product");
					canUpdate = true;
				}

				optionsList.get(0).setRightPara(
						TextUtils.isEmpty(proType) ? "unknown" : proType);
				optionsList.get(1).setRightPara(
						TextUtils.isEmpty(temp) ? "unknown" : temp);

				mAdapter.notifyDataSetChanged();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void runUpdate(JSONObject dataObj) {

		String TAG = getLocalClassName();

		String allStr = dataObj.toJSONString();
		MyLog.e("升级" + allStr);

		// A missing extend_type throws; onHandler's catch absorbs it, so the reply is ignored.
		int extend_type = dataObj.getInteger("extend_type");

		switch (extend_type) {
		case 2:

			MyLog.e(TAG, "1.取消升级回调，发送升级命令");
			downloadSuccess = false;
			PlayUtil.sendUpdateCmd(connectIndex);
			downloadDialog(0);

			break;
		case 4:
			// Type 2 devices report download percent in extend_arg2 and all others in extend_arg1.
			int fileProgress = dataObj.getInteger("extend_arg2");
			if (type != 2) {
				fileProgress = dataObj.getInteger("extend_arg1");
			}

			MyLog.e(TAG, "2.下载进度=" + fileProgress + "%");

			if (downloadSuccess) {

			} else {

				if (100 > fileProgress) {

					downloadSuccess = false;

					// Polling is delayed by a second, so progress is requested about once per
					// second rather than in a tight loop.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							PlayUtil.getDownloadProcess(connectIndex);
						}
					}, 1000);

					downloadDialog(fileProgress);
				} else if (100 <= fileProgress) {
					downloadSuccess = true;

					// Type 1 devices skip the upload-ok and write steps and finish with result
					// 1002 after two seconds.
					if (type != 1) {
						MyLog.e(TAG, "3.下载完成，发送upload_ok命令");
						PlayUtil.sendUploadOKCmd(connectIndex);

					} else {
						ToastUtil.show(this, R.string.cat_update_success);
						handler.postDelayed(new Runnable() {
							@Override
							public void run() {
								setResult(1002);
								finish();
							}
						}, 2000);
					}
				}

			}

			break;
		case 3:

			MyLog.e(TAG, "4.收到EX_UPLOAD_OK命令反馈，发送烧写命令");
			PlayUtil.sendWriteCmd(connectIndex);

			break;
		case 5:
			MyLog.e(TAG, "5.获取烧写进度命令");

			// extend_arg2 carries the total; for example 500 makes the write bar run 0 to 500 and
			// show "0/500".
			fullWritePro = dataObj.getInteger("extend_arg2");

			// Assumes case 4 already built the download dialog.
			downloadDialog.dismiss();

			writeDialog(0);
			writeSuccess = false;
			PlayUtil.getWriteProcess(connectIndex);

			break;

		case 6:
			int writePro = dataObj.getInteger("extend_arg1");

			MyLog.e(TAG, "6.烧写进度=" + writePro + "%");

			if (writeSuccess) {

			} else {
				// With fullWritePro 500, a reading of 320 shows "320/500" and polls again in a
				// second; 500 or more ends the write.
				if (writePro < fullWritePro) {
					writeSuccess = false;

					// Polling is delayed by a second, so write progress is requested about once
					// per second rather than in a tight loop.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							PlayUtil.getWriteProcess(connectIndex);
						}
					}, 1000);

					writeDialog(writePro);

				} else {

					writeDialog(fullWritePro);

					MyLog.e(TAG, "7.烧写完成");

					writeSuccess = true;

					restartAfterWrite();
				}

			}

			break;

		case 7:
			int readFileProgress = dataObj.getInteger("extend_arg1");

			MyLog.e(TAG, "8.烧写进度=" + readFileProgress + "%");
			// An end-of-write notice from the device counts as completion even if progress polling
			// never reached the total.
			if (!writeSuccess) {
				writeSuccess = true;

				writeDialog(fullWritePro);

				MyLog.e(TAG, "9.烧写完成");

				writeSuccess = true;

				restartAfterWrite();
			}

			break;

		case 8:
			int writeError = dataObj.getInteger("extend_arg1");

			MyLog.e(TAG, "10烧写出错，错误值=" + writeError);

			// Both dialogs are nulled so a later upgrade builds fresh ones instead of reusing
			// closed instances.
			if (null != downloadDialog && downloadDialog.isShowing()) {
				downloadDialog.dismiss();
				downloadDialog = null;
			}
			if (null != writeDialog && writeDialog.isShowing()) {
				writeDialog.dismiss();
				writeDialog = null;
			}
			// Code 1 counts as success only for cat devices, which close with result 4613. Codes 2
			// and 3 show an error toast, code 2 with the number appended, and any other code only
			// closes the dialogs.
			if (1 == writeError) {

				if (connectDevice.isCatDevice()) {

					ToastUtil.show(this, R.string.cat_update_success);

					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							setResult(4613);
							finish();
						}
					}, 2000);
				}

			} else if (2 == writeError) {
				ToastUtil.show(this, getResources().getString(
						R.string.dev_update_write_error2)
						+ writeError);
			} else if (3 == writeError) {
				ToastUtil.show(this, R.string.dev_update_write_error3);
			}

			break;
		}

	}

	public void downloadDialog(int process) {
		// Closes the loading dialog from initSettings before the download progress appears.
		dismissDialog();
		// Built once and then reused; later calls only move the bar and the percent label.
		if (null == downloadDialog) {

			CustomDialog.Builder mDownload = new CustomDialog.Builder(this);

			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			RelativeLayout progessLayout = (RelativeLayout) inflater.inflate(
					R.layout.dialog_progress, null);
			((TextView) progessLayout.findViewById(R.id.tip_textview))
					.setVisibility(View.GONE);
			seekBar = (SeekBar) progessLayout.findViewById(R.id.seekbar);
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setEnabled(false);
			progressTV = (TextView) progessLayout
					.findViewById(R.id.progress_textview);
			mDownload.setTitle(R.string.dev_update_downloading);
			mDownload.setContentView(progessLayout);
			downloadDialog = mDownload.create();

		}
		// Not cancelable, so the user cannot close the dialog while the upgrade runs.
		downloadDialog.setCancelable(false);
		// The maximum is reset on every call because seekBar may belong to the write dialog if
		// that was built more recently.
		seekBar.setMax(100);
		seekBar.setProgress(process);
		progressTV.setText(process + "%");
		downloadDialog.show();
	}

	public void writeDialog(int writePro) {
		// Built once like the download dialog, but with the tip text visible and no dismissDialog
		// call.
		if (null == writeDialog) {

			CustomDialog.Builder mDownload = new CustomDialog.Builder(this);

			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			RelativeLayout progessLayout = (RelativeLayout) inflater.inflate(
					R.layout.dialog_progress, null);
			TextView tipTV = (TextView) progessLayout
					.findViewById(R.id.tip_textview);
			tipTV.setVisibility(View.VISIBLE);
			seekBar = (SeekBar) progessLayout.findViewById(R.id.seekbar);
			seekBar.setEnabled(false);
			progressTV = (TextView) progessLayout
					.findViewById(R.id.progress_textview);
			mDownload.setTitle(R.string.dev_update_writing);
			mDownload.setContentView(progessLayout);
			writeDialog = mDownload.create();

		}

		writeDialog.setCancelable(false);
		// The scale is the device's total rather than 100, so the label reads "done/total" instead
		// of a percent.
		seekBar.setMax(fullWritePro);
		seekBar.setProgress(writePro);
		progressTV.setText(writePro + "/" + fullWritePro);

		writeDialog.show();
	}

	/**
	 * The full write bar stays up for 200 ms before the restart prompt replaces it.
	 */
	private void restartAfterWrite() {
		// Keeps the instance that was shown, so the delayed dismiss still closes it if case 8 has
		// set the field to null by then.
		final CustomDialog shown = writeDialog;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				shown.dismiss();
				restartDialog();
			}
		}, 200);
	}

	public void restartDialog() {
		// Built once and shown again on later successful writes; only the restart button reboots
		// the device.
		if (null == restartDialog) {
			CustomDialog.Builder restartBuilder = new CustomDialog.Builder(this);
			restartBuilder.setTitle(R.string.tips);
			restartBuilder.setMessage(R.string.dev_update_success);
			restartBuilder.setNegativeButton(
					getResources().getString(R.string.cancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// 让对话框消失
							dialog.dismiss();
						}
					});

			restartBuilder.setPositiveButton(
					getResources().getString(R.string.restart),
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							PlayUtil.reBootDevice(connectIndex);
							dialog.dismiss();
						}
					});

			restartDialog = restartBuilder.create();

		}

		restartDialog.show();
	}
}
