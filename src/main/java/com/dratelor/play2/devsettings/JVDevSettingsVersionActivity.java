/*
 * Shows a device's model and firmware in a two-row settings list and drives a firmware update. On
 * start it either connects to the device in the background or, when no connection is needed, goes
 * straight to querying. Connection-state callbacks and device replies arrive through onHandler,
 * which maps message codes to command senders and JSON reply parsers. Each command is a JSON
 * string carrying a digest of user, method name and password, sent on connectIndex. runUpdate
 * steps through download, upload confirmation, write and restart by extend_type, polling progress
 * into dialogs, while a static flag and class monitor let other threads block until onHandler
 * signals.
 */
package com.dratelor.play2.devsettings;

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

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.devsettings.DevConfig;
import com.dratelor.play.devsettings.DevSettingsAdapter;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.RegularUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Takes its own clicks, since posBtn and the top bar are given this as listener; list row taps are
 * accepted but do nothing.
 */
public class JVDevSettingsVersionActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	public static final String TAG = "JVDevSettingsVersionActivity";
	private TopBarLayout topBarLayout;
	private ListView listView;
	private String[] mTitles, mTags;
	/**
	 * itemType has two slots, so the title array loaded from resources must hold at most two
	 * entries, and the parsers write rows 0 and 1, so it must hold at least two.
	 */
	private int[] itemType;
	private String mName;
	private DevSettingsAdapter mAdapter;
	private ArrayList<DevConfig> optionsList;
	private Button posBtn;
	private String streamData;
	/**
	 * device is the one looked up by devFullNo and handed to PlayUtil.connectDevice; connectDevice
	 * is read only in runUpdate's error branch for error value 1.
	 */
	private Device device, connectDevice;
	private int product, cloudVersion;
	private String softVersion, deviceVersion, dev_user, dev_pwd;
	private boolean bNeedUpdate;
	private boolean canUpdate;
	/** 设备连接索引 */
	private int connectIndex;
	/** 设备全id */
	private String devFullNo;
	/** 是否需要连接, 默认为true */
	private boolean isNeedConnect;
	private ArrayList<Device> deviceList;
	/** 下载成功 */
	private boolean downloadSuccess = false;
	/** 烧写成功 */
	private boolean writeSuccess = false;
	/** 烧写进度总长度 */
	private int fullWritePro = 0;
	/** 下载对话框 **/
	CustomDialog downloadDialog = null;
	/** 烧写对话框 **/
	CustomDialog writeDialog = null;
	private CustomDialog restartDialog = null;
	private int type;
	private String newVersionStr = "";

	/**
	 * seekBar and progressTV are shared by downloadDialog and writeDialog and point at the views
	 * of whichever dialog was built last.
	 */
	SeekBar seekBar = null;
	TextView progressTV = null;

	private boolean isConnecting = false;
	private boolean isConnected = false;
	private boolean backPressed = false;// 防止多次回退操作
	private boolean isFinishing = false;// 防止多次回退操作
	/**
	 * Static, so it is shared by every instance; it is only ever set to true, so once
	 * notifyWaitThread has run, later waits in requireInitialization return at once.
	 */
	private static boolean sInitialized = false;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		isNeedConnect = getIntent().getBooleanExtra("isNeedConnect", true);
		// connectIndex is the channel that every octSendString command and every update PlayUtil
		// call in this class uses; it defaults to 0.
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		devFullNo = getIntent().getStringExtra("devFullNo");
		if (isNeedConnect) {
			// 连接需要device对象.
			AppBridgeUtil.getDeviceList(this);
			device = AppBridgeUtil.getDeviceByGuid(devFullNo);
			// Without a device there is nothing to connect to, so the screen toasts and closes;
			// the return skips the rest of the setup.
			if (device == null) {
				ToastUtil.show(this, R.string.connect_failed);
				finish();
				return;
			}
			dev_user = device.getUser();
			dev_pwd = device.getPwd();
		} else {
			// Without a connection step the caller must pass the credentials, because every
			// command digest is built from them.
			dev_user = getIntent().getStringExtra("dev_user");
			dev_pwd = getIntent().getStringExtra("dev_pwd");
		}
		type = getIntent().getIntExtra("type", 0);
		product = getIntent().getIntExtra("product", 0);
		softVersion = getIntent().getStringExtra("softVersion");
		cloudVersion = getIntent().getIntExtra("cloudVersion", 0);
		streamData = getIntent().getStringExtra("streamData");
		deviceList = (ArrayList<Device>) AppBridgeUtil
				.getDeviceList(this);

		mTitles = getResources()
				.getStringArray(R.array.array_devversion_setting);
		itemType = new int[] { 0, 0 };
		mTags = new String[] { "version_model", "version_edition" };
		optionsList = new ArrayList<DevConfig>();
		// Builds one enabled row per title; rows 0 and 1 later receive the model and firmware text
		// as their right-hand value.
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			optionsList.add(config);
		}
		mAdapter = new DevSettingsAdapter(this, optionsList);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		posBtn = (Button) findViewById(R.id.deset_btn_pos);
		posBtn.setText(getString(R.string.devset_version_check));
		posBtn.setOnClickListener(this);
		posBtn.setVisibility(View.VISIBLE);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
		// The loading dialog stays up until a connection-state message (161) dismisses it.
		if (isNeedConnect) {
			createDialog(R.string.connecting1, true);
			startConnect();
		} else {
			// Message 100 marks the link connected and sends dev_get_hwinfo at once, relying on a
			// connection already open on connectIndex.
			handler.sendEmptyMessage(100);
		}
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
		if (isNeedConnect) {
			// Only the connect path opened window 0 through startConnect, so only that path closes
			// it.
			PlayUtil.disConnectWindow(0);
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(),
				"onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = "
						+ arg2 + " obj = " + obj);
		switch (what) {
		// Messages 100 to 104 each send one device command; 105 closes the screen and is the
		// delayed step after a failed or abandoned connection.
		case 100:
			isConnected = true;
			// 获取设备基本信息
			getDevBasicInfo();
			break;

		case 101:
			// 检查设备更新
			getDevUpdateCheckInfo();
			break;

		case 102:
			getDevVersionInfo();
			break;

		case 103:
			getDevUpdateInfo();
			break;

		case 104:
			setDevUpdate();
			break;

		case 105:
			finish();
			break;

		case 161:
			// 连接状态变化
			if (!isFinishing) {
				isConnecting = false;
				// With backPressed set, state 6 closes the screen after one second without a
				// toast.
				if (backPressed && arg2 == 6) {
					isFinishing = true;
					dismissDialog();
					handler.sendEmptyMessageDelayed(105, 1000);
					break;
				}
				// Only state 1 counts as connected; every other value is handled as a failure
				// below.
				isConnected = (arg2 == 1);

				if (!isConnected) {
					// States 4, 25, 50 and 42 each show their own message and close the screen one
					// second later.
					if (arg2 == 4) {
						isFinishing = true;
						dismissDialog();
						ToastUtil.show(this, R.string.connect_failed1);
						handler.sendEmptyMessageDelayed(105, 1000);
					} else if (arg2 == 25) {
						isFinishing = true;
						dismissDialog();
						ToastUtil.show(this, R.string.connfailed_auth);
						handler.sendEmptyMessageDelayed(105, 1000);
					} else if (50 == arg2) {
						isFinishing = true;
						dismissDialog();
						ToastUtil.show(this, R.string.out_of_time);
						handler.sendEmptyMessageDelayed(105, 1000);
					} else if (arg2 == 42) {
						isFinishing = true;
						dismissDialog();
						ToastUtil.show(this, R.string.connect_failed_error22);
						handler.sendEmptyMessageDelayed(105, 1000);
					} else {
						// Any other failure value wakes threads blocked in requireInitialization;
						// the connected branch below does not.
						notifyWaitThread();
					}
				} else {
					dismissDialog();
					// The 150 ms delay lets message 100 run after the dialog is closed; it then
					// queries hardware info.
					handler.sendEmptyMessageDelayed(100, 150);
				}
			}
			break;

		case 162:
			handler.sendEmptyMessageDelayed(100, 150);
			break;

		case 225:
			try {
				// Device replies arrive as a JSON envelope whose method names the command and
				// whose result string holds the payload; a missing key throws and is caught by the
				// inner handler, so the log line below still runs.
				if (obj != null && !"".equalsIgnoreCase(obj.toString())) {
					JSONObject allObj = new JSONObject(obj.toString());
					try {

						if ("dev_get_hwinfo".equals(allObj
								.getString("method"))) {
							parseDevBasicInfo(allObj
									.getString("result"));
						} else if ("dev_update_check".equals(allObj
								.getString("method"))) {
							parseDevCheckUpdateInfo(allObj.getString("result"));
						} else if ("dev_get_version_file".equals(allObj
								.getString("method"))) { //返回版本信息
							parseDevVersionFileInfo(allObj
									.getString("result"));

						} else if ("dev_update_upinfo_get".equals(allObj
								.getString("method"))) {
							parseDevUpdateInfo(allObj
									.getString("result"));

						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			MyLog.e(TAG, "what=" + what + ";arg1 =" + arg1 + "arg2 = " + arg2
					+ "obj = " + obj);
			break;
		default:
			break;
		}
		// The base class sees every message after this switch, including the ones handled here.
		super.onHandler(what, arg1, arg2, obj);
	}

	/**
	 * getDevBasicMsg.
	 */
	private void getDevBasicInfo() {
		// {"method":"dev_get_hwinfo","param":{"channelid":0},
		// "user":{"digest":"hash("user"..."dev_get_hwinfo"..."password")","name":"user"}}\0
		String jiamiStr = dev_user + "dev_get_hwinfo" + dev_pwd;
		// The digest is RegularUtil.hashKeyForDisk over user, method name and password joined with
		// no separator, so both sides must use the same method string.
		String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
		String cmdStr = "{\"method\":\"dev_get_hwinfo\",\"param\":{\"channelid\":0},\"user\":{\"digest\":\""
				+ md5Str + "\",\"name\":\"" + dev_user + "\"}}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	/**
	 * Check the update.
	 */
	private void getDevUpdateCheckInfo() {
		String jiamiStr = dev_user + "dev_update_check" + dev_pwd;
		String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
		// Besides channel 0, this command carries fixed update-source parameters (transfer method
		// and url) inside param.
		String cmdStr = "{\"method\":\"dev_update_check\",\"param\":{\"channelid\":0,\"method\": \"ftp\",\"url\": \"ftp://192.168.8.110/\"},\"user\":{\"digest\":\""
				+ md5Str + "\",\"name\":\"" + dev_user + "\"}}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	/**
	 * Get Version File.
	 */
	private void getDevVersionInfo() {
		String jiamiStr = dev_user + "dev_get_version_file" + dev_pwd;
		String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
		String cmdStr = "{\"method\":\"dev_get_version_file\",\"param\":{\"channelid\":0},\"user\":{\"digest\":\""
				+ md5Str + "\",\"name\":\"" + dev_user + "\"}}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	/**
	 * getDevUpdate.
	 */
	private void getDevUpdateInfo() {
		String jiamiStr = dev_user + "dev_update_upinfo_get" + dev_pwd;
		String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
		String cmdStr = "{\"method\":\"dev_update_upinfo_get\",\"param\":{\"channelid\":0},\"user\":{\"digest\":\""
				+ md5Str + "\",\"name\":\"" + dev_user + "\"}}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	/**
	 * setDevUpdate for ensure update.
	 */
	private void setDevUpdate() {
		String jiamiStr = dev_user + "dev_update" + dev_pwd;
		String md5Str = RegularUtil.hashKeyForDisk(jiamiStr);
		String cmdStr = "{\"method\":\"dev_update\",\"param\":{\"channelid\":0},\"user\":{\"digest\":\""
				+ md5Str + "\",\"name\":\"" + dev_user + "\"}}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	/**
	 * Shows the model and firmware from the dev_get_hwinfo result.
	 * 
	 * @param msg
	 */
	private void parseDevBasicInfo(String msg) {
		// An empty result only closes the loading dialog; the rows keep their previous values.
		if (TextUtils.isEmpty(msg)) {
			dismissDialog();
		} else {
			String productModel = "unknow";
			String productFirmware = "unknow";
			com.alibaba.fastjson.JSONObject jsonResult = com.alibaba.fastjson.JSONObject
					.parseObject(msg.toString());
			// A missing key leaves the placeholder text "unknow" in the row.
			if (jsonResult.containsKey("model")) {
				productModel = jsonResult.getString("model");
			}
			if (jsonResult.containsKey("firmware")) {
				productFirmware = jsonResult.getString("firmware");
			}
			optionsList.get(0).setRightPara(productModel);
			optionsList.get(1).setRightPara(productFirmware);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * parseDevCheckUpdateInfo
	 * 
	 * @param msg
	 *            {
	 *            "bNeedUpdate":false,
	 *            "version":""
	 *            }
	 */
	private void parseDevCheckUpdateInfo(String msg) {
		if (TextUtils.isEmpty(msg)) {
			dismissDialog();
		} else {
			com.alibaba.fastjson.JSONObject jsonResult = com.alibaba.fastjson.JSONObject
					.parseObject(msg.toString());
			String version = "";

			// A missing bNeedUpdate is treated as no update needed.
			if (jsonResult.containsKey("bNeedUpdate")) {
				bNeedUpdate = jsonResult.getBoolean("bNeedUpdate");
			} else {
				bNeedUpdate = false;
			}
			if (jsonResult.containsKey("version")) {
				version = jsonResult.getString("version");
			}
			// An empty or missing version wins over bNeedUpdate: the toast says no version is
			// available even if an update was flagged.
			if (TextUtils.isEmpty(version)) {
				ToastUtil.show(this, R.string.devset_version_null);
			} else {

				if (!bNeedUpdate) {
					ToastUtil.show(this, R.string.devset_version_latest);
				} else if (bNeedUpdate) {
					// Message 103 sends dev_update_upinfo_get, whose reply reaches
					// parseDevUpdateInfo.
					handler.sendEmptyMessage(103);
				}
			}
		}
	}

	/**
	 * Reads the dev_get_version_file result.
	 * 
	 * @param msg
	 */
	private void parseDevVersionFileInfo(String msg) {
		// An empty result closes the loading dialog; otherwise the product value is read and
		// dropped, so nothing visible changes.
		if (TextUtils.isEmpty(msg)) {
			dismissDialog();
		} else {
			com.alibaba.fastjson.JSONObject jsonResult = com.alibaba.fastjson.JSONObject
					.parseObject(msg.toString());
			if (jsonResult.containsKey("product")) {
				jsonResult.getString("product");
			}
		}
	}

	/**
	 * Shows the update info from the dev_update_upinfo_get result.
	 * 
	 * @param msg
	 *            {
	 *            "product":"...",
	 *            "urls":"...",
	 *            "verName":"..."
	 *            }
	 */
	private void parseDevUpdateInfo(String msg) {
		if (TextUtils.isEmpty(msg)) {
			dismissDialog();
		} else {
			// product fills the first format argument and verName the second in the devset_update
			// message.
			String productVersion = "", productMode = "", urls = "";
			com.alibaba.fastjson.JSONObject jsonResult = com.alibaba.fastjson.JSONObject
					.parseObject(msg.toString());
			if (jsonResult.containsKey("product")) {
				productVersion = jsonResult.getString("product");
			}
			if (jsonResult.containsKey("verName")) {
				productMode = jsonResult.getString("verName");
			}
			if (jsonResult.containsKey("urls")) {
				urls = jsonResult.getString("urls");
			}
			// The three values are concatenated, so the error toast appears only when all are
			// empty; for example, with only urls present the dialog still shows, with blank
			// version fields.
			if (TextUtils.isEmpty(productMode + productVersion + urls)) {
				ToastUtil.show(this, "get data error!");
			} else {
				// Both buttons only dismiss the dialog; no update command is sent from here.
				CustomDialog.Builder builder = new CustomDialog.Builder(this);
				builder.setTitle(getString(R.string.about_base_update))
						.setMessage(
								String.format(
										getString(R.string.devset_update),
										productVersion, productMode))
						.setPositiveButton(getString(R.string.update),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								})
						.setNegativeButton(getString(R.string.cancel),
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();
			}
		}
	}

	public void showUpdate(com.alibaba.fastjson.JSONObject info) {
		// fileSize is read into an int, so the info object must contain it.
		String description = info.getString("description");
		int apkLength = info.getInteger("fileSize");
		String apkNote = info.getString("releaseNote");
		String apkUrl = info.getString("url");
		final String apkVersion = info.getString("version");
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle(getString(R.string.about_base_update))
				.setMessage(
						String.format(getString(R.string.devset_update),
								apkVersion, description))
				.setPositiveButton(getString(R.string.update),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Confirming sends the cancel-update command; runUpdate treats
								// extend_type 2 as the reply to it and then sends the real update
								// command.
								PlayUtil.sendCancelUpdateCmd(connectIndex);
								dialog.dismiss();
							}
						})
				.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).create().show();
	}

	/**
	 * Drives the update steps by extend_type: download, upload_ok, write and
	 * error handling.
	 * 
	 * @param dataObj
	 */
	private void runUpdate(com.alibaba.fastjson.JSONObject dataObj) {
		String TAG = getLocalClassName();
		String allStr = dataObj.toJSONString();
		MyLog.e("升级" + allStr);
		// extend_type picks the step: 2 starts the download, 4 reports download progress, 3
		// confirms the upload, 5 starts writing, 6 and 7 report write progress and completion, and
		// 8 reports an error.
		int extend_type = dataObj.getInteger("extend_type");
		switch (extend_type) {
		case 2:// 1.取消升级回调，发送升级命令
			MyLog.e(TAG, "1.取消升级回调，发送升级命令");
			// The download dialog opens at 0% and is then advanced by the extend_type 4 replies.
			PlayUtil.sendUpdateCmd(connectIndex);
			downloadDialog(0);
			break;

		case 3:// 4.收到EX_UPLOAD_OK命令反馈，发送烧写命令
			MyLog.e(TAG, "4.收到EX_UPLOAD_OK命令反馈，发送烧写命令");
			PlayUtil.sendWriteCmd(connectIndex);
			break;

		case 4:
			// Device type 2 reports download percent in extend_arg2; every other type uses
			// extend_arg1.
			int pro = dataObj.getInteger("extend_arg2");
			if (type != 2) {
				pro = dataObj.getInteger("extend_arg1");
			}
			MyLog.e(TAG, "2.下载进度=" + pro + "%");
			// downloadSuccess latches at 100%, so late progress replies cannot restart polling or
			// resend upload_ok.
			if (!downloadSuccess) {// 如果已经下载完成了，下载进度就不需要管了
				if (100 > pro) { // 下载还没完成，继续请求下载进度
					downloadSuccess = false;
					try {
						// Each reply below 100% pauses the calling thread one second and then
						// requests the next progress, so polling is driven by replies, one request
						// per reply.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					PlayUtil.getDownloadProcess(connectIndex);
					downloadDialog(pro);
				} else if (100 <= pro) { // 下载完成，发送确认命令，开始下一步烧写修件(write)命令
					downloadSuccess = true;
					// For type 1 a finished download ends the flow with result 1002 after two
					// seconds; other types send upload_ok, whose reply arrives as extend_type 3
					// and triggers the write command.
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
		case 5: // 5.获取烧写进度命令
			MyLog.e(TAG, "5.获取烧写进度命令");
			// 获取烧写进度的总长度
			fullWritePro = dataObj.getInteger("extend_arg2");
			// Assumes the download dialog was built by the earlier steps.
			downloadDialog.dismiss();// 关闭下载对话框
			writeDialog(0);// 创建写入对话框
			// 开始写入
			writeSuccess = false;
			PlayUtil.getWriteProcess(connectIndex);
			break;
		case 6: // 6.烧写进度
			pro = dataObj.getInteger("extend_arg1");
			MyLog.e(TAG, "6.烧写进度=" + pro + "%");
			if (!writeSuccess) {// 如果已经烧写完成了，烧写进度就不需要管了
				// Example: with fullWritePro 2048, a reply of 1024 shows 1024/2048 and polls again
				// after one second; a reply of 2048 or more shows 2048/2048, closes the dialog and
				// offers a restart.
				if (pro < fullWritePro) { // 烧写还没完成，请求烧写进度
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					writeSuccess = false;
					PlayUtil.getWriteProcess(connectIndex);
					writeDialog(pro);
				} else {
					writeDialog(fullWritePro);// 更新烧写进度
					try {
						Thread.sleep(200);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					MyLog.e(TAG, "7.烧写完成");
					writeDialog.dismiss();// 取消烧写对话框
					writeSuccess = true;
					restartDialog();
				}
			}
			break;
		// Completion can come either as a final progress reply (6) or as this message;
		// writeSuccess ensures the restart dialog is shown only once.
		case 7: // 8.烧写完成
			pro = dataObj.getInteger("extend_arg1");
			MyLog.e(TAG, "8.烧写进度=" + pro + "%");
			if (!writeSuccess) {
				writeSuccess = true;
				writeDialog(fullWritePro);// 更新烧写进度
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				MyLog.e(TAG, "9.烧写完成");
				writeDialog.dismiss();// 取消烧写对话框
				writeSuccess = true;
				restartDialog();
			}
			break;

		case 8: // 10.烧写出错
			pro = dataObj.getInteger("extend_arg1");
			MyLog.e(TAG, "10烧写出错，错误值=" + pro);
			// Dialogs are nulled after dismissal so the next downloadDialog or writeDialog call
			// builds a fresh one.
			if (downloadDialog != null && downloadDialog.isShowing()) {
				downloadDialog.dismiss();
				downloadDialog = null;
			}
			if (writeDialog != null && writeDialog.isShowing()) {
				writeDialog.dismiss();
				writeDialog = null;
			}
			// Error value 1 on a cat device is reported as success and closes with result 4613
			// after two seconds; values 2 and 3 show their error text, with the value appended for
			// 2; other values show nothing.
			if (1 == pro) {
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
			} else if (2 == pro) {
				ToastUtil.show(
						this,
						getResources().getString(R.string.dev_update_write_error2)
								+ pro);
			} else if (3 == pro) {
				ToastUtil
						.show(this, R.string.dev_update_write_error3);
			}
			break;

		default:
			break;
		}
	}

	public void downloadDialog(int currentProgress) {
		// Closes the base class's loading dialog first, so only the progress dialog remains
		// visible.
		dismissDialog();
		// The dialog is built once and reused; later calls only move the bar and text.
		if (null == downloadDialog) {
			CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout progessLayout = (RelativeLayout) inflater.inflate(
					R.layout.dialog_progress, null);
			TextView tipTV = (TextView) progessLayout
					.findViewById(R.id.tip_textview);
			tipTV.setVisibility(View.GONE);
			seekBar = (SeekBar) progessLayout.findViewById(R.id.seekbar);
			seekBar.setOnSeekBarChangeListener(null);
			seekBar.setEnabled(false);

			progressTV = (TextView) progessLayout
					.findViewById(R.id.progress_textview);

			dialogBuilder.setTitle(R.string.dev_update_downloading);// "下载中"
			dialogBuilder.setContentView(progessLayout);
			downloadDialog = dialogBuilder.create();
		}
		// Not cancelable, so the user cannot hide the dialog while the device is downloading.
		downloadDialog.setCancelable(false);
		seekBar.setMax(100);

		seekBar.setProgress(currentProgress);
		progressTV.setText(currentProgress + "%");

		downloadDialog.show();
	}

	public void writeDialog(int currentProgress) {
		if (null == writeDialog) {

			CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			RelativeLayout progessLayout = (RelativeLayout) inflater.inflate(
					R.layout.dialog_progress, null);
			TextView tipTV = (TextView) progessLayout
					.findViewById(R.id.tip_textview);
			tipTV.setVisibility(View.VISIBLE);
			seekBar = (SeekBar) progessLayout.findViewById(R.id.seekbar);
			seekBar.setEnabled(false);

			progressTV = (TextView) progessLayout
					.findViewById(R.id.progress_textview);
			dialogBuilder.setTitle(R.string.dev_update_writing);
			dialogBuilder.setContentView(progessLayout);
			writeDialog = dialogBuilder.create();
		}

		writeDialog.setCancelable(false);
		// Unlike the download bar, the range is the device-reported total, so the text reads, for
		// example, 512/2048 rather than a percent.
		seekBar.setMax(fullWritePro);

		seekBar.setProgress(currentProgress);
		progressTV.setText(currentProgress + "/" + fullWritePro);

		writeDialog.show();
	}

	public void showInfo(com.alibaba.fastjson.JSONObject json) {
		try {
			String streamData = json.getString("devInfo");
			JSONObject streamMap = new JSONObject(streamData);
			if (streamMap != null) {
				String temp = streamMap.optString("softVer");// 软件版本
				String proType = streamMap.optString("productString");// 设备型号
				// Rows and fields change only when both software version and model are present;
				// otherwise the list stays unchanged.
				if (!TextUtils.isEmpty(temp) && !TextUtils.isEmpty(proType)) {
					optionsList.get(0).setRightPara(proType);
					optionsList.get(1).setRightPara(temp);
					mAdapter.notifyDataSetChanged();

					softVersion = temp;
					product = streamMap.optInt("product");
					// product falls back to 0 through optInt when devInfo lacks it.
					canUpdate = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void restartDialog() {
		// Built once; later calls only show it again.
		if (restartDialog == null) {
			CustomDialog.Builder restartBuilder = new CustomDialog.Builder(this);
			restartBuilder.setTitle(R.string.tips);
			restartBuilder.setMessage(R.string.dev_update_success);
			restartBuilder.setNegativeButton(
					getResources().getString(R.string.cancel),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			restartBuilder.setPositiveButton(
					getResources().getString(R.string.restart),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Restart is sent on the same channel used for the update.
							PlayUtil.reBootDevice(connectIndex);
							dialog.dismiss();
						}
					});
			restartDialog = restartBuilder.create();
		}
		restartDialog.show();
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.left_btn) {
			finish();

		} else if (i == R.id.deset_btn_pos) {
			// The check button only shows the up-to-date toast; it sends no query to the device.
			ToastUtil.show(this, R.string.devset_version_latest);

		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {
	}

	private void startConnect() {
		SimpleTask task = new SimpleTask() {

			@Override
			public void doInBackground() {
				isConnecting = true;
				// Connects window 0 with the looked-up device; the outcome comes back to onHandler
				// as message 161, not to onFinish.
				PlayUtil.connectDevice(0, 1, device);
			}

			@Override
			public void onFinish(boolean canceled) {

			}

		};
		BackgroundHandler.execute(task);

	}

	/**
	 * @return the isConnected.
	 */
	public boolean getEnableConnect() {
		// 同步等待变量值初始化
		requireInitialization();
		return isConnected;
	}

	/**
	 * @return the isConnected.
	 */
	public boolean _getEnableConnect() {
		// 同步等待变量值初始化
		requireInitialization();
		boolean ret = isConnected;
		// Rewrites isConnected with the value just read and clears isConnecting.
		resetConnectState(ret);
		return ret;
	}

	private static void requireInitialization() {
		// The monitor is JVDevSettingsMainActivity.class, and notifyWaitThread uses the same one,
		// so waiters here are woken by either side that shares this lock and flag.
		synchronized (JVDevSettingsMainActivity.class) {
			// The loop re-checks the flag after each wake-up, so a spurious wake-up cannot end the
			// wait early.
			while (!sInitialized) {
				try {
					JVDevSettingsMainActivity.class.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void notifyWaitThread() {
		synchronized (JVDevSettingsMainActivity.class) {
			// The flag is set before notifyAll inside the same lock, so a waiter that wakes always
			// sees it true.
			sInitialized = true;
			JVDevSettingsMainActivity.class.notifyAll();
		}
	}

	public void resetConnectState(boolean state) {
		isConnecting = false;
		isConnected = state;
	}

	/** 检测设备的连接状态 */
	private boolean checkDeviceConnectState() {
		boolean isConnected = getEnableConnect();
		MyLog.v(TAG, "device first connect result:" + isConnected);
		if (!isConnected) {
			// Because sInitialized stays true after the first wake-up, the second read does not
			// wait for this new attempt and returns isConnected as it stands at that moment.
			startConnect();
			isConnected = _getEnableConnect();
		}
		return isConnected;
	}
}
