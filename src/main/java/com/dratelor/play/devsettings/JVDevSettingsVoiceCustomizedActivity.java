/*
 * Shows the alarm-voice settings of one connected device as a five-row list and keeps it in step
 * with the device's replies. initSettings builds the DevConfig rows from a string resource and
 * parallel arrays, shows a waiting dialog and sends two queries through Jni on connectIndex.
 * Replies come into onHandler, which parses them as JSON and hands them to
 * refreshAlarmSoundSuccess or refreshVolume; both update rows through mAdapter and close the
 * dialog. Row clicks are routed by tag to handlers that send device commands, open a volume dialog
 * or start another activity. initUi attaches mAdapter, which initSettings creates.
 */
package com.dratelor.play.devsettings;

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
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.bean.VoiceCustomizedBean;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.RegularUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class JVDevSettingsVoiceCustomizedActivity extends DevSettingsBaseActivity implements AdapterView.OnItemClickListener {
	/**
	 * Request code for the voice customization screen; onActivityResult only acts on results
	 * carrying it.
	 */
	public static final int SET_ALARM_TIME = 1000;
	/**
	 * Maximum of the volume seekbar, so the levels offered in item3OnClick run from 0 to 100.
	 */
	public static final int DEFAULT_ALARM_MOVE_SENSITIVE = 100;
	private TopBarLayout topBarLayout;
	private String mName;
	private String[] mTitles;
	private String[] mTags;
	/**
	 * Each entry gives the item type of the row with the same index in mTitles.
	 */
	private int[] itemType;
	private int[] leftImgResID;

	private ListView listView;

	private int connectIndex;
	private DevSettingsAdapter mAdapter;
	private ArrayList<DevConfig> optionsList;

	private String devFullNo;
	private int moveSensitive;
	/**
	 * Both this and moveSensitive are reset to volumeOfDevice each time the volume dialog opens.
	 */
	private int moveSensitiveTemp;
	private int alarmSoundStatus;
	private int type;
	//声音大小
	private int volumeOfDevice=0;

	//获取报警声音列表
	private List<VoiceCustomizedBean> mDataList = new ArrayList<VoiceCustomizedBean>();

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		connectIndex = getIntent().getIntExtra("connectIndex", 0);
		mIndex = connectIndex;
		devFullNo = getIntent().getStringExtra("devFullNo");
		type = getIntent().getIntExtra("type", 0);
		mTitles = this.getResources().getStringArray(
				R.array.array_devset_voice_customized);
		// The loop below indexes itemType and mTags by mTitles.length, so both arrays need at
		// least as many entries as the string resource.
		itemType = new int[] { 1, 1, 1, 2, 2, };
		mTags = new String[] { "alarm_warning",
				"alarm_tips", "alarm_mute",
				"alarm_voice_adjust", "alarm_voice_customization" };
		optionsList = new ArrayList<DevConfig>();
		for (int index = 0; index < mTitles.length; index++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[index]);
			config.setItemType(itemType[index]);
			config.setEnable(true);
			config.setTag(mTags[index]);
			// The alarm_mute row is still added to optionsList, so list positions and mTags
			// indices stay aligned.
			if (2 == index) {
				config.setHide(true);
			}
			optionsList.add(config);
		}
		mAdapter = new DevSettingsAdapter(this, optionsList);
		// The waiting dialog stays up until a reply handler calls dismissDialog.
		createDialog("", true);
		requestAlarmStatus();
		requestAlarmVoiceName();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);

		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);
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
		if (v.getId() == R.id.left_btn) {
			finish();
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(this.getLocalClassName(), "onHandler: what = " + what
				+ " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
			// Only messages with what 165 and arg2 81 are parsed here; 81 is the same byte passed
			// with every Jni request in this class. All other messages go straight to
			// super.onHandler.
			case 165:
				switch (arg2) {
					case 81:
						JSONObject jsonObject = JSONObject
								.parseObject(obj.toString());
						// A reply that parses to nothing shows an error toast and closes the
						// waiting dialog.
						if (jsonObject == null || jsonObject.isEmpty()) {
							ToastUtil.show(this,
									this.getString(R.string.devset_dev_return_error));
							dismissDialog();
							break;
						}
						// Packet type 25 matches the value sent by requestAlarmVoiceName; any
						// other reply is routed by its flag, and only flag 80 is handled.
						if (jsonObject
								.getInteger("packet_type").intValue() == 25) {
							try {
								refreshAlarmSoundSuccess(jsonObject);
							} catch (Exception e) {
								e.printStackTrace();
								dismissDialog();
							}
						} else {
							switch (jsonObject
									.getInteger("flag")) {
							case 80:
								try {
									refreshVolume(jsonObject);
								} catch (Exception e) {
									e.printStackTrace();
									ToastUtil
											.show(this,
													this.getString(R.string.devset_dev_return_error));
									dismissDialog();
								}
								break;
							default:
								break;

							}
						}

						break;
					default:
						break;
				}
				break;

			default:
				break;
		}
		// Runs for every message, handled or not.
		super.onHandler(what, arg1, arg2, obj);
	}

	// 1.请求报警状态
	private void requestAlarmStatus() {
		// Also sent again after a volume level is saved.
		Jni.sendString(connectIndex, (byte) 81, false, 0,
				2, "");
	}

	// 2.请求报警声音名列表
	private void requestAlarmVoiceName() {
		// The 25 passed here comes back as packet_type in the reply that onHandler sends to
		// refreshAlarmSoundSuccess.
		Jni.sendString(connectIndex, (byte) 81, false, 7,
				25, null);
	}

	// 3.报警声音成功
	private void refreshAlarmSoundSuccess(JSONObject jsonObject) {
		// Only a packet_count of 7 changes the list; every other count falls through to
		// dismissDialog.
		int count = jsonObject
				.getInteger("packet_count").intValue();
		int extend_arg2;
		String extend_msg;
		if (count == 1) {
			extend_arg2 = jsonObject.getInteger(
					"extend_arg2").intValue();

		} else if (count == 2) {
			extend_arg2 = jsonObject.getInteger(
					"extend_arg2").intValue();

		} else if (count == 3) {

		} else if (count == 4) {

		} else if (count == 5) {

		} else if (count == 6) {

		} else if (count == 7) {
			extend_msg = jsonObject.getString("extend_msg");

			if (!TextUtils.isEmpty(extend_msg)) {
				// A bean with nVoiceIndex 3 sets the alarm_warning switch and one with 4 sets
				// alarm_tips; the switch is on only when nEnable is 1. For example, entries (3, 1)
				// and (4, 0) turn the first row on and the second off.
				mDataList = RegularUtil.fromJsonArray(extend_msg);
				if (mDataList != null) {
					for (int i = 0; i < mDataList.size(); i++) {
						if (mDataList.get(i).getnVoiceIndex() == 3) {
							optionsList.get(
									getPositionByTag(mTags[0]))
									.setSwitchOn(mDataList.get(i).getnEnable() == 1);
						} else if (mDataList.get(i).getnVoiceIndex() == 4) {
							optionsList.get(
									getPositionByTag(mTags[1]))
									.setSwitchOn(mDataList.get(i).getnEnable() == 1);
						}
						mAdapter.notifyDataSetChanged(optionsList);
					}
				}
			}
		}
		// Reached for every packet count, so the waiting dialog closes even when nothing is shown.
		dismissDialog();
	}

	// 4.刷新声音大小（设备端得设置）
	private void refreshVolume(JSONObject jsonObject) {
		String msg = jsonObject
				.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			dismissDialog();
			return;
		} else {
			// If the map holds level "35", volumeOfDevice becomes 35 and the volume row shows
			// "35". A value that is not a number throws here; onHandler catches it, shows the
			// error toast and closes the dialog.
			HashMap<String, String> infosMap = PlayUtil.genMsgMap(msg);
			if (infosMap.containsKey("level")) {
				volumeOfDevice = Integer
						.parseInt(infosMap.get("level"));
				optionsList.get(
						getPositionByTag(mTags[3]))
						.setRightValue(volumeOfDevice + "");
				mAdapter.notifyDataSetChanged(optionsList);
			}
			dismissDialog();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row is taken from the adapter's own list, and rows that are not enabled ignore
		// clicks.
		DevConfig config = mAdapter.getDevList().get(position);
		if (config.isEnable()) {
			dispatchOnclick(config.getTag(), position);
		}
	}

	/**
	 * 根据tag处理相应的点击请求
	 * 
	 * @param tag
	 * @param position
	 */
	private void dispatchOnclick(String tag, int position) {
		// Routing follows the row's tag rather than its list position; a tag missing from mTags
		// gives -1 and does nothing.
		int index = getIdByTag(tag);
		switch (index) {
		case 0:
			item0OnClick();
			break;
		case 1:
			item1OnClick();
			break;
		case 2:
			item2OnClick();// 静音
			break;
		case 3:
			// The index is used later as an optionsList position to read the dialog title.
			item3OnClick(index);// 音量调节
			break;
		case 4:
			item4OnClick();// 语音定制
			break;
		default:
			break;
		}
	}
	
	/**
	 * 开关为关时，发送开启对应提示音的请求并刷新声音列表
	 */
	private void item0OnClick() {
		// Acts only while the switch is off. It sends an enable request for voice index 3, then
		// asks for the voice list again, so the switch changes only when the device's reply
		// arrives.
		if (!optionsList.get(0).isSwitchOn()) {// 关
			Jni.switchOrDeleteAlarmVoice(
					connectIndex, (byte) 81,
					false, 4, 25, null, 3, true);
			createDialog("", true);
			requestAlarmVoiceName();
		}
	}
	private void item1OnClick() {
		// Same as item0OnClick, but for voice index 4 and the second row.
		if (!optionsList.get(1).isSwitchOn()) {// 关
			Jni.switchOrDeleteAlarmVoice(
					connectIndex, (byte) 81,
					false, 4, 25, null, 4, true);
			createDialog("", true);
			requestAlarmVoiceName();
		}
	}
	private void item2OnClick() {
		
	}
	private void item3OnClick(int position) {
		moveSensitiveTemp = volumeOfDevice;
		moveSensitive = volumeOfDevice;
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.dialog_devset_alarm_sensitive, null);
		final SeekBar seekBar = (SeekBar) contentView
				.findViewById(R.id.devset_sensity_seek);
		final TextView textView = (TextView) contentView
				.findViewById(R.id.devset_sensity_progress);
		seekBar.setProgress(moveSensitive);
		textView.setText(moveSensitive + "");
		seekBar.setMax(DEFAULT_ALARM_MOVE_SENSITIVE);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The label follows the thumb while the user drags it.
				moveSensitiveTemp = progress;
				textView.setText(progress + "");
			}
		});

		builder.setTitle(optionsList.get(position).getTitlePara())
				.setContentView(contentView)
				.setPositiveButton(getString(R.string.save),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								// Progress 42, for example, sends "level=42;" with arguments 0 and
								// 3. The status request and waiting dialog that follow keep the
								// screen blocked until a reply closes the dialog.
								String msg = String.format("level=%d;",
										seekBar.getProgress());
								Jni.sendString(
										connectIndex,
										(byte) 81,
										false, 0, 3,
										msg);
								requestAlarmStatus();
								createDialog("", true);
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
	private void item4OnClick() {
		Intent intent = new Intent();
		intent.setClass(this, JVDevSettingsVoiceSetActivity.class);
		intent.putExtra("connectIndex", connectIndex);
		intent.putExtra("name", mTitles[4]);
		// The result returns to onActivityResult under SET_ALARM_TIME.
		startActivityForResult(intent, SET_ALARM_TIME);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on RESULT_OK for SET_ALARM_TIME. If the result sets isRefreshLastUi, both
		// switches are cleared here without asking the device.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case SET_ALARM_TIME:
				boolean isRefreshLastUi = data.getBooleanExtra(
						"isRefreshLastUi", false);
				if (isRefreshLastUi) {//更改上一界面
					optionsList.get(getPositionByTag(mTags[0])).setSwitchOn(
							false);
					optionsList.get(getPositionByTag(mTags[1])).setSwitchOn(
							false);
					mAdapter.notifyDataSetChanged(optionsList);
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Gives the tag's index in mTags, or -1 if it is not found; getPositionByTag searches
	 * optionsList instead.
	 */
	private int getIdByTag(String tag) {
		for (int i = 0; i < mTags.length; i++) {
			if (mTags[i].equals(tag)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 根据tag获取该选项的位置
	 * 
	 * @param tag
	 * @return
	 */
	private int getPositionByTag(String tag) {
		// Each row here has its own tag, so the first match is the only one; the result is -1 when
		// no row has the tag.
		for (int i = 0; i < optionsList.size(); i++) {
			if (optionsList.get(i).getTag().equals(tag)) {
				return i;
			}
		}
		return -1;
	}

}
