/*
 * Lets the user turn a third-party device's doorbell sound on or off and choose one of three voice
 * modes: welcome, alarm, or both with separate time ranges. Each choice is sent to the device with
 * Jni.sendString on the window number passed in the launching intent. initUi reads the device
 * fields from the intent extras and restores the last confirmed mode and ranges from
 * MySharedPreference. Every item click and the top bar go through commonListener into Click, and
 * time ranges come back as "HH:MM-HH:MM" text from ThirdDevVoiceTimeActivity. Device replies pass
 * from onNotify through the handler to onHandler, which updates the switch or stores the saved
 * choice; backMethod returns the current flag with result code 20.
 */
package com.dratelor.play.devsettings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.view.CommonItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第三方设备的声音设置列表
 * 
 */
public class ThirdDevSetVoiceActivity extends BaseActivity {

	// 设备ID
	public int dev_uid = 0;
	// 设备昵称
	public String dev_nick_name = "";
	// 设备类型
	public int dev_type_mark = 0;
	// 门铃音开关
	public int dev_safeguard_flag = 0;
	// 欢迎
	public static final int DOOR_VOICE_WELCOME = 1;
	// 报警
	public static final int DOOR_VOICE_ALARM = 0;
	// 自定义
	public static final int DOOR_VOICE_BOTH = 2;
	//门铃音开关
	CommonItem doorBellSwitch;
	//欢迎音开关
	CommonItem welcomeSwitch;
	//报警音开关
	CommonItem alarmSwitch;
	//自定义语音开关
	CommonItem customizeSwitch;
	//欢迎音时间设置
	CommonItem welcomeTime;
	//报警音时间设置
	CommonItem alarmTime;
	
	/**
	 * Hidden while the doorbell sound is off (see switchDoorBell), so no voice mode can be picked
	 * then.
	 */
	LinearLayout thirdSoundSetLayout;
	/**
	 * Visible only while the custom mode is selected, so the two time rows appear only for that
	 * mode.
	 */
	LinearLayout thirdSoundTimeLayout;
	//指定设备界面窗口
	int mWindow = 0;
	
	private TopBarLayout mTopBarView;
	/**
	 * Both time pickers use this one request code; onActivityResult tells them apart by the
	 * returned sound_mode.
	 */
	public static final int REQUESTCODE = 1;
	
	/**
	 * 欢迎语句
	 * 报警语句
	 * 欢迎和报警句播放时间段，两个时间段不可交叉，时间精确到秒，一天指的是数值0~24*3600
	 */
	public static final String VOICE_FORMAT = "dooralarm_voiceMode=%d;dooralarm_AstartTime=%d;dooralarm_AendTime=%d;dooralarm_WstartTime=%d;dooralarm_WendTime=%d;";
	protected RelativeLayout.LayoutParams reParamstop2;

	/**
	 * List position passed in by the caller and handed back unchanged by backMethod.
	 */
	int position = 0;
	
	@Override
	protected void initSettings() {

	}

