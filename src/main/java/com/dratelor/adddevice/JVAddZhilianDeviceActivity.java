/*
 * Runs a three-page flow for adding a device over Wi‑Fi. The user confirms the current SSID and
 * enters a password. The activity then starts an Elian router configuration through PlayUtil and
 * broadcasts a LAN search. Finally it lists the devices found, or jumps to a result page when a
 * private-protocol device answers. Pages change through nextTip and showTip, which share
 * currentIndex, oldIndex and currentView. Search replies arrive in onNotify as JSON and are
 * filtered and deduplicated into mBroadcastDeviceList until a 120-second MyCountDownTimer stops
 * the search.
 */
package com.dratelor.adddevice;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.Channel;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.AudioUtil;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.ConfigUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.commons.StringFormatUtil;
import com.dratelor.commons.WifiConfigManager;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.view.RecyclerViewDivider;
import com.dratelor.view.SearchDevicesView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JVAddZhilianDeviceActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Used in log lines and passed as the caller tag to the DeviceUtil add methods.
	 */
	private final String TAG = "JVAddZhilianDeviceActivity";
	/**
	 * Relative folder that getAudioFilePath puts in front of each sound file name.
	 */
	private final String waveDir = "waveconfig" + File.separator;
	/**
	 * Page indices into waveConfigLayoutArray, in the order initWaveConfigLayout adds the pages:
	 * password page, search page, result list.
	 */
	private final int FIRST_TIP = 0;
	private final int LAST_TIP = 1;
	private final int RESULT_TIP = 2;

	/**
	 * jumpConfigSecondLayout puts a remembered password back into the field only when it is
	 * shorter than this length.
	 */
	private final int MIN_WIFI_PWD_LENGHT = 8;

	/**
	 * Holds exactly three pages, so valid indices run from 0 to 2.
	 */
	private ArrayList<View> waveConfigLayoutArray;
	/**
	 * currentIndex is the page now shown; oldIndex is the page before the last move, so showTip
	 * can tell when the user came back from the result page.
	 */
	private int currentIndex, oldIndex;
	private String SSID;
	private String wifiPwd;
	private TopBarLayout mTopBarView;

	private Button firstNextTipButton;

	private EditText editTextSSID;
	private EditText editTextWifiPwd;
	private Button secondNextTipButton;

	private ImageView sendWaveImage;
	private TextView sendWaveText;
	private Button thirdNextTipButton;
	private TextView thirdTitleTips1;
	private TextView thirdTitleTips2;

	private Button fourNextTipButton;
	private TextView lastTitleTips1;
	private TextView lastTitleTips2;

	private TextView firstTitleTips;
	private TextView ssidFrequencyText;
	private TextView lastTimeText;
	private SearchDevicesView searchDevicesView;
	private Button btnResearch;
	private TextView resultTitleTips1;
	private View resultTitleTips2;
	private TextView resultTime;
	private RelativeLayout ll_search_nothing;
	private LinearLayout ll_searching_layout;
	private RecyclerView searchResultView;
	private WaveSearchListZhilianAdapter waveSearchAdapter;

	/**
	 * True from startSearch until stopSearch; handleSearchResult drops replies while it is false,
	 * and freeMe stops a search only when it is true.
	 */
	private boolean isSearching;
	/**
	 * Devices accepted in the current search; startSearch clears it, and it serves as both the
	 * duplicate check and the adapter's data.
	 */
	private List<Device> mBroadcastDeviceList;
	/**
	 * One timer instance, started again by each startSearch and cancelled by stopSearch.
	 */
	private MyCountDownTimer mc;

	/**
	 * Milliseconds; sets both the search countdown length and the delay before stopElianRunnable.
	 */
	private final int MAX_TIMEOUT_SIZE = 120000;

	private final int REPEATE_TIME = 3;
	/**
	 * Compared with the "timeout" field of each search reply JSON.
	 */
	private final int TIME_OUT = 1;
	private final int TIME_OK = 0;
	// 搜索到的私有协议设备的云视通号
	private String mSpecialGuid;
	// 中英文音频文件描述信息
	String[] stepSoundZH = { "voice_info_zh.wav", "voice_next_zh_new.mp3",
			"voice_send_zh.mp3", "searching.mp3", "search_end.mp3" };
	/**
	 * Same five-step order as stepSoundZH, so one desc index selects the matching step in every
	 * language.
	 */
	String[] stepSoundZHTW = { "voice_info_zhtw.mp3",
			"voice_next_zh_new.mp3", "voice_send_zhtw.mp3", "searching.mp3",
			"search_end.mp3" };
	String[] stepSoundEN = { "voice_info_en.mp3", "voice_next_en_new.mp3",
			"voice_send_en.mp3", "searching.mp3", "search_end.mp3" };

	/**
	 * 当前的配置模式
	 */
	private String configMode;

	// 智联配置是否正在进行
	private boolean startElainFlag = false;

	/**
	 * Supplies the current SSID, the Wi‑Fi scan result and the band label.
	 */
	private WifiConfigManager wifiConfigManager;

	private View currentView;
	private ScanResult scanResult;
	/**
	 * Passed to PlayUtil.sendElian; set by setUpElianInfo and starts at 0, the same as
	 * AuthModeOpen.
	 */
	private byte mAuthMode;

	/**
	 * Authentication codes 0 to 9 that setUpElianInfo may place in mAuthMode.
	 */
	private byte AuthModeOpen = 0;
	private byte AuthModeShared = 1;
	private byte AuthModeAutoSwitch = 2;
	private byte AuthModeWPA = 3;
	private byte AuthModeWPAPSK = 4;
	private byte AuthModeWPANone = 5;
	private byte AuthModeWPA2 = 6;
	private byte AuthModeWPA2PSK = 7;
	private byte AuthModeWPA1WPA2 = 8;
	private byte AuthModeWPA1PSKWPA2PSK = 9;

	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		// Runs on the activity handler; code 177 restores the send-wave page after a send
		// finishes.
		switch (what) {
		case 177:
			handleWaveConfigResult();
			break;
		default:
			break;
		}
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// Code 174 is handled right here, which is why handleSearchResult sends its UI work
		// through runOnUiThread; every other code is passed on to the handler.
		switch (what) {
		case 174:
			// The payload is the search reply as JSON text.
			handleSearchResult(obj.toString());
			break;
		case 177:
			handler.sendMessage(handler.obtainMessage(177));
			break;
		default:
			handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
			break;
		}
	}

	@Override
	protected void initSettings() {
		// Counts down from 120000 ms with one tick per second.
		mc = new MyCountDownTimer(MAX_TIMEOUT_SIZE, 1000);
		wifiConfigManager = new WifiConfigManager(this);
		AudioUtil audioUtil = AudioUtil.getInstance();
		audioUtil.init(this.getApplicationContext());
		mBroadcastDeviceList = new ArrayList<Device>();
		// Elian must be initialised before startElian calls PlayUtil.sendElian.
		PlayUtil.initElian();
		configMode = "mode_zhilian";
	}

	@Override
	protected void initUi() {
		setContentView(R.layout.activity_addwifi_device);
		mTopBarView = getTopBarView();
		mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
				R.string.add_dev_first_step, this);
		initWaveConfigLayout();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshed on each resume so the band label and the auth mode reflect the network now
		// connected.
		scanResult = wifiConfigManager.getCurrentScanResult();
		// Re-runs the entry step of the current page; on first start both indices are 0, so the
		// password page is filled in.
		showTip(oldIndex, currentIndex);
	}

	@Override
	protected void saveSettings() {
		DeviceUtil.updateDeviceListJson();
	}

	/**
	 * Cancels an active search and its timer before the audio player is released.
	 */
	@Override
	protected void freeMe() {
		AudioUtil.getInstance().resetVolume();
		AudioUtil.getInstance().stop();
		if (isSearching) {
			stopSearch();
		}
		AudioUtil.getInstance().release();
	}

	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		// Returns result code 131 with an empty intent to the caller.
		setResult(131, data);
		finish();
	}

	/**
	 * The order of the add calls fixes FIRST_TIP, LAST_TIP and RESULT_TIP.
	 */
	private void initWaveConfigLayout() {
		waveConfigLayoutArray = new ArrayList<View>();
		waveConfigLayoutArray.add(this.findViewById(R.id.wave_config_second)); // 输入密码
		waveConfigLayoutArray.add(this.findViewById(R.id.wave_config_last));
		waveConfigLayoutArray.add(this
				.findViewById(R.id.wave_config_search_result));
		initConfigSecondLayout();
		initConfigLastLayout();
		initConfigSearchResultLayout();
	}

	private void showTip(int oldIndex, int currentIndex) {
		AudioUtil.getInstance().changeToMinVolume();
		View lastView = currentView;
		// Grabs the new page before the switch, because the LAST_TIP branch calls nextTip and
		// replaces currentView again during this same call.
		currentView = waveConfigLayoutArray.get(currentIndex);
		switch (currentIndex) {
		case FIRST_TIP:
			jumpConfigSecondLayout();
			break;
		case LAST_TIP:// 启动智联配置，并且开始搜索局域网设备
			startElian();
			// 从结果页返回时不重新搜索
			if (oldIndex != RESULT_TIP) {
				mTopBarView.setTitle(R.string.add_dev_second_step_zhilian);
				startSearch();
				nextTip(+1);
			}
			break;
		case RESULT_TIP:
			break;
		default:
			break;
		}

		// On the first call lastView is null, so the new page is only made visible; when the page
		// has not changed, nothing is toggled.
		if (lastView == null || lastView != currentView) {
			if (lastView != null)
				lastView.setVisibility(View.GONE);
			currentView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 跳到下一项提示
	 */
	private void nextTip(int offset) {
		// Clamps the new index to the page range; at RESULT_TIP (2), moving +1 keeps it at 2 and
		// sets oldIndex to 2 as well.
		oldIndex = currentIndex;
		currentIndex += offset;
		if (currentIndex >= waveConfigLayoutArray.size()) {
			currentIndex = waveConfigLayoutArray.size() - 1;
		} else if (currentIndex < 0) {
			currentIndex = 0;
		}

		showTip(oldIndex, currentIndex);
	}

	private void initConfigFirstLayout() {
		// Sets the first-tips text with the highlight string drawn in red by StringFormatUtil.
		firstNextTipButton = (Button) findViewById(R.id.waveconfig_next_tip);
		firstNextTipButton.setOnClickListener(this);

		firstTitleTips = (TextView) findViewById(R.id.tv_first_tips1);
		String text = getResources().getString(
				R.string.wave_config_first_tips1);
		String redText = getResources().getString(
				R.string.wave_config_first_highlight);
		StringFormatUtil formatStrUtil = new StringFormatUtil(this, text,
				redText, R.color.red).fillColor();
		firstTitleTips.setText(formatStrUtil.getResult());
	}

	private void initConfigSecondLayout() {
		editTextSSID = (EditText) findViewById(R.id.editview_ssid);
		ssidFrequencyText = (TextView) findViewById(R.id.text_ssid_frequency);
		editTextWifiPwd = (EditText) findViewById(R.id.editview_ssid_pwd);
		// The focus listener hides the soft keyboard when the password field loses focus.
		editTextWifiPwd.setOnFocusChangeListener(mFocusChangeListenerImpl);
		secondNextTipButton = (Button) findViewById(R.id.waveconfig_second_next_tip);
		secondNextTipButton.setOnClickListener(this);
	}

	private void initConfigThirdLayout() {

	}

	private void initConfigLastLayout() {
		fourNextTipButton = (Button) findViewById(R.id.btn_look_devices);

		searchDevicesView = (SearchDevicesView) findViewById(R.id.search_view);
		// Clears the skip-drawing flag so the view's own drawing runs.
		searchDevicesView.setWillNotDraw(false);
		// The retry callback restarts the full search, including clearing the device list and
		// restarting the timer.
		searchDevicesView.setListener(new SearchDevicesView.OnSearchListener() {
			@Override
			public void onRetry() {
				startSearch();
			}
		});
		fourNextTipButton.setOnClickListener(this);
		lastTitleTips1 = (TextView) findViewById(R.id.tv_last_tips1);
		lastTitleTips2 = (TextView) findViewById(R.id.tv_last_tips2);
		lastTimeText = (TextView) findViewById(R.id.tv_time);
		lastTimeText.setText(getResources().getString(R.string.search_time_s,
				MAX_TIMEOUT_SIZE));
	}

	private void initConfigSearchResultLayout() {
		ll_searching_layout = (LinearLayout) findViewById(R.id.ll_searching_layout);
		ll_search_nothing = (RelativeLayout) findViewById(R.id.rl_search_nothing);
		resultTitleTips1 = (TextView) findViewById(R.id.tv_search_result_tips1);
		resultTitleTips2 = findViewById(R.id.tv_search_result_tips2);
		searchResultView = (RecyclerView) findViewById(R.id.search_result_list);
		resultTime = (TextView) findViewById(R.id.tv_search_result_time);
		btnResearch = (Button) findViewById(R.id.btn_research);
		btnResearch.setOnClickListener(this);

		ll_searching_layout.setVisibility(View.VISIBLE);
		ll_search_nothing.setVisibility(View.GONE);
		// The result list starts in the searching state with the "nothing found" panel hidden.
		resultTime.setText(getResources().getString(R.string.search_time,
				MAX_TIMEOUT_SIZE));
		searchResultView.setHasFixedSize(false);
		searchResultView
				.setLayoutManager(new LinearLayoutManager(JVAddZhilianDeviceActivity.this));
		// Spaces list rows 20 apart with a transparent divider.
		searchResultView.addItemDecoration(new RecyclerViewDivider(this,
				LinearLayoutManager.VERTICAL, 20,
				getResources().getColor(R.color.transparent)));
		waveSearchAdapter = new WaveSearchListZhilianAdapter(this);
		searchResultView.setAdapter(waveSearchAdapter);
	}

	/**
	 * 更新扫描到的设备数量
	 */
	private void updateDeviceCount(int size) {
		// Every "X" in the template is replaced by the count, and that number is then drawn in
		// red; for example, size 3 turns "X" into a red "3".
		String tips = getResources().getString(R.string.wave_config_last_tips2);
		tips = tips.replace("X", String.valueOf(size));
		StringFormatUtil formatStrUtil = new StringFormatUtil(this, tips,
				String.valueOf(size), R.color.red).fillColor();
		lastTitleTips2.setText(formatStrUtil.getResult());
	}

	/**
	 * 显示配置WIFI界面，填入当前SSID
	 */
	private void jumpConfigSecondLayout() {
		if (!this.wifiConfigManager.getWifiState()) {
		}
		// Removes every double quote, so a quoted name such as "Home" becomes Home.
		SSID = this.wifiConfigManager.getSSID().replace("\"", "");
		this.editTextSSID.setText(SSID);
		// A remembered password is restored only when it is shorter than 8 characters.
		if (null != this.wifiPwd && this.wifiPwd.length() < MIN_WIFI_PWD_LENGHT) {
			this.editTextWifiPwd.setText(this.wifiPwd);
		}
		editTextWifiPwd.requestFocus();

		// With no scan result the band label is cleared instead of left stale.
		if (null != scanResult) {
			ssidFrequencyText.setText(WifiConfigManager
					.getWifiG(scanResult.frequency));
		} else {
			ssidFrequencyText.setText("");
		}
		mTopBarView.setTitle(R.string.add_dev_first_step_zhilian);
		secondNextTipButton.setText(R.string.add_dev_connect_wifi);
	}

	/**
	 * 扫描设备，开始计时
	 */
	private void startSearch() {
		// Resets the search and result pages to their searching state before a new round starts.
		ll_searching_layout.setVisibility(View.VISIBLE);
		ll_search_nothing.setVisibility(View.GONE);
		lastTitleTips1.setText(R.string.wave_config_last_tips1);
		resultTitleTips1.setVisibility(View.GONE);
		resultTitleTips2.setVisibility(View.VISIBLE);
		lastTimeText.setVisibility(View.VISIBLE);
		lastTimeText.setText("120000s");
		updateDeviceCount(0);

		isSearching = true;
		// Clearing the list here also resets the duplicate check, so devices from an earlier round
		// can be listed again.
		mBroadcastDeviceList.clear();
		PlayUtil.searchLanDev();
		// The timer restarts from the full 120000 ms on each search.
		mc.start();
	}

	private void stopSearch() {
		// Switches the tip texts to their finished form and shows the final device count on the
		// result page.
		lastTitleTips1.setText(R.string.wave_config_last_tips1_1);
		lastTitleTips2.setText(R.string.wave_config_last_tips2_1);
		String tips = getResources().getString(R.string.wave_config_search_tips1_1,
				mBroadcastDeviceList.size());
		resultTitleTips1.setText(tips);
		resultTitleTips1.setVisibility(View.VISIBLE);
		resultTitleTips2.setVisibility(View.GONE);
		lastTimeText.setVisibility(View.GONE);
		isSearching = false;
		// Cancelling the timer keeps onFinish from calling stopSearch a second time.
		mc.cancel();
		searchDevicesView.setSearching(false);

		// With no devices, the searching layout gives way to the "nothing found" panel.
		if (mBroadcastDeviceList.size() == 0) {
			ll_searching_layout.setVisibility(View.GONE);
			ll_search_nothing.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Each tick writes the seconds left into both countdown labels; for example, 95000 ms left
	 * shows 95. When the count ends, onFinish ends the search.
	 */
	private class MyCountDownTimer extends CountDownTimer {
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			handleSearchTimeOut();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			lastTimeText.setText(getResources().getString(R.string.search_time_s,
					millisUntilFinished / 1000));
			resultTime.setText(getResources().getString(R.string.search_time,
					millisUntilFinished / 1000));
		}

	}

	/**
	 * 配置成功，跳转至结果页
	 */
	private void jumpConfigSuccess() {
		// Shows a view that is not in waveConfigLayoutArray. Because currentIndex is set to
		// RESULT_TIP, a later showTip call swaps this view back for the result list page.
		currentIndex = RESULT_TIP;
		View view = findViewById(R.id.wave_config_search_special);
		TextView guidTv = (TextView) view.findViewById(R.id.tv_guid);
		// Shows the private-device number that handleSearchResult stored.
		guidTv.setText(mSpecialGuid);
		Button lookup = (Button) view.findViewById(R.id.btn_result);
		lookup.setOnClickListener(this);
		View lastView = currentView;
		currentView = view;
		if (lastView != null) {
			lastView.setVisibility(View.GONE);
		}
		currentView.setVisibility(View.VISIBLE);
	}

	/**
	 * startElian posts this with a 120000 ms delay. It stops Elian only while the flag is set, and
	 * clearing the flag lets the next startElian send again.
	 */
	private Runnable stopElianRunnable = new Runnable() {
		public void run() {
			MyLog.i("stopElianRunnable");
			MyLog.e(TAG, "stopElianRunnable-停止智联路由配置");
			if (startElainFlag) {
				PlayUtil.stopElian();
				startElainFlag = false;
			}
		}
	};

	/**
	 * 开始配置(播放声音和启动动画)
	 */
	private synchronized void startWaveConfig() {
		// 初始化UI
		sendWaveText.setVisibility(View.GONE);
		// Shows the sending animation and blocks repeat taps and the next button until code 177
		// arrives.
		sendWaveImage.setImageResource(R.drawable.ic_send_wave_anim);
		sendWaveImage.setClickable(false);
		thirdTitleTips2.setVisibility(View.GONE);
		thirdTitleTips1.setText(R.string.add_dev_sending);
		thirdNextTipButton.setEnabled(false);
		// 启动智联
		startElian();
		// Packs both values into one string, for example "Home;12345678;" for SSID Home and
		// password 12345678.
		String params = String.format("%s;%s;", SSID, wifiPwd);
		SendWaveTask sendTask = new SendWaveTask();
		sendTask.execute(params);
	}

	/**
	 * Runs the blocking sound-wave send off the UI thread, passing 3 to sendSoundWave; it returns
	 * no result and does nothing when it finishes.
	 */
	private class SendWaveTask extends AsyncTask<String, String, Integer> {
		@Override
		protected Integer doInBackground(String... strings) {
			PlayUtil.sendSoundWave(strings[0], 3);
			return null;
		}

		@Override
		protected void onPostExecute(Integer result) {
		}
	}

	private void handleWaveConfigResult() {
		MyLog.v(TAG, "handleWaveConfigResult");
		// Returns early when the third-page views were never bound.
		if (thirdTitleTips1 == null) {
			return;
		}
		String text = getResources().getString(R.string.wave_config_third_tips1_1);
		String redText = getResources().getString(R.string.add_dev_send_received);
		StringFormatUtil formatStrUtil = new StringFormatUtil(this, text,
				redText, R.color.red).fillColor();
		thirdTitleTips1.setText(formatStrUtil.getResult());
		thirdTitleTips2.setText(R.string.wave_config_third_tips2_1);
		thirdTitleTips2.setVisibility(View.VISIBLE);
		// Makes the send image tappable again and brings back its idle icon and the next button.
		sendWaveImage.setClickable(true);
		sendWaveImage.setImageResource(R.drawable.selector_send_wave_icon);
		sendWaveText.setVisibility(View.VISIBLE);
		thirdNextTipButton.setEnabled(true);
	}

	/**
	 * 启动智联路由配置
	 */
	private void startElian() {
		// Removes any pending automatic stop before a new send may be scheduled.
		handler.removeCallbacks(stopElianRunnable);
		setUpElianInfo();
		// Sends only when Elian is not already running; the password is read from the field at
		// this moment.
		if (!startElainFlag) {
			MyLog.e(TAG, "startElian-启动智联路由配置");
			wifiPwd = editTextWifiPwd.getText().toString();
			PlayUtil.sendElian(SSID, wifiPwd, mAuthMode);
			handler.postDelayed(stopElianRunnable, MAX_TIMEOUT_SIZE);
			startElainFlag = true;
		}
	}

	/**
	 * 根据wifi安全认证类型初始化elian连接wifi的加密类型，最终统一使用AuthModeOpen
	 */
	private void setUpElianInfo() {
		// Uses the scan result from onResume, or fetches one if none is held.
		if (null == scanResult) {
			scanResult = wifiConfigManager.getCurrentScanResult();
		}
		// The checks below may set several codes: WEP first, then the PSK modes, then the EAP
		// modes, so an EAP match overrides a PSK match. The last assignment then sets AuthModeOpen
		// for every network that has a scan result. For example, "[WPA2-PSK-CCMP]" first gives 7
		// and ends as 0. With no scan result, mAuthMode keeps its previous value.
		if (scanResult != null) {
			String cap = scanResult.capabilities;
			boolean WpaPsk = cap.contains("WPA-PSK");
			boolean Wpa2Psk = cap.contains("WPA2-PSK");
			boolean Wpa = cap.contains("WPA-EAP");
			boolean Wpa2 = cap.contains("WPA2-EAP");
			/* WEP是加密的一种方式 */
			if (cap.contains("WEP")) {
				mAuthMode = AuthModeOpen;
			}
			if (WpaPsk && Wpa2Psk) { // WPA&WPA2加密
				mAuthMode = AuthModeWPA1PSKWPA2PSK;
			} else if (Wpa2Psk) { // WPA2加密
				mAuthMode = AuthModeWPA2PSK;
			} else if (WpaPsk) { // WPA加密
				mAuthMode = AuthModeWPAPSK;
			}
			/* EAP是将安全认证的信息加密的方式 */
			if (Wpa && Wpa2) {
				mAuthMode = AuthModeWPA1WPA2;
			} else if (Wpa2) {
				mAuthMode = AuthModeWPA2;
			} else if (Wpa) {
				mAuthMode = AuthModeWPA;
			}
			mAuthMode = AuthModeOpen;
		}
	}

	/**
	 * 搜索结果处理
	 */
	private void handleSearchResult(String json) {
		// Called on the notifying thread from onNotify, so each UI change below goes through
		// runOnUiThread.
		MyLog.v(TAG, "broadcast result json:" + json);
		// Replies are accepted only on the search or result page and while a search is running.
		if (currentIndex != LAST_TIP && currentIndex != RESULT_TIP) {
			MyLog.e(TAG, "not in last page, return.");
			return;
		}
		if (!isSearching) {
			MyLog.e(TAG, "stop search, return.");
			return;
		}
		JSONObject object = JSON.parseObject(json);
		int timeOut = object.getIntValue("timeout");
		// TIME_OUT starts the LAN search again and returns, so searching goes on until isSearching
		// turns false.
		if (timeOut == TIME_OUT) {
			PlayUtil.searchLanDev();
			return;
		}
		if (timeOut == TIME_OK) {
			// The number is the upper-cased gid followed by "no"; for example, gid "ab" with no
			// 123 becomes "AB123".
			String gid = object.getString("gid").toUpperCase();
			int no = object.getIntValue("no");
			if (no == 0 || gid.equalsIgnoreCase("C")) {// C:猫
				MyLog.e(TAG, "no equals 0 or cat device, return.");
				return;
			}
			String guid = gid + no;
			// Rejects numbers that fail the format check, then rejects numbers already found in
			// this round.
			if (!RegularUtil.checkYSTNum(guid)) {
				MyLog.e(TAG, "guid illegal, return.");
				return;
			}
			boolean isExist = DeviceUtil
					.isExist(guid, mBroadcastDeviceList);
			if (isExist) {
				MyLog.e(TAG, "has exist in broadcast list, return.");
				return;
			}
			String ip = object.getString("ip");
			int port = object.getIntValue("port");
			// A reply needs both an address and a non-zero port to be usable.
			if (TextUtils.isEmpty(ip) || port == 0) {
				MyLog.e(TAG, "ip is empty or port equals 0, return.");
				return;
			}
			// 目前只过滤网络模式的设备
			if (1 != object.getIntValue("netmod")) {
				// Only replies whose netmod is exactly 1 go further.
				MyLog.e(TAG, "netmod not equals 0, return.");
				return;
			}
			// A device already saved with link mode 0 gets its address and port updated from the
			// reply.
			final Device hasExistDev = DeviceUtil.getDeviceByFullNo(guid);
			if (hasExistDev != null && hasExistDev.getLinkMode() == 0) {
				hasExistDev.setIp(ip);
				hasExistDev.setPort(port);
			}

			// 私有广播协议特殊处理
			boolean isPrivate = false;
			// A positive timer_count in privateinfo marks a private device. It ends the search on
			// the UI thread and keeps the number for the result page. A value that is not a number
			// makes Integer.parseInt throw NumberFormatException.
			String privateinfo = object.getString("privateinfo");
			if (!TextUtils.isEmpty(privateinfo)) {
				HashMap<String, String> map = CommonUtil
						.filterSpecialMsg(privateinfo);
				if (map != null && map.containsKey("timer_count")) {
					int time = Integer.parseInt(map.get("timer_count"));
					if (time > 0) {
						MyLog.v(TAG, "has searched private device.");
						runOnUiThread(new Runnable() {
							public void run() {
								stopSearch();
							}
						});
						isPrivate = true;
						mSpecialGuid = guid;
					}
				}
			}

			// New entries get user "admin", an empty password and their number as nickname.
			final Device device = new Device();
			device.setGuid(guid);
			device.setUser("admin");
			device.setPwd("");
			device.setNickname(guid);

			// Private devices keep 1 channel, and numbers starting with "X" also get 1. Others
			// take "count" from the reply, or 4 when it is 0 or less; getIntValue gives 0 when the
			// field is absent. For example, count 0 gives 4 and count 8 gives 8.
			int channel = 1;
			if (!isPrivate) {
				if (guid.startsWith("X")) {
					channel = 1;
					device.setConditionCodeDevice(false);
				} else {
					if (object.getIntValue("count") <= 0) {
						channel = 4;
					} else {
						channel = object.getIntValue("count");
					}
					device.setConditionCodeDevice(false);
				}
			} else {
				device.setConditionCodeDevice(true);
			}
			device.setChannel(channel);
			device.setIp(ip);
			device.setPort(port);
			device.setOnline(true);
			device.setOnline(true);
			// Private devices are added too, so the duplicate check also covers them.
			mBroadcastDeviceList.add(device);

			// Private devices are added at once; others only update the count label and the list.
			if (isPrivate) {
				MyLog.v(TAG, "private device:" + guid);
				runOnUiThread(new Runnable() {
					public void run() {
						doPrivateDevice(device, hasExistDev != null);
					}
				});
			} else {
				MyLog.v(TAG, "not private device:" + guid);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						updateDeviceCount(mBroadcastDeviceList.size());
						waveSearchAdapter.setDeviceList(mBroadcastDeviceList);
					}
				});
			}
		}
	}

	private void doPrivateDevice(final Device device, boolean isExist) {
		// A private device already in the saved list is not added again; a conflict toast is shown
		// instead.
		if (isExist) {
			ToastUtil.show(this, R.string.adddevice_conflict);
		} else {
			addSpecialDevice(device);
		}
	}

	/**
	 * 搜索超时
	 */
	private void handleSearchTimeOut() {
		// Called from the timer's onFinish; the logs only record whether anything was found.
		stopSearch();
		if (mBroadcastDeviceList.size() == 0) {
			MyLog.e(TAG, "search finish, no device.");
		} else {
			MyLog.v(TAG, "search finish, has device.");
		}
	}

	/**
	 * 根据配置获取音频
	 */
	private String getAudioFilePath(int desc) {
		// Language 1 picks the Chinese files, 3 the Traditional Chinese files and any other value
		// the English ones. For example, desc 2 with language 1 gives
		// "waveconfig/voice_send_zh.mp3". A desc outside 0 to 4 throws
		// ArrayIndexOutOfBoundsException.
		int localLan = ConfigUtil.getLanguage();
		String file;
		if (1 == localLan) {
			file = waveDir + stepSoundZH[desc];
		} else if (3 == localLan) {
			file = waveDir + stepSoundZHTW[desc];
		} else {
			file = waveDir + stepSoundEN[desc];
		}
		return file;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_btn:
			onBackPressed();
			break;
		case R.id.btn_research:
			startSearch();
			break;
		case R.id.waveconfig_second_next_tip:
		// Each of the four next buttons moves forward one page.
		case R.id.waveconfig_next_tip:
		case R.id.waveconfig_third_next_tip:
		case R.id.btn_look_devices:
			nextTip(+1);
			break;
		case R.id.waveconfig_send_image:
			startWaveConfig();
			break;
		case R.id.btn_result:
			// Passes the private-device number on through EventBus, then closes this screen.
			ComponentEvent event = new ComponentEvent(0);
			event.setAttachment(mSpecialGuid);
			event.setName("JVAddDeviceActivity");
			EventBus.getDefault().post(event);
			finish();
			break;
		}
	}
	
	/**
	 * 添加类似JVC免密设备到列表
	 */
	private void addSpecialDevice(final Device device) {
		// Visitors add the device locally; everyone else adds it through JacJni.
		if (MySharedPreference.getBoolean("is_visitor", false)) {
			// 游客添加
			createDialog(R.string.dialog_add, true);

			// Builds one channel per device channel, named with the number and a one-based suffix;
			// for example, A123 with 2 channels gives A123_1 at index 0 and A123_2 at index 1.
			MyList<Channel> channelList = new MyList<Channel>();
			for (int i = 0; i < device.getChannel(); i++) {
				Channel channelObj = new Channel();
				channelObj.setChannelName(device.getGuid() + "_" + (i + 1));
				channelObj.setIndex(i);
				channelObj.setChannel(i + 1);
				channelList.add(channelObj);
			}
			device.setChannelList(channelList);

			boolean isAddSuccess = DeviceUtil
					.addDevice_visitor(TAG, device);
			if (isAddSuccess) {
				dismissDialog();
				ToastUtil.show(JVAddZhilianDeviceActivity.this, R.string.add_dev_success);
				// Both success paths post the same DeviceEvent with the number and then show the
				// success page.
				DeviceEvent event = new DeviceEvent(0);
				event.setDeviceNo(device.getGuid());
				EventBus.getDefault().post(event);
				jumpConfigSuccess();
			} else {
				dismissDialog();
				ToastUtil.show(JVAddZhilianDeviceActivity.this, R.string.add_dev_error);
			}
		} else {
			// 普通添加
			JacJni.getInstance().addDevice(device.getGuid(), device.getUser(),
					device.getPwd(), device.getChannel(), device.getNickname(),
					new ResponseExtendListener() {
						public void onStart() {
							createDialog(R.string.dialog_add, true);
						}

						@Override
						public String processOriginData(String originData,
								boolean isFromCache) {
							// Stores the device locally while the response is processed and
							// returns the data unchanged.
							DeviceUtil.addDevice(TAG, device);
							return originData;
						}

						@Override
						public void onSuccess(String result, boolean isFromCache) {
							dismissDialog();
							ToastUtil.show(JVAddZhilianDeviceActivity.this, R.string.add_dev_success);
							DeviceEvent event = new DeviceEvent(0);
							event.setDeviceNo(device.getGuid());
							EventBus.getDefault().post(event);
							jumpConfigSuccess();
						}

						@Override
						public void onError(int tips, String errorMsg) {
							dismissDialog();
							// The error toast shows the message that came from the request.
							ToastUtil.show(JVAddZhilianDeviceActivity.this, errorMsg);
						}
					});
		}
	}

	/**
	 * Hides the soft keyboard whenever the watched view loses focus; gaining focus changes
	 * nothing.
	 */
	private View.OnFocusChangeListener mFocusChangeListenerImpl = new View.OnFocusChangeListener() {
		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (!hasFocus) {
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}
	};
}
