package com.dratelor.play.devsettings;

import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayConsts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 网络设置：设备的连接方式、Wi-Fi、自动获取IP、IP地址、子网掩码、网关、DNS和MAC。
 * The main settings screen asks for the device's network state (text type 1) and passes the
 * reply here as SettingJSON: key=value pairs ("bDHCP=1;IP=...;") or a JSON object. Every pair is
 * listed; the address pairs can be edited while DHCP is off, and save sends the changed pairs
 * back under the device's own keys (network packet, set-DHCP command). The device answers on 165
 * with an extended reply: packet_count the network packet, extend_type the command, msg its pairs.
 * Extras: SettingJSON, devFullNo, DeviceIndex, lastClickIndex (the connection window).
 */
public class JVRemoteSettingActivity extends DevSettingsBaseActivity implements AdapterView.OnItemClickListener {

	private static final String TAG = "JVRemoteSettingActivity";

	/** 没有回复时的等待时间 */
	private static final int WHAT_REPLY_TIMEOUT = 0x6001;
	/**
	 * If no reply arrives within 10 s of a save, the save is shown as failed.
	 */
	private static final long REPLY_TIMEOUT = 10000;

	private static final Pattern IPV4 = Pattern.compile(
			"^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");

	private TopBarLayout topBarLayout;
	private ListView listView;
	private DevSettingsAdapter mAdapter;
	private ArrayList<DevConfig> optionsList = new ArrayList<DevConfig>();

	private String devFullNo;
	private int connectIndex;
	/** The device's pairs in their order, and the ones edited here. */
	private LinkedHashMap<String, String> deviceNet = new LinkedHashMap<String, String>();
	private LinkedHashMap<String, String> editNet = new LinkedHashMap<String, String>();
	private String dhcpKey;
	private boolean waitingReply = false;