	@Override
	protected void initUi() {
		setContentView(R.layout.add_third_set_voice);
		
		doorBellSwitch = (CommonItem) findViewById(R.id.doorbell_switch);
		welcomeSwitch = (CommonItem) findViewById(R.id.welcome_switch);
		alarmSwitch = (CommonItem) findViewById(R.id.alarm_switch);
		customizeSwitch = (CommonItem) findViewById(R.id.customize_switch);
		welcomeTime = (CommonItem) findViewById(R.id.welcome_time);
		alarmTime = (CommonItem) findViewById(R.id.alarm_time);
		thirdSoundSetLayout = (LinearLayout)findViewById(R.id.third_sound_set_layout);
		thirdSoundTimeLayout = (LinearLayout)findViewById(R.id.third_sound_time_layout);
		
		doorBellSwitch.setOnClickListener(commonListener);
		welcomeSwitch.setOnClickListener(commonListener);
		alarmSwitch.setOnClickListener(commonListener);
		customizeSwitch.setOnClickListener(commonListener);
		welcomeTime.setOnClickListener(commonListener);
		alarmTime.setOnClickListener(commonListener);
		
		reParamstop2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		reParamstop2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		reParamstop2.addRule(RelativeLayout.CENTER_VERTICAL);
		reParamstop2.setMargins(0, 0, 30, 0);
		
		mTopBarView = getTopBarView();
		// This listener reaches Click, which handles the back and save buttons by the ids left_btn
		// and right_btn.
		mTopBarView.setTopBar(R.drawable.selector_back_icon, R.string.save, R.string.third_device_sound_set,
				commonListener);
		mTopBarView.setRightText(getString(R.string.save));

		// mWindow picks the window number that Jni.sendString sends to.
		Bundle bundle = getIntent().getExtras();
		dev_uid = bundle.getInt("dev_uid");
		dev_nick_name = bundle.getString("dev_nick_name");
		dev_type_mark = bundle.getInt("dev_type_mark");
		dev_safeguard_flag = bundle.getInt("dev_safeguard_flag");
		position = bundle.getInt("position");
		mWindow = bundle.getInt("mWindow");
		
		// Only a flag of 1 counts as on; any other value hides the sound list and blanks the Save
		// text.
		switchDoorBell(dev_safeguard_flag == 1);
		
		// These values are written only after the device acknowledges a save in onHandler; an
		// empty stored string leaves the item's layout text as it is.
		String wTime = MySharedPreference.getString("WELCOME_TIME");
		if (!wTime.isEmpty()) {
			welcomeTime.setContentTextR(wTime);
		}
		
		String aTime = MySharedPreference.getString("ALARM_TIME");
		if (!aTime.isEmpty()) {
			alarmTime.setContentTextR(aTime);
		}
		
		// -1 means no mode saved yet. Replaying Click makes the same updates a tap would, so the
		// custom time rows show or hide to match the restored mode.
		int flag = MySharedPreference.getInt("ALARM_VOICE_FLAG", -1);
		if (flag !=-1) {
			if (flag == DOOR_VOICE_WELCOME) {
				Click(R.id.welcome_switch);
			} else if (flag == DOOR_VOICE_ALARM) {
				Click(R.id.alarm_switch);
			} else if (flag == DOOR_VOICE_BOTH) {
				Click(R.id.customize_switch);
			}
		}
		
		
	}

