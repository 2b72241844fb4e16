/*
 * Shows and edits a device's clock settings: whether it syncs time from the network, which of
 * three date layouts it uses, and its date and time. initSettings builds three list rows, asks the
 * device over Jni for its network-sync state, and fills the date and time rows from the phone
 * clock. Replies arrive in onHandler, which parses the JSON and enables the rows only when network
 * sync is off. Tapping an enabled row opens either a radio list of layouts or a wheel picker, and
 * confirming sends the choice to the device and rewrites the row text through formatDateTime.
 * connectIndex picks the device for every send, and currentDateType drives all display formatting.
 */
package com.dratelor.play.devsettings;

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
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.commons.String2TimeUtil;
import com.wheel.OnWheelChangedListener;
import com.wheel.StrericWheelAdapter;
import com.wheel.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class JVDevSettingsZoneTimeActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {
	/**
	 * Title for the top bar, read from the "name" extra.
	 */
	private String mName;

	private TopBarLayout topBarLayout;
	private DevSettingsAdapter mAdapter;
	private ListView listView;

	private String[] mTitles;
	private String[] mTags;
	private int[] itemType;
	private ArrayList<DevConfig> optionsList;
	/**
	 * Display names of the date layouts, indexed by date type 0, 1 or 2; refreshType indexes it
	 * with currentDateType and the layout dialog with the row position.
	 */
	private String[] dateFormat;
	/**
	 * Device channel passed to every Jni and PlayUtil call; also copied into the base class's
	 * mIndex.
	 */
	private int connectIndex;
	private int currentDateType = 0;// 当前日期格式
	private int currentDateTypeTemp = currentDateType;// 对话框中待确认的日期格式

	/**
	 * Last network-sync flag parsed from the device's bSntp value; 0 means sync is off, which
	 * unlocks the rows.
	 */
	private int currentNet;

	public static final String NET_ON = "1";
	public static final String NET_OFF = "0";

	private LinearLayout mTop;
	private TextView mNet;
	private CheckBox mBox;

	/**
	 * Number of options in the layout dialog; stays 0 until refreshNetTimeStatus parses a
	 * non-empty message and sets it to 3.
	 */
	private int dateTypeCount;

	/**
	 * Wheel years run from START_YEAR to END_YEAR inclusive, 111 entries, and a year's wheel index
	 * is the year minus START_YEAR, so 2024 sits at index 34.
	 */
	public final static int START_YEAR = 1990;
	public static int END_YEAR = 2100;

	/**
	 * Date and time parts with a 1-based month, seeded from the phone clock in initTimerContent
	 * and overwritten when the picker is confirmed.
	 */
	private int mYear, mMonth, mDay, mHour, mMinute, mSecond;
	public WheelView yearWheel;
	public WheelView monthWheel;
	public WheelView dayWheel;
	public WheelView hourWheel;
	public WheelView minuteWheel;
	public WheelView secondWheel;
	public String[] yearContent = null;
	public String[] monthContent = null;
	public String[] dayContent = null;
	public String[] hourContent = null;
	public String[] minuteContent = null;
	public String[] secondContent = null;

	/**
	 * Months with 31 and 30 days, held as strings and matched against String.valueOf of a 1-based
	 * month; a month in neither list is February.
	 */
	public String[] bigMonthArray = { "1", "3", "5", "7", "8", "10", "12", };
	public String[] littleMonthArray = { "4", "6", "9", "11" };

	public List<String> bigMonthList = Arrays.asList(bigMonthArray);
	public List<String> littleMonthList = Arrays.asList(littleMonthArray);

	private CustomDialog timerSelectorDialog = null;

	/**
	 * Reads the extras and builds one disabled DevConfig per title, so nothing can be edited
	 * before the device reports its sync state. It then requests that state and fills the wheel
	 * data and the rows from the phone clock.
	 */
	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		this.connectIndex = getIntent().getIntExtra("connectIndex", 0);
		mIndex = this.connectIndex;

		dateFormat = getResources().getStringArray(R.array.array_time_format);

		mTitles = getResources().getStringArray(R.array.array_time_setting);
		// The loop below indexes itemType by row, so it needs at least as many entries as mTitles.
		itemType = new int[] { 2, 2, 2};
		mTags = new String[] { "zone_time_format", "zone_time_date",
				"zone_time_time",  };
		optionsList = new ArrayList<DevConfig>();

		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			// Rows stay disabled until refreshNetTimeStatus sees sync off; onItemClick ignores
			// taps on disabled rows.
			config.setEnable(false);
			optionsList.add(config);
		}
		mAdapter = new DevSettingsAdapter(this, optionsList);

		// 请求后台，获取网络校时状态
		requestNetTimeStatus();

		initTimerContent();// 初始化wheel数据

		// 刷新时区类型
		refreshType();
		// 刷新时区时间
		refreshTime();
	}

	/**
	 * Hands mAdapter to the list, so it depends on initSettings having built the adapter first.
	 * The checkbox starts checked, matching the rows starting disabled, until the device's reply
	 * sets it.
	 */
	@Override
	protected void initUi() {
		setContentView(R.layout.activity_devset_zone_time);
		mNet = (TextView) findViewById(R.id.devset_zone_textview);
		mBox = (CheckBox) findViewById(R.id.devset_zone_checkbox);
		mTop = (LinearLayout) findViewById(R.id.devset_zone_top);
		mTop.setOnClickListener(this);
		mNet.setText(getString(R.string.devset_zone_time_net));
		mBox.setChecked(true);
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

	/**
	 * Json解析
	 */
	@Override
	public void onHandler(int what, int arg1, int arg2, final Object obj) {
		// Only what 165 with arg2 81 is handled here, and only a reply whose JSON flag is 80
		// refreshes the sync state and the layout row. Every message, handled or not, is then
		// passed on to the base class.
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = "
				+ arg1 + " arg2 = " + arg2 + " obj = " + obj);
		JSONObject json = null;
		switch (what) {
		case 165:
			switch (arg2) {
			case 81:// 根据arg2判断收到设置返回信息
				try {
					json = JSONObject.parseObject(obj.toString());

					// An empty reply shows an error toast, and a reply that throws while parsing
					// is caught below. Both paths close the progress dialog opened by
					// requestNetTimeStatus.
					if (null == json || json.isEmpty()) {
						ToastUtil.show(this,
								getString(R.string.devset_dev_return_error));// 设备返回错误操作
						dismissDialog();
					} else {
						switch (json.getInteger("flag")) {
						case 80:
							try {
								refreshNetTimeStatus(json);
								refreshType();
							} catch (Exception e) {
								e.printStackTrace();
							}

							break;
						default:
							break;
						}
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
		default:
			break;
		}

		super.onHandler(what, arg1, arg2, obj);
	}

	/**
	 * 请求后台，获取网络校时状态
	 */
	private void requestNetTimeStatus() {
		// Opens a progress dialog that stays up until refreshNetTimeStatus or an error path in
		// onHandler dismisses it.
		createDialog("", true);
		String params = new String();
		Jni.sendString(connectIndex, (byte) 81, false, 0, 2, params);//请求获取网络校时状态
	}

	/**
	 * 请求后台，设置网络校时开关
	 */
	private void requestSetNetTimeSwitch() {
		// Sends the opposite of the last known state: currentNet 0 gives bSntp=1, and 1 gives
		// bSntp=0. This relies on currentNet holding the device's latest reply.
		String params = String.format("bSntp=%d;", (currentNet + 1) % 2);
		//设置网络校时开关
		Jni.sendString(connectIndex, (byte) 81, false, 0, 3, params);
	}

	/**
	 * 根据后台返回的字符串参数，解析成数据刷新页面
	 * 
	 * @param json
	 */
	private void refreshNetTimeStatus(JSONObject json) {

		String msg = json.getString("msg");
		if (TextUtils.isEmpty(msg)) {
			mAdapter.notifyDataSetChanged();
			dismissDialog();
			return;
		}

		// Reads bSntp from the message through PlayUtil.genMsgMap. A value that is not an integer
		// makes parseInt throw, which is caught by the inner try in onHandler.
		currentNet = Integer.parseInt((String) PlayUtil.genMsgMap(msg).get("bSntp"));

		// Sync off (0) unlocks all three rows and unchecks the box; any other value locks the rows
		// and checks the box.
		if (currentNet == 0) {
			mBox.setChecked(false);
			for (int i = 0; i < mTitles.length; i++) {
				optionsList.get(i).setEnable(true);
			}

		} else {
			mBox.setChecked(true);
			for (int i = 0; i < mTitles.length; i++) {
				optionsList.get(i).setEnable(false);
			}
		}

		// From this point the layout dialog lists its three options.
		dateTypeCount = 3;
		mAdapter.notifyDataSetChanged();
		dismissDialog();
	}

	/**
	 * 刷新时区类型
	 */
	private void refreshType() {
		// Row 0 shows the name of the current layout; for example, currentDateType 1 shows
		// dateFormat[1].
		optionsList.get(0).setRightValue(dateFormat[currentDateType]);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 刷新时区的时间
	 */
	private void refreshTime() {
		// Splits the chosen pattern at its space into a date half for row 1 and a time half for
		// row 2, filled from the phone clock at call time rather than the device. With type 1 at
		// 14:07:09 on 5 March 2024, row 1 reads 2024-03-05 and row 2 reads 14:07:09.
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
		}
		String dateFormater = formater[0];
		String timeFormater = formater[1];

		DevConfig zoneConfig = null;
		DevConfig timeConfig = null;

		zoneConfig = optionsList.get(1);
		zoneConfig.setRightValue(new DateFormat().format(dateFormater,
				Calendar.getInstance().getTimeInMillis()).toString());

		timeConfig = optionsList.get(2);
		timeConfig.setRightValue(new DateFormat().format(timeFormater,
				Calendar.getInstance().getTimeInMillis()).toString());

		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Tapping the sync row sends the flipped switch and then asks for the status again, so the
		// checkbox and row states come from the device's reply rather than a local toggle.
		int id = v.getId();
		if (id == R.id.left_btn) {
			finish();
		} else if (id == R.id.devset_zone_top) {
			requestSetNetTimeSwitch();
			requestNetTimeStatus();
		}
	}

	/**
	 * Shows a radio list of dateTypeCount layouts. Picks stay in currentDateTypeTemp until
	 * confirmed, so cancelling leaves currentDateType unchanged.
	 */
	private void changeTimeFormat() {
		// Resets the pending choice so a cancelled earlier pick does not carry over.
		currentDateTypeTemp = currentDateType;

		CustomDialog.Builder builder = new CustomDialog.Builder(this);

		View dateTypeView = LayoutInflater.from(this).inflate(
				R.layout.dialog_devset_listview, null);

		ListView optionsListView = (ListView) dateTypeView
				.findViewById(R.id.item_height_140);

		builder.setTitle(mTitles[0])
				.setContentView(dateTypeView)
				.setPositiveButton(getString(R.string.sure),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Sends the chosen type, a colon, then the row 1 and row 2 text as
								// currently shown in the old layout, e.g. "2:03/05/2024 14:07:09"
								// when switching from type 0 to type 2. The bytes and their length
								// go to sendSuperBytes.
								String time = currentDateTypeTemp + ":"
										+ optionsList.get(1).getRightValue()
										+ " "
										+ optionsList.get(2).getRightValue();

								Jni.sendSuperBytes(connectIndex, (byte) 81,
										false, time.getBytes().length, 10, 0, 0,
										0, time.getBytes(),
										time.getBytes().length);

								// Must be updated before the lines below, because they reformat
								// the date row into the new layout.
								currentDateType = currentDateTypeTemp;

								// Rebuilds a yyyy-MM-dd HH:mm:ss string from the stored parts,
								// e.g. 2024, 3, 5, 14, 7, 9 gives 2024-03-05 14:07:09, which is
								// the shape old type 1 parses. Only the date row is rewritten,
								// since all three layouts use HH:mm:ss for time.
								String mtime = String.format("%04d",
										mYear ) + "-" + String.format("%02d", mMonth)
										+ "-" + String.format("%02d", mDay) + " "
										+ String.format("%02d", mHour)
										+ ":" + String.format("%02d", mMinute)
										+ ":" + String.format("%02d", mSecond);

								String[] timeStr = new String[] {
										formatDateTime( currentDateType, mtime, 1, 0),
										formatDateTime( currentDateType, mtime, 1, 1)};
								MyLog.e("setTime", "time = " + timeStr[0]);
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

		// The options are built after show(), and their adapter is attached to the already visible
		// list view.
		final ArrayList<DevConfig> arrayList = new ArrayList<DevConfig>();

		for (int i = 0; i < dateTypeCount; i++) {
			DevConfig info = new DevConfig();
			info.setLeftImgResID(0);
			info.setItemType(1);
			info.setTitlePara(dateFormat[i]);
			info.setRightCheck(getResources().getDrawable(
					R.drawable.selector_radiobutton_default));
			info.setEnable(true);
			info.setRightImg(0);
			// Exactly one option starts checked: the one for currentDateType.
			if (currentDateType == i) {
				info.setSwitchOn(true);
			} else {
				info.setSwitchOn(false);
			}
			arrayList.add(info);
		}

		final DevSettingsAdapter adapter = new DevSettingsAdapter(this,
				arrayList);
		adapter.showBottomLine(true);
		optionsListView.setAdapter(adapter);
		optionsListView.setSelection(currentDateType);
		optionsListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Moves the check from the pending option to the tapped one; tapping the
						// option that is already checked does nothing.
						if (position != currentDateTypeTemp) {
							arrayList.get(position).setSwitchOn(true);
							arrayList.get(currentDateTypeTemp).setSwitchOn(
									false);
							currentDateTypeTemp = position;

							adapter.notifyDataSetChanged();
						}

					}
				});
	}
	
	/**
	 * Seeds the picker from the phone clock and builds the fixed wheel labels. Day labels cover
	 * only the current month; February 2024 gives 29 entries because 2024 is divisible by 4 and
	 * not by 100. The wheel listeners rebuild dayContent when the year or month changes.
	 */
	protected void initTimerContent() {
		Calendar calendar = Calendar.getInstance();
		mYear = calendar.get(Calendar.YEAR); // 当前年
		mMonth = calendar.get(Calendar.MONTH) + 1; // 当前月
		mDay = calendar.get(Calendar.DATE); // 当前日
		mHour = calendar.get(Calendar.HOUR_OF_DAY); // 当前时
		mMinute = calendar.get(Calendar.MINUTE); // 当前分
		mSecond = calendar.get(Calendar.SECOND); // 当前秒
		// 年
		yearContent = new String[END_YEAR - START_YEAR + 1];
		for (int i = 0; i < END_YEAR - START_YEAR + 1; i++) {
			yearContent[i] = String.valueOf(i + START_YEAR);
		}
		// 月
		monthContent = new String[12];
		for (int i = 0; i < 12; i++) {
			monthContent[i] = String.format("%02d", i + 1);
		}
		// 时
		hourContent = new String[24];
		for (int i = 0; i < 24; i++) {
			hourContent[i] = String.format("%02d", i);
		}
		// 分
		minuteContent = new String[60];
		for (int i = 0; i < 60; i++) {
			minuteContent[i] = String.format("%02d", i);
		}
		// 秒
		secondContent = new String[60];
		for (int i = 0; i < 60; i++) {
			secondContent[i] = String.format("%02d", i);
		}
		// 日
		int mCurrentDay = 0;
		if (bigMonthList.contains(String.valueOf(mMonth))) {
			mCurrentDay = 31;
		} else if (littleMonthList.contains(String.valueOf(mMonth))) {
			mCurrentDay = 30;
		} else {
			// Gregorian leap rule: 2000 is a leap year by the 400 test, while 1900 would not be.
			if (mYear % 4 == 0 && mYear % 100 != 0 || mYear % 400 == 0) {
				mCurrentDay = 29;
			} else {
				mCurrentDay = 28;
			}
		}
		dayContent = new String[mCurrentDay];
		for (int i = 0; i < mCurrentDay; i++) {
			dayContent[i] = String.format("%02d", i + 1);
		}
	}
	
	/**
	 * Builds a six-wheel picker but shows only the date wheels for type 1 or only the time wheels
	 * for type 2, each starting at the stored mYear to mSecond values. Hidden wheels still hold
	 * the stored values, so confirming one half keeps the other half unchanged.
	 */
	private void timerSelectorDialog(int index, String title, final int type) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View dialogView = inflater.inflate(
				R.layout.dialog_devset_date_timepicker, null);
		yearWheel = (WheelView) dialogView.findViewById(R.id.yearwheel);
		monthWheel = (WheelView) dialogView.findViewById(R.id.monthwheel);
		dayWheel = (WheelView) dialogView.findViewById(R.id.daywheel);
		hourWheel = (WheelView) dialogView.findViewById(R.id.hourwheel);
		minuteWheel = (WheelView) dialogView.findViewById(R.id.minutewheel);
		secondWheel = (WheelView) dialogView.findViewById(R.id.secondwheel);
		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setContentView(dialogView);
		// 设置年
		yearWheel.setAdapter(new StrericWheelAdapter(yearContent));
		// Each wheel index is offset from its value: the year minus START_YEAR, and the month and
		// day minus 1. Hour, minute and second equal their index.
		yearWheel.setCurrentItem(mYear - START_YEAR);
		yearWheel.setCyclic(true);
		yearWheel.setLabel(getString(R.string.devset_timepicker_year));
		yearWheel.setInterpolator(new AnticipateOvershootInterpolator());
		// 月
		monthWheel.setAdapter(new StrericWheelAdapter(monthContent));
		monthWheel.setCurrentItem(mMonth - 1);
		monthWheel.setCyclic(true);
		monthWheel.setLabel(getString(R.string.devset_timepicker_month));
		monthWheel.setInterpolator(new AnticipateOvershootInterpolator());
		// 日
		dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
		dayWheel.setCurrentItem(mDay - 1);
		dayWheel.setCyclic(true);
		dayWheel.setLabel(getString(R.string.devset_timepicker_day));
		dayWheel.setInterpolator(new AnticipateOvershootInterpolator());
		// 时
		hourWheel.setAdapter(new StrericWheelAdapter(hourContent));
		hourWheel.setCurrentItem(mHour);
		hourWheel.setCyclic(true);
		hourWheel.setLabel(getString(R.string.devset_timepicker_hour));
		hourWheel.setInterpolator(new AnticipateOvershootInterpolator());
		// 分
		minuteWheel.setAdapter(new StrericWheelAdapter(minuteContent));
		minuteWheel.setCurrentItem(mMinute);
		minuteWheel.setCyclic(true);
		minuteWheel.setLabel(getString(R.string.devset_timepicker_minute));
		minuteWheel.setInterpolator(new AnticipateOvershootInterpolator());
		// 秒
		secondWheel.setAdapter(new StrericWheelAdapter(secondContent));
		secondWheel.setCurrentItem(mSecond);
		secondWheel.setCyclic(true);
		secondWheel.setLabel(getString(R.string.devset_timepicker_second));
		secondWheel.setInterpolator(new AnticipateOvershootInterpolator());
		if (type == 1) {// 显示年月日
			hourWheel.setVisibility(View.GONE);
			minuteWheel.setVisibility(View.GONE);
			secondWheel.setVisibility(View.GONE);
		} else {// 显示时分秒
			yearWheel.setVisibility(View.GONE);
			monthWheel.setVisibility(View.GONE);
			dayWheel.setVisibility(View.GONE);
		}

		// Changing the year recomputes the day count for the month currently shown, and only
		// February depends on the year; moving to 2023 with February selected gives 28 days.
		OnWheelChangedListener yearWheelListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int year_num = newValue + START_YEAR;
				// 判断大小月及是否闰年,用来确定"日"的数据
				int maxDays = 0;
				if (bigMonthList.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {// 大月
					maxDays = 31;
				} else if (littleMonthList.contains(String.valueOf(monthWheel.getCurrentItem() + 1))) {// 小月
					maxDays = 30;
				} else {// 平润年
					if ((year_num) % 4 == 0 && (year_num) % 100 != 0
							|| (year_num) % 400 == 0) {
						maxDays = 29;
					} else {
						maxDays = 28;
					}
				}
				dayContent = new String[maxDays];
				for (int i = 0; i < maxDays; i++) {
					dayContent[i] = String.format("%02d", i+1);
				}
				dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
			}
		};
		// Applies the same day-count rule when the month changes, using the current year wheel.
		OnWheelChangedListener monthWheelListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				int month_num = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				int maxDays = 0;
				if (bigMonthList.contains(String.valueOf(month_num))) {// 大月
					maxDays = 31;
				} else if (littleMonthList.contains(String.valueOf(month_num))) {// 小月
					maxDays = 30;
				} else {// 平润年
					if ((yearWheel.getCurrentItem() + START_YEAR) % 4 == 0
							&& (yearWheel.getCurrentItem() + START_YEAR) % 100 != 0
							|| (yearWheel.getCurrentItem() + START_YEAR) % 400 == 0) {
						maxDays = 29;
					} else {
						maxDays = 28;
					}
				}
				dayContent = new String[maxDays];
				for (int i = 0; i < maxDays; i++) {
					dayContent[i] = String.format("%02d", i+1);
				}
				dayWheel.setAdapter(new StrericWheelAdapter(dayContent));
			}
		};

		builder.setTitle(title);
		builder.setNegativeButton(
				(getResources().getString(R.string.cancel)),
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		// Listeners are attached after the setCurrentItem calls above, so setting the initial
		// positions does not rebuild the day list.
		yearWheel.addChangingListener(yearWheelListener);
		monthWheel.addChangingListener(monthWheelListener);
		builder.setPositiveButton(R.string.sure,
				new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 年月日
						mYear = Integer.parseInt(yearWheel.getCurrentItemValue());
						mMonth = Integer.parseInt(monthWheel.getCurrentItemValue());
						mDay = Integer.parseInt(dayWheel.getCurrentItemValue());
						// 时分秒
						mHour = Integer.parseInt(hourWheel.getCurrentItemValue());
						mMinute = Integer.parseInt(minuteWheel.getCurrentItemValue());
						mSecond = Integer.parseInt(secondWheel.getCurrentItemValue());

						// Builds yyyy-MM-dd HH:mm:ss from the wheel labels; the month, day and
						// time labels are zero-padded. This is the shape formatDateTime reads as
						// old type 1, and the same unformatted string goes to the device with
						// currentDateType through PlayUtil.setDeviceTime.
						StringBuffer sb = new StringBuffer();
						sb.append(yearWheel.getCurrentItemValue()).append("-")
								.append(monthWheel.getCurrentItemValue()).append("-")
								.append(dayWheel.getCurrentItemValue());
						sb.append(" ");
						sb.append(hourWheel.getCurrentItemValue()).append(":")
								.append(minuteWheel.getCurrentItemValue())
								.append(":").append(secondWheel.getCurrentItemValue());
						
						String[] timeStr = new String[] {
								formatDateTime( currentDateType, sb.toString(), 1, 0),
								formatDateTime( currentDateType, sb.toString(), 1, 1)}; 
						MyLog.e("setTime", "time = " + timeStr[0]
								+ " " + timeStr[1]);
						// The row number equals type, and timeStr[type-1] is the matching half:
						// type 1 writes the date to row 1, and type 2 writes the time to row 2.
						optionsList.get(type).setRightValue(timeStr[type-1]);
						mAdapter.notifyDataSetChanged();
						
						// 发送校时
						PlayUtil.setDeviceTime(connectIndex, currentDateType,  sb.toString());
						
						dialog.dismiss();
					}
				});
		timerSelectorDialog = builder.create();
		timerSelectorDialog.show();
	}
	
	/**
	 * 格式化日期字符串 
	 * @param newTimeType 目标日期格式
	 * @param timeStr 时间字符串
	 * @param index 0、日期部分 1、时间部分
	 * @return 指定格式的时间
	 */
	private String formatDateTime(int newTimeType, String timeStr, int oldTimeType, int index) {
		// Parses timeStr with String2TimeUtil using oldTimeType; callers here always pass 1, the
		// yyyy-MM-dd HH:mm:ss shape. It then formats the half of the newTimeType pattern chosen by
		// index. For type 0 and "2024-03-05 14:07:09", index 0 gives 03/05/2024 and index 1 gives
		// 14:07:09.
		Long time = String2TimeUtil.transferStringDateToLong(oldTimeType, timeStr);
		
		String formatType = "";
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
		}
		String[] formater = formatType.split(" ");//格式化时间
		SimpleDateFormat formatter = new SimpleDateFormat (formater[index]);
		String formatTime = formatter.format(time);
		MyLog.e(getLocalClassName(), "111111111   fomatTime = " + (formatTime));
		return formatTime;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DevConfig config = optionsList.get(position);
		// Disabled rows ignore taps, and every row is disabled while network sync is on. Row 0
		// opens the layout dialog; rows 1 and 2 open the picker with type equal to the row.
		if (config.isEnable()) {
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
