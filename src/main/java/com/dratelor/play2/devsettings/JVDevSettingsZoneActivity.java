package com.dratelor.play2.devsettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 时区设置（Oct设备）：时区和时间设置两项。The zone is read with dev_gtime ("tz") and written with
 * dev_stime, which sends back the device's own time fields with the new tz; replies arrive on
 * what 225. The time row opens JVDevSettingsZoneTimeActivity on the same connection.
 */
public class JVDevSettingsZoneActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {

	private static final String TAG = "JVDevSettingsZoneOctActivity";

	/** 可选时区（array_time_zone_oct）：第 0 行 GMT+12 到 GMT-12，整小时 */
	private static final int MAX_ZONE = 12;

	/** tz 中的偏移，例如 "GMT+08:00"、"UTC-5"、"+8" */
	private static final Pattern TZ_PATTERN = Pattern.compile("([+-]?)(\\d{1,2})(?::?(\\d{2}))?");

	private TopBarLayout topBarLayout;
	private ListView listView;
	private DevSettingsAdapter mAdapter;
	private ArrayList<DevConfig> optionsList;
	private String[] mTitles;
	private String[] mZones;
	private String mName;

	private int connectIndex;
	private String dev_user;
	private String dev_pwd;

	/** dev_gtime 返回的原始字段，修改时区时原样发回 */
	private String tz;
	private long tmsec;
	private String tminfo;
	private String dstinfo;

	/** 当前时区偏移（小时）；未知时为 Integer.MIN_VALUE */
	private int currentZone = Integer.MIN_VALUE;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		dev_user = getIntent().getStringExtra("dev_user");
		dev_pwd = getIntent().getStringExtra("dev_pwd");

		mZones = getResources().getStringArray(R.array.array_time_zone_oct);
		String[] titles = getResources().getStringArray(R.array.array_devset_zone);
		// Two rows: zone and time.
		mTitles = new String[]{titles.length > 0 ? titles[0] : "", titles.length > 1 ? titles[1] : ""};
		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(DevConfig.ITEM_TYPE_MORE);
			config.setTag(i == 0 ? "zone_zone" : "zone_time");
			// The zone row is usable once the device has reported its zone.
			config.setEnable(i != 0);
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