	public View.OnClickListener commonListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v != null) {
				Click(v.getId());
			}
		}
	};

	/**
	 * Icon mode 2 marks on or selected and 3 marks off, the same pair Click uses for the voice
	 * items; Save is blanked while off because there is nothing to save.
	 */
	void switchDoorBell(boolean isON) {
		if (!isON) {
			doorBellSwitch.setIconRMode(3);
			thirdSoundSetLayout.setVisibility(View.GONE);
			mTopBarView.setRightText("");
		} else {
			doorBellSwitch.setIconRMode(2);
			thirdSoundSetLayout.setVisibility(View.VISIBLE);
			mTopBarView.setRightText(getString(R.string.save));
		}
	}
	
	void Click(int id) {
		if (id == R.id.doorbell_switch) {

			// The requested flag is the opposite of the switch's current checked state. The UI is
			// not changed here; switchDoorBell runs only once the device answers with res=1 in
			// onHandler.
			dev_safeguard_flag = 1;
			if (doorBellSwitch.isChecked()) {
				dev_safeguard_flag = 0;
			}

			// Fields are written as semicolon-separated pairs, e.g.
			// type=3;guid=12;name=Door;enable=1;.
			StringBuilder req = new StringBuilder();
			req.append("type=")
					.append(dev_type_mark)
					.append(";")
					.append("guid=")
					.append(dev_uid)
					.append(";")
					.append("name=")
					.append(dev_nick_name)
					.append(";")
					.append("enable=")
					.append(dev_safeguard_flag)
					.append(";");
			
			MyLog.i("Third Dev", "set switch [off] req:" + req);

			// The byte 81 is the arg2 value onHandler matches for replies, and 17 is the flag
			// value it checks for this switch's answer.
			Jni.sendString(mWindow, (byte)81, false, 
					0, 
					17, 
					req.toString().trim());

		} else if (id == R.id.welcome_switch) {
			// The three voice items act as one choice: the tapped item gets mode 2 and the others
			// 3. Welcome and alarm hide the time rows because they send no ranges.
			welcomeSwitch.setIconRMode(2);
			alarmSwitch.setIconRMode(3);
			customizeSwitch.setIconRMode(3);
			thirdSoundTimeLayout.setVisibility(View.GONE);
			customizeSwitch.setLast(true);
		} else if (id == R.id.alarm_switch) {
			welcomeSwitch.setIconRMode(3);
			alarmSwitch.setIconRMode(2);
			customizeSwitch.setIconRMode(3);
			thirdSoundTimeLayout.setVisibility(View.GONE);
			customizeSwitch.setLast(true);
		} else if (id == R.id.customize_switch) {
			welcomeSwitch.setIconRMode(3);
			alarmSwitch.setIconRMode(3);
			customizeSwitch.setIconRMode(2);
			thirdSoundTimeLayout.setVisibility(View.VISIBLE);
			customizeSwitch.setLast(false);
		} else if (id == R.id.welcome_time) {
			// Passes the row's current range text so the picker opens at it; the new range comes
			// back in onActivityResult.
			Intent time = new Intent(ThirdDevSetVoiceActivity.this, 
					ThirdDevVoiceTimeActivity.class);
			time.putExtra("sound_mode", ThirdDevVoiceTimeActivity.WELCOME_MODE);
			String totalTime = welcomeTime.getContentTextViewR().getText().toString();
			time.putExtra("total_time", totalTime);
			startActivityForResult(time, REQUESTCODE);
		} else if (id == R.id.alarm_time) {
			Intent time = new Intent(ThirdDevSetVoiceActivity.this, 
					ThirdDevVoiceTimeActivity.class);
			time.putExtra("sound_mode", ThirdDevVoiceTimeActivity.ALARM_MODE);
			String totalTime = alarmTime.getContentTextViewR().getText().toString();
			time.putExtra("total_time", totalTime);
			startActivityForResult(time, REQUESTCODE);
		} else if (id == R.id.left_btn) {
			backMethod();
		} else if (id == R.id.right_btn) {
			saveVoiceSetting();
		}
	}

	/**
	 * Takes the first checked item in the order welcome, alarm, custom. The fixed modes send zero
	 * for all four times, e.g. welcome gives
	 * "dooralarm_voiceMode=1;dooralarm_AstartTime=0;dooralarm_AendTime=0;dooralarm_WstartTime=0;dooralarm_WendTime=0;".
	 */
	void saveVoiceSetting() {
		String sendString = "";
		if (welcomeSwitch.isChecked()) {
			sendString = String.format(VOICE_FORMAT, 
					DOOR_VOICE_WELCOME, 0, 0, 
					0, 0);
		} else if (alarmSwitch.isChecked()) {
			sendString = String.format(VOICE_FORMAT, 
					DOOR_VOICE_ALARM, 0, 0, 
					0, 0);
		} else if (customizeSwitch.isChecked()) {
			sendString = getCustomizeString();
		}
		Log.d("", "sendString:"+sendString);
		if (sendString != null) {
			// The device's answer to this send is recognised in onHandler by packet_count 16,
			// matching the 16 passed here.
			Jni.sendString(mWindow, (byte)81, true, 
					16, 
					1, 
					sendString.toString().trim());
		}
	}
	
	/**
	 * Returns "" when either row text does not parse. When the ranges overlap it shows an error
	 * toast and also returns "". E.g. welcome 08:00-12:00 and alarm 20:00-06:00 give [28800,
	 * 43200] and [72000, 21600], which do not overlap.
	 */
	private String getCustomizeString() {
		String outString = "";
		
		String totalWelcomeTime = welcomeTime.getContentTextViewR().getText().toString();
		int[] welcomeTimes = getTime(totalWelcomeTime);
		String totalAlarmTime = alarmTime.getContentTextViewR().getText().toString();
		int[] alarmTimes = getTime(totalAlarmTime);
		if (welcomeTimes != null && alarmTimes != null) {
			if (checkoutTime(welcomeTimes, alarmTimes)) {
				outString = String.format(VOICE_FORMAT, 
							DOOR_VOICE_BOTH, 
							alarmTimes[0], alarmTimes[1], 
							welcomeTimes[0], welcomeTimes[1]);
			} else {
				ToastUtil.show(this, R.string.third_device_alarm_err);
			}
		}
		return outString;
	}
		
	/**
	 * Works on seconds of the day; a start later than its end means the range runs past midnight.
	 * Returns true only when the two ranges do not overlap.
	 */
	boolean checkoutTime(int[] welcomeTimes, int[] alarmTimes) {
		boolean ok = false;
		int wStart = welcomeTimes[0];
		int wEnd = welcomeTimes[1];
		int aStart = alarmTimes[0];
		int aEnd = alarmTimes[1];
		
		// Neither range wraps, so they overlap exactly when aStart < wEnd and aEnd > wStart;
		// touching ends pass. E.g. welcome 28800-43200 and alarm 43200-72000: 43200 < 43200 is
		// false, so ok is true.
		if (wStart <= wEnd && aStart <= aEnd) {
			if (aEnd > wStart 
					&& aStart < wEnd) {
				ok = false;
			} else {
				ok = true;
			}
		} else {
			// A wrapping welcome range is rejected if its end passes the alarm start; otherwise
			// its end moves into the next day. E.g. welcome 72000-21600 with alarm 28800-43200
			// gives wEnd 108000, then 43200 > 72000 fails, so ok is true.
			if (wStart > wEnd) {
				if (wEnd > aStart) {
					return ok;
				} else {
					wEnd += 24*3600;
				}
			}

			// Same treatment for a wrapping alarm range, checked against the welcome start.
			if (aStart > aEnd) {
				if (aEnd > wStart) {
					return ok;
				} else {
					aEnd += 24*3600;
				}
			}
			if (aEnd > wStart
					&& aStart < wEnd) {
				ok = false;
			} else {
				ok = true;
			}
		}

		return ok;
	}
	
	/**
	 * Parses "HH:MM-HH:MM" into start and end seconds of the day and ignores anything after the
	 * second '-'. It returns null if a half lacks ':' or a part is not all digits. E.g.
	 * "08:30-17:45" gives [30600, 63900].
	 */
	private int[] getTime(String totalTime) {
		int[] result = null;
		if (totalTime != null && !totalTime.isEmpty() && totalTime.contains("-")) {
			String[] times = totalTime.split("-");
			if (times != null && times.length >= 2 && !times[0].isEmpty() 
					&& !times[1].isEmpty() && times[0].contains(":") && times[1].contains(":")) {
				String[] startTime = times[0].split(":");
				String[] endTime = times[1].split(":");
				if (startTime[0].matches("[0-9]+") && endTime[0].matches("[0-9]+")
						&& startTime[1].matches("[0-9]+") && endTime[1].matches("[0-9]+")) {
					result = new int[2];
					result[0] = Integer.parseInt(startTime[0])*3600+Integer.parseInt(startTime[1])*60;
					result[1] = Integer.parseInt(endTime[0])*3600+Integer.parseInt(endTime[1])*60;
				}
			}
		}
		
		return result;
	}
	
	
	
	@Override
	protected void saveSettings() {

	}
	
	/**
	 * Result code 2 is what ThirdDevVoiceTimeActivity.backMethod sets; other codes leave the rows
	 * unchanged. A mode other than WELCOME_MODE updates the alarm row.
	 */
	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent data) {
		super.onActivityResult(requestCode, responseCode, data);
		Log.d("", "onActivityResult:"+responseCode);
		if (responseCode == 2) {
			int mode = data.getIntExtra("sound_mode", ThirdDevVoiceTimeActivity.WELCOME_MODE);
			String startTime = data.getStringExtra("start_time");
			String endTime = data.getStringExtra("end_time");
			if (mode == ThirdDevVoiceTimeActivity.WELCOME_MODE) {
				welcomeTime.setContentTextR(startTime+"-"+endTime);
			} else {
				alarmTime.setContentTextR(startTime+"-"+endTime);
			}
		}
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// Reposts each notification through the handler, so onHandler processes it when the
		// message is delivered.
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		Log.d("onHandler", "what:  obj : " + obj + "arg1 : " + arg1
				+ ", arg2:" + arg2);
		// Only what 165 with arg2 81 is handled, and obj must be JSON text; if parsing fails, the
		// break leaves without dismissing the dialog.
		switch (what) {
		case 165:
			Log.d("ThirdDeviceActivity", "CALL_TEXT_DATA obj : "
					+ obj + "arg1 : " + arg1 + ", arg2:" + arg2);
			switch (arg2) {
			case 81:
				if (obj != null) {
					JSONObject jsonObject;
					try {
						jsonObject = new JSONObject(obj.toString());
					} catch (JSONException e) {
						e.printStackTrace();

						MyLog.e("Alarm", "TextData回调obj参数转Json异常");
						break;
					}

					dismissDialog();
					// packet_count 16 acknowledges saveVoiceSetting. The shown mode and both range
					// texts are stored here, so initUi restores only values sent before an
					// acknowledgement.
					if (jsonObject.optInt("packet_count") == 16) {
						Log.d("", "RC_ALART_TIMESET_COUNT");
						
						int flag = 0;
						if (welcomeSwitch.isChecked()) {
							flag = DOOR_VOICE_WELCOME;
						} else if (alarmSwitch.isChecked()) {
							flag = DOOR_VOICE_ALARM;
						} else if (customizeSwitch.isChecked()){
							flag = DOOR_VOICE_BOTH;
						}
						MySharedPreference.putInt("ALARM_VOICE_FLAG", flag);
						MySharedPreference.putString("ALARM_TIME", alarmTime.getContentTextViewR().getText().toString());
						MySharedPreference.putString("WELCOME_TIME", welcomeTime.getContentTextViewR().getText().toString());
						ToastUtil.show(this, R.string.str_save_succ);
						
						break;
					}

					// Flag 17 answers the doorbell switch request. msg holds key=value pairs split
					// on ';' and '=', and only res=1 applies the new flag, e.g. "res=1;".
					int resCount = jsonObject.optInt("flag");

					switch (resCount) {
					case 17:
						if (obj != null) {
							String msg = jsonObject.optString("msg");
							String devMsgs[] = msg.split(";");
							String arDevMsg[] = null;
							int res = -1;
							for (String msgStr : devMsgs) {

								String reMsg = msgStr;
								arDevMsg = reMsg.split("=");

								if ("res".equals(arDevMsg[0])) {
									res = Integer.parseInt(arDevMsg[1]);
									break;
								}
							}

							if (res == 1) {
								switchDoorBell(dev_safeguard_flag == 1);
							}
						}
					}
				} else {
					MyLog.e("Alarm", "TextData回调obj参数is null");
				}

				break;
			}
		}
	}
	
	@Override
	protected void freeMe() {

	}

	@Override
	public void onBackPressed() {
		backMethod();
	}
	
	/**
	 * Hands back the position, uid and current flag under result code 20 so the caller can update
	 * its entry.
	 */
	void backMethod() {
		Intent intent = new Intent();
		intent.putExtra("position", position);
		intent.putExtra("dev_uid", dev_uid);
		intent.putExtra("dev_safeguard_flag", dev_safeguard_flag);
		
		setResult(20, intent);
		finish();
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

}
