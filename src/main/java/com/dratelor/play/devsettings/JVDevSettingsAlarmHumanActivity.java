/*
 * Settings screen for a device's human alarm options: guard time plus three switches. initSettings
 * builds four DevConfig rows from a string array and fixed tags, shows a loading dialog and sends
 * a status request over the connection. The reply comes back through onHandler as event 165 with
 * arg2 81, and refreshAlarmStatus parses its msg text into key-value pairs to set values, switch
 * states and visibility. A switch tap sends the toggled value and asks for the status again, so
 * the list is always redrawn from the device's answer. The guard time row opens a separate screen
 * whose result updates the row directly.
 */
package com.dratelor.play.devsettings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.modularization.PlayApplicationLogic;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

public class JVDevSettingsAlarmHumanActivity extends DevSettingsBaseActivity implements
		AdapterView.OnItemClickListener {

	public static final int SET_ALARM_TIME = 1000;
	public static final int DEFAULT_ALARM_MOVE_SENSITIVE = 100;
	private int connectIndex;
	private String devFullNo;
	private int type;
	private int[] leftImgResID;
	private int[] itemType;
	private String mName;
	private String[] mTitles, mTags;
	private ArrayList<DevConfig> optionsList;
	/**
	 * Stays null until the device reply or the time screen sets it.
	 */
	private String mGuardTime;

	// 0:关 1:开
	private int alarmPushStatus;
	private int moveCheckStatus;
	private int alarmSoundStatus;

	private TopBarLayout topBarLayout;
	private ListView listView;
	private DevSettingsAdapter mAdapter;

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = "
				+ arg2 + " obj = " + obj);
		JSONObject json;
		switch (what) {
		case 165:// 文本数据回调
			switch (arg2) {
			case 81:// 报警状态返回
				json = JSONObject.parseObject(obj.toString());

				// Empty or unparsable replies close the loading dialog and show an error toast.
				if (json == null || json.isEmpty()) {
					ToastUtil.show(this, getString(R.string.devset_dev_return_error));
					dismissDialog();
					break;
				}

				// Only flag 3 updates the list; other flags are ignored.
				int flag = json.getInteger("flag");
				switch (flag) {
				case 3:
					try {
						refreshAlarmStatus(json);
					} catch (Exception e) {
						e.printStackTrace();
						ToastUtil.show(this, getString(R.string.devset_dev_return_error));
					}
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		// Lets the base class handle connection change events.
		super.onHandler(what, arg1, arg2, obj);
	}

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		connectIndex = getIntent().getIntExtra("connectIndex", 0);
		// Lets the base class match connection change events to this screen.
		mIndex = connectIndex;
		devFullNo = getIntent().getStringExtra("devFullNo");
		type = getIntent().getIntExtra("type", 0);

		mTitles = getResources().getStringArray(R.array.array_devset_alarm_human);

		// itemType and mTags each have four entries, so the title array must have no more than
		// four or the loop below throws.
		itemType = new int[] { DevConfig.ITEM_TYPE_MORE, DevConfig.ITEM_TYPE_SWITCH,
				DevConfig.ITEM_TYPE_SWITCH, DevConfig.ITEM_TYPE_SWITCH };

		mTags = new String[] { "alarm_guardtime", "alarm_switch", "alarm_intelligent_tracking_switch", "alarm_sound_switch" };

		optionsList = new ArrayList<DevConfig>();

		for (int i = 0; i < mTitles.length; ++i) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			config.setTag(mTags[i]);
			// Without mixed mode rows 0 and 1 start hidden; row 2 always starts hidden.
			if ((!JVDevSettingsMainActivity.isMixed) && (i == 0 || i == 1 || i == 4)) {
				config.setHide(true);
			}
			if ((i == 5 && type != 2) || i == 2) {
				config.setHide(true);
			}
			optionsList.add(config);
		}

		mAdapter = new DevSettingsAdapter(JVDevSettingsAlarmHumanActivity.this, optionsList);

		// 显示Loading
		createDialog("", true);

		// The dialog stays up until refreshAlarmStatus or an error path dismisses it.
		requestAlarmStatus();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);

		// 顶部状态栏
		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		// page view
		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		// 设置适配器
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
	}

	@Override
	public void onClick(View v) {
		final int i = v.getId();
		if (i == R.id.left_btn) {
			finish();

		}
	}

	// 获取报警状态
	private void requestAlarmStatus() {
		Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
	}

	// 获取设备返回的报警状态信息
	private void refreshAlarmStatus(JSONObject json) {
		String msg = json.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			dismissDialog();
		} else {
			// genMsgMap turns msg into keys such as alarmTime0, bPDEnable, bPmvEnable and
			// bAlarmSound.
			HashMap<String, String> infosMap = PlayUtil.genMsgMap(msg);

			if (infosMap.containsKey("alarmTime0")) {
				mGuardTime = infosMap.get("alarmTime0");
				// A full-day range shows a label string instead of the raw time.
				if (mGuardTime.equals("00:00:00-23:59:59")) {
					optionsList.get(getIdByTag(mTags[0])).setRightValue(
							getString(R.string.devset_alarm_guardtime));
				} else {
					optionsList.get(getIdByTag(mTags[0])).setRightValue(mGuardTime);
				}
			} else {
				// With no time key, mixed mode assumes a full day and others hide the row.
				if (JVDevSettingsMainActivity.isMixed) {
					mGuardTime = "00:00:00-23:59:59";
					optionsList.get(getIdByTag(mTags[0])).setRightValue(
							getString(R.string.devset_alarm_guardtime));
				} else {
					// optionsList keeps all four rows, so a tag's index in mTags equals its
					// position here.
					optionsList.get(getPositionByTag(mTags[0])).setHide(true);
				}
			}

			if (infosMap.containsKey("bPDEnable")) {
				alarmPushStatus = Integer.parseInt(infosMap.get("bPDEnable"));
				// Row 1 is unhidden whenever the key is present, even if it started hidden.
				optionsList.get(getPositionByTag(mTags[1])).setHide(false);
				if (alarmPushStatus == 0) {
					optionsList.get(getPositionByTag(mTags[1])).setSwitchOn(false);
				} else {
					optionsList.get(getPositionByTag(mTags[1])).setSwitchOn(true);
				}
			} else {
				optionsList.get(getPositionByTag(mTags[1])).setHide(true);
			}

			if (infosMap.containsKey("bPmvEnable")) {
				moveCheckStatus = Integer.parseInt(infosMap.get("bPmvEnable"));
				// This sets only the switch; row 2's initial hide flag is not cleared here.
				if (moveCheckStatus == 0) {
					optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(false);
				} else {
					optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(true);
				}
			} else {
				optionsList.get(getPositionByTag(mTags[2])).setHide(true);
			}

			if (infosMap.containsKey("bAlarmSound")) {
				alarmSoundStatus = Integer.parseInt(infosMap.get("bAlarmSound"));
				if (alarmSoundStatus == 0) {
					optionsList.get(getPositionByTag(mTags[3])).setSwitchOn(false);
				} else {
					optionsList.get(getPositionByTag(mTags[3])).setSwitchOn(true);
				}
			} else {
				optionsList.get(getPositionByTag(mTags[3])).setHide(true);
			}

			// Rebuilds the adapter's filtered copy so newly hidden or shown rows take effect.
			mAdapter.notifyDataSetChanged(optionsList);
			dismissDialog();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position refers to the adapter's filtered list, and the tag maps it back to a fixed
		// action.
		DevConfig config = mAdapter.getDevList().get(position);
		if (config.isEnable()) {
			dispatchOnclick(config.getTag(), position);
		}
	}

	private void dispatchOnclick(String tag, int position) {
		int index = getIdByTag(tag);
		switch (index) {
		case 0:
			item0OnClick();
			break;
		case 1:
			item1OnClick();
			break;
		case 2:
			item2OnClick();
			break;
		case 3:
			item3OnClick();
			break;
		default:
			break;
		}
	}

	private void item0OnClick() {
		Intent guardIntent = new Intent();
		guardIntent.setClass(JVDevSettingsAlarmHumanActivity.this,
				JVDevSettingsAlarmTimeActivity.class);
		guardIntent.putExtra("name", mTitles[0]);
		guardIntent.putExtra("connectIndex", connectIndex);
		guardIntent.putExtra("time", mGuardTime);
		startActivityForResult(guardIntent, SET_ALARM_TIME);
	}

	private void item1OnClick() {
		// (status + 1) % 2 flips the value: 1 sends 0 and 0 sends 1.
		Jni.sendString(connectIndex, (byte) 81, true,
				35, 2,
				String.format("bPDEnable=%d;", (alarmPushStatus + 1) % 2));
		createDialog("", true);
		// Re-queries so the switch shows the device's stored state rather than an assumed one.
		requestAlarmStatus();
	}

	private void item2OnClick() {
		Jni.sendString(connectIndex, (byte) 81, true,
				35, 2,
				String.format("bPmvEnable=%d;", (moveCheckStatus + 1) % 2));
		createDialog("", true);
		requestAlarmStatus();
	}

	private void item3OnClick() {
		Jni.sendString(connectIndex, (byte) 81, true,
				7, 2,
				String.format("bAlarmSound=%d;", (alarmSoundStatus + 1) % 2));
		createDialog("", true);
		requestAlarmStatus();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case SET_ALARM_TIME:
				// optionsList index 0 is the guard time row, since that list is never filtered.
				mGuardTime = data.getStringExtra("time");
				if (mGuardTime.equals("00:00:00-23:59:59")) {
					optionsList.get(0).setRightValue(getString(R.string.devset_alarm_guardtime));
				} else {
					optionsList.get(0).setRightValue(mGuardTime);
				}
				mAdapter.notifyDataSetChanged(optionsList);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns -1 for an unknown tag, which dispatchOnclick ignores.
	 */
	private int getIdByTag(String tag) {
		for (int i = 0; i < mTags.length; ++i) {
			if (mTags[i].equals(tag)) {
				return i;
			}
		}
		return -1;
	}

	private int getPositionByTag(String tag) {
		for (int i = 0; i < optionsList.size(); ++i) {
			if (optionsList.get(i).getTag().equals(tag)) {
				return i;
			}
		}
		return -1;
	}

	private void toStatistics(int position) {
		String classify = "设置";
		switch (position) {
		case 0:
			classify = "设置_安全防护";
			break;
		case 1:
			classify = "设置_报警推送开关";
			break;
		case 2:
			classify = "设置_移动侦测开关";
			break;
		case 3:
			classify = "设置_移动灵敏度开关";
			break;
		case 4:
			classify = "设置_报警声音开关";
			break;
		case 5:
			classify = "设置_第三方报警";
			break;
		default:
			break;
		}
		Properties prop = new Properties();
		prop.put("classify", classify);
		MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", prop);
	}
}
