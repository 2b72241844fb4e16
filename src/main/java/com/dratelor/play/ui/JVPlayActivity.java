package com.dratelor.play.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.alarm.AlarmInfoEvent;
import com.dratelor.alarm.AlarmMsgBean;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.CommonSharedPreferenceKey;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.AutoTestEvent;
import com.dratelor.play.bean.Channel;
import com.dratelor.play.bean.Device;
import com.dratelor.play.devsettings.JVDevSettingsMainActivity;
import com.dratelor.play.modularization.AppBridgeUtil;
import com.dratelor.play.tools.GeneralUtil;
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.tools.PlayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 实时视频（号码以字母开头的V1设备）。
 * <p>
 * Every channel to be shown gets a play window whose native window index is its position in the
 * play list (one device, or every V1 device of the account when the multi-device play mode is on).
 * The windows are laid out in pages of 1, 4, 9 or 16 (MutiScreenAdapter); only the windows of the
 * page shown are connected. A window goes: PlayUtil.connectDevice with its surface, 161 (arg2 1
 * connected, -3 and 2 closed, anything else failed), 162 (device data; an IPC then opens the text
 * channel, 165 arg2 82, and sends its stream state, 165 arg2 81 flag 3), 169 (first picture).
 * Snapshot, recording, listening, talking (164), PTZ, quality change, playback and the device
 * settings work on the selected window.
 * <p>
 * While the hidden menu's connection test runs (JV_AUTOTEST_CONNECT), each connect, its result,
 * the first device data and picture, and the end of a disconnect the test asked for are reported
 * to the main screen as AutoTestEvents; a one-window screen closes after that disconnect, and the
 * device list opens it again for the next round.
 * <p>
 * Extras: deviceIndex, channelIndex, isConnectAll, isVisitor, isScreenOn, guid (router
 * play/startPlay, or the alarm popup); for the LAN function isLanFunction, isIpConn, mFormNumber,
 * mFormPort, mFormUser, mFormPwd, mChannelCount; for a device reached over its hotspot
 * isApConnect, isDirect, guid, pwd, ip, port.
 */
public class JVPlayActivity extends PlayActivity {

    private static final String TAG = "JVPlayActivity";

    /**
     * 进入方式。PlayUtil.connectDevice and the device settings test playFlag == 3, the direct link
     * to a device's own hotspot.
     */
    public static final int PLAY_FLAG_DEVICE_LIST = 0;
    public static final int PLAY_FLAG_LAN = 1;
    public static final int PLAY_FLAG_ALARM = 2;
    public static final int PLAY_FLAG_AP_DIRECT = 3;
    public static final int PLAY_FLAG_AP = 4;
    /**
     * Static, and read by other screens during this screen's life. freeMe puts it back to
     * PLAY_FLAG_DEVICE_LIST.
     */
    public static int playFlag = PLAY_FLAG_DEVICE_LIST;

    /**
     * true: the main stream of an NVR/DVR channel; false: its sub stream, which the device serves
     * on channel + channel count. IPCs change quality with a text command instead.
     */
    public static boolean isStandardStream = true;

    /**
     * onActivityResult treats both requests alike, because both child screens use the selected
     * window's connection.
     */
    private static final int REQUEST_REMOTE_PLAY = 0x1101;
    private static final int REQUEST_DEV_SETTING = 0x1102;

    /** Sent by AppBridgeUtil.modifyDeviceUserPwd when the main module saved new credentials. */
    private static final int WHAT_ACCOUNT_MODIFIED = 4363;
    /** Local messages, outside the library's what codes. */
    private static final int WHAT_CONNECT_FAILED = 0x5001;// arg1 window, arg2 connect result
    /**
     * The message carries the PlayWindow as obj, so removeMessages can cancel one window's timeout
     * without touching the others.
     */
    private static final int WHAT_DISCONNECT_TIMEOUT = 0x5003;// arg1 window
    private static final int WHAT_HIDE_HOR_BAR = 0x5004;
    private static final int WHAT_REQUEST_STREAM_STATE = 0x5005;// arg1 window

    /**
     * A disconnect that the library has not confirmed within 3 s is treated as done, so a pending
     * reconnect cannot hang.
     */
    private static final long DISCONNECT_TIMEOUT = 3000;
    /**
     * The landscape bar hides 5 s after it was last shown or used.
     */
    private static final long HOR_BAR_DELAY = 5000;
    /**
     * Wait after a quality change before asking the device for its state, which confirms the new
     * level.
     */
    private static final long STREAM_STATE_DELAY = 1500;

    /** The native library has this many play windows. */
    private static final int MAX_WINDOW_COUNT = 64;

    /** 设备类型：4为IPC，1/5为板卡、DVR等 */
    private static final int DEVICE_TYPE_IPC = 4;

    /** 云台命令（松开时为命令+20）：上下左右、自动、变焦、变倍 */
    private static final int PTZ_UP = 1;
    private static final int PTZ_DOWN = 2;
    private static final int PTZ_LEFT = 3;
    private static final int PTZ_RIGHT = 4;
    private static final int PTZ_AUTO = 5;
    private static final int PTZ_FOCUS_FAR = 8;
    private static final int PTZ_FOCUS_NEAR = 9;
    private static final int PTZ_ZOOM_IN = 10;
    private static final int PTZ_ZOOM_OUT = 11;
    private static final int PTZ_SPEED = 0x78;

    /** 对讲回复(164)：同意、结束 */
    private static final int CHAT_ACCEPT = 66;
    private static final int CHAT_STOP = 67;

    // 入口参数
    private boolean isLanFunction;
    private boolean isApConnect;
    private boolean isApDirect;
    private boolean isVisitor;
    private boolean isScreenOn;
    private boolean isConnectAll;
    private int deviceIndex;
    private int channelIndex;

    /** 打开的设备和它的第一个窗口 */
    private Device mDevice;
    /**
     * Window index of the opened device's first channel. Its channel n (0-based) is window
     * mDeviceBaseIndex + n.
     */
    private int mDeviceBaseIndex;
    private boolean initFailed = false;

    private final ArrayList<PlayWindow> windowList = new ArrayList<PlayWindow>();
    private final ArrayList<View> pageViews = new ArrayList<View>();
    /**
     * 1, 4, 9 or 16 windows per page. Window i is on page i / screenCount.
     */
    private int screenCount = 1;
    /**
     * The split count a double tap returns to. It is never 1.
     */
    private int lastSplitCount = 4;
    /**
     * ViewPager page shown. Only windows on this page are connected.
     */
    private int currentPage = 0;
    /**
     * A window index in windowList, not a position on the page.
     */
    private int selectedIndex = 0;

    private boolean isFullScreen = false;
    /**
     * Connections start only while this is true, so nothing connects behind another screen.
     */
    private boolean isActivityResumed = false;
    /**
     * The device list's usage counter is raised once per opened device.
     */
    private boolean useRateUpdated = false;
    /** The connection test asked for a disconnect (AutoTestEvent 2) that has not ended yet. */
    private boolean autoTestDisconnecting = false;

    // 对讲
    private boolean isTalkOpening = false;
    private boolean isTalking = false;
    private boolean isSpeaking = false;
    /**
     * Window the talk runs on, or -1. 164 callbacks of other windows are ignored.
     */
    private int talkIndex = -1;

    // 云台
    private int ptzMovingCmd = -1;

    /** Device whose credentials are being edited after a password failure. */
    private Device authDevice;

    // 控件
    private TopBarLayout mTopBarView;
    private RelativeLayout playLayout;
    private ViewPager playViewPager;
    private TextView pageTV;
    private TextView changingStreamTV;
    private LinearLayout verBarLayout;
    private TextView soundTV;
    private TextView streamTV;
    private TextView multiScreenTV;
    private TextView fullTV;
    private RelativeLayout horLayout;
    private TextView titleHTV;
    private TextView soundHTV, captureHTV, recordHTV, callHTV, streamHTV, notFullHTV, backHTV;
    private ListView streamListView;
    private View bottomLayout;
    private TextView recordFuncTV, talkFuncTV;
    private LinearLayout changeStreamLayout;
    private GridView changeStreamGridView;
    private LinearLayout multiScreenLayout;
    private GridView multiScreenGridView;
    private RelativeLayout talkLayout;
    private TextView talkStateTV;
    private Button talkButton;
    private LinearLayout ptzLayout;
    private LinearLayout alarmListLayout;
    private StickyListHeadersListView alarmListView;
    private TextView alarmNoDataTV;

    private ChangeStreamAdapter changeStreamAdapter;
    private ChangeStreamAdapter streamListAdapter;
    private MutiScreenAdapter mutiScreenAdapter;
    private PlaybackViewPagerAdapter pagerAdapter;
    private JVDevAlarmPlayAdapter alarmAdapter;
    private AlarmDetailsDialog alarmDetailsDialog;

    /**
     * 一个播放窗口：通道、所属设备、连接状态和显示它的控件。
     */
    private class PlayWindow {
        /**
         * Native window index. It equals the position in windowList.
         */
        final int index;
        final Device device;
        final Channel channel;
        /**
         * connecting, connected and disconnecting are kept mutually exclusive by this screen.
         */
        final ConnectObject state = new ConnectObject();

        /**
         * Null until the window is on a built page. refreshWindowState does nothing before then.
         */
        View rootView;
        SurfaceView surfaceView;
        /**
         * Replaced or cleared when pages are rebuilt. Surface callbacks of an older view compare
         * against it and do nothing.
         */
        SurfaceHolder holder;
        ProgressBar loadingBar;
        TextView linkStateTV;
        TextView whyTV;
        TextView nameTV;
        View borderView;

        /**
         * A surface exists for the current holder. Until then the library connects without one.
         */
        boolean surfaceReady;
        /** 162 received: the device answered with its data. */
        boolean dataReceived;
        /**
         * Set by the first picture (169). Capture, record, sound, talk and quality changes need
         * it.
         */
        boolean playing;
        /** Reconnect once the disconnect in progress is confirmed. */
        boolean pendingConnect;
        /** MobileQuality of an IPC (1 best), or 1/2 for the main/sub stream of an NVR channel. */
        int stream = 1;
        /**
         * -1 until 162 reports the type.
         */
        int deviceType = -1;
        boolean isJFH;
        /** Device state text (165 flag 3), key=value pairs. */
        String streamData;
        int failedCode;
        String failedMsg;
        GestureDetector tapDetector;

        PlayWindow(int index, Device device, Channel channel) {
            this.index = index;
            this.device = device;
            this.channel = channel;
            state.setWindow(index);
        }

        boolean isIpc() {
            // Before 162 a single-channel device is taken for an IPC.
            if (deviceType >= 0) {
                return deviceType == DEVICE_TYPE_IPC;
            }
            return device.getChannelList().size() <= 1;
        }

        /** The device's name; a channel of a multi-channel device by its own name, as the lists show it. */
        String getName() {
            String name = TextUtils.isEmpty(device.getNickname()) ? device.getFullNo() : device.getNickname();
            if (device.getChannelList().size() > 1) {
                return TextUtils.isEmpty(channel.getChannelName())
                        ? name + "-" + getString(R.string.alarm_channel, channel.getChannel()) : channel.getChannelName();
            }
            return name;
        }
    }

    // region 初始化

    @Override
    protected void initSettings() {
        // initUi reads this to close the screen before anything is built.
        initFailed = !readIntent(getIntent());
    }

