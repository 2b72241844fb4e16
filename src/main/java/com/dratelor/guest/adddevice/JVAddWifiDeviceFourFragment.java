/*
 * Drives the LAN search page of the add-device flow. The page plays an audio prompt, sends a LAN
 * search through PlayUtil.searchLanDev and counts down 120 seconds while replies come in. Each
 * reply goes onNotify → mHandler → onHandler → handleSearchResult, which filters it, deduplicates
 * it into mBroadcastDeviceList and shows the list in the RecyclerView. A reply whose privateinfo
 * has a positive timer_count ends the search and adds that device at once, or shows a conflict
 * toast if it is already saved. The isSearching flag is set by startSearch and cleared by
 * stopSearch or onDestroyView, and it decides whether replies are still accepted.
 */
package com.dratelor.guest.adddevice;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.bean.Channel;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.AudioUtil;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.commons.RegularUtil;
import com.dratelor.commons.StringFormatUtil;
import com.dratelor.view.RecyclerViewDivider;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.SearchDevicesView;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceFourFragment extends BaseFragment {

    private final String TAG = JVAddWifiDeviceFourFragment.class.getSimpleName();

    private JVAddWifiDeviceActivity mActivity;

    @BindView(R.id.in_search)
    View mSearchPage;

    @BindView(R.id.in_result)
    View mSearchResultPage;

    @BindView(R.id.tv_tip_1)
    TextView mTip1;

    @BindView(R.id.tv_tip_2)
    TextView mTip2;

    @BindView(R.id.tv_time)
    TextView mTime;

    /**
     * Built once in onCreate and started again by each startSearch; stopSearch and onDestroyView
     * cancel it.
     */
    private MyCountDownTimer mc;
    /**
     * Milliseconds; divided by 1000 wherever it is shown as seconds.
     */
    private final int MAX_TIMEOUT_SIZE = 120000;

    @BindView(R.id.search_view)
    SearchDevicesView mSearchAnimation;

    //result

    private WaveSearchListAdapter mSearchListAdapter;

    @BindView(R.id.tv_result_tip_1)
    TextView mResultTip1;

    @BindView(R.id.tv_result_tip_2)
    View mResultTip2;

    @BindView(R.id.tv_result_time)
    TextView mResultTime;

    @BindView(R.id.rv_result)
    RecyclerView mResultRV;

    /**
     * While this is false, handleSearchResult drops every reply, so replies that arrive after
     * stopSearch or after the view is gone change nothing.
     */
    private boolean isSearching;

    /**
     * Devices found in the current search only, at most one per guid; startSearch clears it, and
     * its size feeds the count tips.
     */
    private List<Device> mBroadcastDeviceList;
    /**
     * Guid of the last private device seen; it is only written here.
     */
    private String mSpecialGuid;

    public JVAddWifiDeviceFourFragment() {
    }

    public static JVAddWifiDeviceFourFragment newInstance() {
        return new JVAddWifiDeviceFourFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateView, because initUi calls startSearch, which starts this timer;
        // the 1000 ms interval makes onTick run about once a second.
        mc = new MyCountDownTimer(MAX_TIMEOUT_SIZE, 1000);
        mBroadcastDeviceList = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_four, container, false);

        ButterKnife.bind(this, view);

        initUi();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be JVAddWifiDeviceActivity; any other host throws
        // ClassCastException. initUi and handleSearchResult use mActivity, so this must run first.
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling the timer stops onTick and onFinish, which would otherwise write to views
        // that are no longer in use. When isSearching is false, stopSearch has already cancelled
        // it.
        if (isSearching) {
            isSearching = false;
            mc.cancel();
        }
    }

    @OnClick(R.id.btn_next)
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Switches to the result page and posts ComponentEvent(2) on the default EventBus
                // for any subscriber.
                mSearchPage.setVisibility(View.GONE);
                mSearchResultPage.setVisibility(View.VISIBLE);

                ComponentEvent event = new ComponentEvent(2);
                EventBus.getDefault().post(event);

                break;
            default:
                break;
        }
    }

    /**
     * The reverse of the btn_next switch: it shows the search page again.
     */
    public void switchLayout() {
        mSearchPage.setVisibility(View.VISIBLE);
        mSearchResultPage.setVisibility(View.GONE);
    }

    private void initUi() {
        mSearchPage.setVisibility(View.VISIBLE);

        // Clears the willNotDraw flag so the view's onDraw is called.
        mSearchAnimation.setWillNotDraw(false);
        // A retry from the animation view runs startSearch again, which clears the list and
        // restarts the countdown.
        mSearchAnimation.setListener(new SearchDevicesView.OnSearchListener() {
            @Override
            public void onRetry() {
                startSearch();
            }
        });
        mTime.setText(getResources().getString(R.string.search_time_s, MAX_TIMEOUT_SIZE));
        // Fills the result-page time tip with 120 (120000 / 1000) before the first tick.
        updateSearchTime(MAX_TIMEOUT_SIZE / 1000);

        mResultRV.setHasFixedSize(false);
        mResultRV.setLayoutManager(new LinearLayoutManager(mActivity));
        mResultRV.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.VERTICAL, 20, getResources().getColor(R.color.transparent)));

        mSearchListAdapter = new WaveSearchListAdapter(mActivity);
        mResultRV.setAdapter(mSearchListAdapter);

        startSearch();
    }

    private void startSearch() {
        mTip1.setText(R.string.wave_config_last_tips1);
        mResultTip1.setText(R.string.wave_config_search_tips1);
        mResultTip2.setVisibility(View.VISIBLE);
        mTime.setVisibility(View.VISIBLE);
        // This literal matches MAX_TIMEOUT_SIZE of 120000 ms, so change both together.
        mTime.setText("120s");
        updateDeviceCount(0);

        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(3));
        isSearching = true;
        // The list is cleared before the new search, so guids from the last search are not treated
        // as duplicates.
        mBroadcastDeviceList.clear();
        PlayUtil.searchLanDev();

        mc.start();
    }

    /**
     * Runs when the timer finishes or when a private device is found. It shows the finished tips
     * and the number found, hides the countdowns, cancels the timer and stops the animation and
     * audio.
     */
    private void stopSearch() {
        mTime.setVisibility(View.GONE);
        mTip1.setText(R.string.wave_config_last_tips1_1);
        mTip2.setText(R.string.wave_config_last_tips2_1);
        String tips = getResources().getString(R.string.wave_config_search_tips1_1, mBroadcastDeviceList.size());
        mResultTip1.setText(tips);
        mResultTip2.setVisibility(View.GONE);

        isSearching = false;
        mc.cancel();

        mSearchAnimation.setSearching(false);
        AudioUtil.getInstance().stop();
    }

    /**
     * The literal "X" in the tip becomes the count, and the count string is passed to
     * StringFormatUtil with the red colour. For example, count 3 turns "X" into "3" and hands over
     * "3".
     */
    private void updateDeviceCount(int count) {
        String tips = getResources().getString(R.string.wave_config_last_tips2);
        tips = tips.replace("X", String.valueOf(count));
        StringFormatUtil formatStrUtil = new StringFormatUtil(mActivity, tips, String.valueOf(count), R.color.red).fillColor();
        mTip2.setText(formatStrUtil.getResult());
    }

    /**
     * Same replace step, but "X" becomes the search_time string formatted with the seconds left,
     * and that string is the part passed with the colour.
     */
    private void updateSearchTime(int time) {
        String tips = getResources().getString(R.string.wave_config_search_tips2);
        String timeStr = getResources().getString(R.string.search_time, time);
        tips = tips.replace("X", timeStr);
        StringFormatUtil formatStrUtil = new StringFormatUtil(mActivity, tips, timeStr, R.color.red).fillColor();
        mResultTime.setText(formatStrUtil.getResult());
    }

    /**
     * Handles one JSON search reply. A timeout of 1 repeats the search, a timeout of 0 is checked
     * as a device, and any other value is ignored.
     */
    private void handleSearchResult(final String json) {
        MyLog.v(TAG, "broadcast result json:" + json);

        if (!isSearching) {
            MyLog.e(TAG, "stop search, return.");
            return;
        }

        com.alibaba.fastjson.JSONObject object = JSON.parseObject(json);

        int timeOut = object.getIntValue("timeout");
        // 时间到，继续搜索
        if (timeOut == 1) {
            PlayUtil.searchLanDev();
        } else if (timeOut == 0) {

            // Guid is the upper-cased gid followed by no; for example, gid "a" and no 12345 give
            // "A12345". Before that, a no of 0 or a gid equal to "C" in any case is dropped.
            String gid = object.getString("gid").toUpperCase();
            int no = object.getIntValue("no");
            if (no == 0 || gid.equalsIgnoreCase("C")) {
                MyLog.e(TAG, "no equals 0 or cat device, return.");
                return;
            }

            String guid = gid + no;
            if (!RegularUtil.checkYSTNum(guid)) {
                MyLog.e(TAG, "guid illegal, return.");
                return;
            }

            // Keeps one entry per guid within this search.
            boolean isExist = DeviceUtil.isExist(guid, mBroadcastDeviceList);
            if (isExist) {
                MyLog.e(TAG, "has exist in broadcast list, return.");
                return;
            }

            final String ip = object.getString("ip");
            final int port = object.getIntValue("port");
            // fastjson getIntValue returns 0 for a missing key, so a reply without a port is
            // rejected here.
            if (TextUtils.isEmpty(ip) || port == 0) {
                MyLog.e(TAG, "ip is empty or port equals 0, return.");
                return;
            }

            // Only a netmod of 1 passes; a missing netmod reads as 0 and is rejected.
            int netMod = object.getIntValue("netmod");
            if (1 != netMod) {
                MyLog.e(TAG, "netmod not equals 0, return.");
                return;
            }

            // If a saved device has the same guid and link mode 0, its ip and port are updated
            // from the reply. This happens even if the reply is dropped further on.
            Device hasExistDev = DeviceUtil.getDeviceByFullNo(guid);
            if (null != hasExistDev) {
                if (hasExistDev.getLinkMode() == 0) {
                    hasExistDev.setIp(ip);
                    hasExistDev.setPort(port);
                }
            }

            boolean isPrivate = false;
            String privateinfo = object.getString("privateinfo");
            // A positive timer_count in privateinfo marks the device private: the search is
            // stopped through runOnUiThread and the guid is kept in mSpecialGuid.
            if (!TextUtils.isEmpty(privateinfo)) {
                HashMap<String, String> map = CommonUtil.filterSpecialMsg(privateinfo);
                if (map != null && map.containsKey("timer_count")) {
                    int time = Integer.parseInt(map.get("timer_count"));
                    if (time > 0) {
                        MyLog.v(TAG, "has searched private device.");
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopSearch();
                            }
                        });
                        isPrivate = true;
                        mSpecialGuid = guid;
                    }
                }
            }

            // Unless OEM_NAME equals the literal checked here, a non-private device that is
            // already saved is not listed. Private devices go on so that doPrivateDevice can
            // report the conflict.
            if (!OEMConsts.OEM_NAME.equals("CloudSEEInt'l") && !isPrivate && hasExistDev != null) {
                MyLog.e(TAG, "is not private device and has exist in device list, return.");
                return;
            }

            final Device device = new Device();
            device.setGuid(guid);

            // Login credentials come from the default constants or the OEM constants, chosen by
            // this flag.
            if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
                device.setUser("abc");
                device.setPwd("123");
            } else {
                device.setUser(OEMConsts.OEM_DEVICE_ADD_USER);
                device.setPwd(OEMConsts.OEM_DEVICE_ADD_PWD);
            }

            device.setNickname(guid);

            final int channel;
            if (!isPrivate) {
                // Zero or a negative count falls back to 4 channels; for example, count 0 gives 4
                // and count 8 gives 8. A private device always gets 1 channel and the
                // condition-code flag.
                channel = object.getIntValue("count") <= 0 ? 4 : object.getIntValue("count");
                device.setConditionCodeDevice(false);
            } else {//private device
                channel = 1;
                device.setConditionCodeDevice(true);
            }

            device.setChannel(channel);
            device.setIp(ip);
            device.setPort(port);
            device.setOnline(true);

            // The device is added before the UI update is posted, so the count shown includes it.
            mBroadcastDeviceList.add(device);

            if (isPrivate) {
                MyLog.v(TAG, "private device:" + guid);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Whether the guid was already saved decides between the conflict toast
                        // and adding the device.
                        doPrivateDevice(device, hasExistDev != null);
                    }
                });
            } else {
                MyLog.v(TAG, "not private device:" + guid);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDeviceCount(mBroadcastDeviceList.size());
                        // The adapter gets the whole list each time, not just the new device.
                        mSearchListAdapter.setDeviceList(mBroadcastDeviceList);
                    }
                });
            }
        }
    }

    private void doPrivateDevice(Device device, boolean isExist) {

        if (isExist) {
            ToastUtil.show(mActivity, R.string.add_dev_conflict, Toast.LENGTH_LONG);
        } else {
            addSpecialDevice(device);
        }
    }

    /**
     * Builds one Channel per device channel, each keyed by mChannelList.calcKey() and named guid +
     * "_" + key. It then stamps the bind time, saves the device with DeviceUtil.addDevice and
     * posts DeviceEvent(0) and ComponentEvent(1) named "5", both carrying the guid.
     */
    private void addSpecialDevice(Device device) {
        MyList<Channel> mChannelList = new MyList<>();
        int channelCount = device.getChannel();
        for (int i = 0; i < channelCount; i++) {
            // The key is taken before add, so each channel gets the key calcKey returns for the
            // list as it is at that moment.
            int key = mChannelList.calcKey();

            Channel channel = new Channel();
            channel.setChannel(key);

            String channelName = TextUtils.concat(device.getGuid(), "_", String.valueOf(key)).toString();
            channel.setChannelName(channelName);

            mChannelList.add(channel);
        }

        device.setChannelList(mChannelList);
        device.setBindTime(System.currentTimeMillis());

        DeviceUtil.addDevice(device);

        DeviceEvent event = new DeviceEvent(0);
        event.setDeviceNo(device.getGuid());
        EventBus.getDefault().post(event);

        ComponentEvent switchEvent = new ComponentEvent(1);
        switchEvent.setName("5");
        switchEvent.setAttachment(device.getGuid());
        EventBus.getDefault().post(switchEvent);
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Goes through mHandler so that the work happens in onHandler, on the handler's looper,
        // rather than on the calling thread.
        mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            // For code 174, obj holds the reply JSON; every other code is ignored.
            case 174:
                handleSearchResult(obj.toString());
                break;
            default:
                break;
        }
    }

    /**
     * Updates both countdown labels every second and ends the search when the time is up.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            stopSearch();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The seconds are truncated; for example, 59400 ms left shows 59 in both labels.
            mTime.setText(getResources().getString(R.string.search_time_s, (millisUntilFinished / 1000)));
            updateSearchTime((int) (millisUntilFinished / 1000));
        }
    }
}
