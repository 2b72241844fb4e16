package com.dratelor.play2.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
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
import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.alarm.AlarmInfoEvent;
import com.dratelor.alarm.AlarmMsgBean;
import com.dratelor.alarm.ResponseExtendListener;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.ui.MyGestureDispatcher;
import com.dratelor.play.ui.PlaybackViewPagerAdapter;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.devsettings.JVDevSettingsMainActivity;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.RegularUtil;
import com.dratelor.play2.view.AlarmDetailsNewDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Oct设备实时视频。
 * <p>
 * Every channel to be shown gets a play window whose native window index is its position in the
 * play list (one device, or every Oct device when the multi-device play mode is on). The windows
 * are laid out in pages of 1, 4, 9 or 16 (MutiScreenAdapter); only the windows of the page shown
 * are connected. A window goes: PlayUtil.connectDevice, 161 (arg2 1 connected, anything else
 * failed or closed), 162 (device data: the text channel is usable), PlayUtil.octStreamOpen once its
 * surface exists, 169 (first picture). Snapshot, recording, listening, talking (octChatOpen, 232),
 * PTZ, quality change and playback work on the selected window.
 * <p>
 * Extras (router play2/startPlay, or the alarm popup): deviceIndex, channelIndex, isConnectAll,
 * isVisitor, isScreenOn, guid; or for the LAN function isLanFunction, isIpConn, mFormNumber,
 * mFormPort, mFormUser, mFormPwd, mChannelCount.
 */
public class JVPlayActivity extends PlayActivity {

    private static final String TAG = "JVPlayActivity2";

    /** 进入方式。PlayUtil.connectDevice tests playFlag == 3 (AP direct link, which Oct devices do not use). */
    public static final int PLAY_FLAG_DEVICE_LIST = 0;
    public static final int PLAY_FLAG_LAN = 1;
    public static final int PLAY_FLAG_ALARM = 2;
    /**
     * Static, so it is shared by all instances and outlives this screen; readIntent overwrites it
     * on every open.
     */
    public static int playFlag = PLAY_FLAG_DEVICE_LIST;

    private static final int REQUEST_REMOTE_PLAY = 0x1101;
    private static final int REQUEST_DEV_SETTING = 0x1102;

    /** Local messages, outside the library's what codes. */
    private static final int WHAT_CONNECT_FAILED = 0x5001;// arg1 window, arg2 connect result
    private static final int WHAT_OPEN_STREAM = 0x5002;// arg1 window: 162 did not come in time
    private static final int WHAT_DISCONNECT_TIMEOUT = 0x5003;// arg1 window
    private static final int WHAT_HIDE_HOR_BAR = 0x5004;

    /**
     * If 162 has not arrived 2 s after a successful 161, the window is treated as having its data
     * and the stream opens anyway.
     */
    private static final long OPEN_STREAM_DELAY = 2000;
    /**
     * A disconnect with no confirmation from the library is considered finished after 3 s, which
     * lets a pending reconnect go ahead.
     */
    private static final long DISCONNECT_TIMEOUT = 3000;
    /**
     * In full screen, the horizontal bar hides 5 s after it is shown or used.
     */
    private static final long HOR_BAR_DELAY = 5000;

    /** The native library has this many play windows. */
    private static final int MAX_WINDOW_COUNT = 64;
    /** Stream opened by PlayUtil.octStreamOpen; the quality list maps position p to stream p + 1. */
    private static final int DEFAULT_STREAM = 2;
    /**
     * Used both as the pan/tilt magnitude and as the auto-run speed.
     */
    private static final int PTZ_SPEED = 120;

    // 入口参数
    private boolean isLanFunction;
    private boolean isVisitor;
    private boolean isScreenOn;
    private boolean isConnectAll;
    private int deviceIndex;
    private int channelIndex;

    /** 打开的设备和它的第一个窗口 */
    private Device mDevice;
    /**
     * Window index of the opened device's first channel. Its channel k (0-based) is window
     * mDeviceBaseIndex + k.
     */
    private int mDeviceBaseIndex;
    private boolean initFailed = false;

    private final ArrayList<PlayWindow> windowList = new ArrayList<PlayWindow>();
    private final ArrayList<View> pageViews = new ArrayList<View>();
    private int screenCount = 1;
    private int currentPage = 0;
    private int selectedIndex = 0;

    private boolean isFullScreen = false;
    private boolean isActivityResumed = false;
    private boolean useRateUpdated = false;

    // 对讲
    private boolean isTalkOpening = false;
    private boolean isTalking = false;
    private boolean isSpeaking = false;
    private int talkIndex = -1;

    // 云台
    private boolean isPtzMoving = false;

    // 控件
    private TopBarLayout mTopBarView;
    private RelativeLayout playLayout;
    private ViewPager playViewPager;
    private TextView pageTV;
    private TextView changingStreamTV;
    private LinearLayout verBarLayout;
    private ImageView soundImg;
    private TextView streamTV;
    private ImageView multiScreenImg;
    private ImageView fullImg;
    private RelativeLayout horLayout;
    private TextView titleHTV;
    private ImageView soundHImg, captureHImg, recordHImg, callHImg, notFullHImg, backHImg;
    private TextView streamHTV;
    private ListView streamListView;
    private View bottomLayout;
    private GridView playFuncGridView;
    private LinearLayout changeStreamLayout;
    private GridView changeStreamGridView;
    private LinearLayout multiScreenLayout;
    private GridView multiScreenGridView;
    private RelativeLayout talkLayout;
    private TextView talkStateTV;
    private Button talkButton;
    private RelativeLayout ptzLayout;
    private LinearLayout alarmListLayout;
    private StickyListHeadersListView alarmListView;
    private TextView alarmNoDataTV;

    private PlayFuncAdapter playFuncAdapter;
    private ChangeStreamAdapter changeStreamAdapter;
    private StreamAdapter streamAdapter;
    private MutiScreenAdapter mutiScreenAdapter;
    private PlaybackViewPagerAdapter pagerAdapter;
    private JVDevAlarmPlayAdapter alarmAdapter;
    private AlarmDetailsNewDialog alarmDetailsDialog;
    private int alarmDialogIndex = -1;

    private String[] streamNames;

    /**
     * 一个播放窗口：通道、所属设备、连接状态和显示它的控件。
     */
    private class PlayWindow {
        final int index;
        final Device device;
        final Channel channel;
        /**
         * The ConnectObject carries the window index along with the connect, disconnect and
         * playback flags.
         */
        final ConnectObject state = new ConnectObject();

        View rootView;
        SurfaceView surfaceView;
        SurfaceHolder holder;
        ProgressBar loadingBar;
        TextView linkStateTV;
        TextView whyTV;
        TextView nameTV;
        View borderView;

        /**
         * Set in surfaceCreated and cleared in surfaceDestroyed, but only for the current holder.
         */
        boolean surfaceReady;
        /** 162 received: the text channel is usable and the stream can be opened. */
        boolean dataReceived;
        /**
         * streamOpen means the stream was requested and accepted; playing means the first picture
         * (169) has arrived.
         */
        boolean streamOpen;
        boolean playing;
        /** Reconnect once the disconnect in progress is confirmed. */
        boolean pendingConnect;
        /**
         * The chosen quality is kept across reconnects; openStream reopens at it.
         */
        int stream = DEFAULT_STREAM;
        int deviceType = -1;
        boolean isJFH;
        String streamData;
        /** -1 unknown, 0 no, 1 yes (dev_get_hwinfo) */
        int ptzSupport = -1;
        int voiceCustomSupport = -1;
        /**
         * 0 means no failure. onResume reconnects only windows with 0; a failed window waits for a
         * tap.
         */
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
            // A device with a null channel list and an unknown type counts as not IPC.
            return deviceType == PlayConsts.DEVICE_TYPE_IPC
                    || (device.getChannelList() != null && device.getChannelList().size() <= 1);
        }

