/*
 * Shows a two-row settings list for one device channel. The first row shows the device's current
 * time zone and opens a picker. The second row opens a separate time screen. On setup the screen
 * asks the device for its settings over Jni and shows a waiting dialog. The reply reaches
 * onHandler, which passes flag-3 payloads to refreshZone to fill the first row, and the picker
 * later returns the chosen zone index through onActivityResult, which relabels that row.
 */
package com.dratelor.play.devsettings;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;

/**
 * 时区设置
 */
public class JVDevSettingsZoneActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {
	/**
	 * Request code for the zone picker; onActivityResult acts only on results under this code.
	 */
	private static final int RESULT_ZONE_SET = 10001;

	/**
	 * 通道
	 */
	private int connectIndex;

	private String[] mTitles;

	/**
	 * One entry per title row, and both rows use item type 2, so array_devset_zone must hold no
	 * more than two titles or the loop in initSettings indexes past the end.
	 */
	private int[] itemType;

	private ArrayList<DevConfig> optionsList;

	private DevSettingsAdapter mAdapter;

	/**
	 * 参数名
	 */
	private String[] mTags;

	private TopBarLayout topBarLayout;

	private String mName;

	private ListView listView;

	/**
	 * Index into mTimeZone, derived as 12 minus the device's timezone field; it is passed to the
	 * picker so the picker can pre-check the same row.
	 */
	private int currentZone;

	private int currentZoneTemp;

	private String[] mTimeZone;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		// The inherited mIndex gets the same channel as connectIndex; a missing extra falls back
		// to channel 0.
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		mTimeZone = getResources().getStringArray(R.array.array_time_zone);
		mTitles = getResources().getStringArray(R.array.array_devset_zone);
		itemType = new int[] { 2, 2 };
		mTags = new String[] { "zone_zone", "zone_time" };

		optionsList = new ArrayList<DevConfig>();

		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(itemType[i]);
			config.setEnable(true);
			optionsList.add(config);
		}
		mAdapter = new DevSettingsAdapter(this, optionsList);
		// Sends the query now so the first row can be filled when the reply reaches onHandler.
		this.requestTimeZone();
	}

	@Override
	protected void initUi() {
		this.setContentView(R.layout.activity_devsettings_main);
		this.topBarLayout = this.getTopBarView();
		this.topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName,
				this);

		this.listView = (ListView) this
				.findViewById(R.id.devsettings_main_listview);
		this.listView.setAdapter(mAdapter);
		this.listView.setOnItemClickListener(this);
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
		}
	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		MyLog.e(getLocalClassName(), "onHandler: what = " + what + " arg1 = "
				+ arg1 + " arg2 = " + arg2 + " obj = " + obj);
		JSONObject json = null;
		switch (what) {
		// Only messages with what 165 and arg2 81 are handled here; every message, handled or not,
		// still goes to the base handler at the end.
		case 165:
			switch (arg2) {
			case 81:
				try {
					json = JSONObject.parseObject(obj.toString());
					// A null or empty JSON object is reported as a device error and closes the
					// waiting dialog; break then exits the arg2 switch.
					if (!(null != json && !json.isEmpty())) {
						ToastUtil.show(this,
								getString(R.string.devset_dev_return_error));
						dismissDialog();
						break;
					}
					// A missing flag makes getInteger return null, and unboxing it for the switch
					// throws into the catch, which closes the dialog.
					switch (json.getInteger("flag")) {
					case 3:
						refreshZone(json);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					dismissDialog();
				}
				break;
			}
			break;
		}
		super.onHandler(what, arg1, arg2, obj);
	}

	/**
	 * 某一项选中
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long id) {
		final DevConfig config = optionsList.get(position);
		if (!config.isEnable()) {
			return;
		}

		Intent i;
		// Position 0 opens the picker with the current index; position 1 opens the time screen,
		// whose result is not handled below.
		switch (position) {
		case 0:
			i = new Intent();
			i.setClass(this, JVDevSettingsZoneSetActivity.class);
			i.putExtra("name", mTitles[0]);
			i.putExtra("connectIndex", connectIndex);
			i.putExtra("currentZone", currentZone);
			startActivityForResult(i, RESULT_ZONE_SET);
			break;

		case 1:
			i = new Intent();
			i.setClass(this, JVDevSettingsZoneTimeActivity.class);
			i.putExtra("name", optionsList.get(position).getTitlePara());
			i.putExtra("connectIndex", connectIndex);
			startActivityForResult(i, 1002);
			break;
		}
	}

	/**
	 * 请求时区信息
	 */
	private void requestTimeZone() {
		this.createDialog("", true);
		// This is the same query the picker screen sends to read back a change; the reply is
		// handled in onHandler.
		Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
	}

	/**
	 * 更新时区信息
	 * 
	 * @param json
	 */
	private void refreshZone(JSONObject json) {
		try {
			String msg = json.getString("msg");
			// An empty msg labels the row as failed but leaves it clickable.
			if (TextUtils.isEmpty(msg)) {
				optionsList.get(0)
						.setRightValue(getString(R.string.load_failed));
				mAdapter.notifyDataSetChanged();
				dismissDialog();
			} else {
				// msg is split into key/value pairs; a timezone of 8 gives index 12 - 8 = 4, and a
				// timezone of 12 gives index 0.
				currentZone = 12 - Integer
						.parseInt(PlayUtil.genMsgMap(msg).get("timezone"));
				currentZoneTemp = currentZone;
				optionsList.get(0).setRightValue(mTimeZone[currentZone]);
				mAdapter.notifyDataSetChanged();
				dismissDialog();
			}
		} catch (Exception e) {
			dismissDialog();
			optionsList.get(0).setEnable(false);
			mAdapter.notifyDataSetChanged();
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case RESULT_ZONE_SET:
				try {
					// The picker returns the new index under "zone"; a missing extra yields 0, and
					// a null intent or an out-of-range index is caught and blanks the row value.
					currentZone = data.getIntExtra("zone", 0);
					optionsList.get(0).setRightValue(mTimeZone[currentZone]);
				} catch (Exception e) {
					e.printStackTrace();
					optionsList.get(0).setRightValue("");
				}
				mAdapter.notifyDataSetChanged();
			default:
				break;
			}
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
