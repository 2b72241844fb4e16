/*
 * Shows and edits a remote device's clock settings: a switch for network time sync and three list
 * rows for display format, date and time. Startup fills the rows from the phone clock, then sends
 * dev_ntp_get and dev_gtime JSON commands over the connection index from the intent. onHandler
 * routes each reply by its method name to a refresh routine. The date and time rows can be edited
 * only while the device reports network sync off, and picking values sends dev_stime, whose reply
 * triggers a fresh dev_gtime read. The shown date and time live in the mYear to mSecond fields,
 * which the pickers, the format dialog and the outgoing command all share.
 */
package com.dratelor.play2.devsettings;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.devsettings.DevConfig;
import com.dratelor.play.devsettings.DevSettingsAdapter;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.RegularUtil;
import com.dratelor.commons.String2TimeUtil;
import com.wheel.OnWheelChangedListener;
import com.wheel.StrericWheelAdapter;
import com.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class JVDevSettingsZoneTimeActivity extends
		DevSettingsBaseActivity implements AdapterView.OnItemClickListener {
	public static final String NET_ON = "1";
	public static final String NET_OFF = "0";
	private LinearLayout mTop;
	private TextView mNet;
	private CheckBox mBox;
	private String mName;
	private TopBarLayout topBarLayout;
	private ArrayList<DevConfig> optionsList;
	private DevSettingsAdapter mAdapter;
	private ListView listView;
	private String[] dateFormat;
	private int[] itemType;
	/**
	 * Index of the chosen display format: 0 is MM/dd/yyyy, 1 is yyyy-MM-dd and 2 is dd/MM/yyyy. It
	 * selects both the dateFormat label and the pattern in refreshTime and formatDateTime.
	 */
	private int currentDateType = 0;
	/**
	 * Pending choice inside the format dialog. It is copied into currentDateType only when the
	 * dialog is confirmed, so cancelling leaves the format unchanged.
	 */
	private int currentDateTypeTemp;
	private int dateTypeCount;
	private int currentNet;
	private String mTitles[];
	private String mTags[];
	private String dev_user;
	private String dev_pwd;
	private int connectIndex;

	/**
	 * Working date and time, with a 1-based month. initTimerContent fills them from the phone
	 * clock or from the device reply, and the pickers set them on confirm; all six are sent in
	 * each dev_stime command.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private int mHour;
	private int mMinute;
	private int mSecond;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		dev_user = getIntent().getStringExtra("dev_user");
		dev_pwd = getIntent().getStringExtra("dev_pwd");
		dateFormat = getResources().getStringArray(R.array.array_time_format);
		dateTypeCount = dateFormat.length;
		mTitles = getResources().getStringArray(R.array.array_time_setting);
		itemType = new int[] { 2, 2, 2, };
		mTags = new String[] { "zone_time_format", "zone_time_date",
				"zone_time_time" };
		optionsList = new ArrayList<DevConfig>();

		// Rows start disabled, so no picker opens until refreshNtpGetinfo reports sync off and
		// enables them.
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(false);
			optionsList.add(config);
		}

		mAdapter = new DevSettingsAdapter(this, optionsList);
		
		// initTimerContent(false) loads the phone clock into the working fields and builds the
		// wheel lists, so a picker can open before the device answers. refreshTime(false) reads
		// the phone clock itself for the first display.
		initTimerContent(false);
		refreshType();
		
		refreshTime(false);
		
		// Both queries open a progress dialog, and their replies arrive through onHandler to
		// replace the phone-clock values.
		getNtpStatus();
		requestTimeZone();

	}

	@Override
	protected void initUi() {

		setContentView(R.layout.activity_devset_zone_time);
		mNet = (TextView) findViewById(R.id.devset_zone_textview);
		mBox = (CheckBox) findViewById(R.id.devset_zone_checkbox);
		mTop = (LinearLayout) findViewById(R.id.devset_zone_top);
		// Tapping the top bar sends a toggle of network sync to the device rather than changing
		// the checkbox locally; the checkbox follows the device reply.
		mTop.setOnClickListener(this);
		
		mNet.setText(getString(R.string.devset_zone_time_net));
		mBox.setChecked(true);

		topBarLayout = getTopBarView();
		topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName, this);

		listView = (ListView) findViewById(R.id.devsettings_main_listview);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(this);

	}

	
	
	/**
	 * Sync interval and server list from the last dev_ntp_get reply, echoed back unchanged in
	 * dev_ntp_set so a toggle keeps them.
	 */
	private int sntpInterval;//时间间隔
	private String servers;
 

	@Override
	protected void saveSettings() {


	}

	@Override
	protected void freeMe() {
		
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = "
				+ arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {

		// Device replies arrive here as JSON text, and the method name picks the handler. The
		// reply to a set command is followed by a fresh read of the same setting, so the screen
		// shows what the device now holds.
		case 225:

			try {
				if (obj != null
						&& !"".equalsIgnoreCase(obj.toString())) {

					JSONObject json = JSONObject.parseObject(obj
							.toString());
					if (json != null && !json.isEmpty()) {
						if ("dev_gtime".equals(json.getString("method"))) {
							refreshTimeZoneStatus(json);
						} else if ("dev_stime".equals(json
								.getString("method"))) {
							requestTimeZone();
						} else if ("dev_ntp_get".equals(json
								.getString("method"))) {
							refreshNtpGetinfo(json);
						} else if ("dev_ntp_set".equals(json
								.getString("method"))) {
							getNtpStatus();
						}
					} else {
						// A reply that parses to an empty object shows an error toast and closes
						// the progress dialog.
						ToastUtil.show(this,
								getString(R.string.devset_dev_return_error));
						dismissDialog();
					}
				}
			} catch (Exception e) {

				// Any parse or field error is only logged and leaves the screen as it was. This
				// includes the exception thrown when a missing integer field comes back as null
				// and is unboxed.
				e.printStackTrace();
			}

			break;

		default:
			break;
		}
		// The base class also receives every message, after this class has handled it.
		super.onHandler(what, arg1, arg2, obj);

	}

	/** The digest of a command: user name, the command's method and password. */
	private String digest(String method) {
		return RegularUtil.hashKeyForDisk(dev_user + method + dev_pwd);
	}

	private void getNtpStatus() {
		createDialog("", true);
		// Each command carries the user name and a digest built from the same method string as the
		// JSON body, so the two must match.
		String cmdStr = "{\"method\":\"dev_ntp_get\",\"param\":{\"channelid\":0},\"user\":{\"digest\":\""
				+ digest("dev_ntp_get") + "\",\"name\":\"" + dev_user + "\"}}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	/**
	 * Toggles network sync by sending the opposite of row 0's switch; for example, a switch
	 * showing on sends bEnableNtp false. The screen changes only when the dev_ntp_set reply
	 * triggers getNtpStatus.
	 */
	private void setNtpSwitch() {
		createDialog("", true);
		boolean bEnableNtpTemp= optionsList.get(0).isSwitchOn() ? true
				: false;
		// servers is written without quotes, so the text stored from the reply goes in as a raw
		// JSON value.
		String cmdStr = "{\"method\":\"dev_ntp_set\",\"param\":{\"channelid\":0,\"bEnableNtp\":"
				+ (bEnableNtpTemp ? false : true) +
				",\"sntpInterval\":"
				+ sntpInterval
				+ ",\"servers\":"
				+ servers
				+ "},\"user\":{\"digest\":\""
				+ digest("dev_ntp_set") + "\",\"name\":\"" + dev_user + "\"}}";

		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	/**
	 * Last NTP state read from the device. It persists across replies, so a reply without
	 * bEnableNtp leaves it unchanged while row 0 still shows off.
	 */
	private boolean bEnableNtp;

	/**
	 * tz, tmsec and dstinfo are stored from dev_gtime replies only to be sent back in dev_stime;
	 * dstinfo is kept as JSON text.
	 */
	private String tz;

	private long tmsec;

	private String dstinfo;

	private String tminfo;

	/**
	 * Parses a dev_gtime reply whose result field holds nested JSON text.
	 */
	private void refreshTimeZoneStatus(JSONObject json) {
		String msg = json.getString("result");
		if (TextUtils.isEmpty(msg)) {

		} else {
			JSONObject jsonResult = JSONObject.parseObject(msg
					.toString());

			if (jsonResult.containsKey("tz")) {
				tz = jsonResult.getString("tz");
			}
			if (jsonResult.containsKey("tmsec")) {
				tmsec = jsonResult.getLong("tmsec");
			}
			if (jsonResult.containsKey("dstinfo")) {
				dstinfo= jsonResult.getString("dstinfo");
			}
			// tminfo is itself JSON text. Its six fields go into the raw year to sec fields, then
			// initTimerContent(true) copies them into the working fields and rebuilds the day list
			// for that month before refreshTime(true) shows them.
			if (jsonResult.containsKey("tminfo")
					&& !TextUtils.isEmpty(jsonResult.getString("tminfo"))) {
				tminfo= jsonResult.getString("tminfo");
				JSONObject time = JSONObject
						.parseObject(tminfo.toString());
				year= time.getInteger("year");
				month= time.getInteger("month");
				day= time.getInteger("day");
				hour= time.getInteger("hour");
				min= time.getInteger("min");
				sec= time.getInteger("sec");
				initTimerContent(true);
				refreshTime(true);
			}
			dismissDialog();
		}
	}

	/**
	 * Applies a dev_ntp_get reply; an empty result shows a load-failed value in row 0.
	 */
	private void refreshNtpGetinfo(JSONObject json) {
		String msg = json.getString("result");
		if (TextUtils.isEmpty(msg)) {
			optionsList.get(0).setRightValue(
					getString(R.string.load_failed));
			mAdapter.notifyDataSetChanged();
		} else {
			JSONObject jsonResult = JSONObject.parseObject(msg
					.toString());

			if (jsonResult.containsKey("bEnableNtp")) {
				this.bEnableNtp = jsonResult.getBoolean("bEnableNtp");
				optionsList.get(0).setSwitchOn(bEnableNtp);
			} else {
				optionsList.get(0).setSwitchOn(false);
			}

			// The date and time rows are editable only when sync is off, and the checkbox mirrors
			// the sync state. Each loop covers every row in mTitles.
			if (!bEnableNtp) {
				mBox.setChecked(false);
				int i = 0;
				while (i < mTitles.length) {
					optionsList.get(i).setEnable(true);
					i++;
				}

			}

			else {
				mBox.setChecked(true);
				int i = 0;
				while (i < mTitles.length) {
					optionsList.get(i).setEnable(false);
					i++;
				}
			}
			if (jsonResult.containsKey("sntpInterval")) {
				this.sntpInterval = jsonResult.getInteger("sntpInterval");
			}

			if (jsonResult.containsKey("servers")) {
				servers = jsonResult.getString("servers");
			}
			mAdapter.notifyDataSetChanged();
			dismissDialog();

		}
	}

	/**
	 * Reads the device clock, and the reply goes to refreshTimeZoneStatus. It also runs after
	 * every dev_stime reply.
	 */
	private void requestTimeZone() {createDialog("", true);
	String cmdStr = "{\"method\":\"dev_gtime\",\"param\":{\"channelid\":0},\"user\":{\"digest\":\""
			+ digest("dev_gtime") + "\",\"name\":\"" + dev_user + "\"}}";
	
	PlayUtil.octSendString(connectIndex, cmdStr);
}
	
	
	/**
	 * Shows the chosen format's label in row 0.
	 */
	private void refreshType() {
		optionsList.get(0).setRightValue(dateFormat[currentDateType]);
		mAdapter.notifyDataSetChanged();
	}
 
	/**
	 * Fills the date and time rows. With isRequest false both come from the phone clock through
	 * the two halves of the pattern; for example, type 1 splits into yyyy-MM-dd for row 1 and
	 * HH:mm:ss for row 2. With isRequest true they are built from the working fields.
	 */
	private void refreshTime(boolean isRequest) {

		String[] formater = new String[2];
		switch (currentDateType) {
		case 0:
			formater = "MM/dd/yyyy HH:mm:ss".split(" ");

			break;
		case 1:
			formater = "yyyy-MM-dd HH:mm:ss".split(" ");

			break;
		case 2:
			formater = "dd/MM/yyyy HH:mm:ss".split(" ");

			break;
		default:
			break;
		}
		String dateFormater = formater[0];
		String timeFormater = formater[1];
		DevConfig config = optionsList.get(1);
		config.setRightValue(isRequest ? getDateByType(currentDateType, mYear,
				mMonth, mDay) : new DateFormat().format(dateFormater,
				Calendar.getInstance().getTimeInMillis()).toString());
		DevConfig config2 = optionsList.get(2);
		config2.setRightValue(isRequest ? getTimeStr(mHour, mMinute, mSecond)
				: new DateFormat().format(timeFormater, Calendar.getInstance()
						.getTimeInMillis()).toString());
		
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Pads each part to two digits, so 9, 5 and 0 give 09:05:00.
	 */
	private String getTimeStr(int h, int m, int s) {
		String hh = String.valueOf(h);
		if (h < 10) {
			hh = "0" + h;
		}
		String mm = String.valueOf(m);
		if (m < 10) {
			mm = "0" + m;
		}
		String ss = String.valueOf(s);

		if (s < 10) {
			ss = "0" + s;
		}
		return hh + ":" + mm + ":" + ss;
	}

	/**
	 * Orders the date by display type, with month and day padded to two digits. For example, type
	 * 0 with month 3 and day 7 gives 03/07/ followed by the year; an unknown type returns an empty
	 * string.
	 */
	public static String getDateByType(int currentDateType, int Y, int M, int D) {
		String ret = "";
		String yy = String.valueOf(Y);
		if (Y < 10) {
			yy = "0" + Y;
		}
		String mm = String.valueOf(M);
		if (M < 10) {
			mm = "0" + M;
		}
		String dd = String.valueOf(D);

		if (D < 10) {
			dd = "0" + D;
		}
		switch (currentDateType) {
		case 0:
			ret = mm + "/" + dd + "/" + yy;
			break;
		case 1:
			ret = yy + "/" + mm + "/" + dd;
			break;
		case 2:
			ret = dd + "/" + mm + "/" + yy;
			break;

		default:
			break;
		}
		return ret;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.devset_zone_top) {
			setNtpSwitch();
		}
	}

	/**
	 * Opens a single-choice list of formats. Only the display changes and no command is sent to
	 * the device; on confirm, row 0 is relabelled and the date row is rebuilt from the working
	 * fields in the new pattern.
	 */
	private void changeTimeFormat() {
		currentDateTypeTemp = currentDateType;
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		LayoutInflater inflater = LayoutInflater.from(this);
		View rtView = inflater
				.inflate(R.layout.dialog_devset_listview, null);
		ListView listView = (ListView) rtView
				.findViewById(R.id.item_height_140);

		builder.setTitle(mTitles[0])
				.setContentView(rtView)
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								String s1 = currentDateTypeTemp +":"+
								optionsList.get(1).getRightValue()
										+ " "
										+
										optionsList
												.get(2)
												.getRightValue();
								
								currentDateType = currentDateTypeTemp;
								// Rebuilds a yyyy-MM-dd HH:mm:ss string from the working fields so
								// formatDateTime can parse it with source type 1 and reformat it.
								String str = String.format("%04d", mYear)+"-"+
										String.format("%02d", mMonth)+"-"+
										String.format("%02d", mDay)+" "+
										String.format("%02d", mHour)+":"+
										String.format("%02d", mMinute)+":"+
										String.format("%02d", mSecond);
								String[] timeStr = new String[] {formatDateTime(currentDateType, str ,1,0),formatDateTime(currentDateType, str ,1,1)};
								
								MyLog.e("setTime","time = " + timeStr[0]);
								optionsList.get(1).setRightValue(timeStr[0]);
								mAdapter.notifyDataSetChanged();
								refreshType();
								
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

		// The list is built after the dialog is shown, and the entry matching currentDateType
		// starts checked.
		final ArrayList<DevConfig> arrayList = new ArrayList<DevConfig>();
		for (int i = 0; i < dateTypeCount; i++) {
			DevConfig config = new DevConfig();
			config.setLeftImgResID(0);
			config.setItemType(1);
			config.setTitlePara(dateFormat[i]);
			config.setRightCheck(getResources().getDrawable(
					R.drawable.selector_radiobutton_default));
			config.setEnable(true);
			config.setRightImg(0);
			if (currentDateType == i) {

				config.setSwitchOn(true);
			} else {
				config.setSwitchOn(false);
			}

			arrayList.add(config);
		}

		final DevSettingsAdapter adapter = new DevSettingsAdapter(this,
				arrayList);
		adapter.showBottomLine(true);
		listView.setAdapter(adapter);
		listView.setSelection(currentDateType);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Moves the check mark like a radio group. With temp 0 and a tap on 2, row 2 turns
				// on, row 0 turns off and temp becomes 2; a tap on the checked row does nothing.
				if (position != currentDateTypeTemp) {

					arrayList.get(position).setSwitchOn(true);
					arrayList.get(currentDateTypeTemp).setSwitchOn(false);
					currentDateTypeTemp = position;
					adapter.notifyDataSetChanged();
				}
			}

		});

	}

	/**
	 * The year wheel spans START_YEAR to END_YEAR inclusive, 111 entries, and its index is the
	 * year minus START_YEAR.
	 */
	public static final int START_YEAR = 1990;
	public static int END_YEAR = 2100;
	/**
	 * Raw values parsed from the last tminfo reply; initTimerContent(true) copies them into the
	 * working fields.
	 */
	private int hour;
	private int min;
	private int sec;
	private int month;
	private int day;
	private int year;

	public WheelView yearWheel;
	public WheelView monthWheel;
	public WheelView dayWheel;
	public WheelView hourWheel;
	public WheelView minuteWheel;
	public WheelView secondWheel;
	// content for the weelview
	public String[] yearContent = null;
	public String[] monthContent = null;
	public String[] dayContent = null;
	public String[] hourContent = null;
	public String[] minuteContent = null;
	public String[] secondContent = null;
	/**
	 * Month numbers are stored as unpadded strings, so lookups use String.valueOf of a 1-based
	 * month. February is in neither list and falls to the leap-year rule.
	 */
	public String[] bigMonthArray = { "1", "3", "5", "7", "8", "10", "12" };
	public String[] littleMonthArray = { "4", "6", "9", "11" };
	public List<String> bigMonthList = Arrays.asList(bigMonthArray);
	public List<String> littleMonthList = Arrays.asList(littleMonthArray);

	/**
	 * Loads the working fields from the phone clock or, when isRequest is true, from the device
	 * values, then rebuilds every wheel list. Calendar months are 0-based, hence the plus one.
	 */
	protected void initTimerContent(boolean isRequest) {
		if (!isRequest) {
			// get current time
			Calendar calendar = Calendar.getInstance();
			mYear = calendar.get(Calendar.YEAR);
			mMonth = calendar.get(Calendar.MONTH) + 1;
			mDay = calendar.get(Calendar.DAY_OF_MONTH);
			mHour = calendar.get(Calendar.HOUR_OF_DAY);
			mMinute = calendar.get(Calendar.MINUTE);
			mSecond = calendar.get(Calendar.SECOND);

		} else {
			mYear = year;
			mMonth = month;
			mDay = day;
			mHour = hour;
			mMinute = min;
			mSecond = sec;
		}

		yearContent = new String[END_YEAR - START_YEAR + 1];
		for (int i = 0; i < END_YEAR - START_YEAR + 1; i++) {
			yearContent[i] = String.valueOf(i + START_YEAR);
		}
		monthContent = new String[12];
		for (int i = 0; i < 12; i++) {
			monthContent[i] = String.format("%02d", i + 1);
		}
		hourContent = new String[24];
		for (int i = 0; i < 24; i++) {
			hourContent[i] = String.format("%02d", i);
		}
		minuteContent = new String[60];
		for (int i = 0; i < 60; i++) {
			minuteContent[i] = String.format("%02d", i);
		}
		secondContent = new String[60];
		for (int i = 0; i < 60; i++) {
			secondContent[i] = String.format("%02d", i);
		}
		// The day count follows the month; February uses the Gregorian leap rule, so 2000 gives 29
		// and 1900 gives 28.
		int max_day = 0;
		if (bigMonthList.contains(String.valueOf(mMonth))) {
			max_day = 31;
		} else if (littleMonthList.contains(String.valueOf(mMonth))) {
			max_day = 30;
		} else {
			if ((mYear % 4 == 0 && mYear % 100 != 0) || (mYear % 400 == 0))
				max_day = 29;
			else
				max_day = 28;
		}
		dayContent = new String[max_day];
		for (int i = 0; i < max_day; i++) {
			dayContent[i] = String.format("%02d", i + 1);
		}
	}

	/**
	 * Opens the date or time picker: type 1 shows the year, month and day wheels, and any other
	 * type shows the time wheels. All six wheels start at the working values and all six are read
	 * on confirm, so the hidden half is resent unchanged.
	 */
	private void timerSelectorDialog(int index, String title, int type) {
		View dateTimeView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dialog_devset_date_timepicker, null);
		yearWheel = (WheelView) dateTimeView.findViewById(R.id.yearwheel);
		monthWheel = (WheelView) dateTimeView.findViewById(R.id.monthwheel);
		dayWheel = (WheelView) dateTimeView.findViewById(R.id.daywheel);
		hourWheel = (WheelView) dateTimeView.findViewById(R.id.hourwheel);
		minuteWheel = (WheelView) dateTimeView.findViewById(R.id.minutewheel);
		secondWheel = (WheelView) dateTimeView.findViewById(R.id.secondwheel);
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setContentView(dateTimeView);

		yearWheel.setAdapter(new StrericWheelAdapter(yearContent));
		yearWheel.setCurrentItem(mYear - START_YEAR);
		yearWheel.setCyclic(true);
		yearWheel.setLabel(getString(R.string.devset_timepicker_year));
		yearWheel.setInterpolator(new AnticipateOvershootInterpolator());

		monthWheel.setAdapter(new StrericWheelAdapter(monthContent));
		monthWheel.setCurrentItem(mMonth - 1);
		monthWheel.setCyclic(true);
		monthWheel.setLabel(getString(R.string.devset_timepicker_month));
		monthWheel.setInterpolator(new AnticipateOvershootInterpolator());

		dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
		dayWheel.setCurrentItem(mDay - 1);
		dayWheel.setCyclic(true);
		dayWheel.setLabel(getString(R.string.devset_timepicker_day));
		dayWheel.setInterpolator(new AnticipateOvershootInterpolator());

		hourWheel.setAdapter(new StrericWheelAdapter(hourContent));
		hourWheel.setCurrentItem((mHour));
		hourWheel.setCyclic(true);
		hourWheel.setLabel(getString(R.string.devset_timepicker_hour));
		hourWheel.setInterpolator(new AnticipateOvershootInterpolator());
		minuteWheel.setAdapter(new StrericWheelAdapter(minuteContent));
		minuteWheel.setCurrentItem((mMinute));
		minuteWheel.setCyclic(true);
		minuteWheel.setLabel(getString(R.string.devset_timepicker_minute));
		minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());

		secondWheel.setAdapter(new StrericWheelAdapter(secondContent));
		secondWheel.setCurrentItem(mSecond);
		secondWheel.setCyclic(true);
		secondWheel.setLabel(getString(R.string.devset_timepicker_second));
		secondWheel.setInterpolator(new AnticipateOvershootInterpolator());

		// type 1 picks the date only, otherwise the time only
		if (type == 1) {
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);
			secondWheel.setVisibility(View.GONE);
		} else {
			yearWheel.setVisibility(View.GONE);
			monthWheel.setVisibility(View.GONE);
			dayWheel.setVisibility(View.GONE);
		}

		// Changing the year or month rebuilds the day list for the new pair and replaces the day
		// wheel's adapter; for example, February in a leap year gets 29 entries.
		OnWheelChangedListener yearWheelListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int year_num = newValue + START_YEAR;
				// determine day number
				int max_day = 0;
				if (bigMonthList.contains(String.valueOf(monthWheel
						.getCurrentItem() + 1))) {
					max_day = 31;
				} else if (littleMonthList.contains(String.valueOf(monthWheel
						.getCurrentItem() + 1))) {
					max_day = 30;
				} else {
					if ((year_num % 4 == 0 && year_num % 100 != 0)
							|| (year_num % 400 == 0))
						max_day = 29;
					else
						max_day = 28;
				}
				dayContent = new String[max_day];
				for (int i = 0; i < max_day; i++) {
					dayContent[i] = String.format("%02d", i + 1);
				}
				dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
			}
		};
		OnWheelChangedListener monthWheelListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int month_num = newValue + 1;
				// determine day number
				int max_day = 0;
				if (bigMonthList.contains(String.valueOf(month_num))) {
					max_day = 31;
				} else if (littleMonthList.contains(String.valueOf(month_num))) {
					max_day = 30;
				} else {
					if (((yearWheel.getCurrentItem() + START_YEAR) % 4 == 0
							&& (yearWheel.getCurrentItem() + START_YEAR) % 100 != 0)
							|| ((yearWheel.getCurrentItem() + START_YEAR) % 400 == 0))
						max_day = 29;
					else
						max_day = 28;
				}
				dayContent = new String[max_day];
				for (int i = 0; i < max_day; i++) {
					dayContent[i] = String.format("%02d", i + 1);
				}
				dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
			}
		};

		builder.setTitle(title);
		builder.setNegativeButton(getResources().getString(R.string.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		yearWheel.addChangingListener(yearWheelListener);
		monthWheel.addChangingListener(monthWheelListener);

		builder.setPositiveButton(R.string.sure,
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Wheel values are zero-padded text, so parseInt turns 07 into 7.
						mYear = Integer.parseInt(yearWheel.getCurrentItemValue());
						mMonth = Integer.parseInt(monthWheel
								.getCurrentItemValue());
						mDay = Integer.parseInt(dayWheel.getCurrentItemValue());
						mHour = Integer.parseInt(hourWheel
								.getCurrentItemValue());
						mMinute = Integer.parseInt(minuteWheel
								.getCurrentItemValue());
						mSecond = Integer.parseInt(secondWheel
								.getCurrentItemValue());
						// The string follows yyyy-MM-dd HH:mm:ss because the year wheel has four
						// digits and the others two.
						StringBuffer sb = new StringBuffer();
						sb.append(yearWheel.getCurrentItemValue()).append("-")
								.append(monthWheel.getCurrentItemValue())
								.append("-")
								.append(dayWheel.getCurrentItemValue());
						sb.append(" ");
						sb.append(hourWheel.getCurrentItemValue()).append(":")
								.append(minuteWheel.getCurrentItemValue())
								.append(":")
								.append(secondWheel.getCurrentItemValue());
						
						String[] timeStr = new String[] {formatDateTime(currentDateType, sb.toString() ,1,0),formatDateTime(currentDateType, sb.toString(),1,1)};
						MyLog.e("setTime","time = " + timeStr[0] +" "+timeStr[1]);
						// type picks both the row and the half: type 1 writes the date half into
						// row 1, and type 2 writes the time half into row 2.
						optionsList.get(type).setRightValue(timeStr[type-1]);
						 mAdapter.notifyDataSetChanged();
						 // Sends all six values; the reply triggers requestTimeZone, which redraws
						 // the rows from the device clock.
						 setDateAndTime(mYear,mMonth,mDay,mHour,mMinute,mSecond);
						
						dialog.dismiss();
					}
				});
		timerSelectorDialog = builder.create();
		timerSelectorDialog.show();
	}
	/**
	 * Latest picker dialog. Java keeps field and method names apart, so it can share the method's
	 * name.
	 */
	private CustomDialog timerSelectorDialog = null;

	/**
	 * Builds dev_stime from the new tminfo plus the tz, tmsec and dstinfo of the last dev_gtime
	 * reply, so a read should come first. dstinfo is inserted unquoted as JSON text.
	 */
	private void setDateAndTime(int year,int month,int day,int hour,int min,int sec) {
		createDialog("", true);
		String tminfoStr = "{\"year\":"+year+
						",\"month\":" + month+
						",\"day\":"+day+
						",\"hour\":"+hour+
						",\"min\":"+min+
						",\"sec\":"+sec+
						"}";
		String cmdStr = "{\"method\":\"dev_stime\",\"param\":{\"channelid\":0,\"tmsec\":"
						+ tmsec +
				",\"tz\":\"" + tz + "\""+
				",\"tminfo\":" + tminfoStr +
						",\"dstinfo\":"+dstinfo+
						"},"+
				"\"user\":{\"digest\":\""
						+ digest("dev_stime") + "\",\"name\":\"" + dev_user + "\"}}";

		PlayUtil.octSendString(connectIndex, cmdStr);
	}
	
	/**
	 * Parses timeStr with String2TimeUtil using oldTimeType, then formats one half of the
	 * newTimeType pattern: index 0 gives the date and index 1 the time. For example, type 2 with
	 * index 0 uses dd/MM/yyyy.
	 */
	private String formatDateTime(int newTimeType, String timeStr , int oldTimeType , int index) {
		Long time = String2TimeUtil.transferStringDateToLong(oldTimeType, timeStr);
		String formatType ="";
		switch (newTimeType) {
		case 0:
			formatType = "MM/dd/yyyy HH:mm:ss";

			break;
		case 1:
			formatType = "yyyy-MM-dd HH:mm:ss";

			break;
		case 2:
			formatType = "dd/MM/yyyy HH:mm:ss";

			break;
		default:
			break;
		}
		String[] formater = formatType.split(" ");
		SimpleDateFormat formatter = new SimpleDateFormat(formater[index]);

		
		String formatTime = formatter.format(time);
		
		MyLog.e(this.getLocalClassName(), "111111111   fomatTime = " + formatTime);
		return formatTime;
	}

	/**
	 * Only enabled rows respond, which is the case while sync is off. Row 0 opens the format list,
	 * and rows 1 and 2 open the picker with the type matching the row.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DevConfig config = optionsList.get(position);
		if(config.isEnable()){
		switch (position) {
		case 0:
			changeTimeFormat();
			break;
		case 1:
			timerSelectorDialog(1, mTitles[1], 1);
			break;
		case 2:
			timerSelectorDialog(1, mTitles[2], 2);
			break;

		default:
			break;
		}

		}
	}
	
	

}