        /** A channel of a multi-channel device shows by its own name, as in the channel list. */
        String getName() {
            // With no nickname the full number is used. A multi-channel device whose channel has
            // no name shows the device name + "-" + the channel label.
            String name = TextUtils.isEmpty(device.getNickname()) ? device.getFullNo() : device.getNickname();
            if (device.getChannelList() != null && device.getChannelList().size() > 1) {
                name = TextUtils.isEmpty(channel.getChannelName())
                        ? name + "-" + getString(R.string.alarm_channel, channel.getChannel()) : channel.getChannelName();
            }
            return name;
        }
    }

    // region 初始化

    @Override
    protected void initSettings() {
        // Decided before the UI exists; initUi shows the toast and finishes when this is set.
        initFailed = !readIntent(getIntent());
    }

    @Override
    protected void initUi() {
        super.initUi();
        if (!isScreenOn) {
            // The keep-screen-on flag set by PlayActivity follows the app setting.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        setContentView(R.layout.activity_play_oct);
        mTopBarView = getTopBarView();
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
        soundImg = (ImageView) findViewById(R.id.sound_img);
        streamTV = (TextView) findViewById(R.id.stream_textview);
        multiScreenImg = (ImageView) findViewById(R.id.multiscreen_img);
        fullImg = (ImageView) findViewById(R.id.full_img);

        horLayout = (RelativeLayout) findViewById(R.id.play_hor_layout);
        backHImg = (ImageView) findViewById(R.id.left_himg);
        titleHTV = (TextView) findViewById(R.id.title_htextview);
        soundHImg = (ImageView) findViewById(R.id.sound_himg);
        captureHImg = (ImageView) findViewById(R.id.capture_himg);
        recordHImg = (ImageView) findViewById(R.id.record_himg);
        callHImg = (ImageView) findViewById(R.id.call_himg);
        streamHTV = (TextView) findViewById(R.id.changestream_himg);
        notFullHImg = (ImageView) findViewById(R.id.notfull_himg);
        streamListView = (ListView) findViewById(R.id.stream_listview);

        bottomLayout = findViewById(R.id.play_bottom_layout);
        playFuncGridView = (GridView) findViewById(R.id.playfunc_gridview);
        changeStreamLayout = (LinearLayout) findViewById(R.id.changestream_layout);
        changeStreamGridView = (GridView) findViewById(R.id.changestream_gridview);
        multiScreenLayout = (LinearLayout) findViewById(R.id.multiscreen_layout);
        multiScreenGridView = (GridView) findViewById(R.id.multiscreen_gridview);
        talkLayout = (RelativeLayout) findViewById(R.id.talk_layout);
        talkStateTV = (TextView) findViewById(R.id.talk_state_textview);
        talkButton = (Button) findViewById(R.id.talk_button);
        ptzLayout = (RelativeLayout) findViewById(R.id.ptz_layout);
        alarmListLayout = (LinearLayout) findViewById(R.id.alarm_list_layout);
        alarmListView = (StickyListHeadersListView) findViewById(R.id.alarm_listview);
        alarmNoDataTV = (TextView) findViewById(R.id.alarm_nodata_textview);

        // Every view here is dereferenced, so each id must exist in activity_play_oct.
        View[] clickViews = new View[]{soundImg, streamTV, multiScreenImg, fullImg, backHImg, soundHImg,
                captureHImg, recordHImg, callHImg, streamHTV, notFullHImg,
                findViewById(R.id.changestream_close_img), findViewById(R.id.multiscreen_close_img),
                findViewById(R.id.talk_close_img), findViewById(R.id.ptz_close_img),
                findViewById(R.id.ptz_auto_btn)};
        for (View v : clickViews) {
            v.setOnClickListener(this);
        }
        talkButton.setOnTouchListener(talkTouchListener);
        findViewById(R.id.ptz_up_btn).setOnTouchListener(ptzTouchListener);
        findViewById(R.id.ptz_down_btn).setOnTouchListener(ptzTouchListener);
        findViewById(R.id.ptz_left_btn).setOnTouchListener(ptzTouchListener);
        findViewById(R.id.ptz_right_btn).setOnTouchListener(ptzTouchListener);

        // 播放功能：位置1是录像（PlayFuncAdapter按录像状态换图标）
        playFuncAdapter = new PlayFuncAdapter(this);
        // playFuncClickListener dispatches on position: 0 capture, 1 record, 2 talk, 3 remote, 4
        // PTZ. Reordering these arrays changes what each button does.
        playFuncAdapter.setData(new String[]{getString(R.string.play2_func_capture),
                        getString(R.string.play2_func_record), getString(R.string.play2_func_talk),
                        getString(R.string.play2_func_remote), getString(R.string.play2_func_ptz)},
                new int[]{R.drawable.play2_ic_capture, R.drawable.ic_button_record, R.drawable.play2_ic_talk,
                        R.drawable.play2_ic_remote, R.drawable.play2_ic_ptz});
        playFuncGridView.setAdapter(playFuncAdapter);
        playFuncGridView.setOnItemClickListener(playFuncClickListener);

        // 码流：竖屏网格、横屏列表
        streamNames = getResources().getStringArray(R.array.array_play2_stream);
        changeStreamAdapter = new ChangeStreamAdapter(this);
        changeStreamGridView.setAdapter(changeStreamAdapter);
        changeStreamGridView.setOnItemClickListener(streamClickListener);
        streamAdapter = new StreamAdapter(this);
        int[] streamImgs = new int[streamNames.length];
        for (int i = 0; i < streamImgs.length; i++) {
            streamImgs[i] = R.drawable.play2_ic_stream;
        }
        streamAdapter.setData(streamNames, streamImgs);
        streamListView.setAdapter(streamAdapter);
        streamListView.setOnItemClickListener(streamClickListener);

        // 分屏：MutiScreenAdapter maps position 0, 1, 2 to 4, 9, 16 windows and any other to 1
        mutiScreenAdapter = new MutiScreenAdapter(this);
        // The order must match the adapter's mapping (4, 9, 16, 1) and the selection index set in
        // onClick for multiscreen_img.
        mutiScreenAdapter.setData(new String[]{getString(R.string.play2_screen_4), getString(R.string.play2_screen_9),
                        getString(R.string.play2_screen_16), getString(R.string.play2_screen_1)},
                new int[]{R.drawable.play2_ic_screen_4, R.drawable.play2_ic_screen_9, R.drawable.play2_ic_screen_16,
                        R.drawable.play2_ic_screen_1});
        multiScreenGridView.setAdapter(mutiScreenAdapter);
        multiScreenGridView.setOnItemClickListener(multiScreenClickListener);

        playViewPager.addOnPageChangeListener(pageChangeListener);
        // Registered before the initFailed check; freeMe unregisters only when registered.
        EventBus.getDefault().register(this);

        if (initFailed) {
            ToastUtil.show(this, R.string.connect_failed);
            finish();
            return;
        }
        // getResources() resets the configuration here, so the screen size tells the orientation.
        if (mScreenWidth > mScreenHeight) {
            // Recreated while turned (full screen kept by the requested orientation).
            isFullScreen = true;
            fullScreen(true);
            setLandscapeLayout();
        } else {
            setPortraitLayout();
        }
        // Builds the pages, which also starts connecting the first page.
        startPlay();
    }

    /**
     * Reads the extras and builds the play list. Returns false when there is nothing to play.
     */
    private boolean readIntent(Intent intent) {
        isLanFunction = intent.getBooleanExtra("isLanFunction", false);
        isScreenOn = intent.getBooleanExtra("isScreenOn", false);
        isConnectAll = intent.getBooleanExtra("isConnectAll", false);
        channelIndex = intent.getIntExtra("channelIndex", 0);
        mDevice = null;
        if (isLanFunction) {
            // LAN play is a visitor with deviceIndex -1, so no use-rate update, no alarm list and
            // no device-list index are used.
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
            // The alarm popup opens the screen without a guid.
            playFlag = TextUtils.isEmpty(guid) ? PLAY_FLAG_ALARM : PLAY_FLAG_DEVICE_LIST;
            List<Device> devices = AppBridgeUtil.getDeviceList(this);
            if (!TextUtils.isEmpty(guid)) {
                // The guid takes priority; deviceIndex is only the fallback.
                mDevice = AppBridgeUtil.getDeviceByGuid(guid);
            }
            if (mDevice == null && devices != null && deviceIndex >= 0 && deviceIndex < devices.size()) {
                mDevice = devices.get(deviceIndex);
            }
            if (mDevice != null && devices != null) {
                // deviceIndex is re-read so it matches the device actually found, and is -1 when
                // that device is not in the list.
                deviceIndex = devices.indexOf(mDevice);
            }
        }
        // With no device or no channels, the screen closes instead of showing an empty pager.
        if (mDevice == null || mDevice.getChannelList() == null || mDevice.getChannelList().size() == 0) {
            MyLog.e(TAG, "no device to play: deviceIndex=" + deviceIndex + ";lan=" + isLanFunction);
            return false;
        }
        buildWindows();
        return !windowList.isEmpty();
    }

    private Device buildLanDevice(Intent intent) {
        boolean isIpConn = intent.getBooleanExtra("isIpConn", false);
        String number = intent.getStringExtra("mFormNumber");
        // An empty form number yields no device, so readIntent returns false.
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        Device device = new Device();
        device.setGuid(number);
        device.setNickname(number);
        device.setUser(intent.getStringExtra("mFormUser"));
        device.setPwd(intent.getStringExtra("mFormPwd"));
        if (isIpConn) {
            // mFormNumber holds the address; PlayUtil.connectDevice takes the IP route.
            device.setIp(number);
            device.setPort(intent.getIntExtra("mFormPort", PlayConsts.IPC_DEFAULT_PORT));
        }
        // A missing or non-positive count becomes one channel; channels are numbered from 1.
        int count = intent.getIntExtra("mChannelCount", 1);
        if (count < 1) {
            count = 1;
        }
        Channel[] channels = new Channel[count];
        for (int i = 0; i < count; i++) {
            channels[i] = new Channel();
            channels[i].setChannel(i + 1);
        }
        device.setChns(channels);
        return device;
    }

    /**
     * One window per channel: the opened device only, or all Oct devices in the multi-device play
     * mode. Window indexes follow the list order.
     */
    private void buildWindows() {
        windowList.clear();
        ArrayList<Device> devices = new ArrayList<Device>();
        List<Device> all = isLanFunction ? null : AppBridgeUtil.getDeviceList(this);
        // Multi-device play needs the device list, the multi-device mode, and the opened device to
        // be in that list; otherwise only the opened device is played.
        if (all != null && !PlaySettings.getInstance().isSingleDevPlayMode() && all.contains(mDevice)) {
            // Earlier devices are left out when their windows would leave none for the opened one.
            int first = all.indexOf(mDevice);
            int count = mDevice.getChannelList().size();
            // Walks backwards while the windows still fit in 64. With earlier devices of 32, 20
            // and 16 channels before an opened one of 8: 8+16=24 and 24+20=44 are taken, 44+32=76
            // is not, so the list starts at the 20-channel device. Devices after the opened one
            // fill the rest up to 64.
            while (first > 0) {
                MyList<Channel> channels = all.get(first - 1).getChannelList();
                int size = channels == null ? 0 : channels.size();
                if (count + size > MAX_WINDOW_COUNT) {
                    break;
                }
                first--;
                count += size;
            }
            devices.addAll(all.subList(first, all.size()));
        } else {
            devices.add(mDevice);
        }
        mDeviceBaseIndex = 0;
        int index = 0;
        for (Device device : devices) {
            MyList<Channel> channels = device.getChannelList();
            if (channels == null) {
                continue;
            }
            if (device == mDevice) {
                mDeviceBaseIndex = index;
            }
            // Channels past window 63 are left without a window.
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
        int count = mDevice.getChannelList().size();
        // channelIndex is clamped into the opened device's channels: 5 on a 4-channel device
        // becomes 3, and -1 becomes 0.
        int chn = channelIndex < 0 ? 0 : (channelIndex >= count ? count - 1 : channelIndex);
        // Kept inside the list in case the 64 limit cut the opened device's channels.
        selectedIndex = Math.min(mDeviceBaseIndex + chn, windowList.size() - 1);
        screenCount = 1;
        // Connect-all opens 2 to 4 channels in a 4 split and 5 or more in a 9 split; a single
        // channel stays alone.
        if (isConnectAll && count > 1) {
            screenCount = count > 4 ? 9 : 4;
        }
        // The split a double tap returns to: the starting split, or 4 when starting alone.
        lastSplitCount = screenCount > 1 ? screenCount : 4;
        // Window 10 with 9 per page is on page 1.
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
        // Grid side length: 1, 4, 9 and 16 windows give 1, 2, 3 and 4.
        int columns = (int) Math.round(Math.sqrt(screenCount));
        // Rounds up with at least one page: 10 windows at 4 per page give 3 pages.
        int pageCount = Math.max(1, (windowList.size() + screenCount - 1) / screenCount);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int p = 0; p < pageCount; p++) {
            LinearLayout page = new LinearLayout(this);
            page.setOrientation(LinearLayout.VERTICAL);
            for (int r = 0; r < columns; r++) {
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int c = 0; c < columns; c++) {
                    // Window for the cell: page 1, row 1, column 0 of a 4 split is 1*4 + 1*2 + 0 =
                    // 6.
                    int position = p * screenCount + r * columns + c;
                    View cell;
                    if (position < windowList.size()) {
                        cell = bindWindowView(inflater, windowList.get(position));
                    } else {
                        // Cells past the last window are blank fillers.
                        cell = new View(this);
                        cell.setBackgroundResource(R.color.play2_play_bg);
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
                            ViewGroup.LayoutParams.MATCH_PARENT, 1f);
                    if (columns > 1) {
                        lp.setMargins(1, 1, 1, 1);
                    }
                    row.addView(cell, lp);
                }
                page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            }
            page.setBackgroundResource(R.color.play2_window_divider);
            pageViews.add(page);
        }
        // Follows the selected window, clamped to the last page.
        currentPage = Math.min(selectedIndex / screenCount, pageCount - 1);
        pagerAdapter = new PlaybackViewPagerAdapter(pageViews);
        playViewPager.setAdapter(pagerAdapter);
        playViewPager.setCurrentItem(currentPage, false);
        updatePageText();
        updateSelectedBorder();
        // Connects only after every window has its new views, so connect and open use the current
        // surfaces.
        connectCurrentPage();
    }

    private View bindWindowView(LayoutInflater inflater, final PlayWindow w) {
        // Each build gives the window new views, replacing rootView and holder.
        View view = inflater.inflate(R.layout.item_play_window_oct, null);
        w.rootView = view;
        w.surfaceView = (SurfaceView) view.findViewById(R.id.window_surface);
        w.loadingBar = (ProgressBar) view.findViewById(R.id.window_loading);
        w.linkStateTV = (TextView) view.findViewById(R.id.window_linkstate);
        w.whyTV = (TextView) view.findViewById(R.id.window_why_textview);
        w.nameTV = (TextView) view.findViewById(R.id.window_name_textview);
        w.borderView = view.findViewById(R.id.window_border);
        w.nameTV.setText(w.getName());
        w.surfaceReady = false;
        w.holder = w.surfaceView.getHolder();
        final SurfaceHolder holder = w.holder;
        holder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // A callback from a holder the window no longer uses (an older page) must not
                // touch the window.
                if (holder != w.holder) {
                    return;
                }
                w.surfaceReady = true;
                // A surface recreated under an open stream only gets attached again; otherwise
                // this may be the last condition openStream was waiting for.
                if (w.streamOpen) {
                    PlayUtil.resumeSurface(w.index, surfaceHolder.getSurface());
                } else {
                    openStream(w);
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
                // Claiming onDown makes the detector receive the rest of the gesture, so taps and
                // double taps are seen.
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
                // Zoom and drag only in single screen, once a picture is showing.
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
            // Shown 1-based, for example page 2 of 3.
            pageTV.setText(getString(R.string.play2_page, currentPage + 1, pageCount));
        } else {
            pageTV.setVisibility(View.GONE);
        }
    }

    private void updateSelectedBorder() {
        for (PlayWindow w : windowList) {
            if (w.borderView != null) {
                // The border marks the selected window only in a split screen.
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
        titleHTV.setText(title);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // setCurrentItem from code sets currentPage first, so those calls do not connect a
            // second time here.
            if (position == currentPage) {
                return;
            }
            currentPage = position;
            int first = position * screenCount;
            // A swipe moves the selection to the first window of the new page, unless the
            // selection is already on it.
            if (selectedIndex / screenCount != position && first < windowList.size()) {
                selectWindow(first);
            }
            updatePageText();
            connectCurrentPage();
        }
    };

    private boolean isOnCurrentPage(PlayWindow w) {
        // A window's page is its index divided by windows per page.
        return w.index / screenCount == currentPage;
    }

    /**
     * Connects the windows of the page shown and disconnects the others.
     */
    private void connectCurrentPage() {
        for (PlayWindow w : windowList) {
            if (isOnCurrentPage(w)) {
                // Closing the screen still disconnects off-page windows but starts no new
                // connections.
                if (!isFinishing()) {
                    connectWindow(w);
                }
            } else {
                // Otherwise a window leaving the page would reconnect as soon as its disconnect
                // finished.
                w.pendingConnect = false;
                disconnectWindow(w);
            }
        }
    }

    private void selectWindow(int index) {
        if (index == selectedIndex || index < 0 || index >= windowList.size()) {
            return;
        }
        // Must come before selectedIndex changes, because stopAllFunc stops on the selected
        // window.
        stopAllFunc();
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
        // A tap on a closed or failed window is the only way to retry a failure.
        if (!w.state.isConnected() && !w.state.isConnecting()) {
            // A closed or failed window connects again on a tap.
            connectWindow(w);
        } else if (isFullScreen) {
            toggleHorBar();
        }
    }

    /**
     * A double tap shows the window alone, or returns to the split screen it came from.
     */
    private void onWindowDoubleTap(PlayWindow w) {
        selectWindow(w.index);
        if (screenCount > 1) {
            lastSplitCount = screenCount;
            // A double tap shows the window alone; in single screen it goes back to the last
            // split, provided there is more than one window.
            changeScreenCount(1);
        } else if (lastSplitCount > 1 && windowList.size() > 1) {
            changeScreenCount(lastSplitCount);
        }
    }

    /**
     * Replaced in buildWindows before use.
     */
    private int lastSplitCount = 1;

    private void changeScreenCount(int count) {
        if (count == screenCount) {
            return;
        }
        // Stops functions before the layout and the I-frame setting change.
        stopAllFunc();
        screenCount = count;
        // New views are bound for every window; the old surfaces are released with their pages.
        for (PlayWindow w : windowList) {
            // With the holder cleared, the old views' callbacks can no longer act on the window,
            // apart from pausing in surfaceDestroyed.
            w.holder = null;
        }
        buildPages();
        // Many small windows only need key frames.
        for (PlayWindow w : windowList) {
            if (w.streamOpen) {
                // More than 4 windows per page take key frames only; 4 or fewer take the full
                // stream again.
                PlayUtil.octSendOnlyIFrame(w.index, screenCount > 4);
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
        if (w.state.isConnected() || w.state.isConnecting()) {
            return;
        }
        // The library still holds this window; finishDisconnect reconnects once it is released.
        if (w.state.isDisconnecting()) {
            // Connect again once the native disconnect has finished.
            w.pendingConnect = true;
            return;
        }
        w.state.setConnecting(true);
        w.channel.setConnecting(true);
        w.failedCode = 0;
        w.failedMsg = null;
        w.dataReceived = false;
        w.playing = false;
        refreshWindowState(w);
        // The surface is read on the UI thread; connectDevice runs in the background.
        final Surface surface = (w.surfaceReady && w.holder != null) ? w.holder.getSurface() : null;
        // The scene path is passed only with scenes on, otherwise "".
        final String scenePath = PlaySettings.getInstance().isSceneOn() ? getScenePath(w) : "";
        BackgroundHandler.execute(new SimpleTask() {
            int result = -1;

            @Override
            public void doInBackground() {
                result = PlayUtil.connectDevice(w.channel, w.device, surface, scenePath);
                MyLog.e(TAG, "connectDevice,window=" + w.index + ";result=" + result);
            }

            @Override
            public void onFinish(boolean canceled) {
                // A negative result is a failure reported through the handler with arg2 = result.
                // Otherwise the outcome comes later as 161.
                if (result < 0) {
                    handler.sendMessage(handler.obtainMessage(WHAT_CONNECT_FAILED, w.index, result, null));
                }
            }
        });
    }

    private void disconnectWindow(PlayWindow w) {
        // Nothing is done for an idle window, nor for one already disconnecting.
        if (!w.state.isConnected() && !w.state.isConnecting()) {
            return;
        }
        if (w.index == selectedIndex) {
            stopAllFunc();
        }
        // Must run before closeStream, which clears playing, because saveScene needs playing set.
        saveScene(w);
        closeStream(w);
        w.state.setConnected(false);
        w.state.setConnecting(false);
        // The window stays disconnecting until 161 confirms or 3 s pass; connectWindow holds off
        // until then.
        w.state.setDisconnecting(true);
        w.channel.setConnected(false);
        w.channel.setConnecting(false);
        w.channel.setAgreeTextChat(false);
        w.dataReceived = false;
        w.playing = false;
        PlayUtil.disConnectWindow(w.index);
        // Removes only this window's timeout, since the message object is the window.
        handler.removeMessages(WHAT_DISCONNECT_TIMEOUT, w);
        handler.sendMessageDelayed(handler.obtainMessage(WHAT_DISCONNECT_TIMEOUT, w.index, 0, w), DISCONNECT_TIMEOUT);
        refreshWindowState(w);
    }

    /**
     * Opens the stream when the window is connected, the device data has arrived, the surface
     * exists and the screen is in front. A quality other than the default is opened as chosen.
     */
    private void openStream(PlayWindow w) {
        // All of these must hold. Each event that completes one of them (161, 162, surface
        // creation, onResume, return from playback) calls this again.
        if (w.streamOpen || !w.state.isConnected() || !w.dataReceived || !w.surfaceReady
                || w.holder == null || !isActivityResumed || w.state.isPlayBack()) {
            return;
        }
        Surface surface = w.holder.getSurface();
        boolean res;
        // The default opens with the surface; any other quality switches the stream and attaches
        // the surface after.
        if (w.stream == DEFAULT_STREAM) {
            res = PlayUtil.octStreamOpen(w.index, w.channel.getChannel(), surface);
        } else {
            res = PlayUtil.octChangeStream2(w.index, w.channel.getChannel(), w.stream);
            PlayUtil.resumeSurface(w.index, surface);
        }
        MyLog.e(TAG, "openStream,window=" + w.index + ";stream=" + w.stream + ";res=" + res);
        if (res) {
            w.streamOpen = true;
            // The key-frame-only setting is applied again to every newly opened stream.
            PlayUtil.octSendOnlyIFrame(w.index, screenCount > 4);
        } else if (w.stream != DEFAULT_STREAM) {
            // If reopening at a chosen quality fails, the whole connection is dropped.
            PlayUtil.disConnectWindow(w.index);
        }
        refreshWindowState(w);
    }

    private void closeStream(PlayWindow w) {
        if (w.streamOpen) {
            PlayUtil.octStreamClose(w.index);
            w.streamOpen = false;
            w.playing = false;
        }
    }

    private void resetViewPort(PlayWindow w, int width, int height) {
        // Zero sizes come from views not yet laid out and are ignored.
        if (width <= 0 || height <= 0) {
            return;
        }
        // Resets any zoom: the viewport goes back to the whole view.
        w.channel.setLastPortLeft(0);
        w.channel.setLastPortBottom(0);
        w.channel.setLastPortWidth(width);
        w.channel.setLastPortHeight(height);
        if (w.streamOpen) {
            PlayUtil.setViewPort(w.index, 0, 0, width, height);
        }
    }

    private void changeStream(int position) {
        PlayWindow w = getSelectedWindow();
        if (!checkPlaying(w)) {
            return;
        }
        if (position < 0 || position >= streamNames.length) {
            return;
        }
        // List position p selects stream p + 1: position 0 is stream 1.
        int stream = position + 1;
        hidePanels();
        streamListView.setVisibility(View.GONE);
        // Picking the current quality only closes the panels.
        if (stream == w.stream) {
            return;
        }
        // Recording, listening and talking stop before the stream changes.
        stopAllFunc();
        boolean res = PlayUtil.octChangeStream(w.index, w.channel.getChannel(), stream);
        if (res) {
            w.stream = stream;
            // playing stays false until the new stream's first picture, which also hides the
            // "changing" text.
            w.playing = false;
            changingStreamTV.setVisibility(View.VISIBLE);
            refreshWindowState(w);
        } else {
            ToastUtil.show(this, R.string.play2_stream_change_failed);
            // The old stream may have been closed already: it is opened again as it was.
            PlayUtil.octStreamClose(w.index);
            w.streamOpen = false;
            w.playing = false;
            openStream(w);
        }
        updateStreamViews();
    }

    private void updateStreamViews() {
        PlayWindow w = getSelectedWindow();
        // With no window, the default quality is shown. An out-of-range position shows an empty
        // name.
        int position = w == null ? DEFAULT_STREAM - 1 : w.stream - 1;
        String name = position >= 0 && position < streamNames.length ? streamNames[position] : "";
        streamTV.setText(name);
        streamHTV.setText(name);
        changeStreamAdapter.setSelectedIndex(position);
        changeStreamAdapter.notifyDataSetChanged();
        streamAdapter.setSelectedIndex(position);
        streamAdapter.notifyDataSetChanged();
    }

    private String getScenePath(PlayWindow w) {
        // For example SCENE_PATH + full number + "/".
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
        SuperFileUtils.createDirectory(dir);
        // Saved as <channel number> plus IMAGE_JPG_KIND in the device's folder, at quality 100.
        boolean res = Jni.screenShot(w.index, dir + w.channel.getChannel() + PlayConsts.IMAGE_JPG_KIND, 100);
        MyLog.e(TAG, "saveScene,window=" + w.index + ";res=" + res);
    }

    /**
     * Shows the window's state: connecting and loading with the spinner, failures with their
     * text and the "why" link, nothing while playing.
     */
    private void refreshWindowState(PlayWindow w) {
        // Windows whose page views are not built yet have nothing to update.
        if (w.rootView == null) {
            return;
        }
        boolean loading = false;
        String text = "";
        boolean why = false;
        // Priority: connecting, then connected but not playing, then a failure with its code, then
        // plain disconnected.
        if (w.state.isConnecting()) {
            loading = true;
            text = getString(R.string.connecting1);
        } else if (w.state.isConnected()) {
            if (!w.playing) {
                loading = true;
                text = getString(w.streamOpen ? R.string.play2_link_buffering : R.string.play2_link_connected);
            }
        } else if (w.failedCode != 0) {
            text = getFailedText(w.failedCode);
            why = true;
        } else {
            text = getString(R.string.play2_link_disconnected);
        }
        w.loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        w.linkStateTV.setText(text);
        w.linkStateTV.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        w.whyTV.setVisibility(why ? View.VISIBLE : View.GONE);
    }

    private String getFailedText(int code) {
        switch (code) {
            case 4:
                return getString(R.string.connect_failed1);
            case 10:
            case 25:
                return getString(R.string.connfailed_auth);
            case 23:
                return getString(R.string.connect_failed_error17);
            case 42:
                return getString(R.string.connect_failed_error22);
            case 50:
                return getString(R.string.out_of_time);
            default:
                // Any other code is shown in the generic text with the number.
                return getString(R.string.play2_link_failed, code);
        }
    }

    /**
     * JVPlayFaildReasonActivity shows the library's own message when it is a known one, otherwise
     * the failure text with general advice.
     */
    private void showFailedReason(PlayWindow w) {
        Intent intent = new Intent(this, JVPlayFaildReasonActivity.class);
        // The library's own text is used only when both maps know it; otherwise the screen gets
        // the code text and general advice.
        if (w.failedMsg != null && PlayConsts.linkFailedMap.containsKey(w.failedMsg)
                && PlayConsts.linkFailedMethodMap.containsKey(w.failedMsg)) {
            intent.putExtra("errorMsg", w.failedMsg);
        } else {
            intent.putExtra("octConnect", true);
            intent.putExtra("title", getFailedText(w.failedCode));
            intent.putExtra("method", getString(R.string.play2_link_failed_method));
        }
        startActivity(intent);
    }

    /**
     * The failure message is either plain text or JSON carrying it in "msg".
     */
    private String parseFailedMsg(Object obj) {
        if (obj == null) {
            return null;
        }
        String str = obj.toString();
        // A known text is returned unchanged. Otherwise JSON "msg" is used (null when absent), and
        // any non-JSON text is returned as it is.
        if (PlayConsts.linkFailedMap.containsKey(str)) {
            return str;
        }
        try {
            JSONObject json = new JSONObject(str);
            return json.optString("msg", null);
        } catch (Exception e) {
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
        // While finishing, only the recording counter is still updated.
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
            case PlayConsts.CALL_NEW_PICTURE: {
                PlayWindow w = getWindowByIndex(arg1);
                // A picture for a window that is no longer connected is ignored.
                if (w != null && w.state.isConnected()) {
                    w.playing = true;
                    if (w.index == selectedIndex) {
                        changingStreamTV.setVisibility(View.GONE);
                    }
                    if (w.surfaceView != null) {
                        // The first picture of each stream resets the viewport, which also drops
                        // any zoom.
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
                if (alarmDetailsDialog != null && alarmDetailsDialog.isShowing()) {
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
            case 225:
                onRemoteConfig(arg1, obj);
                break;
            case 232:
                onChatStream(arg1, arg2);
                break;
            case WHAT_CONNECT_FAILED: {
                PlayWindow w = getWindowByIndex(arg1);
                // Applies only while still connecting. A result of 0 becomes -1, because
                // failedCode 0 would read as no failure.
                if (w != null && w.state.isConnecting()) {
                    onConnectChange(arg1, arg2 == 0 ? -1 : arg2, null);
                }
                break;
            }
            case WHAT_OPEN_STREAM: {
                // Only windows of the current list count; messages for windows dropped by
                // onNewIntent are ignored.
                PlayWindow w = windowList.contains(obj) ? (PlayWindow) obj : null;
                if (w != null && w.state.isConnected() && !w.dataReceived) {
                    w.dataReceived = true;
                    w.channel.setAgreeTextChat(true);
                    openStream(w);
                }
                break;
            }
            case WHAT_DISCONNECT_TIMEOUT: {
                PlayWindow w = windowList.contains(obj) ? (PlayWindow) obj : null;
                if (w != null && w.state.isDisconnecting()) {
                    finishDisconnect(w);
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
        // 1 is success; any other value is a disconnect or a failure.
        if (result == 1) {
            if (w.state.isDisconnecting()) {
                // Late success for a window that is being closed.
                return;
            }
            boolean wanted = w.state.isConnecting() || w.state.isConnected();
            w.state.setConnecting(false);
            w.state.setConnected(true);
            w.channel.setConnecting(false);
            w.channel.setConnected(true);
            // A success nobody is waiting for, or one for a window no longer on the page, is
            // closed at once.
            if (!wanted || !isOnCurrentPage(w)) {
                // Nobody waits for this window any more.
                disconnectWindow(w);
                return;
            }
            parseConnectInfo(w, obj);
            // The use rate is updated once per opened device, and only for devices from the list.
            if (!useRateUpdated && !isLanFunction && w.device == mDevice && deviceIndex >= 0) {
                useRateUpdated = true;
                AppBridgeUtil.updateDeviceUseRate(this, deviceIndex);
            }
            handler.removeMessages(WHAT_OPEN_STREAM, w);
            // Fallback in case 162 does not come within OPEN_STREAM_DELAY.
            handler.sendMessageDelayed(handler.obtainMessage(WHAT_OPEN_STREAM, index, 0, w), OPEN_STREAM_DELAY);
            refreshWindowState(w);
        } else {
            // Read before the flags below are cleared.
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
            w.streamOpen = false;
            w.playing = false;
            // The expected confirmation of our own disconnect: only the pending reconnect remains.
            if (wasDisconnecting) {
                finishDisconnect(w);
                return;
            }
            // -3 and 2 report a disconnect the app asked for; the others are failures.
            if (result != -3 && result != 2 && wasActive) {
                w.failedCode = result;
                w.failedMsg = parseFailedMsg(obj);
                // The library keeps a failed window; it is released before any new attempt, and
                // a retry waits for that.
                w.state.setDisconnecting(true);
                PlayUtil.disConnectWindow(w.index);
                handler.removeMessages(WHAT_DISCONNECT_TIMEOUT, w);
                handler.sendMessageDelayed(handler.obtainMessage(WHAT_DISCONNECT_TIMEOUT, w.index, 0, w),
                        DISCONNECT_TIMEOUT);
            }
            refreshWindowState(w);
            // The alarm dialog's look button follows the connection of the window it was opened
            // for.
            if (alarmDetailsDialog != null && alarmDetailsDialog.isShowing() && alarmDialogIndex == w.index) {
                alarmDetailsDialog.updateLookBtn(false);
            }
        }
    }

    private void finishDisconnect(PlayWindow w) {
        // Cancels the timeout when the confirmation came first.
        handler.removeMessages(WHAT_DISCONNECT_TIMEOUT, w);
        w.state.setDisconnecting(false);
        refreshWindowState(w);
        if (w.pendingConnect) {
            w.pendingConnect = false;
            // A window that left the page in the meantime stays closed.
            if (isOnCurrentPage(w)) {
                connectWindow(w);
            }
        }
    }

    /**
     * 161 success data: userDataLen &gt; 0 marks a stream with VI frames (passed on to recording);
     * an inner "msg" may carry dev_type (3 and 4 are IPCs).
     */
    private void parseConnectInfo(PlayWindow w, Object obj) {
        if (obj == null || "".equalsIgnoreCase(obj.toString())) {
            return;
        }
        try {
            JSONObject json = new JSONObject(obj.toString());
            if (json.has("userDataLen")) {
                w.channel.setSupportVIFrame(json.optInt("userDataLen") > 0);
            }
            String msg = json.optString("msg");
            if (!TextUtils.isEmpty(msg) && msg.startsWith("{")) {
                JSONObject msgJson = new JSONObject(msg);
                int devType = msgJson.optInt("dev_type", -1);
                if (devType == 3 || devType == 4) {
                    w.deviceType = PlayConsts.DEVICE_TYPE_IPC;
                }
            }
        } catch (Exception e) {
            MyLog.e(TAG, "parseConnectInfo:" + e.getMessage());
        }
    }

    /**
     * 162: the device data; the text channel is now usable, so the stream opens and the device
     * abilities are asked for.
     */
    private void onNormalData(int index, Object obj) {
        PlayWindow w = getWindowByIndex(index);
        if (w == null || !w.state.isConnected()) {
            return;
        }
        // 162 arrived, so the fallback open is not needed.
        handler.removeMessages(WHAT_OPEN_STREAM, w);
        if (obj != null) {
            w.streamData = obj.toString();
            try {
                JSONObject json = new JSONObject(obj.toString());
                if (json.has(PlayConsts.TAG_PLAY_DEVICE_TYPE)) {
                    // The device type from 162 overrides the one taken from 161.
                    w.deviceType = json.optInt(PlayConsts.TAG_PLAY_DEVICE_TYPE, w.deviceType);
                }
                w.isJFH = json.optBoolean(PlayConsts.TAG_PLAY_IS_JFH, false);
            } catch (Exception e) {
                MyLog.e(TAG, "normalData:" + e.getMessage());
            }
        }
        w.dataReceived = true;
        w.channel.setAgreeTextChat(true);
        openStream(w);
        // Asked for after 162, since the text channel is usable only from then on.
        requestHwInfo(w);
        if (alarmDetailsDialog != null && alarmDetailsDialog.isShowing() && alarmDialogIndex == w.index) {
            alarmDetailsDialog.updateLookBtn(true);
        }
    }

    private String getDigest(Device device, String method) {
        // Same digest as the settings screens: MD5 of user + method + password.
        return RegularUtil.hashKeyForDisk(device.getUser() + method + device.getPwd());
    }

    private void requestHwInfo(PlayWindow w) {
        String cmdStr = "{\"method\":\"" + PlayConsts.METHOD_GET_DEV_HW_INFO + "\",\"param\":{\"channelid\":0},"
                + "\"user\":{\"digest\":\"" + getDigest(w.device, PlayConsts.METHOD_GET_DEV_HW_INFO)
                + "\",\"name\":\"" + w.device.getUser() + "\"}}";
        PlayUtil.octSendString(w.index, cmdStr);
    }

    /**
     * 225: replies sent through PlayUtil.octSendString; dev_get_hwinfo tells PTZ and voice
     * customisation support.
     */
    private void onRemoteConfig(int index, Object obj) {
        PlayWindow w = getWindowByIndex(index);
        if (w == null || obj == null) {
            return;
        }
        try {
            com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSONObject.parseObject(obj.toString());
            // Other 225 replies are left to other handlers.
            if (json == null || !PlayConsts.METHOD_GET_DEV_HW_INFO.equals(json.getString(PlayConsts.FLAG_METHOD))) {
                return;
            }
            String result = json.getString(PlayConsts.FLAG_RESULT);
            if (TextUtils.isEmpty(result)) {
                return;
            }
            com.alibaba.fastjson.JSONObject info = com.alibaba.fastjson.JSONObject.parseObject(result);
            // Keys that are absent leave the value at -1, unknown.
            if (info.containsKey(PlayConsts.TAG_PTZ_SUPPORT)) {
                w.ptzSupport = info.getBooleanValue(PlayConsts.TAG_PTZ_SUPPORT) ? 1 : 0;
            }
            if (info.containsKey(PlayConsts.TAG_VOICE_RECORD_SUPPORT)) {
                w.voiceCustomSupport = info.getBooleanValue(PlayConsts.TAG_VOICE_RECORD_SUPPORT) ? 1 : 0;
            }
        } catch (Exception e) {
            MyLog.e(TAG, "remoteConfig:" + e.getMessage());
        }
    }

    // endregion

    // region 功能：抓拍、录像、监听、对讲、云台

    private AdapterView.OnItemClickListener playFuncClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0:
                    doCapture();
                    break;
                case 1:
                    doRecord();
                    break;
                case 2:
                    toggleTalk();
                    break;
                case 3:
                    PlayWindow w = getSelectedWindow();
                    if (checkConnected(w)) {
                        // An empty acBuffStr opens ordinary playback, not an alarm recording.
                        jumpRemotePlay(JVPlayActivity.this, w.index, w.channel.getChannel(), "", "",
                                w.channel.isSupportVIFrame());
                    }
                    break;
                case 4:
                    showPtz();
                    break;
                default:
                    break;
            }
        }
    };

    private boolean checkConnected(PlayWindow w) {
        if (w == null || !w.state.isConnected()) {
            ToastUtil.show(this, R.string.wait_connect);
            return false;
        }
        return true;
    }

    private boolean checkPlaying(PlayWindow w) {
        // Requires an open stream; a first picture is not needed.
        if (w == null || !w.state.isConnected() || !w.streamOpen) {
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
        // Stopping a recording is always allowed; starting one needs a playing window.
        if (w == null || (!recording && !checkPlaying(w))) {
            return;
        }
        // The same call starts and stops recording; stopAllFunc uses it to stop.
        record(selectedIndex, w.channel.getChannel(), true, w.channel.isSupportVIFrame());
        updateFuncIcons();
    }

    private void doSound() {
        PlayWindow w = getSelectedWindow();
        // Turning sound off is always allowed; turning it on needs a playing window.
        if (!isPlayingAudio && !checkPlaying(w)) {
            return;
        }
        sound(selectedIndex);
        if (w != null) {
            w.state.setPlayAudio(isPlayingAudio);
        }
        updateFuncIcons();
    }

    private void updateFuncIcons() {
        playFuncAdapter.setRecordOpen(recording);
        playFuncAdapter.setSoundOpen(isPlayingAudio);
        playFuncAdapter.notifyDataSetChanged();
        recordHImg.setImageResource(recording ? R.drawable.ic_recording : R.drawable.ic_record_hor);
        int soundRes = isPlayingAudio ? R.drawable.ic_sound_on_hor : R.drawable.ic_sound_off_hor;
        soundImg.setImageResource(soundRes);
        soundHImg.setImageResource(soundRes);
        callHImg.setImageResource(isTalking ? R.drawable.play2_ic_talking : R.drawable.play2_ic_talk);
    }

    private void toggleTalk() {
        // A second press cancels a talk that is still opening, too.
        if (isTalking || isTalkOpening) {
            closeTalk();
            return;
        }
        PlayWindow w = getSelectedWindow();
        if (!checkPlaying(w)) {
            return;
        }
        // The talk is set to opening before the request; the answer comes as 232.
        isTalkOpening = true;
        talkIndex = w.index;
        showPanel(talkLayout);
        talkStateTV.setText(R.string.play2_talk_opening);
        talkButton.setEnabled(false);
        // A request refused at once undoes the opening state immediately.
        if (!PlayUtil.octChatOpen(w.index)) {
            isTalkOpening = false;
            talkIndex = -1;
            hidePanels();
            ToastUtil.show(this, R.string.play2_talk_open_failed);
        }
        updateFuncIcons();
    }

    /**
     * 232: the talk channel answered; arg2 2 means the device refused.
     */
    private void onChatStream(int index, int result) {
        // Answers for another window, or those arriving after the talk was closed, are ignored.
        if (!isTalkOpening || index != talkIndex) {
            return;
        }
        isTalkOpening = false;
        if (result == 2) {
            talkIndex = -1;
            hidePanels();
            ToastUtil.show(this, R.string.play2_talk_refused);
        } else {
            isTalking = true;
            PlayWindow w = getWindowByIndex(index);
            if (w != null) {
                w.state.setAudioWorking(true);
            }
            talkButton.setEnabled(true);
            talkStateTV.setText(R.string.play2_talk_hold);
        }
        updateFuncIcons();
    }

    private void closeTalk() {
        if (talkIndex >= 0) {
            // Sending stops before the talk channel closes.
            if (isSpeaking) {
                PlayUtil.stopRecordSendAudio(talkIndex);
            }
            PlayUtil.octChatClose(talkIndex);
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
            // Returns false so the button does not take touches when no talk is open.
            if (!isTalking || talkIndex < 0) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // isSpeaking is set only when sending really started, so release stops only
                    // what was started.
                    isSpeaking = PlayUtil.startRecordSendAudio(talkIndex, false);
                    talkStateTV.setText(R.string.play2_talk_speaking);
                    v.setPressed(true);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isSpeaking) {
                        PlayUtil.stopRecordSendAudio(talkIndex);
                    }
                    isSpeaking = false;
                    talkStateTV.setText(R.string.play2_talk_hold);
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
        if (w.ptzSupport == 0) {
            ToastUtil.show(this, R.string.play2_ptz_not_support);
            return;
        }
        showPanel(ptzLayout);
    }

    /**
     * Direction keys move while pressed: ptz_move_start with the pan/tilt speeds, then
     * ptz_move_stop on release.
     */
    private View.OnTouchListener ptzTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PlayWindow w = getSelectedWindow();
            if (w == null || !w.state.isConnected()) {
                return false;
            }
            int id = v.getId();
            int pan = 0;
            int tilt = 0;
            if (id == R.id.ptz_left_btn) {
                // Left is positive pan and right is negative; up is positive tilt and down is
                // negative.
                pan = PTZ_SPEED;
            } else if (id == R.id.ptz_right_btn) {
                pan = -PTZ_SPEED;
            } else if (id == R.id.ptz_up_btn) {
                tilt = PTZ_SPEED;
            } else if (id == R.id.ptz_down_btn) {
                tilt = -PTZ_SPEED;
            }
            // A JSON fragment without braces; the same one goes out with the start (true) and the
            // stop (false).
            String cmdStr = "\"panLeft\":" + pan + ",\"tiltUp\":" + tilt;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isPtzMoving = true;
                    v.setPressed(true);
                    PlayUtil.sendCtrlCMDLongPush(w.index, id, true, PTZ_SPEED, cmdStr, false, false,
                            w.device.getUser(), w.device.getPwd());
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    // The stop is sent only if a press started the move.
                    if (isPtzMoving) {
                        isPtzMoving = false;
                        PlayUtil.sendCtrlCMDLongPush(w.index, id, false, PTZ_SPEED, cmdStr, false, false,
                                w.device.getUser(), w.device.getPwd());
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
        PlayUtil.sendCtrlCMDLongPush(w.index, R.id.ptz_auto_btn, true, PTZ_SPEED, "\"speed\":" + PTZ_SPEED,
                true, false, w.device.getUser(), w.device.getPwd());
    }

    /**
     * Stops recording, listening and talking; they all run on the selected window.
     */
    private void stopAllFunc() {
        // Everything here acts on selectedIndex, so callers run this before changing the
        // selection.
        if (recording) {
            PlayWindow w = getSelectedWindow();
            // With no window, channel 0 is passed.
            record(selectedIndex, w == null ? 0 : w.channel.getChannel(), true,
                    w != null && w.channel.isSupportVIFrame());
        }
        if (isPlayingAudio) {
            PlayUtil.stopAudioMonitor(selectedIndex);
            isPlayingAudio = false;
            PlayWindow w = getSelectedWindow();
            if (w != null) {
                w.state.setPlayAudio(false);
            }
        }
        if (isTalking || isTalkOpening) {
            closeTalk();
        }
        if (isPtzMoving) {
            isPtzMoving = false;
        }
        updateFuncIcons();
    }

    // endregion

    // region 回放与设置

    /**
     * 远程回放。The playback screen works on the same window, so the live stream is closed first
     * and opened again on return. A non-empty acBuffStr plays that alarm recording at alarmTime.
     */
    public void jumpRemotePlay(Context context, int index, int channel, String acBuffStr, String alarmTime,
                               boolean isSupportVIFrame) {
        PlayWindow w = getWindowByIndex(index);
        if (!checkConnected(w)) {
            return;
        }
        stopAllFunc();
        hidePanels();
        // The stream closes first. The playBack flag then keeps openStream from reopening it until
        // onActivityResult.
        closeStream(w);
        w.state.setPlayBack(true);
        refreshWindowState(w);
        boolean isAlarm = !TextUtils.isEmpty(acBuffStr);
        Intent intent = new Intent(context, JVRemotePlayActivity.class);
        intent.putExtra("indexOfChannel", index);
        intent.putExtra("channelOfChannel", channel);
        intent.putExtra("isSupportVIFrame", isSupportVIFrame);
        // An unknown type is passed as 0.
        intent.putExtra("DeviceType", w.deviceType < 0 ? 0 : w.deviceType);
        intent.putExtra("isJFH", w.isJFH);
        intent.putExtra("isAlarm", isAlarm);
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
        List<Device> devices = isLanFunction ? null : AppBridgeUtil.getDeviceList(this);
        if (devices != null) {
            // -1 for LAN play or for a device not in the list.
            index = devices.indexOf(w.device);
        }
        Intent intent = new Intent(this, JVDevSettingsMainActivity.class);
        intent.putExtra("isJVPlayActivity", true);
        intent.putExtra("isIPC", w.isIpc());
        intent.putExtra("connectIndex", w.index);
        intent.putExtra("deviceIndex", index);
        intent.putExtra("devFullNo", w.device.getFullNo());
        intent.putExtra("streamData", w.streamData);
        intent.putExtra("isSupportVoiceCustom", w.voiceCustomSupport == 1);
        intent.putExtra("isVisitor", isVisitor);
        intent.putExtra("dev_user", w.device.getUser());
        intent.putExtra("dev_pwd", w.device.getPwd());
        startActivityForResult(intent, REQUEST_DEV_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REMOTE_PLAY || requestCode == REQUEST_DEV_SETTING) {
            for (PlayWindow w : windowList) {
                // Playback ends for every window; onResume then opens the streams again.
                w.state.setPlayBack(false);
            }
            // Only an errorCode extra marks the selected window as lost; without it the window is
            // reused as it was.
            if (resultCode == RESULT_OK && data != null && data.hasExtra("errorCode")) {
                // The child screen lost the connection of the selected window and closed it.
                // Both screens work on the selected window.
                PlayWindow w = getSelectedWindow();
                int errorCode = data.getIntExtra("errorCode", 0);
                if (w != null) {
                    w.state.setConnected(false);
                    w.state.setConnecting(false);
                    w.channel.setConnected(false);
                    w.streamOpen = false;
                    w.playing = false;
                    w.dataReceived = false;
                    // A code of 0 becomes -1 so that the failure is still shown and onResume does
                    // not reconnect automatically.
                    w.failedCode = errorCode == 0 ? -1 : errorCode;
                    refreshWindowState(w);
                }
            }
        }
    }

    // endregion

    // region 报警消息

    private boolean isAlarmListEnabled() {
        // Only the account owner of a listed device sees its alarms.
        return !isLanFunction && !isVisitor && !PlaySettings.getInstance().isFromGuestModule();
    }

    private void initAlarmList() {
        if (!isAlarmListEnabled()) {
            alarmListLayout.setVisibility(View.GONE);
            return;
        }
        alarmListLayout.setVisibility(View.VISIBLE);
        String nick = TextUtils.isEmpty(mDevice.getNickname()) ? mDevice.getFullNo() : mDevice.getNickname();
        // The last argument is true for a single-channel device.
        alarmAdapter = new JVDevAlarmPlayAdapter(this, nick, mDevice.getChannelList().size() <= 1);
        alarmListView.setAdapter(alarmAdapter);
        loadAlarmList();
    }

    private void loadAlarmList() {
        // The device is captured so that a reply arriving after onNewIntent changed mDevice is
        // dropped in showAlarmList.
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
                        alarmNoDataTV.setText(R.string.play2_alarm_list_failed);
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
            // A reply that fails to parse shows as an empty list.
            list = JSON.parseArray(result, AlarmMsgBean.class);
        } catch (Exception e) {
            MyLog.e(TAG, "alarm list:" + e.getMessage());
        }
        if (list == null) {
            list = new ArrayList<AlarmMsgBean>();
        }
        alarmAdapter.setAlarmList(list);
        alarmNoDataTV.setText(R.string.play2_alarm_list_empty);
        alarmNoDataTV.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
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
            // Match on the channel of the opened device; otherwise fall back to its first window.
            if (w.device == mDevice && w.channel.getChannel() == bean.getChannel()) {
                target = w;
                break;
            }
        }
        if (target == null) {
            target = getWindowByIndex(mDeviceBaseIndex);
        }
        if (target == null) {
            return;
        }
        // Brings the window's page into view (which connects it) before the dialog needs its text
        // channel.
        if (!isOnCurrentPage(target)) {
            selectWindow(target.index);
            currentPage = target.index / screenCount;
            playViewPager.setCurrentItem(currentPage, false);
            updatePageText();
            connectCurrentPage();
        } else {
            selectWindow(target.index);
        }
        alarmDialogIndex = target.index;
        if (alarmDetailsDialog == null) {
            alarmDetailsDialog = new AlarmDetailsNewDialog(this);
        }
        // The dialog opens the recording on window idx + channel - 1, which is this window.
        int idx = Math.max(0, target.index - (target.channel.getChannel() - 1));
        alarmDetailsDialog.pop(target.channel, bean, event.getImgSavePath(), idx);
        // An unread alarm is marked read once it has been opened.
        if (bean.isRead() == 0 && alarmAdapter != null) {
            alarmAdapter.updateMsgState(bean.getGuid(), 1);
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
        } else if (id == R.id.capture_himg) {
            doCapture();
        } else if (id == R.id.record_himg) {
            doRecord();
        } else if (id == R.id.call_himg) {
            if (isTalking || isTalkOpening) {
                closeTalk();
            } else {
                // The talk panel is in the portrait part of the screen.
                changeOrientation();
                toggleTalk();
            }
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
                ToastUtil.show(this, R.string.play2_multi_not_support);
            } else {
                // Maps the current split to the adapter's positions: 4→0, 9→1, 16→2, and 1→3.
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
            // A choice of 1 leaves lastSplitCount unchanged, so a double tap returns to the
            // previous split.
            if (count > 1) {
                lastSplitCount = count;
            }
            changeScreenCount(count);
        }
    };

    private void showPanel(View panel) {
        hidePanels();
        panel.setVisibility(View.VISIBLE);
    }

    private void hidePanels() {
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
        // In portrait the player takes the shorter screen side times viewPortion.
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
        lp.height = 0;
        // In landscape the player takes all remaining height.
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
        // Keeps playConfiguration in step with what onConfigurationChanged receives.
        playConfiguration = newConfig;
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
            PlayWindow w = zoomWindow;
            if (w == null || w.surfaceView == null || !w.streamOpen) {
                return;
            }
            int viewWidth = w.surfaceView.getWidth();
            int viewHeight = w.surfaceView.getHeight();
            Channel channel = w.channel;
            int left = channel.getLastPortLeft();
            int bottom = channel.getLastPortBottom();
            int width = channel.getLastPortWidth() <= 0 ? viewWidth : channel.getLastPortWidth();
            int height = channel.getLastPortHeight() <= 0 ? viewHeight : channel.getLastPortHeight();
            switch (gesture) {
                case MyGestureDispatcher.GESTURE_TO_LEFT:
                case MyGestureDispatcher.GESTURE_TO_UP:
                case MyGestureDispatcher.GESTURE_TO_RIGHT:
                case MyGestureDispatcher.GESTURE_TO_DOWN:
                    // A drag does nothing unless the picture is zoomed.
                    if (width <= viewWidth) {
                        return;
                    }
                    left += vector.x;
                    bottom += vector.y;
                    break;
                case MyGestureDispatcher.GESTURE_TO_BIGGER:
                case MyGestureDispatcher.GESTURE_TO_SMALLER: {
                    // Pinching in on an unzoomed picture is ignored.
                    if (width <= viewWidth && distance <= 0) {
                        return;
                    }
                    // The scale step is the pinch vector relative to the view: growing takes the
                    // larger axis, shrinking the smaller.
                    float xFactor = (float) vector.x / viewWidth;
                    float yFactor = (float) vector.y / viewHeight;
                    float factor = yFactor;
                    if (distance > 0) {
                        if (xFactor > yFactor) {
                            factor = xFactor;
                        }
                    } else if (xFactor < yFactor) {
                        factor = xFactor;
                    }
                    // bottom is measured from the view's bottom edge, so the touch y is flipped
                    // against the view height.
                    int xMiddle = middle.x - left;
                    int yMiddle = viewHeight - middle.y - bottom;
                    // A 108 px spread on a 1080 px wide view gives 0.1, so the factor is 1.1 and
                    // width 1080 grows to 1188. The point under the fingers stays put: with left 0
                    // and middle x 540, the new left is 540 - 594 = -54.
                    factor += 1.0f;
                    left = middle.x - (int) (xMiddle * factor);
                    bottom = viewHeight - middle.y - (int) (yMiddle * factor);
                    width = (int) (width * factor);
                    height = (int) (height * factor);
                    if (width > 4000 || height > 4000) {
                        // 最大放大到4000像素
                        return;
                    }
                    // Shrinking below the view snaps back to the whole view.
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
            // The viewport always covers the view. With a 1188 px picture on a 1080 px view, left
            // is kept between -108 and 0.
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
        // Back first closes panels, then the talk, then full screen, and only then the screen.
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
        // The screen is reused (single top): a new device or channel replaces what is shown.
        String guid = intent.getStringExtra("guid");
        // Same device means neither intent is LAN, and either the guid matches or, without a guid,
        // the deviceIndex does.
        boolean sameDevice = mDevice != null && !intent.getBooleanExtra("isLanFunction", false) && !isLanFunction
                && (TextUtils.isEmpty(guid) ? intent.getIntExtra("deviceIndex", -1) == deviceIndex
                : guid.equals(mDevice.getGuid()));
        if (sameDevice) {
            // Only the selection and page change; a channel outside the opened device is ignored.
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
        // getIntent returns the new intent from here on.
        setIntent(intent);
        // Native windows still closing; the new windows with the same indexes wait for that.
        ArrayList<Integer> closing = new ArrayList<Integer>();
        // Read before releaseAll clears the flags and the list.
        for (PlayWindow w : windowList) {
            if (w.state.isConnected() || w.state.isConnecting() || w.state.isDisconnecting()) {
                closing.add(w.index);
            }
        }
        releaseAll();
        if (!readIntent(intent)) {
            ToastUtil.show(this, R.string.connect_failed);
            finish();
            return;
        }
        for (PlayWindow w : windowList) {
            if (closing.contains(w.index)) {
                // A new window on an index still closing waits: connectWindow sets pendingConnect,
                // and the 3 s timeout below then lets it connect.
                w.state.setDisconnecting(true);
                handler.sendMessageDelayed(handler.obtainMessage(WHAT_DISCONNECT_TIMEOUT, w.index, 0, w),
                        DISCONNECT_TIMEOUT);
            }
        }
        // The use rate may be updated again for the new device.
        useRateUpdated = false;
        startPlay();
    }

    @Override
    protected void onResume() {
        // Set before anything opens streams, because openStream requires it.
        isActivityResumed = true;
        super.onResume();
        if (initFailed) {
            return;
        }
        // Windows left while another screen was in front reconnect, streams open again.
        for (PlayWindow w : windowList) {
            if (isOnCurrentPage(w)) {
                // Failed windows are not retried here; they stay failed until a tap.
                if (!w.state.isConnected() && !w.state.isConnecting() && w.failedCode == 0) {
                    connectWindow(w);
                } else {
                    openStream(w);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        isActivityResumed = false;
        if (!initFailed) {
            stopAllFunc();
            // The connections stay (settings and playback use them); only the video stops.
            for (PlayWindow w : windowList) {
                // saveScene must run before closeStream, which clears playing.
                saveScene(w);
                closeStream(w);
                if (w.state.isConnecting()) {
                    // Its result would reach the screen in front instead of this one.
                    disconnectWindow(w);
                    // Cleared so the window does not reconnect when its disconnect finishes while
                    // in the background; onResume reconnects it instead.
                    w.pendingConnect = false;
                }
                refreshWindowState(w);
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
        // Messages still queued for the old windows must not act after the release.
        handler.removeMessages(WHAT_OPEN_STREAM);
        handler.removeMessages(WHAT_CONNECT_FAILED);
        for (PlayWindow w : windowList) {
            w.pendingConnect = false;
            saveScene(w);
            closeStream(w);
            if (w.state.isConnected() || w.state.isConnecting()) {
                w.state.setConnected(false);
                w.state.setConnecting(false);
                w.channel.setConnected(false);
                w.channel.setConnecting(false);
                PlayUtil.disConnectWindow(w.index);
            }
            handler.removeMessages(WHAT_DISCONNECT_TIMEOUT, w);
            // Callbacks from the released views can no longer reach the window.
            w.holder = null;
        }
        windowList.clear();
    }

    @Override
    protected void freeMe() {
        // Also reached after an init failure, so the unregister is guarded.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        releaseAll();
        super.freeMe();
    }

    // endregion
}
