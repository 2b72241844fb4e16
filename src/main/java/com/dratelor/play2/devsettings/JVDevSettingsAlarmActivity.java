package com.dratelor.play2.devsettings;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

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

/**
 * 报警设置（Oct设备）：移动侦测开关、灵敏度、报警声音、报警推送、布防时间和侦测区域。
 * The whole motion-detection block is read with mdetect_get_param and written back with
 * mdetect_set_param (PlayUtil.assemblyAlarmTimePreStr + assemblyAlarmTimeEndAllNew), changing only
 * the item that was tapped; every reply arrives on what 225 and the rows show what the device
 * reports after each change.
 */
public class JVDevSettingsAlarmActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	private static final String TAG = "JVDevSettingsAlarmOctActivity";

	/** 布防时间、侦测区域页面的请求码 */
	private static final int REQUEST_ALARM_TIME = 1003;
	private static final int REQUEST_DETECT_REGION = 1004;

	/** 灵敏度最大值 */
	public static final int MAX_SENSITIVITY = 100;

	private static final String TAG_MOVE_SWITCH = "alarm_moveswitch";
	private static final String TAG_MOVE_SENSOR = "alarm_movesensor";
	private static final String TAG_SOUND_SWITCH = "alarm_soundswitch";
	private static final String TAG_PUSH_SWITCH = "alarm_pushswitch";
	private static final String TAG_GUARD_TIME = "alarm_guardtime";
	private static final String TAG_REGION = "alarm_region";

	private TopBarLayout topBarLayout;
	private ListView listView;
	private DevSettingsAdapter mAdapter;
	private ArrayList<DevConfig> optionsList;
	private String[] mTitles;
	private String[] mTags;
	private int[] itemType;

	private String mName;
	private int connectIndex;
	private String devFullNo;
	private String dev_user;
	private String dev_pwd;
	private boolean isVisitor;

	/** 设备是否已返回过侦测参数；之前不允许修改 */
	private boolean hasParam = false;

	// 移动侦测参数（mdetect_get_param 的 result）
	private boolean bEnable;
	private boolean bAlarming;
	private boolean bEnableRecord;
	private int sensitivity;
	private int delay;
	private int videoChannel;
	private boolean bSnapshot;
	private int nPreset;
	private boolean bBuzzing;
	private boolean bAlarmSoundEnable;
	private int voiceType;
	private boolean bOutClient;
	private boolean bOutEmail;
	private boolean bOutWeChat;
	private boolean bSendToAlmServer;
	private String whiteLight = "null";
	private String alarmout = "null";
	private String rects = "[]";
	private String grids = "[]";
	private boolean bUseGrids;
	private int maxRect;
	private int maxRectW;
	private int maxRectH;
	// 布防时间
	private boolean bAllTime = true;
	private String time = "";

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		devFullNo = getIntent().getStringExtra("devFullNo");
		dev_user = getIntent().getStringExtra("dev_user");
		dev_pwd = getIntent().getStringExtra("dev_pwd");
		isVisitor = getIntent().getBooleanExtra("isVisitor", false);

		mTitles = getResources().getStringArray(R.array.array_devset_alarm_oct);
		mTags = new String[]{TAG_MOVE_SWITCH, TAG_MOVE_SENSOR, TAG_SOUND_SWITCH,
				TAG_PUSH_SWITCH, TAG_GUARD_TIME, TAG_REGION};
		itemType = new int[]{DevConfig.ITEM_TYPE_SWITCH, DevConfig.ITEM_TYPE_TEXT,
				DevConfig.ITEM_TYPE_SWITCH, DevConfig.ITEM_TYPE_SWITCH, DevConfig.ITEM_TYPE_MORE,
				DevConfig.ITEM_TYPE_MORE};

		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length && i < mTags.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setTag(mTags[i]);
			// Nothing can be changed until the device has sent its parameters.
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
		}
		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);

		requestAlarmParam();
	}

	@Override
	protected void saveSettings() {
	}

	@Override
	protected void freeMe() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.left_btn) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(TAG, "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
			case 225: {
				// Replies for other connection windows, and empty replies, are ignored here.
				// super.onHandler below still sees every message.
				if (arg1 != connectIndex || obj == null || "".equalsIgnoreCase(obj.toString())) {
					break;
				}
				try {
					JSONObject json = JSONObject.parseObject(obj.toString());
					if (json == null || json.isEmpty()) {
						dismissDialog();
						ToastUtil.show(this, getString(R.string.devset_dev_return_error));
						break;
					}
					String method = json.getString(PlayConsts.FLAG_METHOD);
					if (PlayConsts.METHOD_GET_DETECT.equals(method)) {
						refreshAlarmParam(json);
					} else if (PlayConsts.METHOD_SET_DETECT.equals(method)) {
						// The device's answer is read back whether or not the set succeeded. A
						// rejected toggle therefore snaps back to the device's value.
						if (isErrorReply(json)) {
							dismissDialog();
							ToastUtil.show(this, R.string.str_save_fail);
						} else {
							ToastUtil.show(this, R.string.str_set_save);
						}
						// The rows always show what the device holds after the change.
						requestAlarmParam();
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissDialog();
					ToastUtil.show(this, getString(R.string.devset_dev_return_error));
				}
				break;
			}
			default:
				break;
		}
		super.onHandler(what, arg1, arg2, obj);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DevConfig config = mAdapter.getItem(position);
		// Before the first reply every row is disabled and shows a waiting toast. Afterwards a row
		// disabled because detection is off does nothing.
		if (!config.isEnable()) {
			if (!hasParam) {
				ToastUtil.show(this, R.string.waiting);
			}
			return;
		}
		String tag = config.getTag();
		if (TAG_MOVE_SWITCH.equals(tag)) {
			// The field is flipped before sending because sendAlarmParam writes the whole block
			// from the fields. If the send fails, the re-read restores it.
			bEnable = !bEnable;
			sendAlarmParam();
		} else if (TAG_MOVE_SENSOR.equals(tag)) {
			showSensitivityDialog(config.getTitlePara());
		} else if (TAG_SOUND_SWITCH.equals(tag)) {
			bAlarmSoundEnable = !bAlarmSoundEnable;
			sendAlarmParam();
		} else if (TAG_PUSH_SWITCH.equals(tag)) {
			bOutClient = !bOutClient;
			sendAlarmParam();
		} else if (TAG_GUARD_TIME.equals(tag)) {
			Intent intent = new Intent(this, JVDevSettingsAlarmTimeActivity.class);
			intent.putExtra("name", config.getTitlePara());
			intent.putExtra("connectIndex", connectIndex);
			intent.putExtra("bAllTime", bAllTime);
			// The first slot fills the single-range fields; the full list goes as "time".
			int[] firstSlot = getFirstSlot();
			intent.putExtra("begin_hour", firstSlot[0]);
			intent.putExtra("begin_min", firstSlot[1]);
			intent.putExtra("end_hour", firstSlot[2]);
			intent.putExtra("end_min", firstSlot[3]);
			intent.putExtra("dev_user", dev_user);
			// The child writes with mdetect_set_param, so it needs that method's digest rather
			// than the get digest.
			intent.putExtra("md5Str", getDigest(PlayConsts.METHOD_SET_DETECT));
			// The prefix is built from the current fields so the schedule write keeps every other
			// detection setting as it is.
			intent.putExtra("alarmTimePre", buildAlarmPreStr());
			intent.putExtra("time", time);
			startActivityForResult(intent, REQUEST_ALARM_TIME);
		} else if (TAG_REGION.equals(tag)) {
			Intent intent = new Intent(this, JVDevSettingsDetectRegionActivity.class);
			intent.putExtra("connectIndex", connectIndex);
			intent.putExtra("devFullNo", devFullNo);
			intent.putExtra("dev_user", dev_user);
			intent.putExtra("dev_pwd", dev_pwd);
			intent.putExtra("isVisitor", isVisitor);
			startActivityForResult(intent, REQUEST_DETECT_REGION);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 1003 and 1004 are not CODE_RESULT_CONNECT_FAIL, so the base class would
		// not forward their errorCode. It is handled here first.
		if (resultCode == Activity.RESULT_OK && data != null
				&& (requestCode == REQUEST_ALARM_TIME || requestCode == REQUEST_DETECT_REGION)) {
			if (data.hasExtra("errorCode")) {
				// The child lost the connection: this screen closes too.
				Intent retIntent = new Intent();
				retIntent.putExtra("errorCode", data.getIntExtra("errorCode", 0));
				setResult(RESULT_OK, retIntent);
				finish();
				return;
			}
			// needRefresh is read only when there is no errorCode, because the screen is already
			// finishing in that case.
			if (data.getBooleanExtra("needRefresh", false)) {
				requestAlarmParam();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private String getDigest(String method) {
		// The digest covers user, method and password together, so each method name needs its own
		// digest.
		return RegularUtil.hashKeyForDisk(dev_user + method + dev_pwd);
	}

	/**
	 * 请求移动侦测参数
	 */
	private void requestAlarmParam() {
		// The dialog stays up until the reply is handled in refreshAlarmParam or an error path
		// dismisses it.
		createDialog("", true);
		String cmdStr = "{\"method\":\"" + PlayConsts.METHOD_GET_DETECT + "\",\"param\":{\"channelid\":0},"
				+ "\"user\":{\"digest\":\"" + getDigest(PlayConsts.METHOD_GET_DETECT) + "\",\"name\":\""
				+ dev_user + "\"}}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	/**
	 * 发送当前全部移动侦测参数（其中一项刚被修改）
	 */
	private void sendAlarmParam() {
		createDialog("", true);
		// The block is resent in full, with schedule and region, because the device takes the
		// whole detection setting in one message.
		String cmdStr = buildAlarmPreStr() + PlayUtil.assemblyAlarmTimeEndAllNew(
				getDigest(PlayConsts.METHOD_SET_DETECT), dev_user, bAllTime, time);
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	private String buildAlarmPreStr() {
		return PlayUtil.assemblyAlarmTimePreStr(bEnable, bAlarming, bEnableRecord, sensitivity, delay,
				videoChannel, bSnapshot, nPreset, bBuzzing, bAlarmSoundEnable, voiceType, bOutClient,
				bOutEmail, bOutWeChat, bSendToAlmServer, whiteLight, alarmout, rects, grids, bUseGrids,
				maxRect, maxRectW, maxRectH);
	}

	/**
	 * begin_hour, begin_min, end_hour, end_min of the first schedule slot, or 0 when there is none.
	 */
	private int[] getFirstSlot() {
		int[] slot = new int[4];
		// If time is empty, not a JSON array, or an empty array, all four values stay 0.
		if (!TextUtils.isEmpty(time)) {
			try {
				com.alibaba.fastjson.JSONArray array = com.alibaba.fastjson.JSONArray.parseArray(time);
				if (array != null && array.size() > 0) {
					JSONObject first = array.getJSONObject(0);
					slot[0] = first.getIntValue("begin_hour");
					slot[1] = first.getIntValue("begin_min");
					slot[2] = first.getIntValue("end_hour");
					slot[3] = first.getIntValue("end_min");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return slot;
	}

	private boolean isErrorReply(JSONObject json) {
		String error = json.getString(PlayConsts.FLAG_ERROR);
		// A reply without an error field counts as success.
		if (TextUtils.isEmpty(error)) {
			return false;
		}
		try {
			JSONObject errorJson = JSONObject.parseObject(error);
			// Only a parsed error code other than 0 is a failure. An error field that cannot be
			// parsed also counts as failure.
			return errorJson != null && errorJson.getIntValue(PlayConsts.FLAG_ERROR_CODE) != 0;
		} catch (Exception e) {
			return true;
		}
	}

	/**
	 * 刷新移动侦测参数。A missing key keeps the value read before, so a later set sends it back
	 * unchanged.
	 */
	private void refreshAlarmParam(JSONObject json) {
		dismissDialog();
		String result = json.getString(PlayConsts.FLAG_RESULT);
		// The fields keep their previous values and hasParam is not set, so the rows stay as they
		// were.
		if (TextUtils.isEmpty(result)) {
			ToastUtil.show(this, getString(R.string.devset_dev_return_error));
			return;
		}
		JSONObject md = JSONObject.parseObject(result);
		// Some devices nest the block under "md", as it is sent in mdetect_set_param.
		if (md.containsKey("md") && md.get("md") instanceof JSONObject) {
			md = md.getJSONObject("md");
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_ENABLE)) {
			bEnable = md.getBooleanValue(PlayConsts.STATE_DETECT_ENABLE);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_ALARM)) {
			bAlarming = md.getBooleanValue(PlayConsts.STATE_DETECT_ALARM);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_ENABLE_REC)) {
			bEnableRecord = md.getBooleanValue(PlayConsts.STATE_DETECT_ENABLE_REC);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_SENSITIVITY)) {
			sensitivity = md.getIntValue(PlayConsts.STATE_DETECT_SENSITIVITY);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_DELAY)) {
			delay = md.getIntValue(PlayConsts.STATE_DETECT_DELAY);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_VIDEO_CHANNEL)) {
			videoChannel = md.getIntValue(PlayConsts.STATE_DETECT_VIDEO_CHANNEL);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_SNAPSHOT)) {
			bSnapshot = md.getBooleanValue(PlayConsts.STATE_DETECT_SNAPSHOT);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_PRESET)) {
			nPreset = md.getIntValue(PlayConsts.STATE_DETECT_PRESET);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_BUZZING)) {
			bBuzzing = md.getBooleanValue(PlayConsts.STATE_DETECT_BUZZING);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_SOUND_ENABLE)) {
			bAlarmSoundEnable = md.getBooleanValue(PlayConsts.STATE_DETECT_SOUND_ENABLE);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_VOICE_TYPE)) {
			voiceType = md.getIntValue(PlayConsts.STATE_DETECT_VOICE_TYPE);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_OUT_CLIENT)) {
			bOutClient = md.getBooleanValue(PlayConsts.STATE_DETECT_OUT_CLIENT);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_OUT_EMAIL)) {
			bOutEmail = md.getBooleanValue(PlayConsts.STATE_DETECT_OUT_EMAIL);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_OUT_WECHAT)) {
			bOutWeChat = md.getBooleanValue(PlayConsts.STATE_DETECT_OUT_WECHAT);
		}
		if (md.containsKey(PlayConsts.STATE_DETECT_OUT_SERVER)) {
			bSendToAlmServer = md.getBooleanValue(PlayConsts.STATE_DETECT_OUT_SERVER);
		}
		// These are passed back to the device as raw JSON, so an absent value must still be valid
		// JSON.
		whiteLight = rawJson(md, "WhiteLight", whiteLight);
		alarmout = rawJson(md, "alarmout", alarmout);
		rects = rawJson(md, "rects", rects);
		grids = rawJson(md, "grids", grids);
		if (md.containsKey("bUseGrids")) {
			bUseGrids = md.getBooleanValue("bUseGrids");
		}
		if (md.containsKey("maxRect")) {
			maxRect = md.getIntValue("maxRect");
		}
		if (md.containsKey("maxRectW")) {
			maxRectW = md.getIntValue("maxRectW");
		}
		if (md.containsKey("maxRectH")) {
			maxRectH = md.getIntValue("maxRectH");
		}
		// Without a task the previous schedule is kept. A task lacking bAllTime is treated as not
		// all-day, and one lacking time as an empty list.
		String task = md.getString("task");
		if (!TextUtils.isEmpty(task)) {
			JSONObject taskJson = JSONObject.parseObject(task);
			bAllTime = taskJson.containsKey("bAllTime") ? taskJson.getBooleanValue("bAllTime") : false;
			// time is kept as JSON text, such as a serialized array of slots, and is passed on
			// unchanged to the schedule screen and the set command.
			time = taskJson.containsKey("time") ? taskJson.getString("time") : "";
		}
		// From here on rows can be used; refreshList enables them.
		hasParam = true;
		refreshList();
	}

	private String rawJson(JSONObject json, String key, String defValue) {
		if (!json.containsKey(key)) {
			return defValue;
		}
		// Objects and arrays are written back as JSON text, a plain string quoted.
		return com.alibaba.fastjson.JSON.toJSONString(json.get(key));
	}

	private void refreshList() {
		for (int i = 0; i < optionsList.size(); i++) {
			DevConfig config = optionsList.get(i);
			String tag = config.getTag();
			// Every row is enabled first. The rows that depend on detection then follow bEnable,
			// so only the detection switch stays usable while detection is off.
			config.setEnable(true);
			if (TAG_MOVE_SWITCH.equals(tag)) {
				config.setSwitchOn(bEnable);
			} else if (TAG_MOVE_SENSOR.equals(tag)) {
				config.setRightPara(String.valueOf(sensitivity));
				// Sensitivity only applies while motion detection is on.
				config.setEnable(bEnable);
			} else if (TAG_SOUND_SWITCH.equals(tag)) {
				config.setSwitchOn(bAlarmSoundEnable);
				config.setEnable(bEnable);
			} else if (TAG_PUSH_SWITCH.equals(tag)) {
				config.setSwitchOn(bOutClient);
				config.setEnable(bEnable);
			} else if (TAG_GUARD_TIME.equals(tag)) {
				config.setEnable(bEnable);
			} else if (TAG_REGION.equals(tag)) {
				// A device that reports no region limits has no region drawing.
				config.setHide(maxRect <= 0 || maxRectW <= 0 || maxRectH <= 0);
				config.setEnable(bEnable);
			}
		}
		mAdapter.notifyDataSetChanged(optionsList);
	}

	/**
	 * 灵敏度设置对话框
	 */
	private void showSensitivityDialog(String title) {
		View content = LayoutInflater.from(this).inflate(R.layout.dialog_devset_alarm_sensitive, null);
		final SeekBar seekBar = (SeekBar) content.findViewById(R.id.devset_sensity_seek);
		final TextView textView = (TextView) content.findViewById(R.id.devset_sensity_progress);
		// The bar runs from 0 to 100. SeekBar clamps the device value into that range, so saving
		// sends the clamped value.
		seekBar.setMax(MAX_SENSITIVITY);
		seekBar.setProgress(sensitivity);
		textView.setText(String.valueOf(sensitivity));
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				textView.setText(String.valueOf(progress));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		new CustomDialog.Builder(this).setTitle(title).setContentView(content)
				.setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only Save writes. Cancel leaves sensitivity and the device untouched.
						sensitivity = seekBar.getProgress();
						sendAlarmParam();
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