    @Override
    protected void initUi() {
        super.initUi();
        // The extra is false only when the caller turns keep-screen-on off.
        if (!isScreenOn) {
            // The keep-screen-on flag set by PlayActivity follows the app setting.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setContentView(R.layout.activity_play);
        mTopBarView = getTopBarView();
        // The top bar can be absent, so every use of it is null-checked.
        if (mTopBarView != null) {
            mTopBarView.setTopBar(R.drawable.selector_back_icon, R.drawable.ic_more_set, "", this);
        }

        playLayout = (RelativeLayout) findViewById(R.id.play_layout);
        playViewPager = (ViewPager) findViewById(R.id.play_viewpager);
        pageTV = (TextView) findViewById(R.id.play_page_textview);
        changingStreamTV = (TextView) findViewById(R.id.changingstream_textview);
        recordingLayout = (LinearLayout) findViewById(R.id.recording_layout);
        recordingPointImg = (ImageView) findViewById(R.id.recording_img);
        recordingTimeTV = (TextView) findViewById(R.id.recording_textview);

        verBarLayout = (LinearLayout) findViewById(R.id.play_ver_bar);
        soundTV = (TextView) findViewById(R.id.sound_img);
        streamTV = (TextView) findViewById(R.id.stream_textview);
        multiScreenTV = (TextView) findViewById(R.id.multiscreen_img);
        fullTV = (TextView) findViewById(R.id.full_img);

        horLayout = (RelativeLayout) findViewById(R.id.play_hor_layout);
        backHTV = (TextView) findViewById(R.id.left_himg);
        titleHTV = (TextView) findViewById(R.id.title_htextview);
        soundHTV = (TextView) findViewById(R.id.sound_himg);
        captureHTV = (TextView) findViewById(R.id.capture_himg);
        recordHTV = (TextView) findViewById(R.id.record_himg);
        callHTV = (TextView) findViewById(R.id.call_himg);
        streamHTV = (TextView) findViewById(R.id.changestream_himg);
        notFullHTV = (TextView) findViewById(R.id.notfull_himg);
        streamListView = (ListView) findViewById(R.id.stream_listview);

        bottomLayout = findViewById(R.id.play_bottom_layout);
        recordFuncTV = (TextView) findViewById(R.id.play_func_record);
        talkFuncTV = (TextView) findViewById(R.id.play_func_talk);
        changeStreamLayout = (LinearLayout) findViewById(R.id.changestream_layout);
        changeStreamGridView = (GridView) findViewById(R.id.changestream_gridview);
        multiScreenLayout = (LinearLayout) findViewById(R.id.multiscreen_layout);
        multiScreenGridView = (GridView) findViewById(R.id.multiscreen_gridview);
        talkLayout = (RelativeLayout) findViewById(R.id.talk_layout);
        talkStateTV = (TextView) findViewById(R.id.talk_state_textview);
        talkButton = (Button) findViewById(R.id.talk_button);
        ptzLayout = (LinearLayout) findViewById(R.id.ptz_layout);
        alarmListLayout = (LinearLayout) findViewById(R.id.alarm_list_layout);
        alarmListView = (StickyListHeadersListView) findViewById(R.id.alarm_listview);
        alarmNoDataTV = (TextView) findViewById(R.id.alarm_nodata_textview);

        View[] clickViews = new View[]{soundTV, streamTV, multiScreenTV, fullTV, backHTV, soundHTV,
                captureHTV, recordHTV, callHTV, streamHTV, notFullHTV,
                findViewById(R.id.play_func_capture), recordFuncTV, talkFuncTV,
                findViewById(R.id.play_func_remote), findViewById(R.id.play_func_ptz),
                findViewById(R.id.changestream_close_img), findViewById(R.id.multiscreen_close_img),
                findViewById(R.id.talk_close_img), findViewById(R.id.ptz_close_img),
                findViewById(R.id.ptz_auto_btn)};
        for (View v : clickViews) {
            v.setOnClickListener(this);
        }
        // The talk button and PTZ keys act on press and release, so they take touch listeners
        // instead of clicks.
        talkButton.setOnTouchListener(talkTouchListener);
        int[] ptzButtons = new int[]{R.id.ptz_up_btn, R.id.ptz_down_btn, R.id.ptz_left_btn, R.id.ptz_right_btn,
                R.id.ptz_zoom_in_btn, R.id.ptz_zoom_out_btn, R.id.ptz_focus_far_btn, R.id.ptz_focus_near_btn};
        for (int id : ptzButtons) {
            findViewById(id).setOnTouchListener(ptzTouchListener);
        }

        changeStreamGridView.setOnItemClickListener(streamClickListener);
        streamListView.setOnItemClickListener(streamClickListener);

        // 分屏：MutiScreenAdapter maps position 0, 1, 2 to 4, 9, 16 windows and any other to 1
        mutiScreenAdapter = new MutiScreenAdapter(this);
        // Label order follows the adapter's positions 0 to 3 (4, 9, 16, 1). onClick maps
        // screenCount back to the same positions.
        mutiScreenAdapter.setData(new String[]{getString(R.string.play_screen_4), getString(R.string.play_screen_9),
                        getString(R.string.play_screen_16), getString(R.string.play_screen_1)},
                new int[]{R.drawable.play_ic_multi_screen, R.drawable.play_ic_multi_screen,
                        R.drawable.play_ic_multi_screen, R.drawable.play_ic_multi_screen});
        multiScreenGridView.setAdapter(mutiScreenAdapter);
        multiScreenGridView.setOnItemClickListener(multiScreenClickListener);

        playViewPager.addOnPageChangeListener(pageChangeListener);
        // Registered before the initFailed return, so freeMe always has something to unregister.
        EventBus.getDefault().register(this);

        if (initFailed) {
            ToastUtil.show(this, R.string.play_device_not_found);
            finish();
            return;
        }
        // The portrait layout is set before the pages are built.
        setPortraitLayout();
        startPlay();
    }

    /**
     * Reads the extras and builds the play list. Returns false when there is nothing to play.
     */
    private boolean readIntent(Intent intent) {
        isLanFunction = intent.getBooleanExtra("isLanFunction", false);
        isApConnect = intent.getBooleanExtra("isApConnect", false);
        isScreenOn = intent.getBooleanExtra("isScreenOn", true);
        // The alarm popup does not send this extra, and readIntent uses its absence to tell the
        // two callers apart.
        isConnectAll = intent.getBooleanExtra("isConnectAll", false);
        channelIndex = intent.getIntExtra("channelIndex", 0);
        // Reset on every read, so a sub stream chosen for an earlier device does not carry over.
        isStandardStream = true;
        mDevice = null;
        if (isApConnect) {
            // A device reached over its own hotspot, or on the LAN right after the hotspot setup.
            isApDirect = intent.getBooleanExtra("isDirect", false);
            playFlag = isApDirect ? PLAY_FLAG_AP_DIRECT : PLAY_FLAG_AP;
            // Visitor mode also hides the alarm list (isAlarmListEnabled).
            isVisitor = true;
            deviceIndex = -1;
            channelIndex = 0;
            mDevice = buildApDevice(intent);
        } else if (isLanFunction) {
            playFlag = PLAY_FLAG_LAN;
            // No account: the device comes from the form, not from the device list.
            isVisitor = true;
            deviceIndex = -1;
            channelIndex = 0;
            mDevice = buildLanDevice(intent);
        } else {
            isVisitor = intent.getBooleanExtra("isVisitor", false);
            deviceIndex = intent.getIntExtra("deviceIndex", -1);
            String guid = intent.getStringExtra("guid");
            // The alarm popup opens the screen without the list's own position.
            playFlag = intent.hasExtra("isConnectAll") ? PLAY_FLAG_DEVICE_LIST : PLAY_FLAG_ALARM;
            // Can be null. A guid lookup still works without the list.
            List<Device> devices = AppBridgeUtil.getDeviceList(this);
            if (!TextUtils.isEmpty(guid)) {
                // The guid wins over deviceIndex. The list position is used only when the guid
                // finds nothing.
                mDevice = AppBridgeUtil.getDeviceByGuid(guid);
                if (mDevice == null && devices != null) {
                    int index = AppBridgeUtil.getIndexByGuid(guid);
                    mDevice = index >= 0 ? devices.get(index) : null;
                }
            }
            if (mDevice == null && devices != null && deviceIndex >= 0 && deviceIndex < devices.size()) {
                mDevice = devices.get(deviceIndex);
            }
            if (mDevice != null && devices != null) {
                // Re-derived from the device actually found, so it matches the list even when the
                // device came by guid. -1 when the device is not in the list.
                deviceIndex = devices.indexOf(mDevice);
            }
        }
        // A device without channels counts as not found.
        if (mDevice == null || mDevice.getChannelList().size() == 0) {
            MyLog.e(TAG, "no device to play: deviceIndex=" + deviceIndex + ";lan=" + isLanFunction
                    + ";ap=" + isApConnect);
            return false;
        }
        buildWindows();
        // False when no window could be built.
        return !windowList.isEmpty();
    }

    private Device buildLanDevice(Intent intent) {
        boolean isIpConn = intent.getBooleanExtra("isIpConn", false);
        String number = intent.getStringExtra("mFormNumber");
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        Device device = new Device();
        String guid = intent.getStringExtra("guid");
        // With an IP connection the caller's guid is kept. Otherwise the number is the guid.
        device.setGuid(isIpConn && !TextUtils.isEmpty(guid) ? guid : number);
        device.setNickname(number);
        device.setUser(intent.getStringExtra("mFormUser"));
        device.setPwd(intent.getStringExtra("mFormPwd"));
        device.setFromLanApConnect(true);
        if (isIpConn) {
            // mFormNumber holds the address; PlayUtil.connectDevice takes the IP route.
            device.setIp(number);
            // The form's port, or the IPC default.
            device.setPort(intent.getIntExtra("mFormPort", PlayConsts.IPC_DEFAULT_PORT));
        }
        // mChannelCount defaults to one channel.
        setChannels(device, intent.getIntExtra("mChannelCount", 1));
        return device;
    }

    private Device buildApDevice(Intent intent) {
        String guid = intent.getStringExtra("guid");
        if (TextUtils.isEmpty(guid)) {
            return null;
        }
        Device device = new Device();
        device.setGuid(guid);
        device.setNickname(guid);
        device.setUser(PlayConsts.AP_WIFI_CONNECT_USER);
        String pwd = intent.getStringExtra("pwd");
        // A null password falls back to the hotspot default. An empty one is sent as empty.
        device.setPwd(pwd == null ? PlayConsts.AP_WIFI_CONNECT_PWD : pwd);
        device.setFromLanApConnect(true);
        if (isApDirect) {
            // The phone is on the device's hotspot, where the device has a fixed address.
            device.setIp(PlayConsts.AP_DEFAULT_IP);
            device.setPort(PlayConsts.AP_DEFAULT_PORT);
        } else {
            String ip = intent.getStringExtra("ip");
            int port = intent.getIntExtra("port", 0);
            // Without an ip extra neither address nor port is set.
            if (!TextUtils.isEmpty(ip)) {
                device.setIp(ip);
                // Port 0 means the extra was not given.
                device.setPort(port == 0 ? PlayConsts.AP_DEFAULT_PORT : port);
            }
        }
        setChannels(device, 1);
        return device;
    }

    private void setChannels(Device device, int count) {
        // Fewer than one channel becomes one, so every built device has a window.
        if (count < 1) {
            count = 1;
        }
        Channel[] channels = new Channel[count];
        for (int i = 0; i < count; i++) {
            channels[i] = new Channel();
            // Channel numbers are 1-based: 1 to count.
            channels[i].setChannel(i + 1);
        }
        device.setChns(channels);
    }

    /**
     * One window per channel: the opened device only, or all V1 devices in the multi-device play
     * mode. Window indexes follow the list order.
     */
    private void buildWindows() {
        windowList.clear();
        ArrayList<Device> devices = new ArrayList<Device>();
        // LAN and hotspot play show only their own device.
        List<Device> all = (isLanFunction || isApConnect) ? null : AppBridgeUtil.getDeviceList(this);
        // Multi-device play needs the opened device to be in the account list. Otherwise it plays
        // alone.
        if (all != null && !PlaySettings.getInstance().isSingleDevPlayMode() && all.contains(mDevice)) {
            // Earlier devices are left out when their windows would leave none for the opened one.
            int first = all.indexOf(mDevice);
            int count = mDevice.getChannelList().size();
            // Walks back while the sum fits 64, e.g. opened 4 channels, the previous device 60,
            // the one before 8: 4 + 60 = 64 fits, 64 + 8 does not, so the list starts at the
            // 60-channel device.
            while (first > 0 && count + all.get(first - 1).getChannelList().size() <= MAX_WINDOW_COUNT) {
                first--;
                count += all.get(first).getChannelList().size();
            }
            // Devices after the opened one are all added. The loop below stops at 64 windows.
            devices.addAll(all.subList(first, all.size()));
        } else {
            devices.add(mDevice);
        }
        mDeviceBaseIndex = 0;
        int index = 0;
        for (Device device : devices) {
            MyList<Channel> channels = device.getChannelList();
            // mDeviceBaseIndex stays 0 when the opened device starts the list.
            if (device == mDevice) {
                mDeviceBaseIndex = index;
            }
            // Channels beyond the 64th window get no window.
            for (int i = 0; i < channels.size() && index < MAX_WINDOW_COUNT; i++) {
                Channel channel = channels.getWithIndex(i);
                // Channels are shared with the device cache, so state left by an earlier screen
                // is cleared.
                channel.setIndex(index);
                channel.setConnected(false);
                channel.setConnecting(false);
                channel.setAgreeTextChat(false);
                channel.setLastPortLeft(0);
                channel.setLastPortBottom(0);
                channel.setLastPortWidth(0);
                channel.setLastPortHeight(0);
                windowList.add(new PlayWindow(index, device, channel));
                index++;
            }
        }
        // channelIndex is clamped into the device's channels, e.g. -1 becomes 0, and 9 on a
        // 4-channel device becomes 3.
        int count = mDevice.getChannelList().size();
        int chn = channelIndex < 0 ? 0 : (channelIndex >= count ? count - 1 : channelIndex);
        // Keeps the selection inside the built list even when the opened device was cut at 64
        // windows.
        selectedIndex = Math.min(mDeviceBaseIndex + chn, windowList.size() - 1);
        screenCount = 1;
        if (isConnectAll && count > 1) {
            // "Connect all" opens 2 to 4 channels in a 4-split and more in a 9-split.
            screenCount = count > 4 ? 9 : 4;
        }
        // A screen opened with one window returns to a 4-split on double tap.
        lastSplitCount = screenCount > 1 ? screenCount : 4;
        currentPage = selectedIndex / screenCount;
    }

    private void startPlay() {
        updateTitle();
        buildPages();
        updateStreamViews();
        updateFuncIcons();
        initAlarmList();
    }

    // endregion

    // region 页面与窗口

    private void buildPages() {
        pageViews.clear();
        // Windows per row: 1, 2, 3 or 4 for 1, 4, 9 or 16.
        int columns = (int) Math.round(Math.sqrt(screenCount));
        // Rounded up, e.g. 10 windows at 4 per page give 3 pages, the last with 2 empty cells.
        // There is always at least one page.
        int pageCount = Math.max(1, (windowList.size() + screenCount - 1) / screenCount);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int p = 0; p < pageCount; p++) {
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            for (int r = 0; r < columns; r++) {
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int c = 0; c < columns; c++) {
                    // e.g. on a 9-split, page 1, row 2, column 0 is window 9 + 6 + 0 = 15.
                    int position = p * screenCount + r * columns + c;
                    View cell;
                    if (position < windowList.size()) {
                        cell = bindWindowView(inflater, windowList.get(position));
                    } else {
                        // Empty cells keep the grid square on the last page.
                        cell = new View(this);
                        cell.setBackgroundResource(R.color.play_window_bg);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                    if (columns > 1) {
                        // The 1 px margins let the page background show as lines between windows.
                        lp.setMargins(1, 1, 1, 1);
                    }
                    row.addView(cell, lp);
                }
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            page.setBackgroundResource(R.color.play_scale_line_color);
            pageViews.add(page);
        }
        // Clamped, since the selection can lie past the last page after a change.
        currentPage = Math.min(selectedIndex / screenCount, pageCount - 1);
        pagerAdapter = new PlaybackViewPagerAdapter(pageViews);
        playViewPager.setAdapter(pagerAdapter);
        // No scroll animation. onPageSelected sees currentPage already set and returns.
        playViewPager.setCurrentItem(currentPage, false);
        updatePageText();
        updateSelectedBorder();
        // Runs after currentPage is set, so the page shown is the one connected.
        connectCurrentPage();
    }

    private View bindWindowView(LayoutInflater inflater, final PlayWindow w) {
        // Inflated without a parent. The row supplies the layout params when it adds the view.
        View view = inflater.inflate(R.layout.item_play_window, null);
        w.rootView = view;
        w.surfaceView = (SurfaceView) view.findViewById(R.id.play_window_surface);
        w.loadingBar = (ProgressBar) view.findViewById(R.id.play_window_loading);
        w.linkStateTV = (TextView) view.findViewById(R.id.play_window_state);
        w.whyTV = (TextView) view.findViewById(R.id.play_window_why);
        w.nameTV = (TextView) view.findViewById(R.id.play_window_name);
        w.borderView = view.findViewById(R.id.play_window_border);
        w.nameTV.setText(w.getName());
        // Stays false until this new view's surfaceCreated.
        w.surfaceReady = false;
        w.holder = w.surfaceView.getHolder();
        // Captured so callbacks from a view replaced by a rebuild can be told apart from the
        // current one.
        final SurfaceHolder holder = w.holder;
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (holder != w.holder) {
                    return;
                }
                w.surfaceReady = true;
                // A live or starting connection only gets the new surface. During playback the
                // window's picture belongs to the playback screen, so it is not resumed.
                if (w.state.isConnected() || w.state.isConnecting()) {
                    if (!w.state.isPlayBack()) {
                        PlayUtil.resumeSurface(w.index, surfaceHolder.getSurface());
                    }
                } else if (isOnCurrentPage(w) && isActivityResumed && w.failedCode == 0) {
                    connectWindow(w);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
                if (holder != w.holder) {
                    return;
                }
                resetViewPort(w, width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (holder == w.holder) {
                    w.surfaceReady = false;
                    PlayUtil.pauseSurface(w.index);
                } else if (!w.surfaceReady) {
                    // A view replaced by a rebuilt page: the player stops drawing until the new
                    // surface exists, and a new surface already in place is left alone.
                    PlayUtil.pauseSurface(w.index);
                }
            }
        });
        w.tapDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onWindowTap(w);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onWindowDoubleTap(w);
                return true;
            }
        });
        w.surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                w.tapDetector.onTouchEvent(event);
                // Zoom and drag work only on a single playing window.
                if (screenCount == 1 && w.playing) {
                    zoomWindow = w;
                    dispatcher.motion(event);
                    // While zoomed in, a drag moves the picture instead of the page.
                    boolean zoomed = w.channel.getLastPortWidth() > v.getWidth();
                    v.getParent().requestDisallowInterceptTouchEvent(zoomed);
                }
                return true;
            }
        });
        w.whyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFailedReason(w);
            }
        });
        refreshWindowState(w);
        return view;
    }

    private void updatePageText() {
        int pageCount = pageViews.size();
        if (pageCount > 1) {
            pageTV.setVisibility(View.VISIBLE);
            pageTV.setText(getString(R.string.play_page, currentPage + 1, pageCount));
        } else {
            pageTV.setVisibility(View.GONE);
        }
    }

    private void updateSelectedBorder() {
        for (PlayWindow w : windowList) {
            if (w.borderView != null) {
                w.borderView.setVisibility(screenCount > 1 && w.index == selectedIndex ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void updateTitle() {
        PlayWindow w = getSelectedWindow();
        String title = w == null ? "" : w.getName();
        if (mTopBarView != null) {
            mTopBarView.setTitle(title);
        }
        if (titleHTV != null) {
            titleHTV.setText(title);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Page changes made from code set currentPage first and end here.
            if (position == currentPage) {
                return;
            }
            currentPage = position;
            int first = position * screenCount;
            // The selection moves to the new page's first window unless it is already on that
            // page.
            if (selectedIndex / screenCount != position && first < windowList.size()) {
                selectWindow(first);
            }
            updatePageText();
            connectCurrentPage();
        }
    };

    private boolean isOnCurrentPage(PlayWindow w) {
        return w.index / screenCount == currentPage;
    }

    /**
     * Connects the windows of the page shown and disconnects the others.
     */
    private void connectCurrentPage() {
        for (PlayWindow w : windowList) {
            if (isOnCurrentPage(w)) {
                // Windows on the page connect only while resumed. Windows off the page always
                // disconnect.
                if (!isFinishing() && isActivityResumed) {
                    connectWindow(w);
                }
            } else {
                // Cleared so a window leaving the page does not reconnect when its disconnect
                // ends.
                w.pendingConnect = false;
                disconnectWindow(w);
            }
        }
    }

    private void selectWindow(int index) {
        if (index == selectedIndex || index < 0 || index >= windowList.size()) {
            return;
        }
        // The functions run on selectedIndex, so they stop before it changes.
        stopAllFunc();
        hidePanels();
        selectedIndex = index;
        updateSelectedBorder();
        updateTitle();
        updateStreamViews();
        updateFuncIcons();
    }

    private void onWindowTap(PlayWindow w) {
        if (screenCount > 1) {
            selectWindow(w.index);
        }
        if (!w.state.isConnected() && !w.state.isConnecting()) {
            // A closed or failed window connects again on a tap.
            w.failedCode = 0;
            w.failedMsg = null;
            connectWindow(w);
        } else if (isFullScreen) {
            toggleHorBar();
        }
    }

    /**
     * A double tap shows the window alone, or returns to the split screen it came from.
     */
    private void onWindowDoubleTap(PlayWindow w) {
        // Selected first, so the rebuilt pages open on this window's page.
        selectWindow(w.index);
        if (screenCount > 1) {
            lastSplitCount = screenCount;
            changeScreenCount(1);
        } else if (windowList.size() > 1) {
            changeScreenCount(lastSplitCount);
        }
    }

    private void changeScreenCount(int count) {
        if (count == screenCount) {
            return;
        }
        // Functions stop before the windows move to new views.
        stopAllFunc();
        screenCount = count;
        // New views are bound for every window; the old surfaces are released with their pages.
        for (PlayWindow w : windowList) {
            w.holder = null;
            w.surfaceReady = false;
        }
        // Builds the new views, then connects the current page and disconnects the rest.
        buildPages();
        // Many small windows only need key frames.
        for (PlayWindow w : windowList) {
            if (w.state.isConnected()) {
                if (screenCount > 4) {
                    // 9 and 16 splits.
                    PlayUtil.sendOnlyI(w.index);
                } else {
                    PlayUtil.sendFull(w.index);
                }
            }
        }
    }

    private PlayWindow getWindowByIndex(int index) {
        if (index < 0 || index >= windowList.size()) {
            return null;
        }
        return windowList.get(index);
    }

    private PlayWindow getSelectedWindow() {
        return getWindowByIndex(selectedIndex);
    }

    // endregion

    // region 连接与码流

    private void connectWindow(final PlayWindow w) {
        // Repeated calls do nothing while a connect is running or done.
        if (w.state.isConnected() || w.state.isConnecting()) {
            return;
        }
        if (w.state.isDisconnecting()) {
            // Connect again once the native disconnect has finished.
            w.pendingConnect = true;
            return;
        }
        // State is set before the background call, so a second call returns at once.
        w.state.setConnecting(true);
        w.channel.setConnecting(true);
        // connect type 1 for the only window, 3 for one of several (the test connects it again by index)
        postAutoTest(AutoTestEvent.AUTOTEST_GET_CONNECT, screenCount > 1 ? 3 : 1,
                w.device.getFullNo() + "_" + w.channel.getChannel(), w.index);
        w.failedCode = 0;
        w.failedMsg = null;
        w.dataReceived = false;
        w.playing = false;
        refreshWindowState(w);
        // Null when the surface is not ready yet. surfaceCreated then hands it over because the
        // state reads connecting.
        final Surface surface = (w.surfaceReady && w.holder != null) ? w.holder.getSurface() : null;
        // An empty path when scenes are off.
        final String scenePath = PlaySettings.getInstance().isSceneOn() ? getScenePath(w) : "";
        BackgroundHandler.execute(new SimpleTask() {
            int result = -1;

            @Override
            public void doInBackground() {
                // Runs on a background thread. A negative result is a failure at once. Otherwise
                // the outcome comes as 161.
                result = PlayUtil.connectDevice(w.channel, w.device, surface, scenePath);
                MyLog.e(TAG, "connectDevice,window=" + w.index + ";result=" + result);
            }

            @Override
            public void onFinish(boolean canceled) {
                if (result < 0) {
                    // The window index is sent, not the object, so the window is looked up again
                    // on the UI thread.
                    handler.sendMessage(handler.obtainMessage(WHAT_CONNECT_FAILED, w.index, result, null));
                }
            }
        });
    }

    private void disconnectWindow(PlayWindow w) {
        // Idle and already disconnecting windows are left alone.
        if (!w.state.isConnected() && !w.state.isConnecting()) {
            return;
        }
        if (w.index == selectedIndex) {
            // Functions run only on the selected window, so only it stops them.
            stopAllFunc();
        }
        // Must come before playing is cleared: saveScene captures only a playing window.
        saveScene(w);
        w.state.setConnected(false);
        w.state.setConnecting(false);
        // The window stays disconnecting until 161 confirms the close or the timeout fires.
        w.state.setDisconnecting(true);
        w.channel.setConnected(false);
        w.channel.setConnecting(false);
        w.channel.setAgreeTextChat(false);
        w.dataReceived = false;
        w.playing = false;
        PlayUtil.disConnectWindow(w.index);
        handler.removeMessages(WHAT_DISCONNECT_TIMEOUT, w);
        // w is the message object, so only this window's timeout is replaced.
        handler.sendMessageDelayed(handler.obtainMessage(WHAT_DISCONNECT_TIMEOUT, w.index, 0, w), DISCONNECT_TIMEOUT);
        refreshWindowState(w);
    }

    /**
     * Disconnects the window and connects it again once the disconnect is confirmed, for new
     * credentials or an NVR stream change.
     */
    private void reconnectWindow(PlayWindow w) {
        if (w.state.isConnected() || w.state.isConnecting()) {
            // Set before the disconnect, and kept by it, so finishDisconnect connects again.
            w.pendingConnect = true;
            disconnectWindow(w);
        } else {
            w.failedCode = 0;
            w.failedMsg = null;
            connectWindow(w);
        }
    }

    private void resetViewPort(PlayWindow w, int width, int height) {
        // Zero sizes (a view not laid out yet) are ignored.
        if (width <= 0 || height <= 0) {
            return;
        }
        // The viewport goes back to the whole view, which drops any zoom.
        w.channel.setLastPortLeft(0);
        w.channel.setLastPortBottom(0);
        w.channel.setLastPortWidth(width);
        w.channel.setLastPortHeight(height);
        // Only a connected window is told. The stored size is used by the gesture code.
        if (w.state.isConnected()) {
            PlayUtil.setViewPort(w.index, 0, 0, width, height);
        }
    }

    /**
     * The quality choices of the selected window: the quality levels for an IPC, main and sub
     * stream for the channel of an NVR/DVR.
     */
    private void buildStreamAdapters(PlayWindow w) {
        changeStreamAdapter = new ChangeStreamAdapter(this);
        streamListAdapter = new ChangeStreamAdapter(this);
        if (w != null && !w.isIpc()) {
            changeStreamAdapter.setHide();
            streamListAdapter.setHide();
        }
        changeStreamGridView.setAdapter(changeStreamAdapter);
        streamListView.setAdapter(streamListAdapter);
    }

    private String getStreamName(PlayWindow w) {
        if (w == null) {
            return "";
        }
        if (!w.isIpc()) {
            return getString(w.stream == 1 ? R.string.play_stream_main : R.string.play_stream_sub);
        }
        String[] names = getResources().getStringArray(R.array.array_stream);
        // stream is 1-based. A level outside the array gives "", and the buttons then show their
        // plain label.
        int position = w.stream - 1;
        return position >= 0 && position < names.length ? names[position] : "";
    }

    private void changeStream(int position) {
        PlayWindow w = getSelectedWindow();
        hidePanels();
        // Also closes the landscape quality list.
        streamListView.setVisibility(View.GONE);
        if (!checkPlaying(w)) {
            return;
        }
        int stream;
        if (w.isIpc()) {
            // Row 0 is level 1, the best.
            stream = position + 1;
        } else {
            // Row 0 is the main stream; the rows below it all mean the sub stream.
            stream = position == 0 ? 1 : 2;
        }
        // Choosing the current quality does nothing.
        if (stream == w.stream) {
            return;
        }
        stopAllFunc();
        if (w.isIpc()) {
            HashMap<String, String> map = PlayUtil.genMsgMap(w.streamData);
            // Devices that report MobileQuality take the level itself; older ones a CH2 profile.
            boolean isCZ = map != null && map.containsKey(PlayConsts.TAG_STREAM);
            PlayUtil.changeStream(w.index, stream, isCZ);
            w.stream = stream;
            // The picture counts as loading until the next 169 arrives.
            w.playing = false;
            changingStreamTV.setVisibility(View.VISIBLE);
            // The device reports its state again, which confirms the level.
            handler.removeMessages(WHAT_REQUEST_STREAM_STATE);
            // Every pending request is removed, so only the last change asks.
            handler.sendMessageDelayed(handler.obtainMessage(WHAT_REQUEST_STREAM_STATE, w.index, 0, null),
                    STREAM_STATE_DELAY);
        } else {
            // Set before reconnecting, because the connection reads it to choose the channel. It
            // is static, so every NVR/DVR window of this screen uses the same stream.
            isStandardStream = stream == 1;
            w.stream = stream;
            changingStreamTV.setVisibility(View.VISIBLE);
            reconnectWindow(w);
        }
        refreshWindowState(w);
        updateStreamViews();
    }

    private void updateStreamViews() {
        PlayWindow w = getSelectedWindow();
        buildStreamAdapters(w);
        // The adapters use 0-based rows.
        int position = w == null ? 0 : w.stream - 1;
        String name = getStreamName(w);
        streamTV.setText(TextUtils.isEmpty(name) ? getString(R.string.play_func_stream) : name);
        streamHTV.setText(TextUtils.isEmpty(name) ? getString(R.string.play_func_stream) : name);
        changeStreamAdapter.setSelectedIndex(position);
        changeStreamAdapter.notifyDataSetChanged();
        streamListAdapter.setSelectedIndex(position);
        streamListAdapter.notifyDataSetChanged();
    }

    private String getScenePath(PlayWindow w) {
        return PlayConsts.SCENE_PATH + w.device.getFullNo() + File.separator;
    }

    /**
     * With scenes on, the last picture of a playing window becomes the device list thumbnail
     * (SCENE_PATH/guid/channel.jpg).
     */
    private void saveScene(PlayWindow w) {
        if (!w.playing || !PlaySettings.getInstance().isSceneOn()) {
            return;
        }
        String dir = getScenePath(w);
        // The folder must exist before the library writes into it.
        SuperFileUtils.createDirectory(dir);
        boolean res = Jni.screenShot(w.index, dir + w.channel.getChannel() + PlayConsts.IMAGE_JPG_KIND, 100);
        MyLog.e(TAG, "saveScene,window=" + w.index + ";res=" + res);
    }

    /**
     * Shows the window's state: connecting and loading with the spinner, failures with their
     * text and the "why" link, nothing while playing.
     */
    private void refreshWindowState(PlayWindow w) {
        // Windows without a view have nothing to show.
        if (w.rootView == null) {
            return;
        }
        boolean loading = false;
        String text = "";
        boolean why = false;
        if (w.state.isConnecting()) {
            loading = true;
            text = getString(R.string.connecting1);
        } else if (w.state.isConnected()) {
            if (!w.playing) {
                loading = true;
                // Connected but no picture yet: "buffering" once 162 came, "connected" before
                // that.
                text = getString(w.dataReceived ? R.string.play_link_buffering : R.string.play_link_connected);
            }
        } else if (w.failedCode != 0) {
            text = getFailedText(w);
            why = true;
        } else if (!w.state.isDisconnecting()) {
            text = getString(R.string.play_link_disconnected);
        }
        w.loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        w.linkStateTV.setText(text);
        w.linkStateTV.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        w.whyTV.setVisibility(why ? View.VISIBLE : View.GONE);
    }

    private String getFailedText(PlayWindow w) {
        // The library's own message wins over the code.
        if (w.failedMsg != null && PlayConsts.linkFailedMap.containsKey(w.failedMsg)) {
            return getString(PlayConsts.linkFailedMap.get(w.failedMsg));
        }
        switch (w.failedCode) {
            case 5:
                return getString(R.string.error5);
            case 9:
                return getString(R.string.error9);
            case 10:
            // Same codes as isAuthFailed.
            case 25:
            case 26:
                return getString(R.string.connfailed_auth);
            default:
                // Unknown codes show the number, e.g. -1.
                return getString(R.string.play_link_failed, w.failedCode);
        }
    }

    private static int parseInt(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** A wrong user or password: by its code, or as the library's message with code 4. */
    private static boolean isAuthFailed(PlayWindow w) {
        return w.failedCode == 10 || w.failedCode == 25 || w.failedCode == 26
                || PlayConsts.JVN_CCONNECTTYPE_ERR_PWD.equals(w.failedMsg);
    }

    /**
     * JVPlayFaildReasonActivity shows the library's own message with its remedy when it is a known
     * one; for a wrong password the credentials can be changed right away.
     */
    private void showFailedReason(PlayWindow w) {
        // LAN and hotspot devices are not in the account list, so their credentials cannot be
        // edited here.
        if (isAuthFailed(w) && !w.device.isFromLanApConnect()) {
            showAccountDialog(w);
            return;
        }
        // The reason screen needs both the text and the remedy for the message.
        if (w.failedMsg != null && PlayConsts.linkFailedMap.containsKey(w.failedMsg)
                && PlayConsts.linkFailedMethodMap.containsKey(w.failedMsg)) {
            Intent intent = new Intent(this, JVPlayFaildReasonActivity.class);
            intent.putExtra("errorMsg", w.failedMsg);
            startActivity(intent);
        } else {
            ToastUtil.show(this, getFailedText(w) + "\n" + getString(R.string.play_link_failed_method));
        }
    }

    /**
     * Asks for the device's user and password; BaseActivity saves them through the main module,
     * which answers with 4363 to reconnect.
     */
    private void showAccountDialog(PlayWindow w) {
        List<Device> devices = AppBridgeUtil.getDeviceList(this);
        int index = devices == null ? -1 : devices.indexOf(w.device);
        // A device outside the account list gets no dialog.
        if (index < 0) {
            return;
        }
        // Remembered so 4363 reconnects only this device's windows.
        authDevice = w.device;
        setDevUserPwd1(this, index, w.device.getUser(), w.device.getPwd());
    }

    /**
     * The failure message is either plain text or JSON carrying it in "msg".
     */
    private String parseFailedMsg(Object obj) {
        if (obj == null) {
            return null;
        }
        String str = obj.toString();
        // A known message is used as is, without a JSON parse.
        if (PlayConsts.linkFailedMap.containsKey(str)) {
            return str;
        }
        try {
            JSONObject json = new JSONObject(str);
            return json.optString("msg", null);
        } catch (Exception e) {
            // Text that is not JSON is kept whole.
            return str;
        }
    }

    // endregion

    // region 回调

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Library callbacks arrive off the UI thread.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Only the recording update still runs while finishing. The other messages touch windows
        // that are being released.
        if (isFinishing() && what != WHAT_PLAY_UPDATE_RECORDING) {
            return;
        }
        switch (what) {
            case WHAT_PLAY_UPDATE_RECORDING:
                updateRecordCount(arg1);
                break;
            case PlayConsts.CALL_CONNECT_CHANGE:
                onConnectChange(arg1, arg2, obj);
                break;
            case PlayConsts.CALL_NORMAL_DATA:
                onNormalData(arg1, obj);
                break;
            case PlayConsts.CALL_TEXT_DATA:
                onTextData(arg1, arg2, obj);
                break;
            case PlayConsts.CALL_CHAT_DATA:
                onChatData(arg1, arg2);
                break;
            case PlayConsts.CALL_NEW_PICTURE: {
                PlayWindow w = getWindowByIndex(arg1);
                if (w != null && w.state.isConnected()) {
                    // The first picture is reported to the test once per connect.
                    if (!w.playing) {
                        postAutoTest(AutoTestEvent.CALL_NEW_PICTURE, -1, "", w.index);
                    }
                    w.playing = true;
                    if (w.index == selectedIndex) {
                        changingStreamTV.setVisibility(View.GONE);
                    }
                    if (w.surfaceView != null) {
                        // The viewport is fitted to the view once a picture exists.
                        resetViewPort(w, w.surfaceView.getWidth(), w.surfaceView.getHeight());
                    }
                    refreshWindowState(w);
                }
                break;
            }
            case PlayConsts.CALL_PLAY_DOOMED: {
                // The decoder gave up on this window: the functions using its stream stop.
                if (arg1 == selectedIndex) {
                    stopAllFunc();
                }
                break;
            }
            case PlayConsts.CALL_DOWNLOAD: {
                // 报警图片下载结果
                if (alarmDetailsDialog != null && alarmDetailsDialog.isShowing()
                        && alarmDetailsDialog.windowIndex == arg1) {
                    if (arg2 == PlayConsts.DOWNLOAD_FINISHED) {
                        alarmDetailsDialog.updateAlarmImg(true);
                        if (alarmAdapter != null) {
                            alarmAdapter.notifyDataSetChanged();
                        }
                    } else if (arg2 == PlayConsts.DOWNLOAD_ERROR || arg2 == PlayConsts.DOWNLOAD_STOP
                            || arg2 == PlayConsts.DOWNLOAD_TIMEOUT) {
                        alarmDetailsDialog.updateAlarmImg(false);
                    }
                }
                break;
            }
            case WHAT_ACCOUNT_MODIFIED: {
                // New credentials are saved: every window of that device connects with them.
                closeAccountModifyDialog();
                for (PlayWindow w : windowList) {
                    // With no remembered device, every window failing on credentials tries again.
                    if (w.device == authDevice || (authDevice == null && isAuthFailed(w))) {
                        if (isOnCurrentPage(w)) {
                            // Windows on the page reconnect now. The others get their failure
                            // cleared, so surfaceCreated, onResume or a page change can connect
                            // them.
                            reconnectWindow(w);
                        } else {
                            w.failedCode = 0;
                            refreshWindowState(w);
                        }
                    }
                }
                authDevice = null;
                break;
            }
            case WHAT_CONNECT_FAILED: {
                PlayWindow w = getWindowByIndex(arg1);
                if (w != null && w.state.isConnecting()) {
                    // The state is made to read connected, so reconnectWindow takes the
                    // close-then-connect path.
                    if (arg2 == PlayConsts.BAD_CONN_UNKOWN) {
                        // The window is still connected from before: it is closed first.
                        w.state.setConnecting(false);
                        w.channel.setConnecting(false);
                        w.state.setConnected(true);
                        reconnectWindow(w);
                    } else {
                        // A result of 0 becomes -1, because failedCode 0 means "no failure"
                        // everywhere else.
                        onConnectChange(arg1, arg2 == 0 ? -1 : arg2, null);
                    }
                }
                break;
            }
            case WHAT_DISCONNECT_TIMEOUT: {
                PlayWindow w = getWindowByIndex(arg1);
                // A close already confirmed by 161 has removed this message. The check covers a
                // message already in the queue.
                if (w != null && w.state.isDisconnecting()) {
                    finishDisconnect(w);
                }
                break;
            }
            case WHAT_REQUEST_STREAM_STATE: {
                PlayWindow w = getWindowByIndex(arg1);
                // Asking for the state needs the accepted text channel (165 arg2 82).
                if (w != null && w.state.isConnected() && w.channel.isAgreeTextChat()) {
                    PlayUtil.requesStreamData(w.index);
                }
                break;
            }
            case WHAT_HIDE_HOR_BAR:
                horLayout.setVisibility(View.GONE);
                streamListView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void onConnectChange(int index, int result, Object obj) {
        PlayWindow w = getWindowByIndex(index);
        if (w == null) {
            return;
        }
        MyLog.e(TAG, "connectChange,window=" + index + ";result=" + result + ";obj=" + obj);
        // Reports during a close are left out. autoTestDisconnected reports the end of the close
        // itself.
        if (!w.state.isDisconnecting()) {
            postAutoTest(AutoTestEvent.CALL_CONNECT_CHANGE, result, obj == null ? "" : obj.toString(), w.index);
        }
        // 1 and 3 both count as connected.
        if (result == 1 || result == 3) {
            if (w.state.isDisconnecting()) {
                // Late success for a window that is being closed.
                return;
            }
            // Read before the state is overwritten below.
            boolean wanted = w.state.isConnecting() || w.state.isConnected();
            w.state.setConnecting(false);
            w.state.setConnected(true);
            w.channel.setConnecting(false);
            w.channel.setConnected(true);
            // A success nobody waits for, or for a window now off the page, is closed again.
            if (!wanted || !isOnCurrentPage(w)) {
                // Nobody waits for this window any more.
                disconnectWindow(w);
                return;
            }
            parseConnectInfo(w, obj);
            // The surface is handed over here if it already exists; otherwise surfaceCreated does
            // it.
            if (w.surfaceReady && w.holder != null && !w.state.isPlayBack()) {
                PlayUtil.resumeSurface(w.index, w.holder.getSurface());
            }
            // Same rule as changeScreenCount: the 9 and 16 splits get key frames only.
            if (screenCount > 4) {
                PlayUtil.sendOnlyI(w.index);
            }
            // Counted once, only when opened from the device list, and only for the opened device.
            if (!useRateUpdated && playFlag == PLAY_FLAG_DEVICE_LIST && w.device == mDevice && deviceIndex >= 0) {
                useRateUpdated = true;
                AppBridgeUtil.updateDeviceUseRate(this, deviceIndex);
            }
            refreshWindowState(w);
        } else {
            // Both are read before the state is cleared below.
            boolean wasDisconnecting = w.state.isDisconnecting();
            boolean wasActive = w.state.isConnected() || w.state.isConnecting();
            if (w.index == selectedIndex) {
                stopAllFunc();
            }
            w.state.setConnecting(false);
            w.state.setConnected(false);
            w.channel.setConnecting(false);
            w.channel.setConnected(false);
            w.channel.setAgreeTextChat(false);
            w.dataReceived = false;
            w.playing = false;
            if (w.index == selectedIndex) {
                changingStreamTV.setVisibility(View.GONE);
            }
            // A requested close records no failure. finishDisconnect connects again if a reconnect
            // is pending.
            if (wasDisconnecting) {
                finishDisconnect(w);
                return;
            }
            // -3 and 2 report a closed link; the others are failures.
            if (result != -3 && result != 2 && wasActive) {
                w.failedCode = result;
                w.failedMsg = parseFailedMsg(obj);
                // The library keeps a failed window; it is released before any new attempt.
                PlayUtil.disConnectWindow(w.index);
                // The dialog opens only for the selected account device and only while this screen
                // is in front.
                if (isAuthFailed(w) && w.index == selectedIndex && !w.device.isFromLanApConnect()
                        && isActivityResumed) {
                    showAccountDialog(w);
                }
            }
            refreshWindowState(w);
            if (alarmDetailsDialog != null && alarmDetailsDialog.isShowing()
                    && alarmDetailsDialog.windowIndex == w.index) {
                alarmDetailsDialog.updateLookBtn();
            }
        }
    }

    private void finishDisconnect(PlayWindow w) {
        // Reached from 161 or from the timeout. Either way the other one must not run again.
        handler.removeMessages(WHAT_DISCONNECT_TIMEOUT, w);
        w.state.setDisconnecting(false);
        refreshWindowState(w);
        if (w.pendingConnect) {
            w.pendingConnect = false;
            // A window that left the page while closing stays closed.
            if (isOnCurrentPage(w)) {
                connectWindow(w);
            }
        }
        if (autoTestDisconnecting) {
            autoTestDisconnected();
        }
    }

    /**
     * The connection test's requests: 2 disconnects the windows, 8 connects the window of that
     * index again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoTestEvent(AutoTestEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.getTag() == AutoTestEvent.AUTOTEST_SEND_DISCONNECT) {
            // Set before the loop, so closes confirmed along the way count toward the test.
            autoTestDisconnecting = true;
            for (PlayWindow w : windowList) {
                disconnectWindow(w);
            }
            // Reports at once when no window was connected or connecting.
            autoTestDisconnected();
        } else if (event.getTag() == AutoTestEvent.AUTOTEST_SEND_CONNECT_CHANNEL) {
            PlayWindow w = getWindowByIndex(event.getExtra());
            // Only windows on the current page connect.
            if (w != null && isOnCurrentPage(w)) {
                connectWindow(w);
            }
        }
    }

    /**
     * Once no window is still disconnecting: 1, and 3 with 2 (the disconnect asked for is done;
     * the library reports it as -3).
     */
    private void autoTestDisconnected() {
        for (PlayWindow w : windowList) {
            // The report waits for the last window still closing.
            if (w.state.isDisconnecting()) {
                return;
            }
        }
        autoTestDisconnecting = false;
        postAutoTest(AutoTestEvent.AUTOTEST_GET_DISCONNECT, -1, "", selectedIndex);
        postAutoTest(AutoTestEvent.CALL_CONNECT_CHANGE, 2, "", selectedIndex);
        // The device list opens a one-window screen again for the next round.
        if (screenCount == 1) {
            finish();
        }
    }

    private void postAutoTest(int tag, int extra, String msg, int index) {
        // Without the test preference no events are posted.
        if (MySharedPreference.getBoolean(CommonSharedPreferenceKey.AUTOTEST_CONNECT)) {
            AutoTestEvent event = new AutoTestEvent(tag);
            event.setExtra(extra);
            event.setMsg(msg);
            event.setIndex(index);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * 161 success data: userDataLen &gt; 0 marks a stream with VI frames (passed on to recording).
     */
    private void parseConnectInfo(PlayWindow w, Object obj) {
        if (obj == null || "".equalsIgnoreCase(obj.toString())) {
            return;
        }
        try {
            JSONObject json = new JSONObject(obj.toString());
            if (json.has("userDataLen")) {
                // Passed to recording and to the playback screen.
                w.channel.setSupportVIFrame(json.optInt("userDataLen") > 0);
            }
        } catch (Exception e) {
            MyLog.e(TAG, "parseConnectInfo:" + e.getMessage());
        }
    }

    /**
     * 162: the device data (device_type, is_jfh). An IPC opens its text channel next, which
     * brings its state; other devices have none.
     */
    private void onNormalData(int index, Object obj) {
        PlayWindow w = getWindowByIndex(index);
        // Data for a window no longer connected is ignored.
        if (w == null || !w.state.isConnected()) {
            return;
        }
        if (obj != null) {
            try {
                JSONObject json = new JSONObject(obj.toString());
                if (json.has(PlayConsts.TAG_PLAY_DEVICE_TYPE)) {
                    // A missing type keeps the previous one.
                    w.deviceType = json.optInt(PlayConsts.TAG_PLAY_DEVICE_TYPE, w.deviceType);
                }
                w.isJFH = json.optBoolean(PlayConsts.TAG_PLAY_IS_JFH, false);
            } catch (Exception e) {
                MyLog.e(TAG, "normalData:" + e.getMessage());
            }
        }
        // The first 162 is reported to the test once per connect.
        if (!w.dataReceived) {
            postAutoTest(AutoTestEvent.CALL_NORMAL_DATA, -1, "", w.index);
        }
        w.dataReceived = true;
        // Only an IPC has a text channel. Any other window reads as sub stream once one window has
        // switched to it, since isStandardStream is shared.
        if (w.isIpc()) {
            PlayUtil.requestTextChat(w.index);
        } else if (!isStandardStream) {
            w.stream = 2;
        }
        if (w.index == selectedIndex) {
            updateStreamViews();
        }
        refreshWindowState(w);
    }

    /**
     * 165: text channel. 82 accepted (the state is asked for), 83 refused, 81 a reply: flag 3 is
     * the device state, which carries the current quality.
     */
    private void onTextData(int index, int type, Object obj) {
        PlayWindow w = getWindowByIndex(index);
        if (w == null || !w.state.isConnected()) {
            return;
        }
        switch (type) {
            case 82:
                w.channel.setAgreeTextChat(true);
                // The state is asked for as soon as the device accepts.
                PlayUtil.requesStreamData(w.index);
                if (alarmDetailsDialog != null && alarmDetailsDialog.isShowing()
                        && alarmDetailsDialog.windowIndex == w.index) {
                    // The alarm dialog waits for this before downloading its picture.
                    alarmDetailsDialog.onTextChatReady();
                }
                break;
            case 83:
                w.channel.setAgreeTextChat(false);
                break;
            case 81: {
                if (obj == null) {
                    break;
                }
                try {
                    JSONObject json = new JSONObject(obj.toString());
                    // Only flag 3 replies carry the device state.
                    if (json.optInt(PlayConsts.TAG_FLAG, -1) == PlayConsts.TEXT_GET_STREAM) {
                        String msg = json.optString(PlayConsts.TAG_MSG);
                        if (!TextUtils.isEmpty(msg)) {
                            w.streamData = msg;
                            HashMap<String, String> map = PlayUtil.genMsgMap(msg);
                            // A missing or non-positive MobileQuality keeps the current level.
                            int quality = map == null ? -1 : parseInt(map.get(PlayConsts.TAG_STREAM), -1);
                            if (quality > 0) {
                                w.stream = quality;
                            }
                        }
                        if (w.index == selectedIndex) {
                            changingStreamTV.setVisibility(View.GONE);
                            updateStreamViews();
                        }
                    }
                } catch (Exception e) {
                    MyLog.e(TAG, "textData:" + e.getMessage());
                }
                break;
            }
            default:
                break;
        }
    }

    // endregion

    // region 功能：抓拍、录像、监听、对讲、云台

    private boolean checkConnected(PlayWindow w) {
        // Being connected is enough for PTZ, playback and settings.
        if (w == null || !w.state.isConnected()) {
            ToastUtil.show(this, R.string.wait_connect);
            return false;
        }
        return true;
    }

    private boolean checkPlaying(PlayWindow w) {
        // Capture, record, quality, sound and talk also need a picture.
        if (w == null || !w.state.isConnected() || !w.playing) {
            ToastUtil.show(this, R.string.wait_connect);
            return false;
        }
        return true;
    }

    private void doCapture() {
        PlayWindow w = getSelectedWindow();
        if (checkPlaying(w)) {
            capture(w.index);
        }
    }

    private void doRecord() {
        PlayWindow w = getSelectedWindow();
        // Stopping works without a picture. Only starting needs one.
        if (!recording && !checkPlaying(w)) {
            return;
        }
        // The same call stops a running recording, which stopAllFunc relies on.
        record(selectedIndex, w == null ? 0 : w.channel.getChannel(), true,
                w != null && w.channel.isSupportVIFrame());
        updateFuncIcons();
    }

    private void doSound() {
        PlayWindow w = getSelectedWindow();
        // As with recording, turning sound off needs no picture.
        if (!isPlayingAudio && !checkPlaying(w)) {
            return;
        }
        if (!isPlayingAudio && (isTalking || isTalkOpening)) {
            // The talk uses the audio of the window already.
            closeTalk();
        }
        sound(selectedIndex);
        if (w != null) {
            w.state.setPlayAudio(isPlayingAudio);
        }
        updateFuncIcons();
    }

    private void updateFuncIcons() {
        recordFuncTV.setSelected(recording);
        recordFuncTV.setText(recording ? R.string.play_func_recording : R.string.play_func_record);
        recordHTV.setSelected(recording);
        soundTV.setSelected(isPlayingAudio);
        soundHTV.setSelected(isPlayingAudio);
        soundTV.setText(isPlayingAudio ? R.string.play_func_sound_on : R.string.play_func_sound);
        soundHTV.setText(isPlayingAudio ? R.string.play_func_sound_on : R.string.play_func_sound);
        boolean talk = isTalking || isTalkOpening;
        talkFuncTV.setSelected(talk);
        talkFuncTV.setText(talk ? R.string.play_func_talking : R.string.play_func_talk);
        callHTV.setSelected(talk);
        multiScreenTV.setSelected(screenCount > 1);
    }

    private void toggleTalk() {
        if (isTalking || isTalkOpening) {
            closeTalk();
            return;
        }
        PlayWindow w = getSelectedWindow();
        if (!checkPlaying(w)) {
            return;
        }
        // The permission is only checked here, not requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.show(this, R.string.play_talk_no_permission);
            return;
        }
        if (isPlayingAudio) {
            // Listening and talking share the window's audio.
            PlayUtil.stopAudioMonitor(w.index);
            isPlayingAudio = false;
            w.state.setPlayAudio(false);
        }
        // Opening until 164 reports 66. The hold button stays disabled until then.
        isTalkOpening = true;
        talkIndex = w.index;
        showPanel(talkLayout);
        talkStateTV.setText(R.string.play_talk_opening);
        talkButton.setEnabled(false);
        // Half duplex: the device's sound is heard between the parts spoken.
        if (!PlayUtil.startVoiceCall(w.index, true)) {
            // A call that cannot start leaves no talk state behind.
            isTalkOpening = false;
            talkIndex = -1;
            hidePanels();
            ToastUtil.show(this, R.string.play_talk_open_failed);
        }
        updateFuncIcons();
    }

    /**
     * 164: the talk channel. 66 the device accepted, 67 it ended (or refused) the talk.
     */
    private void onChatData(int index, int type) {
        if (index != talkIndex) {
            return;
        }
        // An accept that arrives after the talk was closed is ignored.
        if (type == CHAT_ACCEPT && isTalkOpening) {
            isTalkOpening = false;
            isTalking = true;
            PlayUtil.setTalkSource(index, true);
            PlayWindow w = getWindowByIndex(index);
            if (w != null) {
                w.state.setAudioWorking(true);
            }
            talkButton.setEnabled(true);
            talkStateTV.setText(R.string.play_talk_hold);
            updateFuncIcons();
        } else if (type == CHAT_STOP) {
            // 67 before the accept means the device refused the talk.
            boolean refused = isTalkOpening;
            releaseTalk(false);
            ToastUtil.show(this, refused ? R.string.play_talk_refused : R.string.play_talk_open_failed);
        }
    }

    private void closeTalk() {
        releaseTalk(true);
    }

    private void releaseTalk(boolean tellDevice) {
        if (talkIndex >= 0) {
            // Audio sending stops first, then the talk source, then the device is told.
            if (isSpeaking) {
                PlayUtil.stopRecordSendAudio(talkIndex);
            }
            if (isTalking) {
                PlayUtil.setTalkSource(talkIndex, false);
            }
            // False when the device ended the talk itself.
            if (tellDevice) {
                PlayUtil.stopVoiceCall(talkIndex);
            }
            PlayWindow w = getWindowByIndex(talkIndex);
            if (w != null) {
                w.state.setAudioWorking(false);
            }
        }
        isSpeaking = false;
        isTalking = false;
        isTalkOpening = false;
        talkIndex = -1;
        if (talkLayout.getVisibility() == View.VISIBLE) {
            talkLayout.setVisibility(View.GONE);
        }
        updateFuncIcons();
    }

    private View.OnTouchListener talkTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false lets touches pass while no accepted talk exists.
            if (!isTalking || talkIndex < 0) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Stop is sent on release only if sending really started.
                    isSpeaking = PlayUtil.startRecordSendAudio(talkIndex, false);
                    talkStateTV.setText(R.string.play_talk_speaking);
                    v.setPressed(true);
                    return true;
                case MotionEvent.ACTION_UP:
                // Cancel counts as a release, so sending never outlives the press.
                case MotionEvent.ACTION_CANCEL:
                    if (isSpeaking) {
                        PlayUtil.stopRecordSendAudio(talkIndex);
                    }
                    isSpeaking = false;
                    talkStateTV.setText(R.string.play_talk_hold);
                    v.setPressed(false);
                    return true;
                default:
                    return true;
            }
        }
    };

    private void showPtz() {
        PlayWindow w = getSelectedWindow();
        if (!checkConnected(w)) {
            return;
        }
        showPanel(ptzLayout);
    }

    private static int getPtzCmd(int viewId) {
        if (viewId == R.id.ptz_up_btn) {
            return PTZ_UP;
        } else if (viewId == R.id.ptz_down_btn) {
            return PTZ_DOWN;
        } else if (viewId == R.id.ptz_left_btn) {
            return PTZ_LEFT;
        } else if (viewId == R.id.ptz_right_btn) {
            return PTZ_RIGHT;
        } else if (viewId == R.id.ptz_zoom_in_btn) {
            return PTZ_ZOOM_IN;
        } else if (viewId == R.id.ptz_zoom_out_btn) {
            return PTZ_ZOOM_OUT;
        } else if (viewId == R.id.ptz_focus_far_btn) {
            return PTZ_FOCUS_FAR;
        } else if (viewId == R.id.ptz_focus_near_btn) {
            return PTZ_FOCUS_NEAR;
        }
        return -1;
    }

    /**
     * Direction, zoom and focus keys act while pressed: the command on press, its stop
     * (command + 20) on release.
     */
    private View.OnTouchListener ptzTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PlayWindow w = getSelectedWindow();
            if (w == null || !w.state.isConnected()) {
                // Without a connection the keys do nothing.
                return false;
            }
            int cmd = getPtzCmd(v.getId());
            if (cmd < 0) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ptzMovingCmd = cmd;
                    v.setPressed(true);
                    PlayUtil.sendCtrlCMDLongPush(w.index, cmd, true, PTZ_SPEED);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    // The stop is sent only for the command still held. stopAllFunc may have sent
                    // it and cleared it already.
                    if (ptzMovingCmd == cmd) {
                        ptzMovingCmd = -1;
                        PlayUtil.sendCtrlCMDLongPush(w.index, cmd, false, PTZ_SPEED);
                    }
                    return true;
                default:
                    return true;
            }
        }
    };

    private void ptzAuto() {
        PlayWindow w = getSelectedWindow();
        if (!checkConnected(w)) {
            return;
        }
        PlayUtil.sendCtrlCMDAuto(w.index, PTZ_AUTO, false, PTZ_SPEED);
    }

    /**
     * Stops recording, listening, talking and a PTZ move; they all run on the selected window.
     */
    private void stopAllFunc() {
        PlayWindow w = getSelectedWindow();
        if (recording) {
            // Calling record again stops the recording.
            record(selectedIndex, w == null ? 0 : w.channel.getChannel(), true,
                    w != null && w.channel.isSupportVIFrame());
        }
        if (isPlayingAudio) {
            PlayUtil.stopAudioMonitor(selectedIndex);
            isPlayingAudio = false;
            if (w != null) {
                w.state.setPlayAudio(false);
            }
        }
        if (isTalking || isTalkOpening) {
            closeTalk();
        }
        // A key still held gets its stop here, since its release will find ptzMovingCmd cleared.
        if (ptzMovingCmd >= 0 && w != null) {
            PlayUtil.sendCtrlCMDLongPush(w.index, ptzMovingCmd, false, PTZ_SPEED);
            ptzMovingCmd = -1;
        }
        updateFuncIcons();
    }

    // endregion

    // region 回放与设置

    /**
     * 远程回放。The playback screen works on the same window: the live picture stops while it is
     * open and comes back on return. IPCs get the timeline screen (timestamp protocol), other
     * devices the file list. A non-empty acBuffStr plays that alarm recording at alarmTime.
     */
    public void jumpRemotePlay(int index, String acBuffStr, String alarmTime) {
        PlayWindow w = getWindowByIndex(index);
        if (!checkConnected(w)) {
            return;
        }
        stopAllFunc();
        hidePanels();
        // While in playback, surfaceCreated and 161 do not resume this window's live picture.
        w.state.setPlayBack(true);
        refreshWindowState(w);
        boolean isAlarm = !TextUtils.isEmpty(acBuffStr);
        Intent intent;
        // The timeline is for non-JFH IPCs. Alarm recordings and other devices use the file list.
        if (!isAlarm && w.isIpc() && !w.isJFH) {
            intent = new Intent(this, JVRemoteLinePlayActivity.class);
            intent.putExtra("hasTimeStamp", true);
        } else {
            intent = new Intent(this, JVRemotePlayActivity.class);
            intent.putExtra("hasTimeStamp", false);
            intent.putExtra("isCat", w.device.isCatDevice());
        }
        intent.putExtra("indexOfChannel", w.index);
        intent.putExtra("channelOfChannel", w.channel.getChannel());
        intent.putExtra("isSupportVIFrame", w.channel.isSupportVIFrame());
        // An unknown type is sent as 0.
        intent.putExtra("DeviceType", w.deviceType < 0 ? 0 : w.deviceType);
        intent.putExtra("isJFH", w.isJFH);
        intent.putExtra("isAlarm", isAlarm);
        // The playback screen uses this window's existing connection.
        intent.putExtra("isNeedConnect", false);
        if (isAlarm) {
            intent.putExtra("acBuffStr", acBuffStr);
            intent.putExtra("alarmTime", alarmTime);
        }
        startActivityForResult(intent, REQUEST_REMOTE_PLAY);
    }

    private void jumpDevSetting() {
        PlayWindow w = getSelectedWindow();
        if (!checkConnected(w)) {
            return;
        }
        stopAllFunc();
        hidePanels();
        int index = -1;
        // LAN and hotspot devices are sent with deviceIndex -1.
        List<Device> devices = (isLanFunction || isApConnect) ? null : AppBridgeUtil.getDeviceList(this);
        if (devices != null) {
            index = devices.indexOf(w.device);
        }
        // Null until the device has reported its state, and then no feature extras are sent.
        HashMap<String, String> map = PlayUtil.genMsgMap(w.streamData);
        Intent intent = new Intent(this, JVDevSettingsMainActivity.class);
        intent.putExtra("isJVPlayActivity", true);
        intent.putExtra("isIPC", w.isIpc());
        intent.putExtra("connectIndex", w.index);
        intent.putExtra("deviceIndex", index);
        intent.putExtra("devFullNo", w.device.getFullNo());
        intent.putExtra("streamData", w.streamData);
        intent.putExtra("type", w.deviceType < 0 ? 0 : w.deviceType);
        intent.putExtra("playFlag", playFlag);
        intent.putExtra("isVisitor", isVisitor);
        intent.putExtra("isFromLanApConnect", w.device.isFromLanApConnect());
        intent.putExtra("isApDirectConnect", isApDirect);
        if (map != null) {
            intent.putExtra("isSupportPerson", map.containsKey(PlayConsts.TAG_HUMAN_TRACKING));
            intent.putExtra("isSupportPersonMV", map.containsKey(PlayConsts.TAG_HUMAN_MOVE));
            // The voice feature counts only when the value is 1.
            intent.putExtra("isSupportVoiceCustom", parseInt(map.get(PlayConsts.TAG_VOICE_RECORD), 0) == 1);
            intent.putExtra("softVersion", PlayUtil.genStringValueByKey(map, PlayConsts.TAG_VERSION));
            intent.putExtra("product", parseInt(map.get(PlayConsts.TAG_PRODUCT_TYPE), 0));
        }
        startActivityForResult(intent, REQUEST_DEV_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REMOTE_PLAY || requestCode == REQUEST_DEV_SETTING) {
            for (PlayWindow w : windowList) {
                // Both child screens end playback use for every window.
                w.state.setPlayBack(false);
            }
            if (resultCode == RESULT_OK && data != null && data.hasExtra("errorCode")) {
                // The child screen lost the connection of the selected window and closed it.
                PlayWindow w = getSelectedWindow();
                int errorCode = data.getIntExtra("errorCode", 0);
                if (w != null) {
                    w.state.setConnected(false);
                    w.state.setConnecting(false);
                    w.channel.setConnected(false);
                    w.channel.setAgreeTextChat(false);
                    w.playing = false;
                    w.dataReceived = false;
                    // An errorCode of 0 becomes -1, so the window still reads as failed.
                    w.failedCode = errorCode == 0 ? -1 : errorCode;
                    PlayUtil.disConnectWindow(w.index);
                    refreshWindowState(w);
                }
            }
        }
    }

    // endregion

    // region 报警消息

    private boolean isAlarmListEnabled() {
        return playFlag != PLAY_FLAG_LAN && !isApConnect && !isVisitor
                && PlaySettings.getInstance().getRequestModule() != null
                && !PlaySettings.getInstance().isFromGuestModule();
    }

    private void initAlarmList() {
        if (!isAlarmListEnabled()) {
            alarmListLayout.setVisibility(View.GONE);
            alarmAdapter = null;
            return;
        }
        alarmListLayout.setVisibility(View.VISIBLE);
        // The nickname, or the number when there is none.
        String nick = TextUtils.isEmpty(mDevice.getNickname()) ? mDevice.getFullNo() : mDevice.getNickname();
        alarmAdapter = new JVDevAlarmPlayAdapter(this, nick, mDevice.getChannelList().size() <= 1);
        alarmListView.setAdapter(alarmAdapter);
        alarmNoDataTV.setVisibility(View.GONE);
        loadAlarmList();
    }

    private void loadAlarmList() {
        // Captured so a response that arrives after onNewIntent changed the device is dropped in
        // showAlarmList.
        final Device device = mDevice;
        AppBridgeUtil.getAlarmListInfo(this, device.getGuid(), new ResponseExtendListener() {
            @Override
            public String processOriginData(String result, boolean param) {
                return result;
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(final String result, boolean param) {
                // Callbacks can arrive off the UI thread, so the views are updated through
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAlarmList(device, result);
                    }
                });
            }

            @Override
            public void onError(int code, String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        alarmNoDataTV.setText(R.string.play_alarm_list_failed);
                        alarmNoDataTV.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    private void showAlarmList(Device device, String result) {
        if (isFinishing() || device != mDevice || alarmAdapter == null) {
            return;
        }
        List<AlarmMsgBean> list = null;
        try {
            // A reply that does not parse is shown as an empty list.
            list = JSON.parseArray(result, AlarmMsgBean.class);
        } catch (Exception e) {
            MyLog.e(TAG, "alarm list:" + e.getMessage());
        }
        if (list == null) {
            list = new ArrayList<AlarmMsgBean>();
        }
        alarmAdapter.setAlarmList(list);
        alarmNoDataTV.setText(R.string.no_alarm_msg);
        alarmNoDataTV.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A new alarm of the opened device goes on top of the list; a message read elsewhere is shown
     * as read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        if (isFinishing() || alarmAdapter == null) {
            return;
        }
        if (event.getEventTag() == MsgEvent.MSG_EVENT_NEW && !TextUtils.isEmpty(event.getContent())) {
            try {
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(event.getContent());
                // The alarm can arrive wrapped in "parm".
                if (obj.containsKey("parm")) {
                    obj = obj.getJSONObject("parm");
                }
                // Alarms of other devices are ignored.
                if (!TextUtils.equals(obj.getString("dguid"), mDevice.getGuid())) {
                    return;
                }
                AlarmMsgBean bean = new AlarmMsgBean();
                bean.setGuid(obj.getString("aguid"));
                bean.setDevGuid(obj.getString("dguid"));
                bean.setDevName(obj.getString("dname"));
                bean.setSolution(obj.getIntValue("asln"));
                bean.setChannel(obj.getIntValue("dcn"));
                bean.setType(obj.getIntValue("atype"));
                bean.setPicName(obj.getString("apic"));
                bean.setVideoName(obj.getString("avd"));
                bean.setTimeStr(obj.getString("atss"));
                bean.setMsg(obj.getString("amsg"));
                alarmAdapter.add(bean);
                alarmNoDataTV.setVisibility(View.GONE);
            } catch (Exception e) {
                MyLog.e(TAG, "new alarm:" + e.getMessage());
            }
        } else if (event.getEventTag() == MsgEvent.MSG_EVENT_HAS_READ) {
            alarmAdapter.updateMsgState(event.getAguid(), 1);
        }
    }

    /**
     * A tapped alarm: its channel is shown (and so connected) and the details dialog opens; the
     * dialog downloads the picture once the text channel is ready and can jump to the recording.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlarmInfoEvent(AlarmInfoEvent event) {
        if (isFinishing() || event.getAlarmMsgBean() == null) {
            return;
        }
        AlarmMsgBean bean = event.getAlarmMsgBean();
        PlayWindow target = null;
        for (PlayWindow w : windowList) {
            // Matched by channel number among the opened device's windows.
            if (w.device == mDevice && w.channel.getChannel() == bean.getChannel()) {
                target = w;
                break;
            }
        }
        if (target == null) {
            // Falls back to the opened device's first window.
            target = getWindowByIndex(mDeviceBaseIndex);
        }
        if (target == null) {
            return;
        }
        if (!isOnCurrentPage(target)) {
            selectWindow(target.index);
            // currentPage is set before setCurrentItem, so onPageSelected returns at once and does
            // not select the page's first window instead.
            currentPage = target.index / screenCount;
            playViewPager.setCurrentItem(currentPage, false);
            updatePageText();
            connectCurrentPage();
        } else {
            selectWindow(target.index);
        }
        // Marked read only when still unread.
        if (bean.isRead() == 0) {
            AppBridgeUtil.updateAlarmState(this, bean.getDevGuid(), bean.getGuid());
        }
        // One dialog is reused for every alarm.
        if (alarmDetailsDialog == null) {
            alarmDetailsDialog = new AlarmDetailsDialog();
        }
        alarmDetailsDialog.pop(target, bean, event.getImgSavePath());
    }

    /**
     * 报警详情：报警图片（本地没有时通过窗口的文本通道向设备下载）、时间和查看录像。
     */
    private class AlarmDetailsDialog extends Dialog {
        int windowIndex = -1;
        private AlarmMsgBean alarm;
        private String imageSavePath;
        private boolean imageRequested;
        private ImageView imageView;
        private ProgressBar imageLoading;
        private TextView timeTV;
        private TextView imageTipTV;
        private Button lookBtn;

        AlarmDetailsDialog() {
            super(JVPlayActivity.this, R.style.customDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_play_alarm_details);
            Window win = getWindow();
            if (win != null) {
                WindowManager.LayoutParams lp = win.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                win.setAttributes(lp);
            }
            imageView = (ImageView) findViewById(R.id.play_alarm_image);
            imageLoading = (ProgressBar) findViewById(R.id.play_alarm_image_loading);
            imageTipTV = (TextView) findViewById(R.id.play_alarm_image_tip);
            timeTV = (TextView) findViewById(R.id.tv_alarm_time);
            lookBtn = (Button) findViewById(R.id.btn_look);
            lookBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // e.g. "20240101123045" gives "12:30:45".
                    String alarmTime = GeneralUtil.dateString2Time(alarm.getTimeStr(), "yyyyMMddHHmmss", "HH:mm:ss");
                    // Copied before dismiss, because jumpRemotePlay works on that window.
                    int index = windowIndex;
                    dismiss();
                    jumpRemotePlay(index, alarm.getVideoName(), alarmTime);
                }
            });
            findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        void pop(PlayWindow w, AlarmMsgBean bean, String savePath) {
            windowIndex = w.index;
            alarm = bean;
            imageSavePath = savePath;
            imageRequested = false;
            // show() runs onCreate the first time, which binds the views used below, so it must
            // come first.
            show();
            timeTV.setText(GeneralUtil.dateString2Time(bean.getTimeStr()));
            showImage();
            updateLookBtn();
        }

        private void showImage() {
            imageView.setImageBitmap(null);
            // A picture already saved locally is shown without asking the device.
            if (!TextUtils.isEmpty(imageSavePath) && new File(imageSavePath).exists()) {
                updateAlarmImg(true);
            } else if (TextUtils.isEmpty(alarm.getPicName()) || TextUtils.isEmpty(imageSavePath)) {
                imageLoading.setVisibility(View.GONE);
                imageTipTV.setText(R.string.play_alarm_no_image);
                imageTipTV.setVisibility(View.VISIBLE);
            } else {
                imageLoading.setVisibility(View.VISIBLE);
                imageTipTV.setText(R.string.play_alarm_image_loading);
                imageTipTV.setVisibility(View.VISIBLE);
                // Asks now if the text channel is already open. Otherwise 165 arg2 82 asks later.
                onTextChatReady();
            }
        }

        /** The picture is asked for once the window's text channel is open. */
        void onTextChatReady() {
            PlayWindow w = getWindowByIndex(windowIndex);
            // The picture is asked for at most once per pop.
            if (imageRequested || w == null || !w.channel.isAgreeTextChat() || alarm == null
                    || TextUtils.isEmpty(alarm.getPicName()) || TextUtils.isEmpty(imageSavePath)
                    || new File(imageSavePath).exists()) {
                return;
            }
            imageRequested = true;
            // The library writes the file, so its folder must exist first.
            File parent = new File(imageSavePath).getParentFile();
            if (parent != null) {
                SuperFileUtils.createDirectory(parent.getPath() + File.separator);
            }
            PlayUtil.requestAlarmImage(w.index, alarm.getPicName(), imageSavePath);
        }

        void updateAlarmImg(boolean success) {
            imageLoading.setVisibility(View.GONE);
            // Success still needs the file on disk.
            if (success && !TextUtils.isEmpty(imageSavePath) && new File(imageSavePath).exists()) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(imageSavePath));
                imageTipTV.setVisibility(View.GONE);
            } else {
                imageTipTV.setText(R.string.alarm_image_download_failed);
                imageTipTV.setVisibility(View.VISIBLE);
            }
        }

        void updateLookBtn() {
            PlayWindow w = getWindowByIndex(windowIndex);
            // The recording can be played only through a connected window, and only when the alarm
            // names one.
            lookBtn.setEnabled(w != null && w.state.isConnected() && alarm != null
                    && !TextUtils.isEmpty(alarm.getVideoName()));
        }
    }

    // endregion

    // region 界面操作

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            backMethod();
        } else if (id == R.id.right_btn) {
            jumpDevSetting();
        } else if (id == R.id.sound_img || id == R.id.sound_himg) {
            doSound();
        } else if (id == R.id.capture_himg || id == R.id.play_func_capture) {
            doCapture();
        } else if (id == R.id.record_himg || id == R.id.play_func_record) {
            doRecord();
        } else if (id == R.id.play_func_talk) {
            toggleTalk();
        } else if (id == R.id.call_himg) {
            if (isTalking || isTalkOpening) {
                closeTalk();
            } else {
                // The talk panel is in the portrait part of the screen.
                changeOrientation();
                toggleTalk();
            }
        } else if (id == R.id.play_func_remote) {
            // Empty alarm data means normal playback.
            jumpRemotePlay(selectedIndex, "", "");
        } else if (id == R.id.play_func_ptz) {
            showPtz();
        } else if (id == R.id.stream_textview) {
            if (checkPlaying(getSelectedWindow())) {
                showPanel(changeStreamLayout);
            }
        } else if (id == R.id.changestream_himg) {
            if (checkPlaying(getSelectedWindow())) {
                streamListView.setVisibility(streamListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                delayHideHorBar();
            }
        } else if (id == R.id.multiscreen_img) {
            if (windowList.size() <= 1) {
                ToastUtil.show(this, R.string.play_multi_not_support);
            } else {
                // The reverse of the adapter's positions: 4, 9, 16 give 0, 1, 2, and anything else
                // gives 3.
                mutiScreenAdapter.setSelectedIndex(screenCount == 4 ? 0 : screenCount == 9 ? 1 : screenCount == 16 ? 2 : 3);
                mutiScreenAdapter.notifyDataSetChanged();
                showPanel(multiScreenLayout);
            }
        } else if (id == R.id.full_img || id == R.id.notfull_himg || id == R.id.left_himg) {
            changeOrientation();
        } else if (id == R.id.changestream_close_img || id == R.id.multiscreen_close_img
                || id == R.id.ptz_close_img) {
            hidePanels();
        } else if (id == R.id.talk_close_img) {
            closeTalk();
        } else if (id == R.id.ptz_auto_btn) {
            ptzAuto();
        }
    }

    private AdapterView.OnItemClickListener streamClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            changeStream(position);
        }
    };

    private AdapterView.OnItemClickListener multiScreenClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            mutiScreenAdapter.setSelectedIndex(position);
            hidePanels();
            int count = mutiScreenAdapter.getSelectedScreen();
            // Only split counts are remembered for the double tap.
            if (count > 1) {
                lastSplitCount = count;
            }
            changeScreenCount(count);
            updateFuncIcons();
        }
    };

    private void showPanel(View panel) {
        hidePanels();
        panel.setVisibility(View.VISIBLE);
    }

    private void hidePanels() {
        // Views are null until initUi has bound them.
        if (changeStreamLayout == null) {
            return;
        }
        changeStreamLayout.setVisibility(View.GONE);
        multiScreenLayout.setVisibility(View.GONE);
        ptzLayout.setVisibility(View.GONE);
        // The talk panel stays while a talk is open or opening.
        if (!isTalking && !isTalkOpening) {
            talkLayout.setVisibility(View.GONE);
        }
    }

    private void toggleHorBar() {
        if (horLayout.getVisibility() == View.VISIBLE) {
            horLayout.setVisibility(View.GONE);
            streamListView.setVisibility(View.GONE);
        } else {
            horLayout.setVisibility(View.VISIBLE);
            delayHideHorBar();
        }
    }

    private void delayHideHorBar() {
        handler.removeMessages(WHAT_HIDE_HOR_BAR);
        handler.sendEmptyMessageDelayed(WHAT_HIDE_HOR_BAR, HOR_BAR_DELAY);
    }

    /**
     * 全屏和竖屏切换
     */
    private void changeOrientation() {
        if (!isFullScreen) {
            isFullScreen = true;
            fullScreen(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setLandscapeLayout();
        } else {
            isFullScreen = false;
            fullScreen(false);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setPortraitLayout();
        }
    }

    private void setPortraitLayout() {
        if (mTopBarView != null) {
            mTopBarView.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) playLayout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Sized from the shorter screen side, so the height is the same whichever side is the
        // width when this runs.
        lp.height = (int) (Math.min(mScreenWidth, mScreenHeight) * viewPortion);
        lp.weight = 0;
        playLayout.setLayoutParams(lp);
        verBarLayout.setVisibility(View.VISIBLE);
        horLayout.setVisibility(View.GONE);
        streamListView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
        handler.removeMessages(WHAT_HIDE_HOR_BAR);
    }

    private void setLandscapeLayout() {
        if (mTopBarView != null) {
            mTopBarView.setVisibility(View.GONE);
        }
        hidePanels();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) playLayout.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height 0 with weight 1 fills the remaining space.
        lp.height = 0;
        lp.weight = 1;
        playLayout.setLayoutParams(lp);
        verBarLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        horLayout.setVisibility(View.VISIBLE);
        delayHideHorBar();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (initFailed) {
            return;
        }
        // Turning the phone by hand follows the same layouts as the full screen button.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !isFullScreen) {
            isFullScreen = true;
            fullScreen(true);
            setLandscapeLayout();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT && isFullScreen) {
            isFullScreen = false;
            fullScreen(false);
            setPortraitLayout();
        }
    }

    /**
     * Single-screen zoom and drag of the picture (gestures of MyGestureDispatcher); the viewport
     * never leaves the view and never gets smaller than it.
     */
    private PlayWindow zoomWindow;
    final MyGestureDispatcher dispatcher = new MyGestureDispatcher(new MyGestureDispatcher.OnGestureListener() {
        @Override
        public void onGesture(int gesture, int distance, Point vector, Point middle) {
            // Set by the window's touch listener, and only in single-window mode.
            PlayWindow w = zoomWindow;
            if (w == null || w.surfaceView == null || !w.playing) {
                return;
            }
            int viewWidth = w.surfaceView.getWidth();
            int viewHeight = w.surfaceView.getHeight();
            Channel channel = w.channel;
            int left = channel.getLastPortLeft();
            int bottom = channel.getLastPortBottom();
            // Without a stored viewport the whole view is used.
            int width = channel.getLastPortWidth() <= 0 ? viewWidth : channel.getLastPortWidth();
            int height = channel.getLastPortHeight() <= 0 ? viewHeight : channel.getLastPortHeight();
            switch (gesture) {
                case MyGestureDispatcher.GESTURE_TO_LEFT:
                case MyGestureDispatcher.GESTURE_TO_UP:
                case MyGestureDispatcher.GESTURE_TO_RIGHT:
                case MyGestureDispatcher.GESTURE_TO_DOWN:
                    // Dragging works only while zoomed in.
                    if (width <= viewWidth) {
                        return;
                    }
                    // The viewport's origin is at the bottom left, so y is added to bottom.
                    left += vector.x;
                    bottom += vector.y;
                    break;
                case MyGestureDispatcher.GESTURE_TO_BIGGER:
                case MyGestureDispatcher.GESTURE_TO_SMALLER: {
                    // At full size only zooming in goes on.
                    if (width <= viewWidth && distance <= 0) {
                        return;
                    }
                    float xFactor = (float) vector.x / viewWidth;
                    float yFactor = (float) vector.y / viewHeight;
                    float factor = distance > 0 ? Math.max(xFactor, yFactor) : Math.min(xFactor, yFactor);
                    int xMiddle = middle.x - left;
                    // Touch y counts from the top, while the viewport counts from the bottom.
                    int yMiddle = viewHeight - middle.y - bottom;
                    // The relative change becomes a scale, e.g. a spread of 108 px on a 1080 px
                    // view gives 1.1, and width 1080 becomes 1188 with the point between the
                    // fingers kept in place.
                    factor += 1.0f;
                    left = middle.x - (int) (xMiddle * factor);
                    bottom = viewHeight - middle.y - (int) (yMiddle * factor);
                    width = (int) (width * factor);
                    height = (int) (height * factor);
                    if (width > 4000 || height > 4000) {
                        // 最大放大到4000像素
                        return;
                    }
                    // Zooming below the view size snaps back to the whole view.
                    if (width <= viewWidth || height < viewHeight) {
                        left = 0;
                        bottom = 0;
                        width = viewWidth;
                        height = viewHeight;
                    }
                    break;
                }
                default:
                    return;
            }
            // The picture's edges stay outside the view, e.g. width 1200 in a 1080 view keeps left
            // between -120 and 0.
            if (left + width < viewWidth) {
                left = viewWidth - width;
            } else if (left > 0) {
                left = 0;
            }
            if (bottom + height < viewHeight) {
                bottom = viewHeight - height;
            } else if (bottom > 0) {
                bottom = 0;
            }
            channel.setLastPortLeft(left);
            channel.setLastPortBottom(bottom);
            channel.setLastPortWidth(width);
            channel.setLastPortHeight(height);
            PlayUtil.setViewPort(w.index, left, bottom, width, height);
        }
    });

    @Override
    public void onBackPressed() {
        backMethod();
    }

    private void backMethod() {
        // Back closes a panel first, then a talk, then full screen, and only then the screen.
        if (changeStreamLayout.getVisibility() == View.VISIBLE || multiScreenLayout.getVisibility() == View.VISIBLE
                || ptzLayout.getVisibility() == View.VISIBLE) {
            hidePanels();
            return;
        }
        if (isTalking || isTalkOpening) {
            closeTalk();
            return;
        }
        if (isFullScreen) {
            changeOrientation();
            return;
        }
        finish();
    }

    // endregion

    // region 生命周期

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (initFailed) {
            return;
        }
        // The screen is reused (single top): a new device or channel replaces what is shown.
        String guid = intent.getStringExtra("guid");
        // The same device from the list only moves the selection. Its windows keep their
        // connections.
        boolean sameDevice = mDevice != null && !intent.getBooleanExtra("isLanFunction", false)
                && !intent.getBooleanExtra("isApConnect", false) && !isLanFunction && !isApConnect
                && (TextUtils.isEmpty(guid) ? intent.getIntExtra("deviceIndex", -1) == deviceIndex
                : guid.equals(mDevice.getGuid()));
        if (sameDevice) {
            // channelIndex is 0-based within the device.
            PlayWindow w = getWindowByIndex(mDeviceBaseIndex + intent.getIntExtra("channelIndex", 0));
            if (w != null && w.device == mDevice) {
                selectWindow(w.index);
                if (!isOnCurrentPage(w)) {
                    currentPage = w.index / screenCount;
                    playViewPager.setCurrentItem(currentPage, false);
                    updatePageText();
                    connectCurrentPage();
                }
            }
            return;
        }
        // Keeps getIntent in line with what is shown.
        setIntent(intent);
        // Releases the old windows before readIntent rebuilds the list.
        releaseAll();
        if (!readIntent(intent)) {
            ToastUtil.show(this, R.string.play_device_not_found);
            finish();
            return;
        }
        // The new device's usage is counted too.
        useRateUpdated = false;
        startPlay();
    }

    @Override
    protected void onResume() {
        isActivityResumed = true;
        super.onResume();
        if (initFailed) {
            return;
        }
        // Windows left while another screen was in front connect again.
        for (PlayWindow w : windowList) {
            // Failed windows wait for a tap.
            if (isOnCurrentPage(w) && !w.state.isConnected() && !w.state.isConnecting() && w.failedCode == 0) {
                connectWindow(w);
            }
        }
    }

    @Override
    protected void onPause() {
        // Cleared first, so nothing starts a connect during the pause.
        isActivityResumed = false;
        if (!initFailed) {
            stopAllFunc();
            for (PlayWindow w : windowList) {
                // Each pause refreshes the list thumbnails while the pictures are still playing.
                saveScene(w);
                if (w.state.isConnecting()) {
                    // Its result would reach the screen in front instead of this one.
                    w.pendingConnect = false;
                    disconnectWindow(w);
                }
            }
        }
        super.onPause();
    }

    /**
     * Stops everything and releases every window.
     */
    private void releaseAll() {
        stopAllFunc();
        hidePanels();
        if (alarmDetailsDialog != null) {
            if (alarmDetailsDialog.isShowing()) {
                alarmDetailsDialog.dismiss();
            }
            alarmDetailsDialog = null;
        }
        // Queued results of the old windows must not reach a rebuilt list.
        handler.removeMessages(WHAT_CONNECT_FAILED);
        handler.removeMessages(WHAT_REQUEST_STREAM_STATE);
        for (PlayWindow w : windowList) {
            w.pendingConnect = false;
            saveScene(w);
            // The native window is released directly, with no disconnecting state or timeout.
            if (w.state.isConnected() || w.state.isConnecting()) {
                w.state.setConnected(false);
                w.state.setConnecting(false);
                w.channel.setConnected(false);
                w.channel.setConnecting(false);
                PlayUtil.disConnectWindow(w.index);
            }
            handler.removeMessages(WHAT_DISCONNECT_TIMEOUT, w);
            // Callbacks of the old views then do nothing.
            w.holder = null;
        }
        windowList.clear();
    }

    @Override
    protected void freeMe() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        releaseAll();
        // The next screen starts from the defaults.
        isStandardStream = true;
        playFlag = PLAY_FLAG_DEVICE_LIST;
        super.freeMe();
    }

    // endregion
}
