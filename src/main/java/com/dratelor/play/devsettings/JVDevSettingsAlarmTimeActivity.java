/*
 * Edits an alarm arming window on a connected device, either all day or from a start time to an
 * end time. initSettings builds two list rows from the "time" extra, and initUi binds them to the
 * list and the all-day row. Selecting all day or pressing save sends the window to the device and
 * then queries it back. onHandler sends the reply to refreshGuardTime, which updates the rows, the
 * checkbox and the activity result. It also closes the progress dialog that the query opened.
 */
package com.dratelor.play.devsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayUtil;
import com.wheel.StrericWheelAdapter;
import com.wheel.WheelView;

import java.util.ArrayList;

/**
 * 报警侦测-布防时间
 */

public class JVDevSettingsAlarmTimeActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	/**
	 * Connection slot used in every Jni send; read from the "connectIndex" extra, defaulting to 0.
	 */
	private int connectIndex;
	private String mName;
	/**
	 * True when the window is exactly "00:00:00-23:59:59"; while set, both rows are disabled and
	 * taps on them open no picker.
	 */
	private boolean isAllDay;// 是否全天
	/**
	 * Start and end halves of the incoming "time" extra, split on "-"; stays null when the extra
	 * is empty.
	 */
	private String[] guardTime;// 设置时间格式为:"00:00:00-23:59:59"

	private TopBarLayout topBarLayout;
	private Button posBtn;
	private CheckBox mBox;
	private TextView mNet;
	private LinearLayout mTop;

	private String[] mTitles, mTags;// 选项标题,标签
	private int[] itemType;// 选项style标志表

	private ListView listView;

	private DevSettingsAdapter mAdapter;

	/**
	 * Two-digit labels whose array index equals their value, so a parsed number can be used
	 * directly as a wheel position.
	 */
	public String[] hourContent = null;
	public String[] minuteContent = null;
	public String[] secondContent = null;

	/**
	 * Row 0 holds the start time and row 1 the end time; onClick and refreshGuardTime rely on this
	 * order.
	 */
	private ArrayList<DevConfig> optionsList;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		connectIndex = getIntent().getIntExtra("connectIndex", 0);
		// Also copied into the inherited mIndex.
		mIndex = connectIndex;

		if (!TextUtils.isEmpty(getIntent().getStringExtra("time"))) {// 设置时间格式为:"00:00:00-23:59:59"
			isAllDay = getIntent().getStringExtra("time")
					.equals("00:00:00-23:59:59");// 是否24小时
			// For example "08:00:00-18:30:00" gives {"08:00:00", "18:30:00"}, which fill rows 0
			// and 1.
			guardTime = getIntent().getStringExtra("time").split("-");
		}

		mTitles = getResources().getStringArray(R.array.array_alarm_time);
		itemType = new int[] { 2, 2 };
		mTags = new String[] { "alarm_guard_start", "alarm_guard_end" };
		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(!isAllDay);
			// Without a "time" extra, rows are created with no right value, and save stays
			// inactive until both are picked.
			if (null != guardTime && guardTime.length > i) {
				config.setRightValue(guardTime[i]);
			}
			optionsList.add(config);
		}

		mAdapter = new DevSettingsAdapter(JVDevSettingsAlarmTimeActivity.this,
				optionsList);

		// Must run before any picker opens, because timePickerDialog reads these arrays.
		initTimerContent();
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devset_zone_time);

		mNet = (TextView) findViewById(R.id.devset_zone_textview);
		mBox = (CheckBox) findViewById(R.id.devset_zone_checkbox);
		mTop = (LinearLayout) findViewById(R.id.devset_zone_top);

		mTop.setOnClickListener(this);
		mNet.setText(getString(R.string.devset_alarm_guardtime));// 全天
		mBox.setChecked(isAllDay);// 是否全天

		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);

		posBtn = (Button) findViewById(R.id.deset_btn_pos);
		posBtn.setVisibility(View.VISIBLE);
		posBtn.setText(getString(R.string.save));
		posBtn.setOnClickListener(this);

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
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.devset_zone_top) {
			// Turning all day off only unlocks the rows locally and sends nothing; the device
			// keeps its window until save is pressed.
			if (isAllDay) {
				mBox.setChecked(false);
				for (int i = 0; i < mTitles.length; i++) {
					optionsList.get(i).setEnable(true);
				}
				mAdapter.notifyDataSetChanged();
				isAllDay = false;
			} else {
				// Turning all day on leaves the checkbox and flag unchanged for now;
				// refreshGuardTime sets them from the device reply.
				requestSetAlarmTime("00:00:00-23:59:59");
			}
		} else if (id == R.id.deset_btn_pos) {
			// Save is ignored while all day is on or while either row is empty.
			if (!isAllDay && !TextUtils.isEmpty(optionsList.get(0).getRightValue())&& !TextUtils.isEmpty(optionsList.get(1).getRightValue())) {
				String time = String.format("%s-%s", optionsList.get(0).getRightValue(), optionsList.get(1).getRightValue());
				requestSetAlarmTime(time);
			}
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
		// Only replies with what 165 and arg2 81 whose JSON carries flag 3 are handled here; every
		// message still reaches the base class afterwards.
		case 165:
			switch (arg2) {
			case 81:
				try {
					JSONObject json = JSONObject.parseObject(obj.toString());
					// An empty reply closes the progress dialog and shows an error toast, so the
					// screen does not stay blocked.
					if (null == json || json.isEmpty()) {
						ToastUtil.show(this,
								getString(R.string.devset_dev_return_error));
						dismissDialog();
						break;
					}

					switch (json.getInteger("flag")) {
					case 3:// 刷新布防时间
						refreshGuardTime(json);
						break;
					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissDialog();
				}
				break;
			default:
				break;
			}
			break;
		}

		super.onHandler(what, arg1, arg2, obj);
	}

	// 请求布防时间
	private void requestGuardTime() {
		// The progress dialog opened here is closed by refreshGuardTime or by the error paths in
		// onHandler.
		createDialog("", true);
		Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
	}

	// 设置布防时间
	private void requestSetAlarmTime(String alarmTime) {
		Jni.sendString(
				connectIndex,
				(byte) 81,
				true,
				7,
				2,
				String.format("alarmTime0=%s;", alarmTime));
		// Querying right after the write makes the screen show the value the device reports, not
		// the value that was sent.
		requestGuardTime();
	}

	// 刷新布防时间
	private void refreshGuardTime(JSONObject json) {
		String keyValue = json.getString("msg");
		if (TextUtils.isEmpty(keyValue)) {
			dismissDialog();
			return;
		}

		// genMsgMap turns the "msg" key/value text into a map; only the alarmTime0 entry is used.
		String alarmTime = (String) PlayUtil.genMsgMap(keyValue)
				.get("alarmTime0");// 00:00:00-23:59:59
		if (!TextUtils.isEmpty(alarmTime)) {
			isAllDay = alarmTime.equals("00:00:00-23:59:59");
			mBox.setChecked(isAllDay);// 是否全天
			String[] alarmTimes = alarmTime.split("-");
			for (int i = 0; i < mTitles.length; i++) {
				if (alarmTimes.length > i) {
					optionsList.get(i).setRightValue(alarmTimes[i]);
					// Each row is unlocked only when the reported window is not the full day.
					optionsList.get(i).setEnable(!isAllDay);
				}
			}
		}
		mAdapter.notifyDataSetChanged();
		Intent intent = new Intent();
		// The caller receives the reported window through the "time" extra, in the same format
		// this screen reads on start.
		intent.putExtra("time", alarmTime);// 00:00:00-23:59:59
		setResult(RESULT_OK, intent);
		dismissDialog();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!isAllDay) {
			timePickerDialog(position);
		}
	}

	/**
	 * 设置时间
	 */
	public void timePickerDialog(final int index) {
		// A row with no value opens no picker.
		String tempTime = optionsList.get(index).getRightValue();
		if (!TextUtils.isEmpty(tempTime)) {
			// Splitting "08:30:00" gives {"08","30","00"}, so the hour wheel starts at item 8 and
			// the minute wheel at item 30.
			final String[] tempArray = tempTime.split(":");
			CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(
					JVDevSettingsAlarmTimeActivity.this);
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			LinearLayout timePickerLayout = (LinearLayout) inflater.inflate(
					R.layout.dialog_devset_alarm_timepicker, null);

			final WheelView hourWheel = (WheelView) timePickerLayout
					.findViewById(R.id.hourwheel);
			hourWheel.setAdapter(new StrericWheelAdapter(hourContent));
			hourWheel.setCurrentItem(Integer.parseInt(tempArray[0]));
			hourWheel.setInterpolator(new AnticipateOvershootInterpolator());
			hourWheel.setLabel(getResources().getString(
					R.string.devset_timepicker_hour));
			hourWheel.setCyclic(true);

			final WheelView minuteWheel = (WheelView) timePickerLayout
					.findViewById(R.id.minutewheel);
			minuteWheel.setAdapter(new StrericWheelAdapter(minuteContent));
			minuteWheel.setCurrentItem(Integer.parseInt(tempArray[1]));
			minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());
			minuteWheel.setLabel(getResources().getString(
					R.string.devset_timepicker_minute));
			minuteWheel.setCyclic(true);

			final WheelView secondWheel = (WheelView) timePickerLayout
					.findViewById(R.id.secondwheel);
			secondWheel.setAdapter(new StrericWheelAdapter(secondContent));
			// Seconds are hidden, so the value written on confirm has only hours and minutes.
			secondWheel.setVisibility(View.GONE);
			dialogBuilder.setTitle(optionsList.get(index).getTitlePara());
			dialogBuilder.setContentView(timePickerLayout);
			dialogBuilder.setNegativeButton(R.string.cancel,
					new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							dialog.dismiss();
						}
					});
			dialogBuilder.setPositiveButton(R.string.sure,
					new android.content.DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {

							// For example, hour 9 and minute 5 give "09:05". Save would then send
							// a window such as "09:05-18:30:00".
							optionsList.get(index).setRightValue(
									hourWheel.getCurrentItemValue()
											+ ":"
											+ minuteWheel
													.getCurrentItemValue());
							dialog.dismiss();
							mAdapter.notifyDataSetChanged();
						}
					});
			dialogBuilder.create().show();
		}
	}

	/**
	 * 初始化时间数据
	 */
	protected void initTimerContent() {
		// String.format("%02d") pads 0–9 to "00"–"09", which keeps the labels two digits and in
		// step with the split values.
		hourContent = new String[24];
		for (int j = 0; j < 24; j++) {
			hourContent[j] = String.format("%02d", j);
		}
		minuteContent = new String[60];
		for (int i = 0; i < 60; i++) {
			minuteContent[i] = String.format("%02d", i);
		}
		secondContent = new String[60];
		for (int k = 0; k < 60; k++) {
			secondContent[k] = String.format("%02d", k);
		}
	}
}
