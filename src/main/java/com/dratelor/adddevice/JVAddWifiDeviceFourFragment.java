/*
 * Runs the last LAN search step of adding a Wi-Fi device: a 120-second countdown frames a
 * broadcast search, and each reply is filtered and collected into a list shown in a RecyclerView.
 * initUi starts the first search, the SearchDevicesView retry callback restarts it, and either the
 * timer's onFinish or a private device reply ends it through stopSearch. Replies arrive via
 * onNotify, are re-posted to mHandler and reach handleSearchResult through onHandler, gated by
 * isSearching. A private device is registered at once through JacJni and announced over EventBus;
 * other devices are only listed.
 */
package com.dratelor.adddevice;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.AudioUtil;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.commons.StringFormatUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.SearchDevicesView;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceFourFragment extends BaseFragment {

	private final String TAG = JVAddWifiDeviceFourFragment.class
			.getSimpleName();
    /**
     * Activity引用，处理EventBus总线上传递过来的事件通知
     */
    private JVAddWifiDeviceActivity mActivity;

	@BindView(R.id.rv_result)
	RecyclerView mResultRV;

	@BindView(R.id.search_view)
	SearchDevicesView mSearchAnimation;

	@BindView(R.id.in_search)
	View mSearchPage;
	@BindView(R.id.in_result)
	View mSearchResultPage;

	@BindView(R.id.tv_time)
	TextView mTime;
	@BindView(R.id.tv_tip_1)
	TextView mTip1;
	@BindView(R.id.tv_tip_2)
	TextView mTip2;

	@BindView(R.id.tv_result_time)
	TextView mResultTime;
	@BindView(R.id.tv_result_tip_1)
	TextView mResultTip1;
	@BindView(R.id.tv_result_tip_2)
	View mResultTip2;

	/**
	 * 搜索倒计时
	 */
	private MyCountDownTimer mCountDownTimer;
	/**
	 * 120s搜索时长
	 */
	private final int MAX_TIMEOUT_SIZE = 120 * 1000;
	
	/**
	 * 是否正在搜索
	 */
	private boolean isSearching;
	/**
	 * 广播搜索设备列表
	 */
	private List<Device> mBroadcastDeviceList;

	/**
	 * Created in initUi and refreshed with the whole mBroadcastDeviceList each time a non-private
	 * device is accepted.
	 */
	private WaveSearchListAdapter mSearchListAdapter;

	/**
	 * Set when a reply carries a positive timer_count; nothing in this class reads it afterwards.
	 */
	private String mSpecialGuid;

	public static JVAddWifiDeviceFourFragment newInstance() {
		JVAddWifiDeviceFourFragment fragment = new JVAddWifiDeviceFourFragment();
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Counts down 120000 ms with one tick per 1000 ms, so onTick fires about once a second and
		// onFinish ends the search.
		mCountDownTimer = new MyCountDownTimer(MAX_TIMEOUT_SIZE, 1000);
		mBroadcastDeviceList = new ArrayList<>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_add_wifi_device_four,
				container, false);
		ButterKnife.bind(this, v);
		// onDestroyView nulls the timer and the list, so a view recreated for the same fragment
		// instance must rebuild them here before initUi uses them.
		if (mCountDownTimer == null) {
			mCountDownTimer = new MyCountDownTimer(MAX_TIMEOUT_SIZE, 1000);
		}
		if (mBroadcastDeviceList == null) {
			mBroadcastDeviceList = new ArrayList<>();
		}
		initUi();
		return v;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast requires the host to be a JVAddWifiDeviceActivity; any other host throws
		// ClassCastException on attach.
		mActivity = (JVAddWifiDeviceActivity) context;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (isSearching) {
			isSearching = false;
		}
		// Cancelling stops further onTick and onFinish calls, which would otherwise touch views
		// that no longer exist.
		mCountDownTimer.cancel();
		mCountDownTimer = null;
		mBroadcastDeviceList = null;
	}

	@OnClick({ R.id.btn_next })
	public void doClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// Shows the result page in place of the search page; switchLayout performs the reverse
			// swap.
			mSearchPage.setVisibility(View.GONE);
			mSearchResultPage.setVisibility(View.VISIBLE);
			// 步骤四Layout切换
			ComponentEvent componentEvent = new ComponentEvent(2);
			EventBus.getDefault().post(componentEvent);
			break;
		}
	}

	/**
	 * 未配置成功，点击返回，Layout切换
	 */
	public void switchLayout() {
		mSearchPage.setVisibility(View.VISIBLE);
		mSearchResultPage.setVisibility(View.GONE);
	}
	/**
	 * 初始化界面
	 */
	private void initUi() {
		mSearchPage.setVisibility(View.VISIBLE);
		// Lets the search view run its own onDraw, which is needed for its animation to appear.
		mSearchAnimation.setWillNotDraw(false);
		mSearchAnimation.setListener(new SearchDevicesView.OnSearchListener() {
			@Override
			public void onRetry() {
				startSearch();
			}
		});
		// 搜索总时长
		mTime.setText(getResources().getString(R.string.search_time_s,
				MAX_TIMEOUT_SIZE));
		// 搜索剩余时间
		updateSearchTime(MAX_TIMEOUT_SIZE / 1000);
		
		// 列表
		mResultRV.setHasFixedSize(false);
		// Uses mActivity, so initUi depends on onAttach having run first.
		mResultRV.setLayoutManager(new LinearLayoutManager(
				mActivity));
		mResultRV.addItemDecoration(new RecyclerViewDivider(mActivity,
				LinearLayoutManager.VERTICAL, 20, getResources().getColor(
				R.color.transparent)));

		mSearchListAdapter = new WaveSearchListAdapter(mActivity);
		mResultRV.setAdapter(mSearchListAdapter);

		// The search starts as soon as the view is built, with no user action.
		startSearch();
	}

	/**
	 * 开始搜索
	 */
	private void startSearch() {
		mTip1.setText(R.string.wave_config_last_tips1);
		mResultTip1.setText(R.string.wave_config_search_tips1);
		mResultTip2.setVisibility(View.VISIBLE);
		mTime.setVisibility(View.VISIBLE);
		// Shows the fixed 120-second total until the first tick rewrites this label.
		mTime.setText("120s");
		updateDeviceCount(0);
		AudioUtil.getInstance().playSoundOfAsset(
				 mActivity.getAudioFilePath(3));

		// The flag is raised before the broadcast is sent so that replies arriving straight away
		// are not discarded by handleSearchResult.
		isSearching = true;
		// Clearing here lets a retry start from an empty list, so earlier replies no longer count
		// as duplicates.
		mBroadcastDeviceList.clear();
		PlayUtil.searchLanDev();
		mCountDownTimer.start();
	}
	/**
	 * 停止搜索
	 */
	private void stopSearch() {
		mTime.setVisibility(View.GONE);
		// 已搜索设备数量
		mTip1.setText(R.string.wave_config_last_tips1_1);
		mTip2.setText(R.string.wave_config_last_tips2_1);
		// Formats the final count into the result text, for example 3 devices gives the tips1_1
		// string with 3 filled in.
		String result = getResources().getString(R.string.wave_config_search_tips1_1, mBroadcastDeviceList.size());
		mResultTip1.setText(result);
		mResultTip2.setVisibility(View.GONE);
		
		// Lowering the flag makes handleSearchResult ignore any replies that arrive afterwards.
		isSearching = false;
		mCountDownTimer.cancel();
		mSearchAnimation.setSearching(false);
		AudioUtil.getInstance().stop();
	}

	/**
	 * 更新已搜索到的设备数量
	 * 
	 * @param count
	 */
	private void updateDeviceCount(int count) {
		String totalTips = getResources().getString(
				R.string.wave_config_last_tips2);
		// Swaps the literal X placeholder for the count, then passes the count text and the red
		// color to StringFormatUtil, whose result is displayed; a count of 3 becomes "3" in the
		// string.
		totalTips = totalTips.replace("X", String.valueOf(count));
		StringFormatUtil formatStrUtil = new StringFormatUtil(mActivity,
				totalTips, String.valueOf(count), R.color.red).fillColor();
		mTip2.setText(formatStrUtil.getResult());
	}

	/**
	 * 更新搜索剩余时间
	 * 
	 * @param time
	 */
	private void updateSearchTime(int time) {
		String totalTips = getResources().getString(
				R.string.wave_config_search_tips2);
		String timeStr = getResources().getString(R.string.search_time, time);

		// The formatted time replaces X, for example 95 seconds left puts the search_time text for
		// 95 into the sentence.
		totalTips = totalTips.replace("X", timeStr);
		StringFormatUtil formatStrUtil = new StringFormatUtil(mActivity,
				totalTips, timeStr, R.color.red).fillColor();
		mResultTime.setText(formatStrUtil.getResult());
	}

	/**
	 * 搜索定时器，每秒更新倒计时时间
	 */
	private class MyCountDownTimer extends CountDownTimer {
		/**
		 * @param millisInFuture
		 *            millisInFuture表示以 毫秒为单位 倒计时的总数 例如millisInFuture=1000表示1秒
		 * @param countDownInterval
		 *            表示 间隔 毫秒 调用onTick()的时间间隔
		 */
		public MyCountDownTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Runs once the full 120 seconds pass without a private device having already stopped
			// the search.
			stopSearch();
		}

		@Override
		public void onTick(long millisUntilFinished) {
			mTime.setText(getResources().getString(R.string.search_time_s,
					millisUntilFinished / 1000));
			// Integer division drops the remainder, so 95400 ms remaining shows as 95 seconds.
			updateSearchTime((int) (millisUntilFinished / 1000));
		}
	}

	/**
	 * 处理广播搜索结果
	 * 
	 * @param json
	 */
	private void handleSearchResult(String json) {
		MyLog.v(TAG, "broadcast result json:" + json);
		// Replies that come in after stopSearch or onDestroyView are dropped here, before any
		// parsing.
		if (!isSearching) {
			MyLog.e(TAG, "stop search, return.");
			return;
		}
		JSONObject mBroadJsonObject = JSON.parseObject(json);
		// A timeout of 0 marks a device reply; a timeout of 1 makes the code resend the broadcast;
		// any other value is ignored.
		if (0 == mBroadJsonObject.getIntValue("timeout")) {
			String gidString = mBroadJsonObject.getString("gid").toUpperCase();
			int noInt = mBroadJsonObject.getIntValue("no");
			// 去掉no为0的和猫眼设备
			if (noInt == 0 || gidString.equalsIgnoreCase("C")) {
				MyLog.e(TAG, "no equals 0 or cat device, return.");
				return;
			}

			// The guid is the uppercased gid followed by the number, so gid "a" with no 361 gives
			// "A361".
			String guid = gidString + noInt;
			if (!RegularUtil.checkYSTNum(guid)) {
				MyLog.e(TAG, "guid illegal, return.");
				return;
			}

			// Duplicate replies for a guid already collected during this search are skipped.
			boolean isBroadcastExist = DeviceUtil.isExist(guid,
					mBroadcastDeviceList);
			if (isBroadcastExist) {
				MyLog.e(TAG, "has exist in broadcast list, return.");
				return;
			}

			// 设备 Wifi
			String ip = mBroadJsonObject.getString("ip");
			int port = mBroadJsonObject.getIntValue("port");

			// 过滤广播中非wifi广播
			if (TextUtils.isEmpty(ip) || port == 0) {
				MyLog.e(TAG, "ip is empty or port equals 0, return.");
				return;
			}

			// 如果是wifi
			if (1 != mBroadJsonObject.getIntValue("netmod")) {
				MyLog.e(TAG, "netmod not equals 0, return.");
				return;
			}

			// 查看列表中是否添加了该设备，若有，取出来，简单修改下
			Device dev = DeviceUtil.getDeviceByFullNo(guid);
			// A saved device in link mode 0 gets the newly broadcast IP and port written into it,
			// even if the reply is later rejected below.
			if (dev != null) {
				// 直接链接，修改IP、Port
				if (dev.getLinkMode() == 0) {
					dev.setIp(ip);
					dev.setPort(port);
				}
			}

			boolean isSpecialDevice = false;
			// 私有标记
			String privateinfo = mBroadJsonObject.getString("privateinfo");

			// A positive timer_count in privateinfo marks the device as private, stops the search
			// on the UI thread and turns this reply into an immediate add.
			if (!TextUtils.isEmpty(privateinfo)) {
				HashMap<String, String> specialMsgMap = CommonUtil
						.filterSpecialMsg(privateinfo);
				if (specialMsgMap != null && specialMsgMap.containsKey("timer_count")) {
					int timerCount = Integer.parseInt(specialMsgMap
							.get("timer_count"));
					// 广播返回私有设备
					if (timerCount > 0) {
						MyLog.v(TAG, "has searched private device.");

						mActivity.runOnUiThread(new Runnable() {
							public void run() {
								stopSearch();
							}
						});

						isSpecialDevice = true;
						mSpecialGuid = guid;
					}
				}
			}

			// 非私有设备且已在设备列表中，不再处理
			if (!(OEMConsts.OEM_NAME.equals("CloudSEEInt'l")) && !isSpecialDevice
					&& dev != null) {
				MyLog.e(TAG, "is not private device and has exist in device list, return.");
				return;
			}

			// 通道默认为1
			int channelInt = 1;
			// Reached when the OEM name is CloudSEEInt'l, the device is private, or no saved
			// device has this guid; the new Device uses the broadcast address and fixed login
			// details.
			final Device device = new Device();
			device.setGuid(guid);
			// The OEM flag chooses between the built-in credentials and the OEM-configured ones.
			if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
				device.setUser("jwifiApuser");
				device.setPwd("^!^@#&1a**U");
			} else {
				device.setUser(OEMConsts.OEM_DEVICE_ADD_USER);
				device.setPwd(OEMConsts.OEM_DEVICE_ADD_PWD);
			}
			device.setNickname(guid);

			if (!isSpecialDevice) {
				// 通道
				int count = mBroadJsonObject.getIntValue("count");
				// A missing or non-positive channel count falls back to 4; private devices keep
				// the channel of 1 instead.
				if (count <= 0) {
					count = 4;
				}
				channelInt = count;
				device.setConditionCodeDevice(false);
			} else {
				device.setConditionCodeDevice(true);
			}
			device.setChannel(channelInt);
			device.setIp(ip);
			device.setPort(port);
			device.setOnline(true);
			// The device is added before the UI update runs, so the count posted below already
			// includes it.
			mBroadcastDeviceList.add(device);
			// View work is posted through runOnUiThread, since the two branches below touch the
			// adapter, text views and dialogs.
			if (isSpecialDevice) {
				MyLog.v(TAG, "private device:" + guid);
				// 处理私有设备信息
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						doPrivateDevice(device);
					}
				});
			} else {
				MyLog.v(TAG, "not private device:" + guid);
				// 显示设备
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						updateDeviceCount(mBroadcastDeviceList.size());
						mSearchListAdapter.setDeviceList(mBroadcastDeviceList);
					}
				});
			}

		} else if (1 == mBroadJsonObject.getIntValue("timeout")) {
			// 搜索超时重搜
			PlayUtil.searchLanDev();
		}
	}

	/**
	 * 处理私有设备信息
	 */
	private void doPrivateDevice(Device device) {
		// Checks the saved device list by guid; an existing entry only produces a conflict toast
		// and no add request.
		boolean isExist = DeviceUtil.isExist(device.getGuid());
		if (isExist) {
			ToastUtil.show(mActivity, R.string.add_dev_conflict);
		} else {
			addSpecialDevice(device);
		}
	}

	private void addSpecialDevice(final Device device) {
		// Sends an add request to the server; onStart shows a blocking dialog and onSuccess or
		// onError dismisses it.
		JacJni.getInstance().addDevice(device.getGuid(), device.getUser(),
				device.getPwd(), device.getChannel(), device.getNickname(),
				new ResponseExtendListener() {
					@Override
					public void onStart() {
						mActivity.createDialog(R.string.dialog_add, false);
					}

					@Override
					public String processOriginData(String originData,
							boolean isCache) {
						// Stores the device in the local list during response processing, before
						// onSuccess posts its events.
						DeviceUtil.addDevice(TAG, device);
						return originData;
					}

					@Override
					public void onSuccess(String result, boolean isCache) {
						mActivity.dismissDialog();
						ToastUtil.show(mActivity, R.string.add_dev_success);

						// 统计添加
						Properties prop = new Properties();
						prop.put("classify", "声波配置_添加");
						MTAManager.trackCustomKVEvent(mActivity, "add_device",
								prop);

						// 发消息通知设备列表，刷新设备列表
						DeviceEvent dEvent = new DeviceEvent(0);
						dEvent.setDeviceNo(device.getGuid());
						EventBus.getDefault().post(dEvent);
						
						// 跳到配置成功
						ComponentEvent event = new ComponentEvent(1);
						//配置成功
						event.setName("5");
						//attachment是guid
						event.setAttachment(device.getGuid());
						// Following the inline comments, this ComponentEvent carries name "5" and
						// the guid to move the flow to the configured-successfully step.
						EventBus.getDefault().post(event);
					}

					@Override
					public void onError(int errCode, String result) {
						mActivity.dismissDialog();
						// Displays the server's result text itself as the toast message.
						ToastUtil.show(mActivity, result);
					}
				});
	}


	@Override
	public void onHandler(int what, int arg1, int arg2, Object obj) {
		switch (what) {
		// 局域网广播搜索结果
		case 174:
			// Only message code 174, the LAN broadcast search result, is handled; its object's
			// string form is the reply JSON.
			handleSearchResult(obj.toString());
			break;
		default:
			break;
		}
	}

	@Override
	public void onNotify(int what, int arg1, int arg2, Object obj) {
		// Every notification is repackaged unchanged into a message on mHandler, so it is
		// processed by onHandler when the handler runs.
		mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
	}
}
