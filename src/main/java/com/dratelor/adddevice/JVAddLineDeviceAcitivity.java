/*
 * An Android screen that adds a device from its number, user name, password and optional nickname.
 * When the intent carries a number, initSettings starts finding the channel count in the
 * background. It uses a server info request for numbers RegularUtil.isOctDev accepts, a fixed
 * count of 1 for group "H", a LAN search on Wi‑Fi, and otherwise a Jni query raced against a
 * 5-second timeout. Results reach onNotify, are moved to the UI thread by onHandler and stored in
 * mChannelCount. On Add, checkDeviceInfo validates the fields, then checkChannelCount adds at
 * once, waits on mTaskLock until notifyWaitThread marks the search finished, or asks the user for
 * a count. addDevice then saves locally for visitors or through JacJni otherwise.
 */
package com.dratelor.adddevice;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.Channel;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.Device;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.request.JacJni;
import com.dratelor.request.RequestHandler;
import com.dratelor.alarm.ResponseExtendListener;

import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class JVAddLineDeviceAcitivity extends BaseActivity {

	private final String TAG = "JVAddLineDeviceAcitivity";
	private TopBarLayout mTopBarView;
	/**
	 * Only tested for emptiness in onSuccess, where it picks which "classify" value the analytics
	 * event gets.
	 */
	private String mFrom;
	private String mGuid;
	/**
	 * Optional password extra; when present it replaces the preset password in initUi.
	 */
	private String mPwd;

	@BindView(R.id.yst_num_edit)
	EditText numEdit;

	@BindView(R.id.yst_version_edit)
	EditText versionEdit;

	@BindView(R.id.yst_nickname_edit)
	EditText nicknameEdit;

	@BindView(R.id.yst_username_edit)
	EditText usernameEdit;

	@BindView(R.id.yst_password_edit)
	EditText pwdEdit;

	@BindView(R.id.add_device_btn)
	Button addBtn;

	@BindView(R.id.tv_warn)
	TextView mWarn;

	@BindView(R.id.line_version)
	View line_version;

	@BindView(R.id.tr_version)
	TableRow tr_version;

	/**
	 * Does no work of its own. getChannelCountByJni posts it with a 5000 ms delay, so its onFinish
	 * runs after the wait, wakes any waiter and cancels the Jni query. The two tasks cancel each
	 * other on finish, so whichever completes first ends the race.
	 */
	private SimpleTask mTimeoutTask = new SimpleTask() {
		@Override
		public void doInBackground() {
		}

		@Override
		public void onFinish(boolean canceled) {
			if (!canceled) {
				notifyWaitThread();
				mGetChannelCount.cancel();
			}
		}
	};
	/**
	 * Asks Jni for the count from the group and YST parts of mGuid and stores the result even when
	 * it is 0. On finish it wakes waiters and cancels the timeout.
	 */
	private SimpleTask mGetChannelCount = new SimpleTask() {
		@Override
		public void doInBackground() {
			try {
				// Thread.interrupted also clears the flag; the check skips the query when the
				// thread was already interrupted.
				if (!Thread.interrupted()) {

					mChannelCount = Jni.getChannelCount(
							CommonUtil.getGroup(mGuid),
							CommonUtil.getYST(mGuid), 2000);
					Thread.sleep(10L);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onFinish(boolean canceled) {
			if (!canceled) {
				notifyWaitThread();
				mTimeoutTask.cancel();
			}

		}
	};
	/**
	 * 0 means unknown; any positive value lets Add go straight to addDevice. It is written by the
	 * background tasks, onHandler and the channel dialog.
	 */
	private int mChannelCount;
	private CustomDialog mChannelDialog;
	private JacJni mJni;
	private SimpleTask mGetChannelTaskV2;
	/**
	 * Collects ip, port and type fields from search replies before addDevice sets the number and
	 * credentials on it.
	 */
	private Device mDevice;
	/**
	 * Set by notifyWaitThread, or at start when no search runs, and never reset. After that, a later Add with no count skips
	 * the wait and goes straight to the dialog.
	 */
	private boolean isTaskFinish;
	/**
	 * Guards isTaskFinish between notifyWaitThread and waitTaskFinish.
	 */
	private final Object mTaskLock = new Object();

	@Override
	protected void initSettings() {
		mJni = JacJni.getInstance();
		mDevice = new Device();
		mGuid = getIntent().getStringExtra("gid");
		mPwd = getIntent().getStringExtra("pwd");
		mFrom = getIntent().getStringExtra("from");
		// With no number passed in, no search starts, so marking it finished keeps
		// checkChannelCount from waiting on a wake-up that never comes.
		isTaskFinish = TextUtils.isEmpty(mGuid);
		if (!TextUtils.isEmpty(mGuid)) {
			if (RegularUtil.isOctDev(mGuid)) {
				/** octet设备用新接口获取通道数 **/
				mGetChannelTaskV2 = new SimpleTask() {
					@Override
					public void doInBackground() {
						try {
							if (!Thread.interrupted()) {
								String[] devArray = new String[1];
								devArray[0] = mGuid;
								// The task only sends the request. onFinish wakes waiters after
								// the 500 ms sleep whether or not the 228 case has stored a count
								// yet, so a wait can end with 0 and fall through to the manual
								// dialog.
								Jni.octGetDevInfoBySer(devArray);
								Thread.sleep(500L);
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFinish(boolean canceled) {
						if (!canceled) {
							notifyWaitThread();
						}
					}
				};
				BackgroundHandler.execute(mGetChannelTaskV2);
			} else if (TextUtils.equals(CommonUtil.getGroup(mGuid), "H")) {
				// Group "H" numbers count as single-channel with no lookup. isTaskFinish stays
				// false, but checkChannelCount never waits because the count is positive.
				mChannelCount = 1;
			} else {
				if (NetWorkUtil.isWifiAvailable()) {
					// Replies arrive as case 168 in onHandler, which falls back to the Jni query
					// if the search ends without a count.
					PlayUtil.searchAllLanDev();
				} else {
					getChannelCountByJni();
				}
			}

		}
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_addline_device);
		mTopBarView = getTopBarView();
		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
				R.string.add_dev, this);

		ButterKnife.bind(this);

		// Preset credentials come from OEM constants; an intent password set below overrides the
		// preset one.
		if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
			usernameEdit.setText("jwifiApuser");
			pwdEdit.setText("^!^@#&1a**U");
		} else {
			usernameEdit.setText(OEMConsts.OEM_DEVICE_ADD_USER);
			pwdEdit.setText(OEMConsts.OEM_DEVICE_ADD_PWD);
		}

		addBtn.setOnClickListener(this);
		if (!TextUtils.isEmpty(mGuid)) {
			numEdit.setEnabled(false);
			numEdit.setText(mGuid);
			if (RegularUtil.isOctDev(mGuid)) {
				versionEdit.setText(R.string.dev_version_v2);
			} else {
				versionEdit.setText(R.string.dev_version_v1);
			}
		} else {
			numEdit.setEnabled(true);
			// For a number typed by hand, the version row and its divider are hidden, since no
			// version is known.
			tr_version.setVisibility(View.GONE);
			line_version.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(mPwd)) {
			pwdEdit.setText(mPwd);
		}
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// onNotify may run off the UI thread; posting through handler makes onHandler run where
		// views and fields are touched.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		// channel count result from LAN search / jni query
		case 168: {
			// Each message is either one found device (timeout 0) or the end of the search.
			JSONObject object = JSON.parseObject(obj.toString());
			int timeout = object.getIntValue("timeout");
			if (timeout == 0) {
				// For example, gid "A" and no 123 give "A123", which is compared
				// case-insensitively with the number field. Replies from other devices are
				// ignored.
				String number = object.getString("gid")
						+ object.getIntValue("no");
				if (number.equalsIgnoreCase(numEdit.getText().toString().trim())) {
					mChannelCount = object.getIntValue("count");
					mDevice.setIp(object.getString("ip"));
					mDevice.setPort(object.getIntValue("port"));
				}
			} else {
				// End of search: wake waiters if a count is known, else start the Jni query with
				// its timeout.
				if (mChannelCount > 0) {
					notifyWaitThread();
				} else {
					getChannelCountByJni();
				}
			}
			break;
		}
		// octet device info returned by server
		case 228: {
			MyLog.e(TAG, "CloudSEE_OCT_OCT_GET_DEV_INFO_BY_SERV:" + "what="
					+ what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj="
					+ obj.toString());
			try {
				JSONObject jObj = JSONObject.parseObject(obj.toString());
				JSONArray deviceArray = new JSONArray(
						jObj.getString("dev_list"));
				// Only a reply listing exactly one device is used, and only if its uoid_eid
				// matches mGuid case-insensitively.
				if (jObj.getInteger("dev_num") == 1 && deviceArray.length() == 1) {
					org.json.JSONObject devObj = deviceArray.getJSONObject(0);
					String eid = devObj.getString("uoid_eid");
					int channelNum = devObj.getInt("channel_num");
					MyLog.e(TAG, "CloudSEE_OCT_eid=" + eid + ";guid=" + eid
							+ ";channelNum=" + channelNum);
					if (mGuid.equalsIgnoreCase(eid)) {
						mChannelCount = channelNum;
						mDevice.setDevType(devObj.getInt("dev_type"));
						mDevice.setDevSubType(devObj.getInt("dev_sub_type"));
						mDevice.setSubStreamNum(devObj
								.getInt("sub_stream_num"));
					}
				}
			} catch (Exception e) {
				// Parse errors are printed and leave the count and mDevice unchanged.
				e.printStackTrace();
			}

			break;
		}
		}
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
		mChannelDialog = null;
		// Each task is cancelled only while still pending; finished tasks are left as they are.
		if (mTimeoutTask != null && !mTimeoutTask.isCancelled()
				&& !mTimeoutTask.isDone()) {
			mTimeoutTask.cancel();
			mTimeoutTask = null;
		}
		if (mGetChannelCount != null && !mGetChannelCount.isCancelled()
				&& !mGetChannelCount.isDone()) {
			mGetChannelCount.cancel();
			mGetChannelCount = null;
		}
		if (mGetChannelTaskV2 != null && !mGetChannelTaskV2.isCancelled()
				&& !mGetChannelTaskV2.isDone()) {
			mGetChannelTaskV2.cancel();
			mGetChannelTaskV2 = null;
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.add_device_btn) {
			checkDeviceInfo();
		}
	}

	/**
	 * 通道数获取，使用jni接口
	 */
	private void getChannelCountByJni() {
		// The query and the delayed timeout race; each cancels the other on finish.
		RequestHandler.execute(mGetChannelCount);
		SimpleTask.postDelay(mTimeoutTask, 5000L);
	}

	private void checkDeviceInfo() {

		hiddenWarn();

		// Upper-cased, so the format and duplicate checks and the stored number all use the same
		// case.
		String guid = numEdit.getText().toString().trim().toUpperCase();
		if (!checkGuid(guid)) {
			return;
		}

		String username = usernameEdit.getText().toString().trim();
		String password = pwdEdit.getText().toString().trim();
		String nickname = nicknameEdit.getText().toString().trim();

		if (username.isEmpty()) {
			showWarn(R.string.dev_username_empty);
			return;
		}

		if (!RegularUtil.checkDevNickName(nickname)) {
			showWarn(R.string.device_nickname_format_error);
			return;
		}
		if (!RegularUtil.checkDeviceUsername(username)) {
			showWarn(R.string.device_user_format_error);
			return;
		}

		if (!RegularUtil.checkAddDevPwd(password)) {
			showWarn(R.string.device_pass_format_error);
			return;
		}

		// An empty nickname that passed the format check is replaced by the number.
		if ("".equalsIgnoreCase(nickname)) {
			nickname = guid;
		}

		checkChannelCount(guid, username, password, nickname);

	}

	/**
	 * Shows a warning and returns false at the first failure: empty, bad format, or already
	 * present per DeviceUtil.getDeviceByFullNo.
	 */
	private boolean checkGuid(String guid) {
		boolean flag = true;
		if (TextUtils.isEmpty(guid)) {
			showWarn(R.string.add_dev_yst_id_empty);
			flag = false;
			return flag;
		}
		if (!RegularUtil.checkYSTNum(guid)) {
			showWarn(R.string.add_dev_yst_id_error);
			flag = false;
			return flag;
		}
		if (DeviceUtil.getDeviceByFullNo(guid) != null) {
			showWarn(R.string.add_dev_conflict);
			flag = false;
			return flag;
		}
		return flag;
	}

	private void checkChannelCount(final String guid, final String username,
			final String password, final String nickname) {

		// Visitors never use a looked-up count; they always type one in the dialog.
		if (MySharedPreference.getBoolean("is_visitor")) {
			showChannelDialog(guid, username, password, nickname);
			return;
		}

		if (mChannelCount > 0) {
			addDevice(guid, username, password, nickname);
			return;
		}

		// The search has finished without a count, so ask the user.
		if (isTaskFinish) {
			showChannelDialog(guid, username, password, nickname);
			return;
		}

		// The search is still running. A background task blocks in waitTaskFinish under a progress
		// dialog, then onFinish adds with the found count or asks for one.
		createDialog(R.string.dialog_add, true);
		RequestHandler.execute(new SimpleTask() {

			@Override
			public void doInBackground() {
				waitTaskFinish();

			}

			@Override
			public void onFinish(boolean canceled) {
				dismissDialog();
				if (mChannelCount > 0) {
					addDevice(guid, username, password, nickname);
				} else {
					showChannelDialog(guid, username, password, nickname);
				}
			}
		});
		return;
	}

	private void addDevice(final String guid, final String username,
			final String password, final String nickname) {

		if (MySharedPreference.getBoolean("is_visitor")) {
			// Visitor path: one Channel per count, named number + "_" + n, with index from 0 and
			// channel from 1. For example, count 2 on "A1" gives A1_1 (index 0, channel 1) and
			// A1_2 (index 1, channel 2). The device is saved with DeviceUtil.addDevice_visitor and
			// no request.
			mDevice.setGuid(guid);
			mDevice.setUser(username);
			mDevice.setNickname(nickname);
			mDevice.setPwd(password);
			MyList<Channel> channelList = new MyList<Channel>();
			for (int i = 0; i < mChannelCount; i++) {
				Channel channelObj = new Channel();
				channelObj.setChannelName(guid + "_" + (i + 1));
				channelObj.setIndex(i);
				channelObj.setChannel(i + 1);
				channelList.add(channelObj);
			}
			mDevice.setChannelList(channelList);
			boolean isAddSuccess = DeviceUtil.addDevice_visitor(
					"JVAddLineDeviceAcitivity", mDevice);
			if (isAddSuccess) {
				dismissDialog();
				ToastUtil.show(JVAddLineDeviceAcitivity.this,
						R.string.add_dev_success);
				// A ComponentEvent with code 0 and the new number is posted before the screen
				// closes.
				ComponentEvent event = new ComponentEvent(0);
				event.setAttachment(guid);
				event.setName("JVAddDeviceActivity");
				EventBus.getDefault().post(event);
				finish();
			} else {
				dismissDialog();
				ToastUtil.show(JVAddLineDeviceAcitivity.this,
						R.string.add_dev_error);
			}

		} else {
			// The JacJni request gets the channel count. processOriginData stores mDevice,
			// including any ip and type fields gathered earlier, before onSuccess reports and
			// closes.
			mJni.addDevice(guid, username, password, mChannelCount, nickname,
					new ResponseExtendListener() {

						@Override
						public void onStart() {
							createDialog(R.string.dialog_add, true);
						}

						@Override
						public String processOriginData(String origData,
								boolean isCache) {
							mDevice.setGuid(guid);
							DeviceUtil.addDevice("JVAddLineDeviceAcitivity",
									mDevice);
							return origData;
						}

						@Override
						public void onSuccess(String sourceData,
								boolean isCache) {
							dismissDialog();
							ToastUtil.show(JVAddLineDeviceAcitivity.this,
									R.string.add_dev_success);
							Properties prop = new Properties();
							// An empty mFrom selects the first classify value, any other value the
							// second.
							if (TextUtils.isEmpty(mFrom)) {
								prop.put("classify", "云视通号添加_添加");
							} else {
								prop.put("classify", "二维码扫描_添加");
							}
							MTAManager.trackCustomKVEvent(
									JVAddLineDeviceAcitivity.this, "add_device",
									prop);
							ComponentEvent event = new ComponentEvent(0);
							event.setAttachment(guid);
							event.setName("JVAddDeviceActivity");
							EventBus.getDefault().post(event);
							finish();
						}

						@Override
						public void onError(int errNo, String showMsg) {
							// The error text comes from the listener's showMsg, not a local string
							// resource.
							dismissDialog();
							ToastUtil.show(JVAddLineDeviceAcitivity.this,
									showMsg);
						}
					});
		}

	}

	private void hiddenWarn() {
		mWarn.setVisibility(View.INVISIBLE);
	}

	private void showWarn(int stringId) {
		mWarn.setText(stringId);
		mWarn.setVisibility(View.VISIBLE);
	}

	private void showChannelDialog(final String guid, final String username,
			final String password, final String nickname) {
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_channel_count, null);
		final EditText channelCount = (EditText) view
				.findViewById(R.id.et_channel);
		final TextView warn = (TextView) view.findViewById(R.id.tv_warn);

		mChannelDialog = new CustomDialog.Builder(this)
				.setTitle(R.string.add_dev_input_channel).setContentView(view)
				.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				})
				.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The checks run in order, so only the first failing one is shown.
						// Accepted values are 1 to 64 without a leading zero.
						String count = channelCount.getText().toString().trim();

						if (TextUtils.isEmpty(count)) {
							warn.setText(R.string.add_dev_channel_not_empty);
							warn.setVisibility(View.VISIBLE);
							return;
						}
						if (!TextUtils.isDigitsOnly(count)) {
							warn.setText(R.string.add_dev_channel_digit_only);
							warn.setVisibility(View.VISIBLE);
							return;
						}
						// Three or more digits are always rejected: a leading zero, as in "007",
						// is illegal, otherwise "100" and up exceed 64.
						if (count.length() > 2) {
							if (count.startsWith("0")) {
								warn.setText(R.string.add_dev_channel_illegal);
								warn.setVisibility(View.VISIBLE);
								return;
							} else {
								warn.setText(R.string.add_dev_channel_count_greater_than_64);
								warn.setVisibility(View.VISIBLE);
								return;
							}
						}
						// For example, "05" is rejected as illegal, while "5" passes.
						if (count.length() == 2 && count.startsWith("0")) {
							warn.setText(R.string.add_dev_channel_illegal);
							warn.setVisibility(View.VISIBLE);
							return;
						}
						// After the length checks, count has one or two digits, so parseInt cannot
						// overflow. "0" fails here, and 65 to 99 fail next.
						if (Integer.parseInt(count) < 1) {
							warn.setText(R.string.add_dev_channel_count_less_than_1);
							warn.setVisibility(View.VISIBLE);
							return;
						}
						if (Integer.parseInt(count) > 64) {
							warn.setText(R.string.add_dev_channel_count_greater_than_64);
							warn.setVisibility(View.VISIBLE);
							return;
						}
						dialog.dismiss();
						// The count is stored on the field, so a later Add on this screen reuses
						// it without asking.
						mChannelCount = Integer.parseInt(count);
						addDevice(guid, username, password, nickname);
					}
				}).create();
		mChannelDialog.setCanceledOnTouchOutside(true);
		mChannelDialog.setCancelable(true);

		if (!mChannelDialog.isShowing()) {
			mChannelDialog.show();
		}
	}

	/**
	 * The flag is set under the lock and notifyAll wakes every waiter. It is never reset, so later
	 * waits return at once.
	 */
	private void notifyWaitThread() {
		synchronized (mTaskLock) {
			isTaskFinish = true;
			mTaskLock.notifyAll();
		}
	}

	private void waitTaskFinish() {
		synchronized (mTaskLock) {
			// The loop re-checks the flag after every wake-up. An interrupt is printed and the
			// wait continues, so only notifyWaitThread ends it.
			while (!isTaskFinish) {
				try {
					mTaskLock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