	@Override
	protected void initSettings() {
		devFullNo = getIntent().getStringExtra("devFullNo");
		// connectIndex is also used to pick this window's replies in onHandler.
		mIndex = connectIndex = getIntent().getIntExtra("lastClickIndex", 0);
		parseSetting(getIntent().getStringExtra("SettingJSON"));
		mAdapter = new DevSettingsAdapter(this, optionsList);
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);
		topBarLayout = getTopBarView();
		if (topBarLayout != null) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, getString(R.string.play_net_title), this);
			topBarLayout.setRightTextRes(R.string.save);
		}
		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
		refreshList();
		if (deviceNet.isEmpty()) {
			ToastUtil.show(this, getString(R.string.devset_dev_return_error));
		}
	}

	/**
	 * Reads the device's pairs: JSON object or "key=value;" text.
	 */
	private void parseSetting(String setting) {
		deviceNet.clear();
		if (TextUtils.isEmpty(setting)) {
			return;
		}
		String text = setting.trim();
		// A leading "{" decides the format. A malformed JSON reply is only logged, and both maps
		// end up empty.
		if (text.startsWith("{")) {
			try {
				JSONObject json = JSON.parseObject(text);
				for (Map.Entry<String, Object> entry : json.entrySet()) {
					deviceNet.put(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
				}
			} catch (Exception e) {
				MyLog.e(TAG, "parseSetting:" + e.getMessage());
			}
		} else {
			for (String pair : text.split(";")) {
				int eq = pair.indexOf('=');
				// Pairs with no "=" or an empty key are skipped. A value may contain "=". A
				// repeated key overwrites the value but keeps the position of its first
				// occurrence.
				if (eq > 0) {
					deviceNet.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
				}
			}
		}
		dhcpKey = null;
		for (String key : deviceNet.keySet()) {
			// The first key that contains "dhcp" in any case, such as "bDHCP", becomes the switch.
			// Other such keys are listed as plain rows.
			if (key.toLowerCase(Locale.ENGLISH).contains("dhcp")) {
				dhcpKey = key;
				break;
			}
		}
		editNet.clear();
		// Edits go into editNet only. deviceNet stays the reference used to tell what changed.
		editNet.putAll(deviceNet);
	}

	/** 地址类的键：IP、子网掩码、网关、DNS */
	private static boolean isAddressKey(String key) {
		String k = key.toLowerCase(Locale.ENGLISH);
		// "ip" must match exactly or start with "ipaddr", so a key like "ipv6" is not treated as
		// an address. The mask and DNS rules also catch keys like "subnetmask" and "dns2".
		return k.equals("ip") || k.startsWith("ipaddr") || k.contains("mask") || k.equals("nm")
				|| k.contains("gateway") || k.equals("gw") || k.contains("dns");
	}

	private boolean isDhcpOn() {
		// DHCP is on only for the exact value "1". Without a DHCP key it counts as off, which
		// leaves the addresses editable.
		return dhcpKey != null && "1".equals(editNet.get(dhcpKey));
	}

	/** 显示名称：认识的键用说明文字，其他的显示键名 */
	private String getTitle(String key) {
		String k = key.toLowerCase(Locale.ENGLISH);
		if (k.contains("dhcp")) {
			return getString(R.string.play_net_dhcp);
		} else if (k.equals("ip") || k.startsWith("ipaddr")) {
			return getString(R.string.play_net_ip);
		} else if (k.contains("mask") || k.equals("nm")) {
			return getString(R.string.play_net_netmask);
		} else if (k.contains("gateway") || k.equals("gw")) {
			return getString(R.string.play_net_gateway);
		} else if (k.contains("dns")) {
			return getString(R.string.play_net_dns);
		} else if (k.contains("mac")) {
			return getString(R.string.play_net_mac);
		} else if (k.contains("ssid") || k.equals("wifi_id")) {
			return getString(R.string.play_net_ssid);
		}
		return key;
	}

	private void refreshList() {
		optionsList.clear();
		boolean dhcp = isDhcpOn();
		for (Map.Entry<String, String> entry : editNet.entrySet()) {
			String key = entry.getKey();
			DevConfig config = new DevConfig();
			config.setTag(key);
			config.setTitlePara(getTitle(key));
			if (key.equals(dhcpKey)) {
				config.setItemType(DevConfig.ITEM_TYPE_SWITCH);
				config.setSwitchOn(dhcp);
				config.setEnable(true);
			} else {
				config.setItemType(DevConfig.ITEM_TYPE_TEXT);
				config.setRightPara(entry.getValue());
				// Addresses are edited only when they are not obtained automatically.
				config.setEnable(isAddressKey(key) && !dhcp);
			}
			optionsList.add(config);
		}
		mAdapter.notifyDataSetChanged(optionsList);
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
		// The pending timeout is removed so it cannot fire after the screen has gone.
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DevConfig config = mAdapter.getItem(position);
		if (!config.isEnable()) {
			return;
		}
		String key = config.getTag();
		if (key.equals(dhcpKey)) {
			// This only flips the local value between "1" and "0". Nothing is sent until save.
			editNet.put(dhcpKey, isDhcpOn() ? "0" : "1");
			refreshList();
		} else if (isAddressKey(key)) {
			showEditDialog(config.getTitlePara(), key);
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(TAG, "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
			case PlayConsts.CALL_TEXT_DATA:
				// Only replies for this window, of text type 81 (the 0x51 sent in saveNetParam),
				// and only while a save is pending, are handled.
				if (arg1 != connectIndex || arg2 != 81 || !waitingReply || obj == null) {
					break;
				}
				try {
					JSONObject json = JSON.parseObject(obj.toString());
					if (json == null || json.getIntValue("packet_count") != PlayConsts.RC_EX_NETWORK
							|| json.getIntValue(PlayConsts.TAG_EXTEND_TYPE) != PlayConsts.TYPE_EX_SET_DHCP) {
						break;
					}
					// Stopping the wait first means the timeout cannot report failure after a
					// reply has been accepted.
					replyArrived();
					// A reply with the new state replaces the list; otherwise the sent values stay.
					String msg = json.getString(PlayConsts.TAG_MSG);
					if (!TextUtils.isEmpty(msg)) {
						parseSetting(msg);
					} else {
						deviceNet.clear();
						deviceNet.putAll(editNet);
					}
					refreshList();
					ToastUtil.show(this, R.string.play_net_saved);
				} catch (Exception e) {
					e.printStackTrace();
					// A reply that cannot be read still ends the wait, so the dialog does not stay
					// open until the timeout.
					replyArrived();
					ToastUtil.show(this, getString(R.string.devset_dev_return_error));
				}
				break;
			case WHAT_REPLY_TIMEOUT:
				if (waitingReply) {
					waitingReply = false;
					dismissDialog();
					ToastUtil.show(this, R.string.play_net_save_failed);
				}
				break;
			default:
				break;
		}
		// The base class sees every message, handled here or not.
		super.onHandler(what, arg1, arg2, obj);
	}

	private void replyArrived() {
		waitingReply = false;
		handler.removeMessages(WHAT_REPLY_TIMEOUT);
		dismissDialog();
	}

	/**
	 * Sends the changed pairs; with DHCP on only the switch is sent.
	 */
	private void saveNetParam() {
		if (editNet.isEmpty()) {
			return;
		}
		boolean dhcp = isDhcpOn();
		StringBuilder data = new StringBuilder();
		boolean changed = false;
		if (dhcpKey != null) {
			// The DHCP pair is sent even when it is unchanged, so the device always gets the
			// switch state with the addresses.
			data.append(dhcpKey).append('=').append(dhcp ? 1 : 0).append(';');
			changed = !TextUtils.equals(editNet.get(dhcpKey), deviceNet.get(dhcpKey));
		}
		if (!dhcp) {
			for (Map.Entry<String, String> entry : editNet.entrySet()) {
				String key = entry.getKey();
				if (!isAddressKey(key)) {
					continue;
				}
				String value = entry.getValue();
				// Every address pair is checked, not only the changed ones. One invalid value,
				// such as an empty DNS, blocks the whole save.
				if (!IPV4.matcher(value == null ? "" : value).matches()) {
					ToastUtil.show(this, R.string.play_net_ip_illegal);
					return;
				}
				data.append(key).append('=').append(value).append(';');
				if (!TextUtils.equals(value, deviceNet.get(key))) {
					changed = true;
				}
			}
		}
		if (!changed) {
			ToastUtil.show(this, R.string.play_net_no_change);
			return;
		}
		MyLog.e(TAG, "save net param: " + data + " device=" + devFullNo);
		// The wait state and timer are set before sending, so the reply filter already accepts the
		// answer. Clearing first leaves only one timeout pending after a repeated save.
		waitingReply = true;
		createDialog(R.string.dialog_saveing, true);
		handler.removeMessages(WHAT_REPLY_TIMEOUT);
		handler.sendEmptyMessageDelayed(WHAT_REPLY_TIMEOUT, REPLY_TIMEOUT);
		boolean sent = Jni.sendString(connectIndex, (byte) 0x51, true, PlayConsts.RC_EX_NETWORK,
				PlayConsts.TYPE_EX_SET_DHCP, data.toString());
		// If the send fails, no reply will come, so the wait ends at once.
		if (!sent) {
			replyArrived();
			ToastUtil.show(this, R.string.play_net_save_failed);
		}
	}

	private void showEditDialog(String title, final String key) {
		final EditText editText = new EditText(this);
		editText.setSingleLine(true);
		// A phone keypad is shown for typing digits. The text is still checked against IPV4 on
		// confirm.
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
		String value = editNet.get(key);
		editText.setText(value == null ? "" : value);
		editText.setSelection(editText.getText().length());
		new CustomDialog.Builder(this).setTitle(title).setContentView(editText)
				.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String input = editText.getText().toString().trim();
						// Invalid input is neither stored nor dismissed, so the user can correct
						// it.
						if (!IPV4.matcher(input).matches()) {
							ToastUtil.show(JVRemoteSettingActivity.this, R.string.play_net_ip_illegal);
							return;
						}
						editNet.put(key, input);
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
