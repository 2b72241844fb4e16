package com.dratelor.adddevice;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.ap.JVApConnActivity;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;

/**
 * AP quick set-up, opened when the phone is on a device's hotspot ("IPC-" name; extras isApExist
 * and gotSsidName) or when the add-device search found such a hotspot. On the hotspot it leads to
 * the AP set-up (JVApConnActivity), which puts the device on a Wi-Fi network or plays it directly;
 * off the hotspot it asks the user to join it in the Wi-Fi settings. Leaving sets AP_EXIT, so the
 * screen that opened it does not open it again at once when it resumes.
 */
public class JVQuickSettingActivity extends BaseActivity {

	private TopBarLayout mTopBarView;

	private TextView mApName;

	private TextView mTips;

	private Button mSettingBtn;

	private Button mCancelBtn;

	/**
	 * Whether the phone is connected to the device hotspot.
	 */
	private boolean isApExist;

	private String mSsidName;

	@Override
	protected void initSettings() {
		Intent intent = getIntent();
		isApExist = intent.getBooleanExtra("isApExist", false);
		mSsidName = intent.getStringExtra("gotSsidName");
		// When opened without the extra, fall back to the hotspot name saved by the last search or
		// resume.
		if (TextUtils.isEmpty(mSsidName)) {
			mSsidName = MySharedPreference.getString(AppConsts.AP_SSID);
		}
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_quick_setting);
		mTopBarView = getTopBarView();
		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
				R.string.app_b_quick_setting_title, this);

		mApName = (TextView) findViewById(R.id.tv_ap_name);
		mTips = (TextView) findViewById(R.id.tv_quick_tips);
		mSettingBtn = (Button) findViewById(R.id.btn_quick_setting);
		mCancelBtn = (Button) findViewById(R.id.btn_quick_cancel);
		mSettingBtn.setOnClickListener(this);
		mCancelBtn.setOnClickListener(this);
		updateState();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The user may have changed the network in the Wi-Fi settings meanwhile.
		String connectedSsid = RegularUtil.getConnectWifiSsid(this);
		// A non-empty name counts as being on the device hotspot. Off the hotspot, the last known
		// name is kept for the tip text.
		isApExist = !TextUtils.isEmpty(connectedSsid);
		if (isApExist) {
			mSsidName = connectedSsid;
		}
		// Saved so that a screen opened later without extras sees the current state; off the
		// hotspot the saved name is cleared.
		MySharedPreference.putBoolean(AppConsts.IS_AP_CHECK, isApExist);
		MySharedPreference.putString(AppConsts.AP_SSID, isApExist ? connectedSsid : "");
		updateState();
	}

	private void updateState() {
		// mSsidName can be null when neither the extra nor a saved name exists.
		String ssid = mSsidName == null ? "" : mSsidName;
		if (isApExist) {
			mApName.setText(getString(R.string.ap_has_connected, ssid));
			mTips.setText(R.string.app_b_quick_setting_connected_tips);
			mSettingBtn.setText(R.string.app_b_quick_setting_start);
		} else {
			mApName.setText(ssid);
			mTips.setText(getString(R.string.app_b_quick_setting_connect_tips, ssid));
			mSettingBtn.setText(R.string.app_b_quick_setting_go_wifi);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.left_btn || id == R.id.btn_quick_cancel) {
			finish();
		} else if (id == R.id.btn_quick_setting) {
			if (isApExist) {
				// The AP set-up's result (a message to show) goes to whoever opened this screen.
				Intent intent = new Intent(this, JVApConnActivity.class);
				// This flag is only valid with startActivity, not startActivityForResult.
				// Finishing right after hands this screen's pending result to JVApConnActivity.
				intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				startActivity(intent);
				finish();
			} else {
				// On return, onResume reads the connected network again and updates the texts and
				// button.
				startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
			}
		}
	}

	@Override
	public void finish() {
		// Set before the opener resumes: its check skips one resume and clears the flag.
		MySharedPreference.putBoolean(AppConsts.AP_EXIT, true);
		super.finish();
	}

	@Override
	protected void saveSettings() {

	}

	@Override
	protected void freeMe() {

	}

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {

	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {

	}
}