		requestTimeZone();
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
		MyLog.e(TAG, "onHandler: what = " + what + " arg1 = " + arg1 + " arg2 = " + arg2 + " obj = " + obj);
		switch (what) {
			case 225:
				// Only replies on this screen's window are handled. super.onHandler still gets the
				// message for connection changes.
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
					if (PlayConsts.METHOD_GET_DEV_TIME.equals(method)) {
						refreshTimeZone(json);
					} else if (PlayConsts.METHOD_SET_DEV_TIME.equals(method)) {
						// Any set reply is treated as saved. The read-back that follows shows what
						// the device actually holds.
						ToastUtil.show(this, R.string.str_set_save);
						// Shows what the device holds after the change.
						requestTimeZone();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A reply that fails to parse only closes the dialog, and the rows keep their
					// last values.
					dismissDialog();
				}
				break;
			default:
				break;
		}
		super.onHandler(what, arg1, arg2, obj);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		DevConfig config = mAdapter.getItem(position);
		if (!config.isEnable()) {
			return;
		}
		if ("zone_zone".equals(config.getTag())) {
			showZoneDialog();
		} else {
			Intent intent = new Intent(this, JVDevSettingsZoneTimeActivity.class);
			intent.putExtra("name", config.getTitlePara());
			intent.putExtra("connectIndex", connectIndex);
			intent.putExtra("dev_user", dev_user);
			intent.putExtra("dev_pwd", dev_pwd);
			startActivityForResult(intent, CODE_RESULT_CONNECT_FAIL);
		}
	}

	private String getDigest(String method) {
		return RegularUtil.hashKeyForDisk(dev_user + method + dev_pwd);
	}

	/**
	 * 请求设备时间（包含时区）
	 */
	private void requestTimeZone() {
		createDialog("", true);
		String cmdStr = "{\"method\":\"" + PlayConsts.METHOD_GET_DEV_TIME + "\",\"param\":{\"channelid\":0},"
				+ "\"user\":{\"digest\":\"" + getDigest(PlayConsts.METHOD_GET_DEV_TIME) + "\",\"name\":\""
				+ dev_user + "\"}}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}

	private void refreshTimeZone(JSONObject json) {
		dismissDialog();
		String result = json.getString(PlayConsts.FLAG_RESULT);
		if (TextUtils.isEmpty(result)) {
			// The zone row is disabled with a failure label, so the dialog cannot open without a
			// known zone.
			optionsList.get(0).setRightValue(getString(R.string.load_failed));
			optionsList.get(0).setEnable(false);
			mAdapter.notifyDataSetChanged(optionsList);
			return;
		}
		JSONObject jsonResult = JSONObject.parseObject(result);
		tz = jsonResult.getString("tz");
		tmsec = jsonResult.getLongValue("tmsec");
		// An absent tminfo or dstinfo becomes the JSON literal null, so setTimeZone still builds
		// valid JSON.
		tminfo = jsonResult.containsKey("tminfo") ? com.alibaba.fastjson.JSON.toJSONString(jsonResult.get("tminfo")) : "null";
		dstinfo = jsonResult.containsKey("dstinfo") ? com.alibaba.fastjson.JSON.toJSONString(jsonResult.get("dstinfo")) : "null";
		currentZone = parseZone(tz);
		// An unreadable or out-of-range tz is shown as the device sent it, and the row stays
		// disabled. This keeps MAX_ZONE - currentZone from being used with Integer.MIN_VALUE.
		if (currentZone == Integer.MIN_VALUE) {
			optionsList.get(0).setRightValue(TextUtils.isEmpty(tz) ? getString(R.string.load_failed) : tz);
			optionsList.get(0).setEnable(false);
		} else {
			// Row index is 12 minus the offset: +8 gives row 4, 0 gives row 12, and -12 gives row
			// 24.
			optionsList.get(0).setRightValue(mZones[MAX_ZONE - currentZone]);
			optionsList.get(0).setEnable(true);
		}
		mAdapter.notifyDataSetChanged(optionsList);
	}

	/**
	 * Hours east of GMT read from tz, e.g. "GMT+08:00" gives 8 and "UTC-5" gives -5; anything
	 * unreadable gives Integer.MIN_VALUE.
	 */
	static int parseZone(String tz) {
		if (TextUtils.isEmpty(tz)) {
			return Integer.MIN_VALUE;
		}
		Matcher matcher = TZ_PATTERN.matcher(tz);
		// find takes the first digit run, so letters before it are skipped. Minutes are dropped:
		// "+05:30" gives 5.
		if (!matcher.find()) {
			return Integer.MIN_VALUE;
		}
		int hours = Integer.parseInt(matcher.group(2));
		// Offsets of 13 or more are rejected because the list only covers -12 to +12.
		if (hours > MAX_ZONE) {
			return Integer.MIN_VALUE;
		}
		return "-".equals(matcher.group(1)) ? -hours : hours;
	}

	/**
	 * Writes the new offset in the device's own notation: the letters before the offset and the
	 * ":mm" part are kept, so "GMT+08:00" becomes "GMT-05:00" and "8" becomes "-5".
	 */
	static String formatZone(String oldTz, int zone) {
		String prefix = "";
		boolean withMinutes = false;
		boolean twoDigits = false;
		if (!TextUtils.isEmpty(oldTz)) {
			Matcher matcher = TZ_PATTERN.matcher(oldTz);
			if (matcher.find()) {
				prefix = oldTz.substring(0, matcher.start());
				withMinutes = matcher.group(3) != null;
				twoDigits = matcher.group(2).length() == 2;
			}
		}
		// Zero gets "+" only when there is a prefix, so "GMT+08:00" with 0 gives "GMT+00:00" and
		// "8" with 0 gives "0". With no usable old tz, 8 becomes "+8".
		String sign = zone < 0 ? "-" : (prefix.length() > 0 || zone > 0 ? "+" : "");
		String hours = twoDigits ? String.format(Locale.US, "%02d", Math.abs(zone)) : String.valueOf(Math.abs(zone));
		return prefix + sign + hours + (withMinutes ? ":00" : "");
	}

	private void showZoneDialog() {
		// This is reached only when the zone row is enabled, that is when currentZone is a parsed
		// offset from -12 to 12.
		int checked = MAX_ZONE - currentZone;
		View rtView = LayoutInflater.from(this).inflate(R.layout.dialog_devset_listview, null);
		ListView zoneList = (ListView) rtView.findViewById(R.id.item_height_140);
		zoneList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_single_choice, mZones));
		zoneList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		zoneList.setItemChecked(checked, true);
		zoneList.setSelection(checked);
		final ListView finalZoneList = zoneList;
		new CustomDialog.Builder(this).setTitle(mTitles[0]).setContentView(rtView)
				.setPositiveButton(getString(R.string.sure), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						int position = finalZoneList.getCheckedItemPosition();
						if (position >= 0) {
							int zone = MAX_ZONE - position;
							// Picking the current zone sends nothing.
							if (zone != currentZone) {
								setTimeZone(zone);
							}
						}
						dialog.dismiss();
					}
				}).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
	}

	/**
	 * dev_stime with the new tz; tmsec, tminfo and dstinfo are the values of the last dev_gtime
	 * reply, sent back as they came.
	 */
	private void setTimeZone(int zone) {
		createDialog("", true);
		// tminfo and dstinfo are inserted as raw JSON text, not quoted, because they were stored
		// as serialized values.
		String cmdStr = "{\"method\":\"" + PlayConsts.METHOD_SET_DEV_TIME + "\",\"param\":{\"channelid\":0,"
				+ "\"tmsec\":" + tmsec + ","
				+ "\"tz\":\"" + formatZone(tz, zone) + "\","
				+ "\"tminfo\":" + tminfo + ","
				+ "\"dstinfo\":" + dstinfo
				+ "},\"user\":{\"digest\":\"" + getDigest(PlayConsts.METHOD_SET_DEV_TIME) + "\",\"name\":\""
				+ dev_user + "\"}}";
		PlayUtil.octSendString(connectIndex, cmdStr);
	}
}
