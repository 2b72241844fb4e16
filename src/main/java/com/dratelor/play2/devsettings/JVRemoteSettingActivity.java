package com.dratelor.play2.devsettings;

import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.devsettings.DevConfig;
import com.dratelor.play.devsettings.DevSettingsAdapter;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.RegularUtil;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * 网络设置（Oct设备）：连接方式、Wi-Fi名称、自动获取IP、IP地址、子网掩码、网关、DNS和MAC。
 * The parameters are read with dev_net_get and written with dev_net_set on the settings
 * connection; replies arrive on what 225. With "obtain IP automatically" off, the address rows can
 * be edited and are sent with the save button.
 */
public class JVRemoteSettingActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	/**
	 * Tag for MyLog only.
	 */
	private static final String TAG = "JVRemoteSettingActivity";

	public static final String METHOD_GET_NET = "dev_net_get";
	public static final String METHOD_SET_NET = "dev_net_set";

	private static final String KEY_IFACE = "iface";
	private static final String KEY_SSID = "ssid";
	private static final String KEY_DHCP = "bDHCP";
	private static final String KEY_IP = "ip";
	private static final String KEY_NETMASK = "netmask";
	private static final String KEY_GATEWAY = "gateway";
	private static final String KEY_DNS = "dns";
	private static final String KEY_MAC = "mac";

	/** 没有回复时的等待时间 */
	private static final int WHAT_REPLY_TIMEOUT = 0x6001;
	/**
	 * In milliseconds: a request with no reply ends after 10 s. waitReply restarts this timer, so
	 * only the latest request is timed.
	 */
	private static final long REPLY_TIMEOUT = 10000;

	private static final Pattern IPV4 = Pattern.compile(
			"^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

	/** Row order; the address rows are the editable ones. */
	private static final String[] TAGS = new String[]{KEY_IFACE, KEY_SSID, KEY_DHCP, KEY_IP, KEY_NETMASK,
			KEY_GATEWAY, KEY_DNS, KEY_MAC};

	private TopBarLayout topBarLayout;
	private ListView listView;
	private DevSettingsAdapter mAdapter;
	private ArrayList<DevConfig> optionsList;

	private String mName;
	private int connectIndex;
	private String dev_user;
	private String dev_pwd;

	/** The device's values and the ones edited here. */
	private JSONObject deviceNet;
	private JSONObject editNet;
	private boolean waitingReply = false;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		if (TextUtils.isEmpty(mName)) {
			mName = getString(R.string.play2_net_title);
		}
		// arg1 of a 225 message must equal connectIndex for the reply to count here, and every
		// command is sent on this same window.
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		dev_user = getIntent().getStringExtra("dev_user");
		dev_pwd = getIntent().getStringExtra("dev_pwd");

		int[] titles = new int[]{R.string.play2_net_type, R.string.play2_net_ssid, R.string.play2_net_dhcp,
				R.string.play2_net_ip, R.string.play2_net_netmask, R.string.play2_net_gateway, R.string.play2_net_dns,
				R.string.play2_net_mac};
		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < TAGS.length; i++) {
			DevConfig config = new DevConfig();
			config.setTag(TAGS[i]);
			config.setTitlePara(getString(titles[i]));
			// Only the DHCP row is a switch; every other row shows text.
			config.setItemType(KEY_DHCP.equals(TAGS[i]) ? DevConfig.ITEM_TYPE_SWITCH : DevConfig.ITEM_TYPE_TEXT);
			config.setRightPara("");
			// Rows start disabled and empty, and onItemClick ignores disabled rows, so nothing can
			// be edited before the first dev_net_get reply.
			config.setEnable(false);
			optionsList.add(config);
		}
		mAdapter = new DevSettingsAdapter(this, optionsList);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		topBarLayout = getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);
			topBarLayout.setRightTextRes(R.string.save);
		}
		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);

		// The read starts as soon as the list exists; the loading dialog stays up until the reply
		// or the timeout.
		requestNetParam();
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
		// Drops a pending timeout, so it cannot fire after the screen is gone.
		handler.removeMessages(WHAT_REPLY_TIMEOUT);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.right_btn) {
			saveNetParam();
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(TAG, "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
			case 225:
				// Replies for other windows and empty payloads are dropped without ending the
				// wait.
				if (arg1 != connectIndex || obj == null || "".equalsIgnoreCase(obj.toString())) {
					break;
				}
				try {
					JSONObject json = JSONObject.parseObject(obj.toString());
					if (json == null || json.isEmpty()) {
						break;
					}
					String method = json.getString(PlayConsts.FLAG_METHOD);
					if (METHOD_GET_NET.equals(method)) {
						// The wait ends before the list is refreshed, so a refresh failure still
						// removes the dialog.
						replyArrived();
						refreshNetParam(json);
					} else if (METHOD_SET_NET.equals(method)) {
						replyArrived();
						if (isErrorReply(json)) {
							ToastUtil.show(this, R.string.str_save_fail);
						} else {
							ToastUtil.show(this, R.string.play2_net_saved_reconnect);
						}
						// After a set, whether it succeeded or failed, the values are read again,
						// so the list always shows what the device reports.
						requestNetParam();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A reply that cannot be parsed also ends the wait, so the timeout toast does
					// not follow the error toast.
					replyArrived();
					ToastUtil.show(this, getString(R.string.devset_dev_return_error));
				}
				break;
			case WHAT_REPLY_TIMEOUT:
				// A timeout that fires after the reply has arrived does nothing. A reply that
				// comes after the timeout still fills the list.
				if (waitingReply) {
					waitingReply = false;
					dismissDialog();
					ToastUtil.show(this, R.string.load_failed);
				}
				break;
			default:
				break;
		}
		// The base class sees every message, including the 225 replies handled here.
		super.onHandler(what, arg1, arg2, obj);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DevConfig config = mAdapter.getItem(position);
		// editNet stays null until the first reply, so clicks before it are ignored.
		if (!config.isEnable() || editNet == null) {
			return;
		}
		final String tag = config.getTag();
		if (KEY_DHCP.equals(tag)) {
			// The toggle changes only the local copy; nothing is sent until save. refreshList then
			// enables or disables the address rows.
			editNet.put(KEY_DHCP, !editNet.getBooleanValue(KEY_DHCP));
			refreshList();
		} else if (isAddressKey(tag)) {
			showEditDialog(config.getTitlePara(), tag);
		}
	}

	private boolean isAddressKey(String tag) {
		return KEY_IP.equals(tag) || KEY_NETMASK.equals(tag) || KEY_GATEWAY.equals(tag) || KEY_DNS.equals(tag);
	}

	/**
	 * MD5 hex of user + method + password. User "admin" with password "123" hashes
	 * "admindev_net_get123". A null user or password enters the text as "null".
	 */
	private String getDigest(String method) {
		return RegularUtil.hashKeyForDisk(dev_user + method + dev_pwd);
	}

	/**
	 * Only one timeout is ever queued: an earlier one is removed before the new one is posted.
	 */
	private void waitReply() {
		waitingReply = true;
		createDialog("", true);
		handler.removeMessages(WHAT_REPLY_TIMEOUT);
		handler.sendEmptyMessageDelayed(WHAT_REPLY_TIMEOUT, REPLY_TIMEOUT);
	}

	private void replyArrived() {
		waitingReply = false;
		handler.removeMessages(WHAT_REPLY_TIMEOUT);
		dismissDialog();
	}

	private void requestNetParam() {
		waitReply();
		// Both the get and the set address channel 0.
		String cmdStr = "{\"method\":\"" + METHOD_GET_NET + "\",\"param\":{\"channelid\":0},"
				+ "\"user\":{\"digest\":\"" + getDigest(METHOD_GET_NET) + "\",\"name\":\"" + dev_user + "\"}}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	/**
	 * Sends the edited values; with DHCP on only the switch matters to the device.
	 */
	private void saveNetParam() {
		// Nothing is loaded yet, so there is nothing to compare or send.
		if (editNet == null) {
			return;
		}
		boolean dhcp = editNet.getBooleanValue(KEY_DHCP);
		// Flipping the DHCP switch alone counts as a change.
		boolean changed = dhcp != deviceNet.getBooleanValue(KEY_DHCP);
		if (!dhcp) {
			String[] keys = new String[]{KEY_IP, KEY_NETMASK, KEY_GATEWAY, KEY_DNS};
			for (String key : keys) {
				String value = editNet.getString(key);
				// Empty address fields pass this check; a non-empty field must be a full IPv4
				// address.
				if (!TextUtils.isEmpty(value) && !IPV4.matcher(value).matches()) {
					ToastUtil.show(this, R.string.play2_net_ip_illegal);
					return;
				}
				if (!TextUtils.equals(value, deviceNet.getString(key))) {
					changed = true;
				}
			}
			// With static addressing, the IP and the netmask are required. A null value becomes ""
			// and fails the pattern.
			if (!IPV4.matcher(nullToEmpty(editNet.getString(KEY_IP))).matches()
					|| !IPV4.matcher(nullToEmpty(editNet.getString(KEY_NETMASK))).matches()) {
				ToastUtil.show(this, R.string.play2_net_ip_illegal);
				return;
			}
		}
		// An unchanged form sends no command and starts no wait.
		if (!changed) {
			ToastUtil.show(this, R.string.play2_net_no_change);
			return;
		}
		JSONObject param = new JSONObject();
		param.put("channelid", 0);
		param.put(KEY_IFACE, editNet.getString(KEY_IFACE));
		param.put(KEY_DHCP, dhcp);
		// With DHCP on, only iface and bDHCP are sent. Gateway and DNS are optional and go out as
		// "" when unset.
		if (!dhcp) {
			param.put(KEY_IP, editNet.getString(KEY_IP));
			param.put(KEY_NETMASK, editNet.getString(KEY_NETMASK));
			param.put(KEY_GATEWAY, nullToEmpty(editNet.getString(KEY_GATEWAY)));
			param.put(KEY_DNS, nullToEmpty(editNet.getString(KEY_DNS)));
		}
		JSONObject user = new JSONObject();
		user.put("digest", getDigest(METHOD_SET_NET));
		user.put("name", dev_user);
		JSONObject cmd = new JSONObject();
		cmd.put(PlayConsts.FLAG_METHOD, METHOD_SET_NET);
		cmd.put("param", param);
		cmd.put("user", user);
		// The timer and dialog start before the command goes out, so they cover the whole round
		// trip.
		waitReply();
		PlayUtil.octSendString(connectIndex, cmd.toJSONString());
	}

	private static String nullToEmpty(String value) {
		return value == null ? "" : value;
	}

	/**
	 * No error field means success. An error that parses with code 0, or with no code (getIntValue
	 * gives 0), also means success. An error that is not JSON counts as failure.
	 */
	private boolean isErrorReply(JSONObject json) {
		String error = json.getString(PlayConsts.FLAG_ERROR);
		if (TextUtils.isEmpty(error)) {
			return false;
		}
		try {
			JSONObject errorJson = JSONObject.parseObject(error);
			return errorJson != null && errorJson.getIntValue(PlayConsts.FLAG_ERROR_CODE) != 0;
		} catch (Exception e) {
			return true;
		}
	}

	private void refreshNetParam(JSONObject json) {
		String result = json.getString(PlayConsts.FLAG_RESULT);
		if (TextUtils.isEmpty(result)) {
			ToastUtil.show(this, getString(R.string.devset_dev_return_error));
			return;
		}
		// Parsed twice so that edits to editNet never reach deviceNet; saveNetParam compares the
		// two.
		deviceNet = JSONObject.parseObject(result);
		editNet = JSONObject.parseObject(result);
		refreshList();
	}

	private void refreshList() {
		boolean dhcp = editNet.getBooleanValue(KEY_DHCP);
		// "wifi" in any case means Wi-Fi; any other or missing iface is shown as wired.
		boolean isWifi = "wifi".equalsIgnoreCase(editNet.getString(KEY_IFACE));
		for (DevConfig config : optionsList) {
			String tag = config.getTag();
			if (KEY_IFACE.equals(tag)) {
				config.setRightPara(getString(isWifi ? R.string.play2_net_type_wifi : R.string.play2_net_type_eth));
				config.setEnable(true);
			} else if (KEY_SSID.equals(tag)) {
				config.setRightPara(nullToEmpty(editNet.getString(KEY_SSID)));
				// The SSID row is hidden for a wired connection.
				config.setHide(!isWifi);
				config.setEnable(true);
			} else if (KEY_DHCP.equals(tag)) {
				config.setSwitchOn(dhcp);
				config.setEnable(true);
			} else if (KEY_MAC.equals(tag)) {
				config.setRightPara(nullToEmpty(editNet.getString(KEY_MAC)));
				config.setEnable(true);
			} else {
				config.setRightPara(nullToEmpty(editNet.getString(tag)));
				// Addresses are edited only when they are not obtained automatically.
				config.setEnable(!dhcp);
			}
		}
		mAdapter.notifyDataSetChanged(optionsList);
	}

	private void showEditDialog(String title, final String key) {
		final EditText editText = new EditText(this);
		editText.setSingleLine(true);
		// A phone keypad for digits; the text is still checked against IPV4 on confirm.
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
		editText.setText(nullToEmpty(editNet.getString(key)));
		editText.setSelection(editText.getText().length());
		new CustomDialog.Builder(this).setTitle(title).setContentView(editText)
				.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The value is trimmed. An invalid or empty value keeps the dialog open,
						// so a field cannot be cleared here.
						String value = editText.getText().toString().trim();
						if (!IPV4.matcher(value).matches()) {
							ToastUtil.show(JVRemoteSettingActivity.this, R.string.play2_net_ip_illegal);
							return;
						}
						editNet.put(key, value);
						refreshList();
						dialog.dismiss();
					}
				}).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
	}
}
