/*
 * Sets up a device through its own access point. While the phone is on a network whose name starts
 * with "IPC-", the code connects to the device on window 9, renames it, changes its password and
 * sends it the home Wi-Fi settings. Once the user has switched back to the home network, it
 * searches the LAN for the device and hands the device's address to another page. Control is
 * driven by callbacks: each PlayUtil call starts a step, and onHandler, keyed on what and result,
 * starts the next one, with checkRequestResult deciding after each device reply whether to go on.
 * hasFinishNetConfig splits onResume into a before-configuration path and an after-configuration
 * path. mTaskLock with isTaskFinish lets a background thread block until a disconnect is confirmed
 * or a 10 second forced cleanup has run.
 */
package com.dratelor.ap;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.commons.WiFiUtils;
import com.dratelor.person.view.EyeEditText;
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form page for the configuration flow; its connection, chat and search callbacks come in through
 * the overridden onNotify and onHandler.
 */
public class JVApConnThreeFragment extends BackHandledFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private final String TAG = "JVApConnThreeFragment";
    /**
     * searchLanDev resets mSearchCount to this value, and each finished search round without a
     * match takes one off before searching again.
     */
    private final int MAX_SEARCH_COUNT = 15;// 最多搜索次数
    /**
     * Compared with the whole seconds elapsed since mSearchStartTime; a round that ends after more
     * than this stops the search.
     */
    private final int MAX_SEARCH_TIME = 60;// 60秒超时
    /**
     * Window index passed to every PlayUtil call here; connection callbacks for any other window
     * are ignored.
     */
    private int mApDeviceChannelIndex = 9;//ap设备通道号

    @BindView(com.dratelor.oem.R.dimen.width_1)
    EditText mGuidEtxt;
    @BindView(com.dratelor.oem.R.dimen.width_180)
    EditText mNewIdEtxt;
    @BindView(com.dratelor.oem.R.dimen.width_2)
    EyeEditText mNewPwdEtxt;
    @BindView(com.dratelor.oem.R.dimen.width_55)
    EditText mWifiEtxt;
    @BindView(com.dratelor.oem.R.dimen.width_60)
    EyeEditText mWifiPwdEtxt;
    @BindView(R.id.tv_warn)
    TextView mWarn;
    @BindView(R.id.iv_arrow)
    ImageView mDropDown;

    private JVApConnActivity mActivity;
    private Context mContext;

    private PopupWindow mPopupWindow;
    private WifiAdapter mWifiAdapter;

    private List<ScanResult> mWifiList;
    private String mParam1;
    private String mParam2;

    /**
     * Auth and encryption pair looked up for a Wi-Fi name: index 0 is sent as wifiAuth and index 1
     * as wifiEncryp.
     */
    private int[] mWifiAuthArray;
    /**
     * Device replies keyed 3 (rename), 6 (password) and 11 (network). SparseBooleanArray keeps
     * keys sorted, so indexes 0, 1 and 2 map to 3, 6 and 11, which checkRequestResult relies on.
     */
    private SparseBooleanArray mRequestResult;

    /**
     * Set from a matching LAN search reply; if no reply matched, the ip stays null and the port
     * stays 0 when both are passed to the confirm page.
     */
    private String mSearchedDevIp;
    private int mSearchedDevPort;

    /**
     * isConnecting is set when a connect is requested and cleared by any connection callback other
     * than -3; isConnected becomes true only on result 1.
     */
    private boolean isConnecting;
    private boolean isConnected;
    private boolean isFindDev;
    private long mSearchStartTime;
    private int mSearchCount = MAX_SEARCH_COUNT;
    /**
     * Set only after a successful network reply; it switches onResume to the after-configuration
     * path.
     */
    private boolean hasFinishNetConfig;
    /**
     * Set when the 10 second timer finishes without being canceled; chat replies are then ignored
     * until startTimeoutCalc clears it again.
     */
    private boolean isExecuteTimeout;
    private SimpleTask mTimeoutTask;
    /**
     * Password used for every apConnectDevice call; filled from the stored value in onResume, then
     * replaced after a successful password change or by the re-entry dialog.
     */
    private String mPassword;
    /**
     * Marks that a disconnect was requested, so the -3 connection callback releases the waiting
     * thread.
     */
    private boolean isExit;

    /**
     * isTaskFinish is guarded by mTaskLock. notifyWaitThread sets it and waitTaskFinish loops on
     * it, so a release that comes before the wait still lets the waiter through.
     */
    private final Object mTaskLock = new Object();
    private boolean isTaskFinish = false;

    /**
     * Puts both parameters in the argument bundle, which onCreate reads back.
     */
    public static JVApConnThreeFragment newInstance(String param1, String param2) {
        JVApConnThreeFragment fragment = new JVApConnThreeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // All three results start false, so a step counts as failed until its success reply
        // arrives.
        mRequestResult = new SparseBooleanArray();
        mRequestResult.put(3, false);//设备修改osd的结果
        mRequestResult.put(6, false);//设备修改密码的结果
        mRequestResult.put(11, false);//设备网络配置的结果
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mContext = getActivity();
        // The cast requires the host to be JVApConnActivity; loadWifiList uses mActivity, so the
        // list is loaded only after this assignment.
        mActivity = (JVApConnActivity) getActivity();
        loadWifiList();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ap_conn_three, container, false);
        ButterKnife.bind(this, view);
        // Registered when the view is created and unregistered in onDestroyView, so WifiEvent is
        // delivered only while the view exists.
        EventBus.getDefault().register(this);// 注册事件总线
        return view;
    }

    //获取wifi列表
    private void loadWifiList() {
        // The busy dialog stays up during the background scan. In onFinish the popup is built from
        // mWifiList, and the first connect is sent with whatever mPassword holds at that moment;
        // the result arrives as callback 161.
        mActivity.createDialog("", false);
        SimpleTask loadWifiTask = new SimpleTask() {

            @Override
            public void doInBackground() {
                mWifiList = mActivity.getWiFiList();
                mWifiAuthArray = WiFiUtils.getInstance().getWifiAuthEnc(mActivity.getWifiName(), mWifiList);
            }

            @Override
            public void onFinish(boolean canceled) {
                // Built only after the scan, because buildPopupWindow iterates over mWifiList.
                mPopupWindow = buildPopupWindow();
                isConnecting = true;
                PlayUtil.apConnectDevice(mApDeviceChannelIndex, mPassword);
            }

        };
        BackgroundHandler.execute(loadWifiTask);

    }

    @Override
    public void onResume() {
        super.onResume();

        if (!hasFinishNetConfig) {
            // The phone must still be on a device access point. Otherwise a ComponentEvent 3 is
            // posted to switch pages and the rest of the method is skipped.
            if (!mActivity.getWifiName().startsWith("IPC-")) {
                // 未连接上AP需要弹出框提示
                ToastUtil.show(getActivity(), R.string.ap_tip_ap_wifi_error);

                // 切换到第一页
                ComponentEvent event = new ComponentEvent(3);
                EventBus.getDefault().post(event);
                return;
            }
            String[] wifiInfoArray = mActivity.getWifiName()
                    .split("-");
            // The guid is the part after the last dash of the network name; for example "IPC-X-A1"
            // splits into three parts and gives "A1".
            final String guid = wifiInfoArray[wifiInfoArray.length - 1];
            // 判断AP的规则不一致, 跳回第一步, 让用户重新连接AP
            if (!checkGuid(guid)) {
                // 切换到第一页
                ComponentEvent event = new ComponentEvent(3);
                EventBus.getDefault().post(event);
                return;
            }
            mGuidEtxt.setText(guid);
            // Loads the stored password for this guid; the later connect calls use it.
            mPassword = mActivity.getDevicePwd(guid);

            // Auth data is recomputed on resume only once the background scan has filled the list.
            if (mWifiList != null && mWifiList.size() > 0) {
                mWifiAuthArray = WiFiUtils.getInstance().getWifiAuthEnc(mActivity.getWifiName(), mWifiList);
            }

        } else {
            // 配网完成后: 已离开AP网络则延时搜索局域网设备, 否则提示并转到WiFi列表
            if (!mActivity.getWifiName().startsWith("IPC-")) {
                // Reached when the user comes back from Wi-Fi settings after step 2 succeeded.
                // Once off the access point, an empty background task delayed 15 seconds (1000 *
                // 15 ms) gives the device time to join the network before searchLanDev runs.
                MyLog.v(TAG, "非AP网络, 执行操作");
                mActivity.createDialog(R.string.ap_dialog_dev_connect_net, false);
                SimpleTask delayTask = new SimpleTask() {
                    @Override
                    public void doInBackground() {
                    }

                    @Override
                    public void onFinish(boolean canceled) {
                        mActivity.dismissDialog();
                        searchLanDev();
                    }
                };
                SimpleTask.postDelay(delayTask, 1000 * 15);
            } else {
                // Still on the access point, so the user is sent back to the system Wi-Fi settings
                // to change networks.
                ToastUtil.show(getActivity(), R.string.ap_tip_connect_wifi_error, Toast.LENGTH_LONG);
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        }
    }

    @Override
    protected boolean onBackPressed() {
        // Only a live or pending link needs teardown; the method returns false on both paths.
        if (isConnecting || isConnected) {
            isExit = true;
            // Disconnect request; its -3 callback, seen with isExit set, calls notifyWaitThread.
            PlayUtil.disConnectWindow(mApDeviceChannelIndex);
            //后台执行清除连接管理类后要通知线程结束等待
            SimpleTask.postDelay(new Runnable() {
                @Override
                public void run() {
                    // Fallback 10 seconds after the request: all players are cleaned in the
                    // background and the waiter is released whether or not the disconnect callback
                    // came.
                    BackgroundHandler.execute(new SimpleTask() {
                        @Override
                        public void doInBackground() {
                            MyLog.v(TAG, "断开超时, 强行断开连接");
                            PlayUtil.cleanAllPlayer();
                        }

                        @Override
                        public void onFinish(boolean canceled) {
                            notifyWaitThread();
                        }
                    });
                }
            }, 10 * 1000);
            // Blocks the calling thread until notifyWaitThread() sets isTaskFinish. That happens
            // either on the disconnect callback (result -3 with isExit set) or after the 10 second
            // forced cleanup, so the wait has an upper bound. The host (JVApConnActivity.doBack)
            // calls this from a background task, so the main thread, which delivers both
            // releases, is not blocked, and the step is left only once the device is disconnected.
            waitTaskFinish();
        }
        return false;
    }

    /**
     * Reads the stored reply by index: step 0 gives key 3, step 1 key 6, step 2 key 11. A
     * successful rename sends the new password; a successful password change saves it and sends
     * the Wi-Fi JSON; a successful network setup finishes and opens Wi-Fi settings. Any failure
     * shows a toast and closes the dialog, which ends the chain.
     */
    private synchronized void checkRequestResult(int step) {
        boolean result = mRequestResult.valueAt(step);
        switch (step) { // 0-设置OSD 1-设置密码 2设置网络
            case 0:
                if (result) {
                    MyLog.v(TAG, "发送修改密码命令");
                    String devPwd = mNewPwdEtxt.getText().toString().trim();
                    PlayUtil.modifyApDevPwd(mApDeviceChannelIndex, devPwd);
                } else {

                    MyLog.v(TAG, "修改osd失败");
                    ToastUtil.show(mContext, R.string.ap_form_modify_osd_error);
                    mActivity.dismissDialog();
                }
                break;
            case 1:
                if (result) {
                    // The new device password becomes mPassword, so later reconnects use it.
                    mPassword = mNewPwdEtxt.getText().toString().trim();
                    String guid = mGuidEtxt.getText().toString().trim();

                    // 保存密码
                    mActivity.saveDevicePwd(guid, mPassword);
                    JSONObject json = new JSONObject();
                    try {
                        // The network command carries the chosen network name, its password, and
                        // the auth and encryption values found for that name in the scan list;
                        // index, channel and rate are sent as 0.
                        json.put("nPacketType", 6);
                        json.put("packetCount", 2);
                        json.put("nType", 11);
                        json.put("wifiId", mWifiEtxt.getText().toString().trim());
                        json.put("wifiPwd", mWifiPwdEtxt.getText().toString().trim());
                        // Looked up by the typed network name rather than the access point's name,
                        // so the auth values belong to the target network.
                        mWifiAuthArray = WiFiUtils.getInstance().getWifiAuthEnc(mWifiEtxt.getText().toString().trim(), mWifiList);
                        json.put("wifiAuth", mWifiAuthArray[0]);
                        json.put("wifiEncryp", mWifiAuthArray[1]);
                        json.put("wifiIndex", 0);
                        json.put("wifiChannel", 0);
                        json.put("wifiRate", 0);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    MyLog.v(TAG, "发送配网命令");
                    PlayUtil.setApWifi(mApDeviceChannelIndex, json.toString());
                } else {
                    MyLog.v(TAG, "修改密码失败");
                    ToastUtil.show(mContext, R.string.ap_form_modify_pwd_error);
                    mActivity.dismissDialog();
                }
                break;
            case 2:
                if (result) {
                    MyLog.v(TAG, "配网成功.");
                    mActivity.dismissDialog();
                    // Makes onResume take the after-configuration path when the user returns from
                    // Wi-Fi settings.
                    hasFinishNetConfig = true;
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                } else {
                    MyLog.v(TAG, "配网失败");
                    ToastUtil.show(mContext, R.string.ap_form_modify_net_error);
                    mActivity.dismissDialog();
                }
                break;
        }
    }

    /**
     * Both the drop-down arrow and the Wi-Fi field toggle the network list; the switch button runs
     * submit.
     */
    @OnClick({2131493276, R.id.iv_arrow, 2131493060})
    public void doClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_dropdown || id == R.id.et_wifi) {
            showPopupWindow();
        } else if (id == R.id.btn_switch_net) {
            submit();
        }
    }

    //创建弹出框
    private PopupWindow buildPopupWindow() {
        // A new window is built only when none is showing. Quotes are stripped from each network
        // name, and device access points and 5 GHz networks are left out; for example a frequency
        // of 2437 is kept and 5180 is dropped.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.listview_widget,
                    null);
            mPopupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);

            ListView listView = (ListView) contentView.findViewById(R.id.listview);

            List<ScanResult> tempList = new ArrayList<>();
            for (ScanResult result : mWifiList) {
                String wifiName = result.SSID.replace("\"", "");
                int frequency = result.frequency;
                if (!wifiName.startsWith("IPC-") && frequency < 5000) {
                    tempList.add(result);
                }
            }

            mWifiAdapter = new WifiAdapter(tempList);
            listView.setAdapter(mWifiAdapter);

            // Focusable, with a background and outside touch enabled, so a tap outside closes it;
            // the dismiss listener then turns the arrow back.
            mPopupWindow.setFocusable(true);
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    dismissPopupWindow();
                }
            });

        }

        return mPopupWindow;
    }

    private void showPopupWindow() {
        // Toggles the list. Opening turns the arrow 180 degrees (held after the animation ends),
        // marks the typed network as current and refreshes the list; if the list is already
        // showing, it is closed instead.
        if (mPopupWindow == null || !mPopupWindow.isShowing()) {
            Animation mAnimationRotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate_180);
            mAnimationRotate.setFillAfter(true);
            mDropDown.startAnimation(mAnimationRotate);
            // 设置当前选中状态
            mWifiAdapter.setCurrentWifi(mWifiEtxt.getText().toString().trim());
            mWifiAdapter.notifyDataSetChanged();
            mPopupWindow.showAsDropDown(mWifiEtxt);
        } else {
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                dismissPopupWindow();
            }
        }
    }

    private void dismissPopupWindow() {
        // Plays the reverse arrow rotation and closes the popup.
        Animation mAnimationRotate = AnimationUtils.loadAnimation(mContext, R.anim.rotate_ccw_180);
        mDropDown.startAnimation(mAnimationRotate);
        mPopupWindow.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(WifiEvent event) {
        // Tag 0 is a chosen network: it fills the name, clears the Wi-Fi password field and closes
        // the list. Tag 1 only closes the list.
        int eventTag = event.getEventTag();
        switch (eventTag) {
            case 0:
                mWifiEtxt.setText(event.getWifiName());
                mWifiPwdEtxt.setText("");
                dismissPopupWindow();
                break;
            case 1:
                dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Validates in this order: guid, Wi-Fi name, Wi-Fi password, nickname (empty, then format),
     * device password (empty, then format). The first failure shows its message and stops.
     * checkGuid shows its own warning, and a bad password format shows a toast rather than the
     * warning line.
     */
    private void submit() {
        // Clears the previous warning before checking again.
        hiddenWarn();
        String guid = mGuidEtxt.getText().toString().trim();
        String wifiName = mWifiEtxt.getText().toString().trim();
        String wifiPwd = mWifiPwdEtxt.getText().toString().trim();
        String devNickname = mNewIdEtxt.getText().toString().trim();
        String devPwd = mNewPwdEtxt.getText().toString().trim();
        if (checkGuid(guid)) {
            if (TextUtils.isEmpty(wifiName)) {
                showWarn(R.string.ap_form_wifi_name_error_empty);
            } else if (TextUtils.isEmpty(wifiPwd)) {
                showWarn(R.string.ap_form_wifi_pwd_error_empty);
            } else if (TextUtils.isEmpty(devNickname)) {
                showWarn(R.string.ap_form_dev_osd_error_empty);
            } else if (!RegularUtil.checkDevNickName(devNickname)) {
                showWarn(R.string.device_nickname_format_error);
            } else if (TextUtils.isEmpty(devPwd)) {
                showWarn(R.string.ap_form_dev_pwd_error_empty);
            } else if (!RegularUtil.checkAddDevPwd(devPwd)) {
                ToastUtil.show(mContext, getString(R.string.device_pass_format_error));
            } else {
                startSettings();
            }
        }
    }

    private void hiddenWarn() {
        mWarn.setVisibility(View.INVISIBLE);
    }

    private void showWarn(int resId) {
        mWarn.setText(resId);
        mWarn.setVisibility(View.VISIBLE);
    }

    //判断guid是否符合规则
    private boolean checkGuid(String guid) {
        // Returns true only for a non-empty guid that passes checkYSTNum; otherwise it sets the
        // matching warning.
        boolean isChecked = false;
        if (TextUtils.isEmpty(guid)) {
            showWarn(R.string.add_dev_yst_id_empty);
        } else if (!RegularUtil.checkYSTNum(guid)) {
            showWarn(R.string.add_dev_yst_id_error);
        } else {
            isChecked = true;
        }
        return isChecked;
    }

    /**
     * Shows a cancelable busy dialog. Without a link it connects and lets the callback chain reach
     * the rename; with a link it sends the rename directly and starts the 10 second timer.
     */
    private void startSettings() {
        mActivity.createDialog("", true);

        if (!isConnected) {
            MyLog.v(TAG, "设备未连接, 连接设备");
            isConnecting = true;
            PlayUtil.apConnectDevice(mApDeviceChannelIndex, mPassword);
        } else {
            MyLog.v(TAG, "设备已经连接, 直接发送修改osd命令");
            String devNewName = mNewIdEtxt.getText().toString().trim();
            PlayUtil.modifyApDevName(mApDeviceChannelIndex, devNewName);
            startTimeoutCalc();
        }
    }

    //搜索局域网设备
    private void searchLanDev() {
        // Resets the retry budget and the found flag for each search; round results arrive as
        // callback 168.
        if (NetWorkUtil.isWifiAvailable()) {
            mSearchCount = MAX_SEARCH_COUNT;
            isFindDev = false;
            mActivity.createDialog(R.string.dialog_searching, false);
            MyLog.v(TAG, "开始局域网搜索设备");
            mSearchStartTime = System.currentTimeMillis();
            PlayUtil.searchAllLanDev();
        } else {
            ToastUtil.show(mActivity, R.string.notwifi_forbid_func);
        }
    }

    /**
     * Starts a 10 second timer in the background; the next chat reply (result 81) cancels it. If
     * it finishes uncanceled, it closes the dialog, shows the network error toast and sets
     * isExecuteTimeout so late replies are dropped.
     */
    private void startTimeoutCalc() {
        isExecuteTimeout = false;
        mTimeoutTask = new SimpleTask() {

            @Override
            public void doInBackground() {
                try {
                    Thread.sleep(10 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(boolean canceled) {
                MyLog.v(TAG, "canceled:" + canceled);
                if (!canceled) {
                    mActivity.dismissDialog();
                    isExecuteTimeout = true;
                    ToastUtil.show(mContext, R.string.ap_form_modify_net_error);
                }
            }

        };
        BackgroundHandler.execute(mTimeoutTask);
    }

    /**
     * Sets the flag and calls notifyAll under the same lock, so a thread that has not yet started
     * waiting still sees the flag.
     */
    private void notifyWaitThread() {
        synchronized (mTaskLock) {
            isTaskFinish = true;
            mTaskLock.notifyAll();
        }
    }

    /**
     * Loops to guard against spurious wakeups. An interrupt is only logged and the wait goes on,
     * so only notifyWaitThread ends it.
     */
    public void waitTaskFinish() {
        synchronized (mTaskLock) {
            while (!isTaskFinish) {
                try {
                    mTaskLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Packs the four callback values into a Message on mHandler; the dispatch on what happens in
     * onHandler below.
     */
    @Override
    public void onNotify(int what, int windowIndex, int result, Object obj) {
        mHandler.sendMessage(mHandler.obtainMessage(what, windowIndex, result, obj));
    }

    /**
     * Drives the flow by what: 161 is connection state for window 9, 165 is text chat replies, 168
     * is LAN search results.
     */
    @Override
    public void onHandler(int what, int windowIndex, int result, Object obj) {
        switch (what) {
            case 161:// 连接状态回调
                if (windowIndex == mApDeviceChannelIndex) {
                    // Result -3 is a finished disconnect; it releases the waiter only when a
                    // disconnect was requested through isExit.
                    if (result == -3) {
                        MyLog.v(TAG, "断开连接成功");
                        isConnected = false;
                        if(isExit){
                            notifyWaitThread();
                        }
                    } else {
                        // Any other connection result ends the connecting state.
                        isConnecting = false;
                        if (result == 1) {
                            String guid = mGuidEtxt.getText().toString().trim();

                            // 保存密码
                            mActivity.saveDevicePwd(guid, mPassword);

                            MyLog.v(TAG, "连接成功, 请求文本聊天");
                            isConnected = true;
                            // Text chat must be granted (result 82) before any setting command is
                            // sent.
                            PlayUtil.requestTextChat(windowIndex);
                        } else if (result == 4) {
                            MyLog.v(TAG, "连接失败");
                            mActivity.dismissDialog();
                            isConnected = false;

                            try {
                                // The failure message is mapped to a string resource; only the
                                // wrong-account case offers the password re-entry dialog.
                                JSONObject connectObj = new JSONObject(obj.toString());
                                String errorMsg = connectObj.getString("msg");
                                int errorID = PlayConsts.linkFailedMap.get(errorMsg);
                                if (errorID == R.string.connect_failed_error20) {// 用户名密码错误
                                    showAccountTipDialog();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
            case 165:// 文本聊天回调
                switch (result) {
                    case 82:// 请求聊天回调
                        MyLog.v(TAG, "同意文本聊天");
                        // An empty nickname skips all settings and only closes the dialog.
                        String devNewName = mNewIdEtxt.getText().toString().trim();
                        if (!TextUtils.isEmpty(devNewName)) {
                            MyLog.v(TAG, "发送修改osd命令");
                            PlayUtil.modifyApDevName(mApDeviceChannelIndex, devNewName);
                            startTimeoutCalc();
                        } else {
                            mActivity.dismissDialog();
                        }
                        break;
                    case 81:// 发送聊天内容回调
                        // A chat reply first cancels the pending timer.
                        if (!mTimeoutTask.isCancelled() || !mTimeoutTask.isDone()) {
                            mTimeoutTask.cancel();
                        }
                        // Replies that arrive after the timer fired are ignored.
                        if (!isExecuteTimeout) {
                            try {
                                JSONObject dataObj = new JSONObject(obj.toString());
                                int flag = dataObj.getInt("flag");
                                // Flag 85 is the rename reply and is always stored as success.
                                // Flag 20 is the password reply, with extend_arg1 equal to 0
                                // meaning success. Flag 11 is the network reply, with result equal
                                // to 0 meaning success. Each stores its key and then runs the
                                // matching step.
                                switch (flag) {
                                    case 85:
                                        MyLog.v(TAG, "OSD回调");
                                        mRequestResult.put(3, true);
                                        checkRequestResult(0);
                                        break;
                                    case 20:
                                        int errorCode = dataObj.getInt("extend_arg1");
                                        if (errorCode == 0) {
                                            MyLog.v(TAG, "密码修改成功");
                                            mRequestResult.put(6, true);
                                        } else {
                                            MyLog.v(TAG, "密码修改失败");
                                            mRequestResult.put(6, false);
                                        }
                                        checkRequestResult(1);
                                        break;
                                    case 11:
                                        MyLog.v(TAG, "Ap网络配置回调");
                                        errorCode = dataObj.getInt("result");

                                        // 网络设置错误码
                                        if (errorCode == 0) {
                                            mRequestResult.put(11, true);
                                        } else {
                                            mRequestResult.put(11, false);
                                        }
                                        checkRequestResult(2);
                                        break;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
                break;
            case 168:// 搜索回调
                // A timeout of 0 means one device reply; any other value marks the end of a search
                // round.
                com.alibaba.fastjson.JSONObject searchObj = JSON.parseObject(obj.toString());
                int timeout = searchObj.getIntValue("timeout");
                if (timeout == 0) {
                    String gid = searchObj.getString("gid").toUpperCase();
                    int no = searchObj.getIntValue("no");
                    // Replies with no equal to 0 or gid equal to C are skipped. Otherwise the guid
                    // is gid plus no, so gid "a" with no 12 gives "A12"; it counts only if it is
                    // valid and equals the form's guid.
                    if (no == 0 || gid.equalsIgnoreCase("C")) {
                        return;
                    }
                    String guid = gid + no;
                    if (RegularUtil.checkYSTNum(guid) && guid.equals(mGuidEtxt.getText().toString().trim())) {
                        MyLog.v(TAG, "搜索到了设备");
                        isFindDev = true;
                        mSearchedDevIp = searchObj.getString("ip");
                        mSearchedDevPort = searchObj.getIntValue("port");
                    }
                } else {
                    long searchEndTime = System.currentTimeMillis();
                    // Whole seconds since searchLanDev; for example 61000 ms gives 61, which is
                    // above 60, so the search stops.
                    final int diffSecond = (int) ((searchEndTime - mSearchStartTime) / 1000);
                    MyLog.v(TAG, "已经搜索:" + diffSecond + "秒");
                    // Stops once the device is found, the retries are used up or the time limit is
                    // passed; otherwise it searches again. With 15 retries, at most 16 rounds run.
                    if (isFindDev || mSearchCount == 0 || diffSecond > MAX_SEARCH_TIME) {
                        disConnect();
                    } else {

                        if (mSearchCount > 0) {
                            MyLog.v(TAG, "重新搜索设备:" + mSearchCount);
                            mSearchCount -= 1;
                            PlayUtil.searchAllLanDev();
                        }
                    }
                }
                break;
        }
    }

    //弹出账号/密码修改提示框
    private void showAccountTipDialog() {
        // Asks whether to enter a different connect password; confirming opens
        // modifyDevAccountInfo.
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(mContext);
        CustomDialog mAccountTipDialog = dialogBuilder.setMessage(getString(R.string.ap_connect_pwd_error)).setPositiveButton(getString(R.string.sure),
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        modifyDevAccountInfo();
                    }
                }).setNegativeButton(getString(R.string.cancel),
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).create();
        mAccountTipDialog.show();
    }

    //修改设备连接的账号密码
    private void modifyDevAccountInfo() {
        // A valid entry replaces mPassword, closes the dialog and calls startSettings to reconnect
        // with it. An invalid entry shows a toast and does not dismiss the dialog.
        CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(mContext);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_ap_modify_pwd, null);
        final EditText etPwd = (EditText) view.findViewById(R.id.et_password);
        etPwd.requestFocus();
        CustomDialog accountModifyDialog = dialogBuilder.setTitle(getString(R.string.usercenter_main_resetpwd)).setContentView(view).setMessage(null)
                .setPositiveButton(getString(R.string.save), new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mPassword = etPwd.getText().toString();
                        if (!RegularUtil.checkAddDevPwd(mPassword)) {
                            ToastUtil.show(mContext, getString(R.string.device_pass_format_error));
                        } else {
                            dialog.dismiss();
                            startSettings();
                        }

                    }
                }).setNegativeButton(getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).create();
        accountModifyDialog.show();
    }

    //断开设备连接后跳转确认页面
    private void disConnect(){
        // With a link, the background task disconnects and blocks until the -3 callback (with
        // isExit set) or the 10 second forced cleanup calls notifyWaitThread; the cleanup is then
        // canceled. Without a link, it goes straight to the confirm page.
        if (isConnecting || isConnected) {
            MyLog.v(TAG, "执行连接断开操作");
            isExit = true;
            SimpleTask timeoutTask = new SimpleTask() {
                @Override
                public void doInBackground() {
                    PlayUtil.cleanAllPlayer();
                }

                @Override
                public void onFinish(boolean canceled) {
                    // A forced cleanup that was canceled does not notify.
                    if(!canceled){
                        notifyWaitThread();
                    }
                }
            };
            SimpleTask.postDelay(timeoutTask,10*1000);
            SimpleTask disConnectTask = new SimpleTask() {
                @Override
                public void doInBackground() {
                    MyLog.v(TAG, "尝试断开连接...");
                    PlayUtil.disConnectWindow(mApDeviceChannelIndex);
                    waitTaskFinish();
                }

                @Override
                public void onFinish(boolean canceled) {
                    MyLog.v(TAG, "连接已经断开, 继续...");
                    // The dialog is swapped for the searching one, and jumpConfirmPage then
                    // dismisses it.
                    mActivity.dismissDialog();
                    mActivity.createDialog(R.string.dialog_searching, false);
                    timeoutTask.cancel();
                    jumpConfirmPage();
                }
            };
            BackgroundHandler.execute(disConnectTask);
        } else {
            MyLog.v(TAG, "连接已经断开, 继续...");
            mActivity.dismissDialog();
            mActivity.createDialog(R.string.dialog_searching, false);
            jumpConfirmPage();
        }
    }

    //关闭加载框,跳转到确认页面
    private void jumpConfirmPage(){
        MyLog.v(TAG, "跳到确认页面");
        mActivity.dismissDialog();
        // ComponentEvent 1 named "4" carries a JSON attachment with the guid, the new device
        // password and the searched ip and port.
        ComponentEvent event = new ComponentEvent(1);
        event.setName("4");
        JSONObject item = new JSONObject();
        try {
            item.put("guid", mGuidEtxt.getText().toString().trim());
            item.put("pwd", mNewPwdEtxt.getText().toString().trim());
            item.put("ip",mSearchedDevIp);
            item.put("port", mSearchedDevPort);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        event.setAttachment(item.toString());
        EventBus.getDefault().post(event);
    }

}
