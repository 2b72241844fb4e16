/*
 * Shows one connected device's alarm settings as a list of eight rows and keeps that list in step
 * with the device over the native text channel. Setup builds one DevConfig row per title, using
 * matching type and tag arrays, then sends a status query and a sensitivity query. Replies come
 * back through onHandler, which routes them by packet_type or flag to the refresh methods; these
 * set each row's switch, value, hidden and enabled state, then notify the adapter. A row tap maps
 * its tag back to an index, logs an event, and then sends a toggled setting and re-queries, or
 * opens a dialog or another screen. The custom sound row records audio while a button is held, and
 * the WeChat row also queries, binds or unbinds the device over HTTP.
 */
package com.dratelor.play.devsettings;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.OkhttpUtil;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.GifView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.modularization.PlayApplicationLogic;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.view.VideoProgressBar;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import org.json.JSONException;

/**
 * 报警设置
 */

public class JVDevSettingsAlarmActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	private static final String TAG = "JVDevSettingsAlarmActivity";

	/**
	 * Holds one row per entry of mTitles, in the same order. Rows are hidden, never removed, so a
	 * row's position here equals its index in mTags.
	 */
	private ArrayList<DevConfig> optionsList;

	private ListView listView;

	private DevSettingsAdapter mAdapter;

	private TopBarLayout topBarLayout;

	private String mName;

	private int connectIndex;

	private String devFullNo;

	private int type;

	private String[] mTitles;

	/**
	 * Last bAlarmEnable value reported by the device, or 2 when the reply lacked that field.
	 */
	private int alarmPushStatus;

	private int moveCheckStatus;

	private int moveSensitive;

	/**
	 * Follows the seek bar live while the sensitivity dialog is open, and is reset from
	 * moveSensitive each time the dialog opens.
	 */
	private int moveSensitiveTemp;

	private int alarmSoundStatus;

	private int alarmSoundSupportStatus;

	private int alarmWeixinStatus;

	private String mGuardTime;

	/**
	 * Request code for the guard time screen, matched in onActivityResult.
	 */
	public static final int SET_ALARM_TIME = 1000;

	/**
	 * Parallel to mTitles and mTags; both arrays must have at least as many entries as the title
	 * resource, or the setup loop throws.
	 */
	private int[] itemType;

	private String[] mTags;

	/**
	 * Used as the seek bar maximum, so the sensitivity chosen in the dialog runs from 0 to 100.
	 */
	public static final int DEFAULT_ALARM_MOVE_SENSITIVE = 100;

	private VideoProgressBar progressBar;

	private ImageView record_close_img;

	private AudioManager mAudioManager;

	private TextView tvInfo;

	private TextView tvTouch;

	/**
	 * Recording progress, from 0 to 100, that the handler loop in onHandler case 0 advances.
	 */
	private int mProgress;

	private RelativeLayout custom_alarm_layout;

	private GifView iv_left_gif;

	private GifView iv_right_gif;

	private int maxVolume;

	/**
	 * -1 means the music volume was never raised by item5OnClick, so freeMe leaves it alone.
	 */
	private int currentVolume = -1;

	private boolean isVisitor = false;

	/**
	 * HTTP endpoints called with nvsipAccount and deviceNo query parameters.
	 */
	public static final String WEIXIN_URL_GET_BIND_STATUS = "http://wx-push.example/weixin/getBindStatus.do";
	public static final String WEIXIN_URL_ADD_USER_DEVICE = "http://wx-push.example/weixin/addSingleUserDevice.do";
	public static final String WEIXIN_URL_DELETE_USER_DEVICE = "http://wx-push.example/weixin/deleteSingleUserDevice.do";

	/** 微信是否绑定的标志 */
	private boolean isWeChatBind = false;

	/** 默认true,表示页面刚刚初始化，应该查询一次绑定状态 **/
	private boolean isSwitching = true;

	@Override
	protected void initSettings() {

		mName = getIntent().getStringExtra("name");
		// Also copied into the inherited mIndex, which the base class uses for the same
		// connection.
		connectIndex = getIntent().getIntExtra("connectIndex", 0);
		mIndex = connectIndex;
		devFullNo = getIntent().getStringExtra("devFullNo");
		type = getIntent().getIntExtra("type", 0);
		mTitles = getResources().getStringArray(R.array.array_devset_alarm);
		// Type codes per row, in the same order as mTags: for example row 3 (alarm_movesensor)
		// gets type 2 and row 5 (alarm_custom_sound) gets type 0.
		itemType = new int[] { 2, 1, 1, 2, 1, 0, 2, 1 };
		mTags = new String[] { "alarm_guardtime", "alarm_pushswitch",
				"alarm_moveswitch", "alarm_movesensor", "alarm_soundswitch",
				"alarm_custom_sound", "alarm_third", "alarm_push_weixin" };

		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			config.setTag(mTags[i]);
			// On devices that are not mixed, rows 0, 1 and 4 start hidden. The refresh methods
			// never unhide them, so they stay hidden.
			if (!JVDevSettingsMainActivity.isMixed
					&& (i == 0 || i == 1 || i == 4)) {
				// 设备端不支持，隐藏 -- 安全防护、报警推送开关、报警声音开关
				config.setHide(true);
			}

			if (i == 5) {
				// APP端不支持，隐藏 -- 自定义报警声音
				config.setHide(true);
			}

			// Row 6 is shown only when the caller passed type 2 in the intent; any other type,
			// including the default 0, hides it.
			if (i == 6) {
				// 第三方报警，type不为2时隐藏
				if (type != 2) {
					config.setHide(true);
				}
			}

			// 微信报警推送
			if (i == 7) {
				// 标记隐藏,去显示后再刷新
				config.setHide(true);
			}

			optionsList.add(config);
		}

		// The adapter gets the same list object, so the later setters on optionsList change what
		// it draws once it is notified.
		mAdapter = new DevSettingsAdapter(JVDevSettingsAlarmActivity.this,
				optionsList);

		isSwitching = true;

		// The wait dialog stays up until a refresh method dismisses it after the device answers.
		createDialog("", true);
		requestAlarmStatus();
		requestSensitive();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devsettings_main);

		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		// The cancelled state is set here and again in onResume and stopView, so the bar only runs
		// while the talk button is held.
		progressBar = (VideoProgressBar) findViewById(R.id.main_progress_bar);
		progressBar.setOnProgressEndListener(listener);
		progressBar.setCancel(true);
		custom_alarm_layout = (RelativeLayout) findViewById(R.id.custom_alarm_layout);

		tvInfo = (TextView) findViewById(R.id.tv_info);
		tvTouch = (TextView) findViewById(R.id.tv_touch);
		record_close_img = (ImageView) findViewById(R.id.record_close_img);
		iv_left_gif = (GifView) findViewById(R.id.iv_left_gif);
		iv_right_gif = (GifView) findViewById(R.id.iv_right_gif);

		record_close_img.setOnClickListener(this);
		// The talk button works by press and release, not by click; see btnTouch.
		tvTouch.setOnTouchListener(btnTouch);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);

	}

	/**
	 * Press starts the recording loop, drag only changes the hint text, and release stops
	 * recording and closes the device's custom alarm session. Returning true on ACTION_DOWN is
	 * what makes Android deliver the later MOVE and UP events to this listener.
	 */
	View.OnTouchListener btnTouch = new View.OnTouchListener() {
		@SuppressLint({ "ClickableViewAccessibility", "Recycle" })
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean ret = false;
			int action = event.getAction();
			if (v.getId() == R.id.tv_touch) {
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					startView();
					ret = true;
					break;

				case MotionEvent.ACTION_UP:
					stopView(true);
					ret = false;
					break;

				case MotionEvent.ACTION_MOVE:
					moveView();
					break;
				}
			}
			return ret;
		}
	};

	/**
	 * When the progress bar reports its end, recording is stopped just as on a finger release.
	 */
	VideoProgressBar.OnProgressEndListener listener = new VideoProgressBar.OnProgressEndListener() {

		@Override
		public void onProgressEndListener() {
			stopView(true);
		}
	};

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {
		// Restores the music volume saved by item5OnClick, which had raised it to the maximum.
		if (currentVolume > -1) {
			if (mAudioManager != null) {
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						currentVolume, 0);
			}
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.record_close_img
				|| id == R.id.custom_alarm_layout) {
			progressBar.setCancel(true);
			custom_alarm_layout.setVisibility(View.GONE);
		}
	}

	@SuppressLint("NewApi")
	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(
				getLocalClassName(),
				"onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = "
						+ arg2 + " obj = " + obj);

		// Two message kinds: 0 is the self-repeating recording tick, and 165 is text data from the
		// device.
		switch (what) {
		case 0:
			// Each tick shows the current value, then steps it by 2 below 90 and by 1 from 90.
			// Starting at 0 that takes 45 ticks to reach 90 and 10 more to reach 100, so with the
			// 100 ms delay a full hold lasts about 5.6 seconds over 56 messages.
			progressBar.setProgress(mProgress);
			if (mProgress < 100) {
				if (mProgress < 90) {
					mProgress += 2;
				} else {
					mProgress += 1;
				}

				iv_left_gif.setVisibility(View.VISIBLE);
				iv_right_gif.setVisibility(View.VISIBLE);
				// Re-posting message 0 keeps the loop going, and startRecordSendAudio is called
				// again on every tick.
				handler.sendMessageDelayed(handler.obtainMessage(0), 100);
				sendAlarmVoiceRecord();
			} else {
				iv_left_gif.setVisibility(View.GONE);
				iv_right_gif.setVisibility(View.GONE);
				// At 100 the loop stops re-posting, and a non-cancellable wait dialog covers the
				// screen until the device reply dismisses it.
				createDialog(R.string.waiting, false);
			}
			break;
		// 设备文本数据返回
		case 165:
			switch (arg2) {
			case 81: {
				// The reply text is parsed as JSON, so a packet of type 0x19 carries the custom
				// sound result, and otherwise flag selects the handler.
				JSONObject json = JSONObject.parseObject(obj.toString());

				if (null != json && !json.isEmpty()) {
					// getInteger returns an Integer, so if packet_type or flag is missing,
					// auto-unboxing throws before either branch runs.
					if (json.getInteger("packet_type") == 0x19) {
						// 自定义报警开启成功反馈
						try {
							refreshAlarmSoundSuccess(json);
						} catch (Exception e) {
							e.printStackTrace();
							dismissDialog();
						}
					} else {
						// 0x03 carries the alarm status fields, 0x11 the motion detection fields,
						// and 0x12 the confirmation of a sensitivity change.
						switch (json.getInteger("flag")) {
						case 0x03:
							try {
								refreshAlarmStatus(json);
							} catch (Exception e) {
								e.printStackTrace();
								ToastUtil.show(
										JVDevSettingsAlarmActivity.this,
										getString(R.string.devset_dev_return_error));
							}

							break;
						case 0x11:
							try {
								refreshSensitiveStatus(json);

							} catch (Exception e) {
								e.printStackTrace();
								ToastUtil.show(
										JVDevSettingsAlarmActivity.this,
										getString(R.string.devset_dev_return_error));
							}
							break;
						case 0x12:
							try {
								refreshSensitiveSuccess(json);
							} catch (Exception e) {
								e.printStackTrace();
								dismissDialog();
							}
							break;
						default:
							break;
						}
					}
				} else {
					// An empty or null JSON object shows the error toast and drops the wait
					// dialog.
					ToastUtil.show(JVDevSettingsAlarmActivity.this,
							getString(R.string.devset_dev_return_error));
					dismissDialog();
				}

				break;
			}
			default:
				break;
			}
			break;
		}
		// The base class still sees every message after the cases above.
		super.onHandler(what, arg1, arg2, obj);
	}

	private void startView() {
		startAnim();
		mProgress = 0;
		// Clearing pending ticks first keeps a fast repeat press from running two loops at once,
		// which would double the step rate.
		handler.removeMessages(0);
		handler.sendMessage(handler.obtainMessage(0));
	}

	private void moveView() {
		tvInfo.setText(R.string.dev_setting_voice_release);
	}

	/**
	 * Both callers pass true, so each stop also shows the wait dialog and closes the device's
	 * custom sound session.
	 */
	private void stopView(boolean isTimeout) {
		stopAnim();
		progressBar.setCancel(true);
		mProgress = 0;
		handler.removeMessages(0);
		tvInfo.setText(R.string.dev_setting_voice_record);
		if (isTimeout) {
			createDialog(R.string.waiting, false);
			closeAlarmVoiceRecord();
		}
	}

	@SuppressLint("NewApi")
	private void startAnim() {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(tvTouch, "scaleX", 1.1f, 1.1f),
				ObjectAnimator.ofFloat(tvTouch, "scaleY", 1.1f, 1.1f),
				ObjectAnimator.ofFloat(progressBar, "scaleX", 1.0f, 1.3f),
				ObjectAnimator.ofFloat(progressBar, "scaleY", 1.0f, 1.3f));
		// A 10 ms duration makes the enlarge effectively instant, and stopAnim resets the sizes
		// the same way.
		set.setDuration(10).start();
	}

	@SuppressLint("NewApi")
	private void stopAnim() {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(tvTouch, "scaleX", 1.0f, 1.0f),
				ObjectAnimator.ofFloat(tvTouch, "scaleY", 1.1f, 1.0f),
				ObjectAnimator.ofFloat(progressBar, "scaleX", 1.3f, 1.0f),
				ObjectAnimator.ofFloat(progressBar, "scaleY", 1.3f, 1.0f));
		set.setDuration(10).start();

		iv_left_gif.setVisibility(View.GONE);
		iv_right_gif.setVisibility(View.GONE);
	}

	/**
	 * The reply is handled in refreshAlarmStatus under flag 0x03.
	 */
	private void requestAlarmStatus() {
		int operSet = 3;
		Jni.sendTextData(connectIndex, (byte) 81, 8, operSet);
	}

	/**
	 * The reply is handled in refreshSensitiveStatus under flag 0x11.
	 */
	private void requestSensitive() {
		Jni.sendString(connectIndex, (byte) 81, true, 6, 3, null);
	}

	/** 请求打开自定义报警开关 */
	private void requestOpenAlarmVoiceRecord() {

		// Argument 1 with packet type 0x19 opens the custom sound session, and
		// closeAlarmVoiceRecord sends 2. Each result returns as one of the two packet counts in
		// refreshAlarmSoundSuccess.
		Jni.sendString(connectIndex, (byte) 81, false, 1, 0x19, null);
	}

	/** 关闭自定义报警声音请求 */
	private void closeAlarmVoiceRecord() {
		// Audio capture stops before the close request goes out.
		PlayUtil.stopRecordSendAudio(connectIndex);

		Jni.sendString(connectIndex, (byte) 81, false, 2, 0x19, null);
	}

	/** 请求录制自定义报警声音 */
	private void sendAlarmVoiceRecord() {
		PlayUtil.startRecordSendAudio(connectIndex, true);
	}

	/**
	 * 申请报警推送开关状态返回
	 * 
	 * @param json
	 */
	private void refreshAlarmStatus(JSONObject json) {
		// The msg text is split into key and value pairs by PlayUtil.genMsgMap. Each row is
		// updated only for the keys present, and any missing key hides that row.
		String msg = json.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			dismissDialog();
			return;
		}
		HashMap<String, String> infosMap = PlayUtil.genMsgMap(msg);

		if (infosMap.containsKey("alarmTime0")) {
			mGuardTime = infosMap.get("alarmTime0");
			// The full-day range 00:00:00-23:59:59 is shown as the localized all-day label, while
			// any other range is shown as received.
			if (mGuardTime.equals("00:00:00-23:59:59")) {
				optionsList.get(getIdByTag(mTags[0])).setRightValue(
						getString(R.string.devset_alarm_guardtime));
			} else {
				optionsList.get(getIdByTag(mTags[0])).setRightValue(mGuardTime);
			}

		} else {

			// 没有该字段时,混合设备置为24小时防护,否则隐藏
			if (JVDevSettingsMainActivity.isMixed) {
				// Storing the full-day range here means the guard time screen opens with it even
				// though the device sent none.
				mGuardTime = "00:00:00-23:59:59";
				optionsList.get(getIdByTag(mTags[0])).setRightValue(
						getString(R.string.devset_alarm_guardtime));
			} else {
				optionsList.get(getPositionByTag(mTags[0])).setHide(true);
			}

		}
		// parseInt throws on a value that is not a number, and onHandler then catches it and shows
		// the error toast.
		if (infosMap.containsKey("bAlarmEnable")) {
			alarmPushStatus = Integer.parseInt(infosMap.get("bAlarmEnable"));
			if (alarmPushStatus == 0) {
				optionsList.get(getPositionByTag(mTags[1])).setSwitchOn(false);
			} else {
				optionsList.get(getPositionByTag(mTags[1])).setSwitchOn(true);
				// When push is enabled, the sensitivity query is sent again so that the enabled
				// flags set in refreshSensitiveStatus use the new alarmPushStatus.
				requestSensitive();
			}

		} else {
			// The value 2 marks the field as absent. Toggling from it in item1OnClick sends
			// (2+1)%2 = 1.
			alarmPushStatus = 2;
			optionsList.get(getPositionByTag(mTags[1])).setHide(true);
		}

		// 报警声音开关，没有此字段，隐藏
		if (infosMap.containsKey("bAlarmSound")) {
			alarmSoundStatus = Integer.parseInt(infosMap.get("bAlarmSound"));
			if (alarmSoundStatus == 0) {
				optionsList.get(getPositionByTag(mTags[4])).setSwitchOn(false);
			} else {
				optionsList.get(getPositionByTag(mTags[4])).setSwitchOn(true);
			}

		} else {
			optionsList.get(getPositionByTag(mTags[4])).setHide(true);
		}

		// 报警推送微信,不是游客,没有字段,隐藏
		if (infosMap.containsKey("nMDOutWeixin") && !isVisitor) {
			// The WeChat row stays hidden here; only getWeChatBindStatus unhides it once the
			// server reports a bind state.
			alarmWeixinStatus = Integer
					.parseInt(infosMap.get("nMDOutWeixin"));
			mAdapter.notifyDataSetChanged(optionsList);

			// 游客无法查询微信绑定状态
			if (isSwitching && !isVisitor) {
				// Clearing the flag limits the HTTP lookup to the first status reply after load or
				// after a WeChat toggle.
				isSwitching = false;// 页面加载时查询绑定状态
				getWeChatBindStatus();
			}

		} else {
			optionsList.get(getPositionByTag(mTags[7])).setHide(true);
		}

		// The wait dialog is dismissed here even if a bind lookup is still pending; that lookup
		// dismisses it again when it returns.
		mAdapter.notifyDataSetChanged(optionsList);
		dismissDialog();
	}

	/**
	 * Fills the motion detection switch and sensitivity rows. Their enabled state depends on
	 * alarmPushStatus, so the result is only right once refreshAlarmStatus has run.
	 */
	private void refreshSensitiveStatus(JSONObject json) {
		String msg = json.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			mAdapter.notifyDataSetChanged(optionsList);
			dismissDialog();
			return;
		}
		HashMap<String, String> infosMap = PlayUtil.genMsgMap(msg);

		if (infosMap.containsKey("bMDEnable")) {
			moveCheckStatus = Integer.parseInt(infosMap.get("bMDEnable"));
			if (moveCheckStatus == 0) {
				optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(false);
			} else {
				optionsList.get(getPositionByTag(mTags[2])).setSwitchOn(true);
			}

			// With push off, the motion, sensitivity, sound and WeChat rows are greyed out. With
			// push on, the sensitivity row is left for the nMDSensitivity block below to decide.
			if (alarmPushStatus == 0) {
				// 移动侦测、移动灵敏度、报警声音变灰不能点击
				optionsList.get(getPositionByTag(mTags[2])).setEnable(false);
				optionsList.get(getPositionByTag(mTags[3])).setEnable(false);
				optionsList.get(getPositionByTag(mTags[4])).setEnable(false);

				// 微信置灰 -- 不能点击
				optionsList.get(getPositionByTag(mTags[7])).setEnable(false);
			} else {
				optionsList.get(getPositionByTag(mTags[2])).setEnable(true);
				optionsList.get(getPositionByTag(mTags[4])).setEnable(true);

				// 微信不置灰 -- 可以点击
				optionsList.get(getPositionByTag(mTags[7])).setEnable(true);
			}

		} else {
			optionsList.get(getPositionByTag(mTags[2])).setHide(true);
		}

		if (infosMap.containsKey("nMDSensitivity")) {
			moveSensitive = Integer
					.parseInt(infosMap.get("nMDSensitivity"));
			moveSensitiveTemp = moveSensitive;
			// Sensitivity can be changed only when both motion detection and push are on; for
			// example bMDEnable=1 with bAlarmEnable=0 still greys it out.
			if (moveCheckStatus == 0 || alarmPushStatus == 0) {
				optionsList.get(getPositionByTag(mTags[3])).setEnable(false);
			} else {
				optionsList.get(getPositionByTag(mTags[3])).setEnable(true);
			}
			optionsList.get(getPositionByTag(mTags[3])).setRightValue(
					"" + moveSensitive);
		} else {
			optionsList.get(getPositionByTag(mTags[3])).setHide(true);
		}
		mAdapter.notifyDataSetChanged(optionsList);

		dismissDialog();
	}

	private void refreshSensitiveSuccess(JSONObject json) {
		String msg = json.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			mAdapter.notifyDataSetChanged(optionsList);
			dismissDialog();
			return;
		}
		HashMap<String, String> infosMap = PlayUtil.genMsgMap(msg);
		// extend_type must be present: Integer.parseInt(null) throws, and onHandler catches the
		// error and drops the dialog. Only type 2 updates the row.
		int extend = Integer.parseInt(infosMap.get("extend_type"));
		switch (extend) {
		case 2:
			// Writes the cached moveSensitive to row 3; the new value shows once the re-query sent
			// on save returns.
			optionsList.get(3).setRightValue("" + moveSensitive);
			mAdapter.notifyDataSetChanged(optionsList);
			dismissDialog();
			break;
		default:
			break;
		}
	}

	/** 自定义报警声音开关结果返回 */
	private void refreshAlarmSoundSuccess(JSONObject json) {
		// Packet 1 answers the open request: 0 shows the recording panel. Packet 2 answers the
		// close request, and the panel is hidden whatever the result.
		int packet_count = json.getInteger("packet_count");

		if (packet_count == 0x01) {// 第一包
			int result = json.getInteger("extend_arg2");
			if (result == 0) {// 开启
				ToastUtil.show(JVDevSettingsAlarmActivity.this, "已开启，请说话 !!!");
				custom_alarm_layout.setVisibility(View.VISIBLE);
			} else {// 未开启
				ToastUtil.show(JVDevSettingsAlarmActivity.this, "未开启 !!!");
			}
		} else if (packet_count == 0x02) {// 第二包
			int result = json.getInteger("extend_arg2");
			if (result == 0) {// 成功
				ToastUtil.show(JVDevSettingsAlarmActivity.this, "录音完毕 !!!");
				custom_alarm_layout.setVisibility(View.GONE);
			} else {// 失败
				ToastUtil.show(JVDevSettingsAlarmActivity.this, "录音失败 !!!");
				custom_alarm_layout.setVisibility(View.GONE);
			}
		}
		dismissDialog();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
		DevConfig config = mAdapter.getDevList().get(position);
		// Taps on greyed-out rows do nothing.
		if (config.isEnable()) {
			dispatchOnclick(config.getTag(), position);
		}

	}

	private void dispatchOnclick(String tag, final int position) {

		// The tag is mapped to its fixed index, so dispatch stays correct whatever rows are
		// hidden.
		int index = getIdByTag(tag);
		toStatistics(index);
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
			item3OnClick(position);
			break;
		case 4:
			item4OnClick();
			break;
		case 5:
			item5OnClick();
			break;
		case 6:
			item6OnClick();
			break;
		case 7:
			item7OnClick();
			break;
		}
	}

	/** 安全防护 */
	private void item0OnClick() {
		Intent guardIntent = new Intent();
		guardIntent.setClass(this, JVDevSettingsAlarmTimeActivity.class);
		guardIntent.putExtra("name", mTitles[0]);
		guardIntent.putExtra("connectIndex", connectIndex);
		guardIntent.putExtra("time", mGuardTime);
		startActivityForResult(guardIntent, SET_ALARM_TIME);
	}

	/** 报警推送开关 */
	private void item1OnClick() {
		// Sends the inverse of the current push flag, for example 1 becomes (1+1)%2 = 0. Both
		// status queries are then sent again so the whole list refreshes.
		Jni.sendString(connectIndex, (byte) 81, true,
				7,
				2,
				String.format(
						"bAlarmEnable=%d;",
						(JVDevSettingsAlarmActivity.this.alarmPushStatus + 1) % 2));
		createDialog("", true);
		requestAlarmStatus();
		requestSensitive();
	}

	/** 移动侦测开关 */
	private void item2OnClick() {
		// Motion detection is toggled the same way, with bMDEnable inverted, and both queries are
		// sent again.
		Jni.sendString(connectIndex, (byte) 81, true,
				6, 2, String.format("bMDEnable=%d;",
						(moveCheckStatus + 1) % 2));
		createDialog("", true);
		requestAlarmStatus();
		requestSensitive();
	}

	/** 移动侦测灵敏度开关 */
	private void item3OnClick(final int position) {
		// Resets the temporary value to the stored one so that a cancelled earlier dialog leaves
		// nothing behind.
		moveSensitiveTemp = moveSensitive;
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		View content = LayoutInflater.from(this).inflate(
				R.layout.dialog_devset_alarm_sensitive, null);
		final SeekBar seekBar = (SeekBar) content
				.findViewById(R.id.devset_sensity_seek);
		final TextView textView = (TextView) content
				.findViewById(R.id.devset_sensity_progress);
		seekBar.setProgress(moveSensitive);
		textView.setText("" + moveSensitive);
		seekBar.setMax(DEFAULT_ALARM_MOVE_SENSITIVE);
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				moveSensitiveTemp = progress;
				textView.setText("" + progress);

			}
		});
		builder.setTitle(optionsList.get(position).getTitlePara())
				.setContentView(content)
				.setPositiveButton(getString(R.string.save),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Sends the seek bar's position as it is when Save is pressed,
								// then asks for sensitivity again to show the device's stored
								// value.
								String param = String.format(
										"nMDSensitivity=%d;",
										seekBar.getProgress());
								Jni.sendString(connectIndex,
										(byte) 81, true,
										6, 2, param);
								requestSensitive();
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

	/** 报警声音开关 */
	private void item4OnClick() {
		// Only the alarm status is queried again, because the bAlarmSound field comes back in that
		// reply.
		Jni.sendString(connectIndex, (byte) 81, true,
				7,
				2,
				String.format(
						"bAlarmSound=%d;",
						(JVDevSettingsAlarmActivity.this.alarmSoundStatus + 1) % 2));
		createDialog("", true);
		requestAlarmStatus();
	}

	private void item5OnClick() {
		// Saves the current music volume before raising it to the maximum, so that freeMe can put
		// it back when the screen is freed.
		mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		maxVolume = mAudioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		currentVolume = mAudioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

		createDialog("", true);
		requestOpenAlarmVoiceRecord();
	}

	private void item6OnClick() {
		Intent thirdIntent = new Intent();
		thirdIntent.setClass(this, JVDevSettingsAlarmThirdActivity.class);
		thirdIntent.putExtra("title", mTitles[6]);
		thirdIntent.putExtra("connectIndex", connectIndex);
		thirdIntent.putExtra("devFullNo", devFullNo);
		// Passes the full device number so the third-party alarm screen can act on this device.
		startActivityForResult(thirdIntent, 1002);
	}

	/** 微信报警推送开关 */
	private void item7OnClick() {

		// Sets the flag so that the next status reply looks up the WeChat bind state again.
		isSwitching = true;// 下次状态返回时重新查询绑定状态

		// 操作之前的状态，0：没有开启，1:开启
		int alarmWeixinStatus_temp = 0;
		// The switch state shown in the row decides the direction: off means bind and enable, on
		// means unbind and disable.
		if (optionsList.get(getPositionByTag(mTags[7])).isSwitchOn()) {
			alarmWeixinStatus_temp = 1;
		}
		// 绑定或解绑设备账号,true绑定,false解绑
		bindOrUnbindDevice(alarmWeixinStatus_temp == 0);

		// 发送请求配置,取反配置
		String carefullConfig = String.format("nMDOutWeixin=%d;",
				(alarmWeixinStatus_temp + 1) % 2);

		// The HTTP bind request and the device setting go out independently, and the re-query
		// below refreshes nMDOutWeixin from the device.
		Jni.sendString(connectIndex, (byte) 81, true,
				6, 2, carefullConfig);

		// 申请报警推送的状态更新
		createDialog("", true);
		requestAlarmStatus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resets the progress bar on every return to the screen, so a hold interrupted by leaving
		// it cannot leave the bar running.
		progressBar.setCancel(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {
			case SET_ALARM_TIME:
				// 精确防护时间
				mGuardTime = data.getStringExtra("time");
				// Uses the same full-day label rule as refreshAlarmStatus, and writes to row 0,
				// which is also the guard time row's position.
				if (mGuardTime.equals("00:00:00-23:59:59")) {
					optionsList.get(0).setRightValue(
							getString(R.string.devset_alarm_guardtime));
				} else {
					optionsList.get(0).setRightValue(mGuardTime);
				}
				mAdapter.notifyDataSetChanged(optionsList);
				break;
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 由tag获取索引
	 * 
	 * @param tag
	 * @return
	 */
	private int getIdByTag(String tag) {
		// Returns the fixed index of the tag in mTags, or -1 if the tag is unknown;
		// dispatchOnclick then matches no case.
		for (int i = 0; i < mTags.length; i++) {
			if (mTags[i].equals(tag))
				return i;
		}

		return -1;
	}

	/**
	 * 由tag获取optionsList中的位置
	 */
	private int getPositionByTag(String tag) {
		// Returns the row's position in the list, or -1 if the tag is missing. Callers pass -1
		// straight to get, which would throw.
		for (int i = 0; i < optionsList.size(); i++) {
			if (optionsList.get(i).getTag().equals(tag)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * 埋点统计
	 * 
	 * @param position
	 */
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

		// Sends the chosen label as a custom key-value event named function; any index without its
		// own case falls back to the plain settings label.
		Properties prop = new Properties();
		prop.put("classify", classify);
		MTAManager.trackCustomKVEvent(
				PlayApplicationLogic.getInstance().getApplication(), "function",
				prop);
	}

	/** 查询微信绑定状态 **/
	private void getWeChatBindStatus() {

		// The account name is URL-encoded as UTF-8, while the device number is appended as it is.
		try {

			// 拼接请求参数
			String url = WEIXIN_URL_GET_BIND_STATUS + "?nvsipAccount="
					+ URLEncoder.encode(MySharedPreference.getString("user_name"), "UTF-8")
					+ "&deviceNo=" + devFullNo;

			OkhttpUtil.getInstance().getJson(url, new OkhttpUtil.Func2() {

				@Override
				public void onResponse(org.json.JSONObject jsonObject)
						throws JSONException {
					dismissDialog();
					// getInt throws JSONException when errcode is missing, so the row then keeps
					// its previous state.
					int statusCode = jsonObject.getInt("errcode");
					MyLog.d(TAG, "getWeChatBindStatus"
							+ jsonObject.getString("errmsg"));
					// errcode 0 shows the row unbound with its switch off, and 1 shows it bound
					// with the switch following the device's nMDOutWeixin value. Any other code
					// leaves the row hidden.
					switch (statusCode) {
					case 0:

						isWeChatBind = false;

						optionsList.get(getPositionByTag(mTags[7])).setHide(
								false);
						optionsList.get(getPositionByTag(mTags[7])).setSwitchOn(
								false);
						optionsList.get(getPositionByTag(mTags[7])).setEnable(
								true);
						optionsList.get(getPositionByTag(mTags[7]))
								.setTextRightImage(true);
						mAdapter.notifyDataSetChanged(optionsList);
						break;

					case 1:
						isWeChatBind = true;

						optionsList.get(getPositionByTag(mTags[7])).setHide(
								false);

						// 读取真实的推送开关
						if (1 == alarmWeixinStatus) {
							// Only the exact value 1 turns the switch on; other values such as 2
							// leave it off.
							optionsList.get(getPositionByTag(mTags[7]))
									.setSwitchOn(true);
						} else {
							optionsList.get(getPositionByTag(mTags[7]))
									.setSwitchOn(false);
						}
						optionsList.get(getPositionByTag(mTags[7])).setEnable(
								true);
						optionsList.get(getPositionByTag(mTags[7]))
								.setTextRightImage(true);
						mAdapter.notifyDataSetChanged(optionsList);

						break;

					default:
						break;
					}
				}

				@Override
				public void onFailed(IOException e) throws Exception {
					dismissDialog();

					e.printStackTrace();
					ToastUtil.show(JVDevSettingsAlarmActivity.this,
							getString(R.string.custom_error_normal));
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 远终端绑定和解绑操作,与微信后台交互,APP无需返回参数
	 * 
	 * @param isBindAccount
	 *            true为绑定,false为解绑
	 */
	private synchronized void bindOrUnbindDevice(boolean isBindAccount) {

		// This local object is never sent, and it is shadowed by the response parameter of the
		// same name below.
		org.json.JSONObject jsonObject = new org.json.JSONObject();

		String _url;
		if (isBindAccount) {// 绑定新设备
			_url = WEIXIN_URL_ADD_USER_DEVICE;
		} else {// 解绑设备
			_url = WEIXIN_URL_DELETE_USER_DEVICE;
		}
		try {
			String url = _url + "?nvsipAccount="
					+ URLEncoder.encode(MySharedPreference.getString("user_name"), "UTF-8")
					+ "&deviceNo=" + devFullNo;

			OkhttpUtil.getInstance().getJson(url, new OkhttpUtil.Func2() {

				@Override
				public void onResponse(org.json.JSONObject jsonObject)
						throws JSONException {

					// Every errcode, 0, 1 or any other, only dismisses the dialog and logs errmsg;
					// the row is refreshed by the status re-query in item7OnClick.
					dismissDialog();

					int statusCode = jsonObject.getInt("errcode");
					MyLog.d(TAG,
							"bindOrUnbindDevice:"
									+ jsonObject.getString("errmsg"));
					switch (statusCode) {
					case 0:

						break;

					case 1:

						break;

					default:
						break;
					}

				}

				@Override
				public void onFailed(IOException e) throws Exception {
					dismissDialog();
					e.printStackTrace();
					ToastUtil.show(JVDevSettingsAlarmActivity.this,
							getString(R.string.custom_error_normal));
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
