/*
 * Lists every time zone in array_time_zone with a single check mark and lets the user switch the
 * device to another zone. A tap sends the new setting to the channel through Jni, then requests
 * the settings back. onHandler passes the flag-3 reply to refreshZone, which moves the check to
 * the zone the device reports. After half a second the screen returns that index to the caller
 * under "zone" and closes. isSend blocks further taps between sending a change and receiving the
 * read-back.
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
import java.util.HashMap;

/**
 * 时区设置
 */
public class JVDevSettingsZoneSetActivity extends DevSettingsBaseActivity
		implements AdapterView.OnItemClickListener {
	/**
	 * 设备通道号
	 */
	private int connectIndex;

	private String[] mTitles;

	private int[] itemType;

	private ArrayList<DevConfig> optionsList;

	private DevSettingsAdapter mAdapter;

	private TopBarLayout topBarLayout;

	private ListView mListView;

	/**
	 * Index of the checked row, seeded from the caller's "currentZone" extra and replaced by the
	 * index the device reports.
	 */
	private int currentZone;

	private String mName;

	/**
	 * 是否已发送设置命令并等待返回
	 */
	private boolean isSend;

	@Override
	protected void initSettings() {
		mName = getIntent().getStringExtra("name");
		mIndex = connectIndex = getIntent().getIntExtra("connectIndex", 0);
		currentZone = getIntent().getIntExtra("currentZone", 0);
		mTitles = getResources().getStringArray(R.array.array_time_zone);
		optionsList = new ArrayList<DevConfig>();
		for (int i = 0; i < mTitles.length; i++) {
			DevConfig config = new DevConfig();
			config.setTitlePara(mTitles[i]);
			config.setItemType(1);
			config.setRightCheck(getResources().getDrawable(
					R.drawable.selector_checkone_devset));
			config.setEnable(true);
			// Only the row matching the incoming index starts checked.
			if (i == currentZone) {
				config.setSwitchOn(true);
			} else {
				config.setSwitchOn(false);
			}
			optionsList.add(config);
		}
		mAdapter = new DevSettingsAdapter(this, optionsList);
	}

	@Override
	protected void initUi() {
		this.setContentView(R.layout.activity_devsettings_main);
		mListView = (ListView) this
				.findViewById(R.id.devsettings_main_listview);
		topBarLayout = this.getTopBarView();
		if (null != topBarLayout) {
			topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, mName,
					this);
		}
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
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
		// The filtering matches the zone overview screen: only what 165, arg2 81 and flag 3 reach
		// refreshZone, and every message still goes to the base handler.
		case 165:
			switch (arg2) {
			case 81:
				try {
					json = JSONObject.parseObject(obj.toString());
					if (!(null != json && !json.isEmpty())) {
						ToastUtil.show(this,
								getString(R.string.devset_dev_return_error));
						dismissDialog();
						break;
					}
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
	 * 更新时区信息
	 * 
	 * @param json
	 */
	private void refreshZone(JSONObject json) {
		String msg = json.getString("msg");
		// An empty reply labels the first row as failed and closes the dialog without returning a
		// result.
		if (TextUtils.isEmpty(msg)) {
			optionsList.get(0).setRightValue(getString(R.string.load_failed));
			mAdapter.notifyDataSetChanged();
			dismissDialog();
		} else {
			try {
				HashMap<String, String> infosMap = PlayUtil.genMsgMap(msg);
				// The old check is cleared before the device value is read, so an out-of-range
				// result throws into the catch with the old row already unchecked.
				optionsList.get(currentZone).setSwitchOn(false);
				// The mapping matches the overview screen: a device timezone of 5 gives row 12 - 5
				// = 7.
				int currentZoneTmp = 12 - Integer.parseInt(infosMap
						.get("timezone"));
				MyLog.e(getLocalClassName(), "current = " + currentZone
						+ " tmp = " + currentZoneTmp);
				optionsList.get(currentZoneTmp).setSwitchOn(true);
				// A new adapter is built over the same list and attached so the moved check is
				// redrawn.
				mAdapter = new DevSettingsAdapter(this, optionsList);
				mListView.setAdapter(mAdapter);
				currentZone = currentZoneTmp;
			} catch (Exception e) {
				e.printStackTrace();
				MyLog.e(getLocalClassName(), "json解析失败");
				dismissDialog();
			}

			// The result is sent from a background thread after a 500 ms pause and carries
			// currentZone, which still holds the previous index if parsing failed.
			new Thread(new Runnable() {
				public void run() {
					try {
						Thread.sleep(500);
						Intent i = new Intent();
						i.putExtra("zone", currentZone);
						JVDevSettingsZoneSetActivity.this.setResult(
								Activity.RESULT_OK, i);
						JVDevSettingsZoneSetActivity.this.finish();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();

			// Clearing isSend re-enables taps; the dialog closes now while the delayed finish is
			// still pending.
			isSend = false;
			dismissDialog();
		}
	}

	/**
	 * 某一项选中
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View arg1, int position,
			long id) {
		// Tapping the already-checked row, or any row while a change awaits its reply, does
		// nothing.
		if (currentZone == position || isSend) {
			return;
		}
		isSend = true;
		// The row index maps back to the device value by the inverse formula, so row 4 sends
		// timezone=8;bSntp=1.
		int p = 12 - position;
		StringBuffer data = new StringBuffer();
		// 修改时区
		data.append("timezone=" + p + ";").append("bSntp=1");
		Jni.sendString(connectIndex, (byte) 81, false, 0,
				3, data.toString());

		// Reads the settings back right after the change so refreshZone sees the value the device
		// actually stored.
		this.requestTimeZone();
	}

	/**
	 * 请求时区信息
	 */
	private void requestTimeZone() {
		this.createDialog("", true);
		Jni.sendTextData(connectIndex, (byte) 81, 8, 3);
	}

}
