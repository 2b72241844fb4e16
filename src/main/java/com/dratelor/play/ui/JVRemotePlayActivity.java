package com.dratelor.play.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.DotView;
import com.dratelor.base.view.GifView;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.bean.Channel;
import com.dratelor.play.bean.Device;
import com.dratelor.play.bean.RemoteVideo;
import com.dratelor.play.modularization.PlayApplicationLogic;
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.view.PixScrollView;
import com.dratelor.play.view.ScrollHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程回放（录像文件列表）：列出设备SD卡上某天的录像，按文件播放、暂停、拖动进度、快放慢放、
 * 抓拍、本地录像和下载。
 * Three ways in: from the live view with its connection on window indexOfChannel; from an alarm
 * (isAlarm) with the device path of the alarm clip in acBuffStr, played at once; and from the
 * device list (isNeedConnect) with the device in deviceJson, where this screen opens its own
 * connection first and closes it when it finishes. The file list is searched with the old
 * protocol unless hasTimeStamp is set; the reply tells which form it is in, so both are read.
 */
public class JVRemotePlayActivity extends PlayActivity {

    private static final String TAG = "JVRemotePlayActivity";

    /** 下载录像文件，arg1为列表位置 */
    private static final int WHAT_REMOTE_DOWNLOAD_FILE = 4099;
    /** 时间轴滑动后播放对应文件，arg1为列表位置 */
    private static final int WHAT_REMOTE_PLAY_INDEX = 4109;

    /** 最快/最慢的调速次数，每次为2倍 */
    private static final int MAX_SPEED_TIMES = 4;

    private ImageView playIV;
    private Channel channel = new Channel();
    private SurfaceHolder holder;
    private SurfaceView playSurface;
    private boolean hasTimeStamp = false;
    private boolean connected = false;// 是否已经播放上
    private boolean connecting = false;// 是否正在请求播放
    private int currentProgress = 0;
    private RelativeLayout playLayout;
    private TextView linkStateTV;
    private SeekBar progressBarVer;
    private SeekBar progressBarHor;
    private GifView loadingGifView;
    private RelativeLayout remoteHorLayout;

    private TopBarLayout mTopBarView;
    private PixScrollView timeScrollView;
    private LinearLayout timeScaleViewLayout;
    private RelativeLayout remotePlayLayout;
    private LinearLayout remoteFileListLayout;
    private ImageView soundHImg, captureHImg, backHImg, playHImg, recordHImg, notFullHImg;
    private TextView titleHTV;
    private ListView remoteLV;
    private TextView noDataTV;
    private GifView loadingFileGifView;
    private RemoteVideoAdapter remoteVideoAdapter;
    private ArrayList<RemoteVideo> videoList = new ArrayList<RemoteVideo>();
    private boolean isRecoding = false;
    private boolean isPausedBeforeOnPause = false;
    private boolean isPaused = false;
    private boolean isFullScreen = false;
    /**
     * Frames in the playing file, from the start message.
     */
    private int totalProgress;
    private String rulerDefaultPos = "00:00:00";
    /**
     * -1 means no file is chosen; otherwise it is the position in videoList of the file playing.
     */
    private int currentScrollIndex = -1;
    /** 调速次数：正数为加速次数，负数为减速次数 */
    private int speedChangeTimes = 0;
    private Calendar rightNow = Calendar.getInstance();
    private int year, month, day;
    private String currentDate;
    private int indexOfChannel, channelOfChannel;
    private int deviceType;
    private boolean isJFH, isCat;
    private boolean isAlarm, isNeedConnect, isNeedDisconnect;
    private String acBuffStr;
    private String alarmTime;
    private boolean backPressed = false;

    /**
     * Result of connectDevice. It stays -1 when this page did not connect.
     */
    private int connectResult = -1;// 设备连接结果

    /**
     * Bytes or frames done, depending on which progress message the device sends.
     */
    private int hasDownLoadSize = 0;
    private int downLoadFileSize = 0;
    private boolean downloading = false;
    private int downloadingIndex = -1;
    private CustomDialog downloadDialog;
    private String downFileFullName = "";
    private Device mDevice;
    private boolean isSupportVIFrame;

    private SeekBar seekBar = null;
    private TextView progressTV = null;
    private TextView tipTV = null;

    private ImageView playImg, recordImg, captureImg, fullImg, soundImg;
    private ImageView mPlayAccelerate, mPlayDecelerate, mPlayRestore;
    private DotView mIndicator;
    private List<View> mViews;
    private ViewPager mViewPager;
    private TextView mSpeedTxt;
    private PlaybackViewPagerAdapter mPagerAdapter;
    /**
     * Last position dragged to, sent when the drag ends.
     */
    private int seekProgress;

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Picking a file while paused clears the pause first, so the icons show playing.
            if (isPaused) {
                isPaused = false;
                showPausePlayState();
            }
            playAtIndex(position);
        }
    };

    // 时间刻度尺滑动回调
    private ScrollHandler scrollHandler = new ScrollHandler() {

        @Override
        public void scrollTo(String time, int hour, int minute, int seconds) {
            // In alarm playback the ruler only shows the time; there is one fixed clip.
            if (isAlarm) {
                return;
            }
            int scrolledIndex = getVideoIndex(hour, minute, seconds);
            if (scrolledIndex != currentScrollIndex) {
                // Each new index cancels the pending switch, so only the last position of a drag
                // starts playback.
                handler.removeMessages(WHAT_REMOTE_PLAY_INDEX);
                // Only user drags schedule a file change; moves made by playAtIndex do not.
                if (scrolledIndex >= 0 && timeScrollView.manuScroll) {
                    timeScrollView.manuScroll = false;
                    // One second after the last index change the chosen file starts. A drag that
                    // keeps moving keeps pushing this back.
                    handler.sendMessageDelayed(handler.obtainMessage(WHAT_REMOTE_PLAY_INDEX, scrolledIndex, 0, null), 1000L);
                }
            }
        }
    };

    // 手势处理：拖动画面、缩放、单击显示横屏操作栏
    final MyGestureDispatcher dispatcher = new MyGestureDispatcher(new MyGestureDispatcher.OnGestureListener() {

        @Override
        public void onGesture(int gesture, int distance, Point vector, Point middle) {
            int viewWidth = playSurface.getWidth();
            int viewHeight = playSurface.getHeight();
            int left = channel.getLastPortLeft();
            int bottom = channel.getLastPortBottom();
            int width = channel.getLastPortWidth();
            int height = channel.getLastPortHeight();
            boolean needRedraw = false;

            switch (gesture) {
                case MyGestureDispatcher.GESTURE_TO_LEFT:
                case MyGestureDispatcher.GESTURE_TO_UP:
                case MyGestureDispatcher.GESTURE_TO_RIGHT:
                case MyGestureDispatcher.GESTURE_TO_DOWN:
                    left += vector.x;
                    bottom += vector.y;
                    needRedraw = true;
                    break;
                case MyGestureDispatcher.GESTURE_TO_BIGGER:
                case MyGestureDispatcher.GESTURE_TO_SMALLER: {
                    // Zoom-out is ignored while the picture is no larger than the view.
                    if (width <= viewWidth && distance <= 0) {
                        break;
                    }
                    // The zoom step is the pinch movement as a share of the view. For example, a
                    // 108 px spread on a 1080 px view gives 0.1, so factor 1.1 turns a width of
                    // 1080 into 1188.
                    float xFactor = (float) vector.x / viewWidth;
                    float yFactor = (float) vector.y / viewHeight;
                    float factor = distance > 0 ? Math.max(xFactor, yFactor) : Math.min(xFactor, yFactor);
                    // The zoom is anchored at the pinch middle; bottom counts from the view's
                    // bottom edge.
                    int xMiddle = middle.x - left;
                    int yMiddle = viewHeight - middle.y - bottom;
                    factor += 1.0f;
                    left = middle.x - (int) (xMiddle * factor);
                    bottom = viewHeight - middle.y - (int) (yMiddle * factor);
                    width = (int) (width * factor);
                    height = (int) (height * factor);
                    // A picture that would be no larger than the view snaps back to exactly fill
                    // it, with no offset.
                    if (width > viewWidth && height >= viewHeight) {
                        // 最大放大到4000像素
                        if (width > 4000 || height > 4000) {
                            width = channel.getLastPortWidth();
                            height = channel.getLastPortHeight();
                            // The longer side is set to 4000 and the other keeps the ratio of the
                            // last port. For example, 3600x2025 becomes 4000x2250 with factor
                            // about 1.11.
                            if (width > height) {
                                factor = 4000.0f / width;
                                width = 4000;
                                height = (int) (height * factor);
                            } else {
                                factor = 4000.0f / height;
                                width = (int) (width * factor);
                                height = 4000;
                            }
                            left = middle.x - (int) (xMiddle * factor);
                            bottom = viewHeight - middle.y - (int) (yMiddle * factor);
                        }
                    } else {
                        left = 0;
                        bottom = 0;
                        width = viewWidth;
                        height = viewHeight;
                    }
                    needRedraw = true;
                    break;
                }
                case MyGestureDispatcher.CLICK_EVENT:
                    if (isLandscape()) {
                        remoteHorLayout.setVisibility(remoteHorLayout.getVisibility() == View.VISIBLE
                                ? View.GONE : View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }

            // Keeps the picture covering the view.
            if (needRedraw) {
                // For example, on a 1080 px view with width 1500 and left -600, the right edge
                // would be at 900, so left becomes -420. A positive left becomes 0.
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
                PlayUtil.setViewPort(indexOfChannel, left, bottom, width, height);
            }
        }
    });

    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek is sent when the drag ends, so the device only gets the final position.
            if (!connected || isPaused) {
                return;
            }
            // currentProgress moves at once, so counted frames continue from the new position.
            currentProgress = seekProgress;
            PlayUtil.seekTo(indexOfChannel, seekProgress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only drags by the user are kept; setProgress from the frame updates is ignored.
            if (fromUser) {
                seekProgress = progress;
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            mIndicator.setSelected(position);
        }
    };

    private SimpleTask mHiddenTipsTask = new SimpleTask() {

        @Override
        public void doInBackground() {
        }

        @Override
        public void onFinish(boolean canceled) {
            // The tip is hidden only when the timer ran out, not when a newer tip cancelled it.
            if (!canceled && mSpeedTxt != null) {
                mSpeedTxt.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected void initSettings() {
        Intent intent = getIntent();
        if (intent != null) {
            deviceType = intent.getIntExtra("DeviceType", 0);
            indexOfChannel = intent.getIntExtra("indexOfChannel", 0);
            // Channels are counted from 1 here. Device calls get channelOfChannel - 1.
            channelOfChannel = intent.getIntExtra("channelOfChannel", 1);
            isSupportVIFrame = intent.getBooleanExtra("isSupportVIFrame", false);
            isJFH = intent.getBooleanExtra("isJFH", false);
            isCat = intent.getBooleanExtra("isCat", false);
            hasTimeStamp = intent.getBooleanExtra("hasTimeStamp", false);
            isAlarm = intent.getBooleanExtra("isAlarm", false);
            isNeedConnect = intent.getBooleanExtra("isNeedConnect", false);
            if (isAlarm) {
                // 告警进入：在指定位置播放告警录像
                acBuffStr = intent.getStringExtra("acBuffStr");
                alarmTime = intent.getStringExtra("alarmTime");
            } else if (isNeedConnect) {
                // 从设备列表进入：本页面自己连接设备，退出时断开
                isNeedDisconnect = true;
                // A missing or unreadable deviceJson leaves mDevice null and closes the page.
                try {
                    mDevice = JSON.parseObject(intent.getStringExtra("deviceJson"), Device.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    mDevice = null;
                }
                if (mDevice == null) {
                    ToastUtil.show(this, R.string.abnormal_closed);
                    // Both flags are cleared so initUi does not connect and freeMe does not
                    // disconnect. isFinishing in initUi then stops the start-up.
                    isNeedConnect = false;
                    isNeedDisconnect = false;
                    finish();
                } else {
                    // The device's own cat flag replaces the isCat extra.
                    isCat = mDevice.isCatDevice();
                }
            }
        }
        channel.setIndex(indexOfChannel);
        channel.setChannel(channelOfChannel);
        MyLog.e(TAG, "initSettings,indexOfChannel=" + indexOfChannel + ",channelOfChannel=" + channelOfChannel
                + ",isAlarm=" + isAlarm + ",isNeedConnect=" + isNeedConnect + ",hasTimeStamp=" + hasTimeStamp);
        toStatistics("远程回放");
    }

    @Override
    protected void initUi() {
        super.initUi();
        setContentView(R.layout.activity_remoteplay);

        remotePlayLayout = (RelativeLayout) findViewById(R.id.playback_layout);

        mTopBarView = getTopBarView();
        // -1 leaves out the list button for alarm playback.
        mTopBarView.setTopBar(R.drawable.selector_back_icon, isAlarm ? -1 : R.drawable.selector_list_ic,
                isAlarm ? R.string.video_alarm : R.string.remote_play, this);
        if (!isAlarm) {
            mTopBarView.showPulldownIcon(View.VISIBLE);
        }

        playLayout = (RelativeLayout) findViewById(R.id.play_layout);
        playSurface = (SurfaceView) findViewById(R.id.playsurface);
        playSurface.setOnClickListener(this);
        playLayout.setLayoutParams(reParamsVer);
        playSurface.setLayoutParams(new RelativeLayout.LayoutParams(reParamsVer.width, reParamsVer.height));
        playSurface.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dispatcher.motion(event);
                return true;
            }
        });
        loadingGifView = (GifView) findViewById(R.id.loading_gifview);
        linkStateTV = (TextView) findViewById(R.id.linkstate);
        linkStateTV.setVisibility(View.VISIBLE);
        loadingGifView.setVisibility(View.VISIBLE);

        progressBarVer = (SeekBar) findViewById(R.id.playback_seekback_ver);
        progressBarHor = (SeekBar) findViewById(R.id.playback_seekback_hor);
        progressBarVer.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        progressBarHor.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        progressBarVer.setVisibility(View.VISIBLE);
        progressBarHor.setVisibility(View.GONE);

        playIV = (ImageView) findViewById(R.id.play_imageview);
        playIV.setOnClickListener(this);

        recordingLayout = (LinearLayout) findViewById(R.id.recording_layout);
        recordingPointImg = (ImageView) findViewById(R.id.recording_img);
        recordingTimeTV = (TextView) findViewById(R.id.recording_textview);

        titleHTV = (TextView) findViewById(R.id.title_htextview);
        titleHTV.setText(isAlarm ? R.string.video_alarm : R.string.remote_play);

        remoteHorLayout = (RelativeLayout) findViewById(R.id.remote_hor_layout);
        backHImg = (ImageView) findViewById(R.id.left_himg);
        playHImg = (ImageView) findViewById(R.id.play_himg);
        soundHImg = (ImageView) findViewById(R.id.sound_himg);
        captureHImg = (ImageView) findViewById(R.id.capture_himg);
        recordHImg = (ImageView) findViewById(R.id.record_himg);
        notFullHImg = (ImageView) findViewById(R.id.notfull_himg);
        backHImg.setOnClickListener(this);
        playHImg.setOnClickListener(this);
        soundHImg.setOnClickListener(this);
        captureHImg.setOnClickListener(this);
        recordHImg.setOnClickListener(this);
        notFullHImg.setOnClickListener(this);
        remoteHorLayout.setVisibility(View.GONE);

        playIV.setImageResource(R.drawable.selector_remote_play_pause);
        playHImg.setImageResource(R.drawable.ic_remote_pause_hor);

        /** =====================时间刻度尺====================== */
        timeScrollView = (PixScrollView) findViewById(R.id.time_scrollview);
        timeScrollView.setVisibility(View.VISIBLE);
        timeScaleViewLayout = (LinearLayout) findViewById(R.id.time_scale_view_layout);
        timeScaleViewLayout.setVisibility(View.GONE);
        timeScrollView.setScrollHandler(scrollHandler);
        // The ruler cannot be dragged in alarm playback.
        timeScrollView.setScrollable(!isAlarm);

        /** =====================远程录像列表====================== */
        remoteFileListLayout = (LinearLayout) findViewById(R.id.remotelist_layout);
        remoteFileListLayout.setVisibility(View.GONE);
        remoteLV = (ListView) findViewById(R.id.videolist);
        loadingFileGifView = (GifView) findViewById(R.id.loadingfile_gifview);
        noDataTV = (TextView) findViewById(R.id.nodata_textview);
        remoteLV.setOnItemClickListener(onItemClickListener);

        initViewPager();

        timeScrollView.scrollToTime(rulerDefaultPos);

        year = rightNow.get(Calendar.YEAR);
        // Calendar months count from 0.
        month = rightNow.get(Calendar.MONTH) + 1;
        day = rightNow.get(Calendar.DAY_OF_MONTH);
        currentDate = String.format("%04d-%02d-%02d", year, month, day);
        remoteVideoAdapter = new RemoteVideoAdapter(this);
        remoteLV.setAdapter(remoteVideoAdapter);
        if (!isAlarm) {
            mTopBarView.setTitle(currentDate);
        }

        holder = playSurface.getHolder();
        holder.addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The decoder keeps the channel but stops drawing until a new surface arrives.
                PlayUtil.pauseSurface(indexOfChannel);
            }

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                MyLog.e(TAG, "surfaceCreated，connected=" + connected + "；isPaused=" + isPaused);
                if (connected && isPaused) {
                    // The user's own pause survives the trip to the background.
                    if (isPausedBeforeOnPause) {
                        showPausePlayState();
                        PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
                    } else {
                        goonPlay();
                    }
                } else {
                    PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }
        });
        channel.setLastPortLeft(0);
        channel.setLastPortBottom(0);
        channel.setLastPortWidth(reParamsVer.width);
        channel.setLastPortHeight(reParamsVer.height);

        // The requests do not wait for the surface: the picture is attached when it exists.
        if (isFinishing()) {
            return;
        }
        if (isNeedConnect) {
            // Remote play is enabled once the device sends its normal data (162).
            changeLinkState(1, R.string.connecting1);
            startConnect();
        } else {
            resumeVideoInit();
        }
    }

    /**
     * Remote play is enabled (failure closes the page), then the alarm clip is played or today's
     * files are searched.
     */
    private void resumeVideoInit() {
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
        }
        // A refusal closes the page without changing the orientation.
        boolean enable = PlayUtil.enableRemotePlay(indexOfChannel, true);
        MyLog.e(TAG, "enableRemotePlay=" + enable);
        if (!enable) {
            ToastUtil.show(this, R.string.remote_failed);
            backMethod(false);
            return;
        }
        if (isAlarm) {
            playByAcBufferStr(acBuffStr, alarmTime);
        } else {
            searchRemoteData();
        }
    }

    /**
     * 检索当前日期的录像文件，结果在163回调
     */
    public void searchRemoteData() {
        // A search first stops any playing or starting file together with recording and sound.
        if (connecting || connected) {
            stopAllFunc();
            PlayUtil.stopRemoteFile(indexOfChannel, hasTimeStamp);
        }
        connecting = false;
        connected = false;
        videoList.clear();
        remoteVideoAdapter.setData(videoList);
        remoteVideoAdapter.notifyDataSetChanged();
        // -1 means no file is chosen. The ruler goes back to midnight until a file plays.
        currentScrollIndex = -1;
        timeScrollView.scrollToTime(rulerDefaultPos);
        changeLinkState(8, R.string.video_searching);
        loadingGifView.setVisibility(View.VISIBLE);
        noDataTV.setVisibility(View.GONE);
        loadingFileGifView.setVisibility(View.VISIBLE);

        // currentDate is always "yyyy-MM-dd", set here or by the date picker.
        String[] temArray = currentDate.split("-");
        year = Integer.parseInt(temArray[0]);
        month = Integer.parseInt(temArray[1]);
        day = Integer.parseInt(temArray[2]);
        // year, month and day are reset from currentDate, so the list parser and device paths use
        // the searched day.
        PlayUtil.checkRemoteData(indexOfChannel, year, month, day, hasTimeStamp);
    }

    /**
     * tag 1 means connecting, 2 playing, 3 stopped (shows the play button; text only when
     * linkStrId > 0), 8 a message without the play button.
     */
    public void changeLinkState(int tag, int linkStrId) {
        switch (tag) {
            case 1:
                connected = false;
                connecting = true;
                playIV.setVisibility(View.GONE);
                linkStateTV.setVisibility(View.VISIBLE);
                linkStateTV.setText(linkStrId);
                loadingGifView.setVisibility(View.VISIBLE);
                progressBarHor.setProgress(0);
                progressBarVer.setProgress(0);
                break;
            case 2:
                connected = true;
                connecting = false;
                playIV.setVisibility(View.GONE);
                linkStateTV.setVisibility(View.GONE);
                loadingGifView.setVisibility(View.GONE);
                break;
            case 3:
                isPaused = false;
                connected = false;
                connecting = false;
                playIV.setVisibility(View.VISIBLE);
                if (linkStrId > 0) {
                    linkStateTV.setText(linkStrId);
                    linkStateTV.setVisibility(View.VISIBLE);
                } else {
                    linkStateTV.setVisibility(View.GONE);
                }
                loadingGifView.setVisibility(View.GONE);
                progressBarHor.setProgress(0);
                progressBarVer.setProgress(0);
                break;
            case 8:
                connected = false;
                connecting = false;
                playIV.setVisibility(View.GONE);
                linkStateTV.setVisibility(View.VISIBLE);
                linkStateTV.setText(linkStrId);
                loadingGifView.setVisibility(View.GONE);
                progressBarHor.setProgress(0);
                progressBarVer.setProgress(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Callbacks arrive off the UI thread; onHandler runs on the UI thread.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        if (obj != null) {
            MyLog.e(TAG, "onHandler:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2);
        }
        // While the own connection is pending, the connect callbacks go to connectCallBack.
        if (isNeedConnect && (what == PlayConsts.CALL_CONNECT_CHANGE || what == PlayConsts.CALL_NORMAL_DATA)) {
            connectCallBack(what, arg1, arg2, obj);
            return;
        }
        switch (what) {
            case WHAT_PLAY_UPDATE_RECORDING:
                updateRecordCount(arg1);
                break;

            case PlayConsts.CALL_CONNECT_CHANGE: {
                // Connection changes of other windows are ignored.
                if (arg1 != indexOfChannel) {
                    break;
                }
                switch (arg2) {
                    // These codes leave playback running.
                    case 1:
                    case 2:
                    case 25:
                        break;
                    case -3:
                        // Outside of closing, -3 is handled like any other loss of the link.
                        if (backPressed) {
                            break;
                        }
                        // fall through: the link went away while playing
                    default: {
                        // The link to the device is gone: playback closes and the error code
                        // goes back to the caller.
                        stopAllFunc();
                        changeLinkState(3, R.string.abnormal_closed);
                        Intent retIntent = new Intent();
                        retIntent.putExtra("errorCode", arg2);
                        setResult(RESULT_OK, retIntent);
                        backMethod(false);
                        break;
                    }
                }
                break;
            }

            case PlayConsts.CALL_CHECK_RESULT:
                handleFileList(obj);
                break;

            case PlayConsts.CALL_DOWNLOAD:
                if (arg1 == indexOfChannel) {
                    handleDownload(arg2, obj);
                }
                break;

            case PlayConsts.CALL_PLAY_DATA:
                handlePlayData(arg2, obj);
                break;

            case PlayConsts.CALL_PLAY_DOOMED:
                if (PlayConsts.PLAYBACK_DONE == arg2) {
                    stopAllFunc();
                    changeLinkState(3, R.string.play_over);
                    ToastUtil.show(this, R.string.play_over);
                    if (isAlarm) {
                        backMethod(false);
                    }
                }
                break;

            case WHAT_REMOTE_DOWNLOAD_FILE:
                startDownload(arg1);
                break;

            case WHAT_REMOTE_PLAY_INDEX:
                playAtIndex(arg1);
                break;

            default:
                break;
        }
    }

    /**
     * 163：录像列表。The timestamp protocol answers with JSON {count, list:[{date, file, end,
     * type, disk}]}, the old protocol with fixed-size byte records read by PlayUtil.getRemoteList.
     */
    private void handleFileList(Object obj) {
        loadingFileGifView.setVisibility(View.GONE);
        videoList.clear();
        // A null reply is read as empty text, which leads to the no-data state.
        byte[] pBuffer = obj instanceof byte[] ? (byte[]) obj
                : (obj == null ? new byte[0] : obj.toString().getBytes());
        String text = new String(pBuffer).trim();
        // Only the first non-blank character decides between JSON and the old byte records. A JSON
        // reply that fails to parse leaves the list empty.
        if (text.startsWith("{")) {
            try {
                parseJsonList(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            videoList.addAll(PlayUtil.getRemoteList(pBuffer, deviceType, channelOfChannel));
        }
        remoteVideoAdapter.setData(videoList);
        remoteVideoAdapter.notifyDataSetChanged();

        if (videoList.size() > 0) {
            noDataTV.setVisibility(View.GONE);
            // The first file of the day starts playing once the list is in.
            playAtIndex(0);
        } else {
            noDataTV.setVisibility(View.VISIBLE);
            changeLinkState(8, R.string.video_nodata_failed);
            timeScrollView.scrollToTime(rulerDefaultPos);
        }
    }

    private void parseJsonList(String text) throws JSONException {
        JSONObject resJson = new JSONObject(text);
        // A missing or zero count gives an empty list even if list has entries.
        if (resJson.optInt("count") <= 0) {
            return;
        }
        // This is the searched day as eight digits. It is used when an entry has no date of its
        // own.
        String date = String.format("%04d%02d%02d", year, month, day);
        Iterator<Object> iterator = JSON.parseArray(resJson.getString("list")).iterator();
        while (iterator.hasNext()) {
            com.alibaba.fastjson.JSONObject item = (com.alibaba.fastjson.JSONObject) iterator.next();
            String fileName = item.getString("file");
            // Entries with no file name, or with a dot too near the front, are left out of the
            // list.
            if (TextUtils.isEmpty(fileName) || fileName.lastIndexOf(".") < 4) {
                continue;
            }
            RemoteVideo rv = new RemoteVideo();
            // The file name is [kind][channel][HHmmss].ext; the start time sits before the dot.
            String startTime = fileName.substring(fileName.lastIndexOf(".") - 6, fileName.lastIndexOf("."));
            rv.remoteStartTime = addTimeDivider(startTime);
            String end = item.getString("end");
            rv.remoteEndTime = TextUtils.isEmpty(end) ? "" : addTimeDivider(end);
            rv.fileKind = (byte) fileName.charAt(0);
            rv.remoteKind = String.valueOf(fileName.charAt(0));
            rv.fileDisk = (byte) item.getIntValue("disk");
            rv.remoteDisk = String.valueOf(item.getIntValue("disk"));
            // For example, channel 3 becomes "03".
            rv.remoteChannel = String.format("%02d", channelOfChannel);
            rv.fileName = fileName;
            rv.remoteDate = TextUtils.isEmpty(item.getString("date")) ? date : item.getString("date");
            // remoteIndex is the position in videoList and is passed on to getPlayFileString for
            // old-protocol paths.
            rv.remoteIndex = videoList.size();
            videoList.add(rv);
        }
    }

    /**
     * 167：回放数据。arg2 1/2/3 are frames (I/B/P; obj may carry the frame number as "frame"),
     * 8 the start of a file (obj {"total": frames}), 50 the end, 57 an error, 119 a timeout.
     */
    private void handlePlayData(int arg2, Object obj) {
        switch (arg2) {
            case 1:
            case 2:
            case 3: {
                // Frames that arrive before the start message, or after playback stopped, do not
                // move the bars.
                if (!connected) {
                    break;
                }
                int frame = -1;
                if (obj != null && obj.toString().contains("frame")) {
                    try {
                        frame = new JSONObject(obj.toString()).optInt("frame", -1);
                    } catch (JSONException e) {
                        frame = -1;
                    }
                }
                // Frame number when the device sends one, otherwise one step per frame.
                currentProgress = frame >= 0 ? frame : currentProgress + 1;
                progressBarVer.setProgress(currentProgress);
                progressBarHor.setProgress(currentProgress);
                break;
            }
            case 8: {
                changeLinkState(2, R.string.connecting1);
                totalProgress = 0;
                if (obj != null) {
                    try {
                        totalProgress = new JSONObject(obj.toString()).optInt("total");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                currentProgress = 0;
                // A zero total keeps a maximum of 1, so the bars stay usable.
                progressBarVer.setMax(Math.max(totalProgress, 1));
                progressBarHor.setMax(Math.max(totalProgress, 1));
                resetViewPort();
                // The chosen speed is set again for the new file.
                replaySpeed();
                break;
            }
            case PlayConsts.ARG2_REMOTE_PLAY_OVER: {
                stopAllFunc();
                changeLinkState(3, -1);
                if (isAlarm) {
                    ToastUtil.show(this, R.string.play_over);
                    // An alarm clip is a single file, so its end closes the page.
                    backMethod(false);
                } else if (currentScrollIndex + 1 < videoList.size()) {
                    // The next file of the day plays on; after the last one playback stops.
                    playAtIndex(currentScrollIndex + 1);
                } else {
                    ToastUtil.show(this, R.string.play_over);
                }
                break;
            }
            case PlayConsts.ARG2_REMOTE_PLAY_ERROR:
                stopAllFunc();
                changeLinkState(3, R.string.play_failed);
                ToastUtil.show(this, R.string.play_failed);
                break;
            case PlayConsts.ARG2_REMOTE_PLAY_TIMEOUT:
                stopAllFunc();
                changeLinkState(3, R.string.play_timeout);
                ToastUtil.show(this, R.string.play_timeout);
                break;
            default:
                break;
        }
    }

    private void resetViewPort() {
        channel.setLastPortLeft(0);
        channel.setLastPortBottom(0);
        int useWidth, useHeight;
        if (isLandscape()) {
            // In landscape the picture spans mScreenHeight wide and mScreenWidth high. Portrait
            // uses the full width and viewPortion of it as height, for example 1080 wide at 0.75
            // gives 810.
            useWidth = mScreenHeight;
            useHeight = mScreenWidth;
        } else {
            useWidth = mScreenWidth;
            useHeight = (int) (mScreenWidth * viewPortion);
        }
        channel.setLastPortWidth(useWidth);
        channel.setLastPortHeight(useHeight);
        PlayUtil.setViewPort(indexOfChannel, 0, 0, useWidth, useHeight);
    }

    /**
     * 166：下载。33 progress {size, length} in bytes, 41 progress {curFrame, totalFrames}, 34
     * done, 35/36/118 failed.
     */
    private void handleDownload(int arg2, Object obj) {
        switch (arg2) {
            case PlayConsts.DOWNLOAD_START:
            case 41: {
                // Progress that arrives after a cancel or a failure is ignored.
                if (!downloading) {
                    break;
                }
                boolean isFrames = arg2 == 41;
                if (obj != null && !"".equals(obj.toString())) {
                    try {
                        JSONObject resObj = new JSONObject(obj.toString());
                        int size = resObj.optInt(isFrames ? "curFrame" : "size");
                        int length = resObj.optInt(isFrames ? "totalFrames" : "length");
                        // With no length in the message, the total frames of the last played file
                        // are used.
                        if (length == 0) {
                            length = totalProgress;
                        }
                        // hasSDCard gets the size in MB, so a length of 52428800 bytes asks for
                        // 50. Frame progress has no byte size and skips this check.
                        if (!isFrames && !hasSDCard(length / 1024 / 1024, true)) {
                            dismissDialog();
                            downloading = false;
                            PlayUtil.cancelRemoteDownload(indexOfChannel);
                            if (downloadDialog != null) {
                                downloadDialog.dismiss();
                                downloadDialog = null;
                            }
                            SuperFileUtils.deleteFile(new File(downFileFullName));
                            break;
                        }
                        // Byte progress comes in chunks, frame progress as a running count.
                        hasDownLoadSize = isFrames ? size : hasDownLoadSize + size;
                        downLoadFileSize = length;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The waiting dialog from startDownload is closed once the progress dialog is not
                // yet up.
                if (downloadDialog == null || !downloadDialog.isShowing()) {
                    dismissDialog();
                }
                createDownloadProDialog(downLoadFileSize, hasDownLoadSize, isFrames);
                break;
            }
            case PlayConsts.DOWNLOAD_FINISHED:
                dismissDialog();
                if (downloading) {
                    closeDownloadDialog();
                    // The index is checked again because the list may have been replaced by a new
                    // search.
                    if (downloadingIndex >= 0 && downloadingIndex < videoList.size()) {
                        videoList.get(downloadingIndex).hasDownloaded = true;
                        remoteVideoAdapter.notifyDataSetChanged();
                    }
                    ToastUtil.show(this, getString(R.string.video_download_success) + " "
                            + PlayConsts.DOWNLOAD_VIDEO_PATH);
                    downloading = false;
                    showDownloadBack();
                }
                break;
            case PlayConsts.DOWNLOAD_ERROR:
            case PlayConsts.DOWNLOAD_STOP:
            case PlayConsts.DOWNLOAD_TIMEOUT:
                dismissDialog();
                if (downloading) {
                    closeDownloadDialog();
                    SuperFileUtils.deleteFile(new File(downFileFullName));
                    ToastUtil.show(this, R.string.video_download_failed);
                    downloading = false;
                    showDownloadBack();
                }
                break;
            default:
                break;
        }
    }

    private void closeDownloadDialog() {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
        }
        downloadDialog = null;
        hasDownLoadSize = 0;
        downLoadFileSize = 0;
    }

    /**
     * 下载第position个录像文件到 DOWNLOAD_VIDEO_PATH/yyyy-MM-dd/HH-mm-ss.mp4；下载过的文件不再下载
     */
    private void startDownload(int position) {
        // Only one download runs at a time. An index outside the list does nothing.
        if (position < 0 || position >= videoList.size() || downloading) {
            return;
        }
        RemoteVideo videoBean = videoList.get(position);
        if (videoBean.hasDownloaded) {
            ToastUtil.show(this, R.string.has_downloaded);
            return;
        }
        // Playback and download share the channel, so playback is stopped first.
        if (connecting || connected) {
            stopAllFunc();
            PlayUtil.stopRemoteFile(indexOfChannel, hasTimeStamp);
        }
        changeLinkState(3, -1);
        showDownloadBack();
        if (!hasSDCard(0, true)) {
            return;
        }
        createDialog(R.string.waiting, true);
        hasDownLoadSize = 0;
        downLoadFileSize = 0;
        downloadDialog = null;
        downloadingIndex = position;
        String devicePath = getDeviceFilePath(videoBean);
        MyLog.e(TAG, "download devicePath=" + devicePath);
        String downLoadPath = PlayConsts.DOWNLOAD_VIDEO_PATH + DateUtils.getCurrentDate("yyyy-MM-dd") + File.separator;
        // Files go into one folder per day and are named by the time of day, for example
        // 14-05-09.mp4.
        String fileName = DateFormat.format("HH-mm-ss", Calendar.getInstance(Locale.CHINA)) + ".mp4";
        downFileFullName = downLoadPath + fileName;
        SuperFileUtils.createDirectory(downLoadPath);
        PlayUtil.startRemoteDownload(indexOfChannel, devicePath.getBytes(), downFileFullName);
        // downloading is set after the start call. Device callbacks reach onHandler through the
        // handler, so none is handled before this method returns, and progress is never dropped by
        // the check in handleDownload.
        downloading = true;
    }

    /**
     * The path of a file on the device, as the device wants it for play and download.
     */
    private String getDeviceFilePath(RemoteVideo videoBean) {
        // Without the timestamp protocol, or with no file name, the path comes from
        // PlayUtil.getPlayFileString.
        if (hasTimeStamp && !TextUtils.isEmpty(videoBean.fileName)) {
            // "./rec/10/20160122/M01120000.mp4" for disk 1; the extension is always mp4.
            return "./rec/" + String.format("%02d", videoBean.fileDisk * 10) + "/" + videoBean.remoteDate + "/"
                    + videoBean.fileName.substring(0, videoBean.fileName.lastIndexOf(".")) + ".mp4";
        }
        return PlayUtil.getPlayFileString(isCat, videoBean, isJFH, deviceType, year, month, day,
                videoBean.remoteIndex, false);
    }

    /** 播放列表中第index个文件 */
    private void playAtIndex(int index) {
        MyLog.e(TAG, "playAtIndex,index=" + index);
        showPlayingIcons();
        mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
        if (videoList.size() == 0 || index < 0 || index >= videoList.size()) {
            // The playing icons and list button are set even when the index is out of range or the
            // list is empty. In that case nothing is played.
            return;
        }
        if (connecting || connected) {
            // The file that is playing, or still starting, is stopped before another is requested.
            stopAllFunc();
            PlayUtil.stopRemoteFile(indexOfChannel, hasTimeStamp);
        }
        remotePlayLayout.setVisibility(View.VISIBLE);
        remoteFileListLayout.setVisibility(View.GONE);

        RemoteVideo video = videoList.get(index);
        // manuScroll is cleared before the ruler is moved by code. Otherwise scrollHandler would
        // take this move for a drag and queue another WHAT_REMOTE_PLAY_INDEX.
        timeScrollView.manuScroll = false;
        timeScrollView.scrollToTime(video.remoteStartTime);
        currentScrollIndex = index;
        currentProgress = 0;
        totalProgress = 0;
        isPaused = false;
        changeLinkState(1, R.string.connecting1);
        // Without a valid surface the picture is attached later in surfaceCreated.
        if (holder != null && holder.getSurface() != null && holder.getSurface().isValid()) {
            PlayUtil.resumeSurface(indexOfChannel, holder.getSurface());
        }
        if (hasTimeStamp) {
            // The timestamp protocol plays by "yyyy-MM-dd HH:mm:ss" of the searched day, for
            // example currentDate plus " 08:15:00". The old protocol plays by the device path.
            // channelOfChannel is passed minus one, so channel 1 is sent as 0.
            PlayUtil.playRemoteFile(indexOfChannel, channelOfChannel - 1, currentDate + " " + video.remoteStartTime, true);
        } else {
            PlayUtil.playRemoteFile(indexOfChannel, channelOfChannel - 1, getDeviceFilePath(video), false);
        }
    }

    /** 告警进入时按告警录像的路径播放 */
    private void playByAcBufferStr(String acBuffStr, String alarmTime) {
        remotePlayLayout.setVisibility(View.VISIBLE);
        remoteFileListLayout.setVisibility(View.GONE);
        mTopBarView.setRightButtonRes(-1);
        if (TextUtils.isEmpty(acBuffStr)) {
            changeLinkState(8, R.string.video_load_failed);
            return;
        }
        changeLinkState(1, R.string.connecting1);
        if (!TextUtils.isEmpty(alarmTime)) {
            timeScrollView.scrollToTime(alarmTime);
        }
        currentProgress = 0;
        PlayUtil.playRemoteFile(indexOfChannel, channelOfChannel - 1, acBuffStr, false);
    }

    /**
     * 根据刻度尺时间找到正在播放的文件：开始时间不晚于该时间的最后一个文件，没有时返回-1。
     * The list is in the device's order, which is by start time.
     */
    private int getVideoIndex(int hour, int minute, int seconds) {
        // For example, 12:30:15 becomes 45015 seconds from midnight.
        int target = hour * 3600 + minute * 60 + seconds;
        int index = -1;
        for (int i = 0; i < videoList.size(); i++) {
            int start = toSeconds(videoList.get(i).remoteStartTime);
            // Files whose start time does not parse are ignored, so they can never be chosen from
            // the ruler.
            if (start < 0) {
                continue;
            }
            if (start <= target) {
                index = i;
            } else {
                // Stopping at the first later start relies on the list being ordered by start
                // time. For example, with starts 08:00:00, 09:30:00 and 11:00:00, a target of
                // 10:00:00 gives index 1.
                break;
            }
        }
        return index;
    }

    private static int toSeconds(String time) {
        if (time == null) {
            return -1;
        }
        String[] parts = time.split(":");
        if (parts.length != 3) {
            return -1;
        }
        try {
            // For example, "12:00:00" gives 43200. Any part that is not a number makes the whole
            // time -1.
            return Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** 把120000格式的时间转化为12:00:00格式 */
    private static String addTimeDivider(String time) {
        if (time == null || time.length() < 6) {
            return time;
        }
        // "120000" becomes "12:00:00". Characters after the sixth are dropped, and strings shorter
        // than 6 characters or null are returned unchanged.
        return time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4, 6);
    }

    @Override
    public void onBackPressed() {
        backMethod(true);
    }

    /**
     * 返回：先关闭文件列表，再退出全屏，最后结束回放并退出页面
     */
    private void backMethod(boolean needChangeOrientation) {
        if (remoteFileListLayout.getVisibility() == View.VISIBLE) {
            remoteFileListLayout.setVisibility(View.GONE);
            remotePlayLayout.setVisibility(View.VISIBLE);
            mTopBarView.setRightButtonRes(isAlarm ? -1 : R.drawable.selector_list_ic);
            return;
        }
        if (needChangeOrientation && isFullScreen) {
            changeOrientation();
            return;
        }
        // backPressed makes the teardown run once. It also tells the connection handler to ignore
        // the -3 that arrives while the page is closing.
        if (backPressed) {
            return;
        }
        backPressed = true;
        stopAllFunc();
        if (downloading) {
            downloading = false;
            PlayUtil.cancelRemoteDownload(indexOfChannel);
            closeDownloadDialog();
        }
        // A drag still waiting its one second would otherwise start a file after the page has
        // begun closing.
        handler.removeMessages(WHAT_REMOTE_PLAY_INDEX);
        // The flags are read here on the UI thread before the worker starts. The Runnable below
        // clears them only after the device calls have returned.
        final boolean wasPlaying = connected || connecting;
        // stopRemoteFile and enableRemotePlay run on a worker thread, and finish is called only
        // once both have returned. An exception from either still ends the page.
        Thread disThread = new Thread() {
            @Override
            public void run() {
                try {
                    if (wasPlaying) {
                        PlayUtil.stopRemoteFile(indexOfChannel, hasTimeStamp);
                    }
                    PlayUtil.enableRemotePlay(indexOfChannel, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        connected = false;
                        connecting = false;
                        dismissDialog();
                        finish();
                    }
                });
            }
        };
        disThread.start();
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        super.freeMe();
        if (mHiddenTipsTask != null) {
            mHiddenTipsTask.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        // connectResult stays -1 unless startConnect ran, and a negative result means the connect
        // call failed. Only a non-negative result leads to a disconnect here.
        if (isNeedDisconnect && connectResult >= 0) {
            // Only the connection this screen opened itself is closed.
            PlayUtil.disConnectWindow(indexOfChannel);
        }
    }

    /** 停止本地录像和音频监听 */
    private void stopAllFunc() {
        if (isRecoding) {
            // The call that starts a recording is used here to end it. Its result becomes
            // isRecoding.
            isRecoding = record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
            recordHImg.setImageResource(R.drawable.ic_record_hor);
            recordImg.setImageResource(R.drawable.selector_remote_play_record);
        }
        if (isPlayingAudio) {
            PlayUtil.stopAudioMonitor(indexOfChannel);
            isPlayingAudio = false;
            soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
            soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
        }
    }

    /** 继续播放 */
    public void goonPlay() {
        PlayUtil.goonPlay(indexOfChannel, holder.getSurface());
        isPaused = false;
        showPausePlayState();
    }

    public void pausePlay() {
        PlayUtil.pausePlay(indexOfChannel);
        isPaused = true;
        showPausePlayState();
    }

    public void showPausePlayState() {
        if (isPaused) {
            playImg.setImageResource(R.drawable.selector_remote_play);
            playIV.setImageResource(R.drawable.selector_remote_play);
            playHImg.setImageResource(R.drawable.ic_remote_play_hor);
            playIV.setVisibility(View.VISIBLE);
        } else {
            showPlayingIcons();
            playIV.setVisibility(View.GONE);
        }
    }

    private void showPlayingIcons() {
        playImg.setImageResource(R.drawable.selector_remote_play_pause);
        playIV.setImageResource(R.drawable.selector_remote_play_pause);
        playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
    }

    public void showDownloadBack() {
        // With both flags cleared, the next play press starts the chosen file again.
        connecting = false;
        connected = false;
        playImg.setImageResource(R.drawable.selector_remote_play);
        playIV.setImageResource(R.drawable.selector_remote_play);
        playHImg.setImageResource(R.drawable.ic_remote_play_hor);
        playIV.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_himg) {
            changeOrientation();
        } else if (id == R.id.left_btn) {
            backMethod(true);
        } else if (id == R.id.right_btn) {
            if (isAlarm) {
                return;
            }
            remoteFileListLayout.setVisibility(View.VISIBLE);
            remotePlayLayout.setVisibility(View.GONE);
            mTopBarView.setRightButtonRes(-1);
        } else if (id == R.id.content_lyt) {
            // 告警回放和自带连接时不允许选择日期
            if (isAlarm) {
                return;
            }
            DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int y, int m, int d) {
                    // DatePicker months count from 0, so 1 is added here and subtracted when the
                    // dialog opens.
                    String newDate = String.format("%04d-%02d-%02d", y, m + 1, d);
                    // Picking the day already shown keeps the current playback.
                    if (newDate.equals(currentDate)) {
                        return;
                    }
                    currentDate = newDate;
                    mTopBarView.setTitle(currentDate);
                    searchRemoteData();
                }
            }, year, month - 1, day);
            datePicker.show();
        } else if (id == R.id.sound_himg || id == R.id.sound_img) {
            if (!checkPlaying()) {
                return;
            }
            // 快慢放时不能开启声音监听
            if (speedChangeTimes != 0) {
                ToastUtil.show(this, R.string.play_speed_not_allow);
                return;
            }
            if (sound(indexOfChannel)) {
                soundImg.setImageResource(R.drawable.selector_remote_play_soundon);
                soundHImg.setImageResource(R.drawable.ic_sound_on_hor);
            } else {
                soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
                soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
            }
        } else if (id == R.id.capture_himg || id == R.id.capture_img) {
            if (!checkPlaying()) {
                return;
            }
            capture(indexOfChannel);
        } else if (id == R.id.play_imageview || id == R.id.play_himg || id == R.id.play_img) {
            // A press during the start-up does nothing but ask the user to wait.
            if (connecting && !connected) {
                ToastUtil.show(this, R.string.wait_connect);
            } else if (!connected) {
                if (isAlarm) {
                    playByAcBufferStr(acBuffStr, alarmTime);
                } else {
                    // With nothing chosen yet (-1), the first file of the list is played.
                    playAtIndex(Math.max(0, currentScrollIndex));
                }
            } else if (isPaused) {
                goonPlay();
            } else {
                // A recording cannot go on across a pause.
                if (isRecoding) {
                    isRecoding = record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
                    recordHImg.setImageResource(R.drawable.ic_record_hor);
                    recordImg.setImageResource(R.drawable.selector_remote_play_record);
                }
                pausePlay();
            }
        } else if (id == R.id.record_himg || id == R.id.record_img) {
            if (!checkPlaying()) {
                return;
            }
            if (speedChangeTimes != 0) {
                ToastUtil.show(this, R.string.play_speed_not_allow);
                return;
            }
            isRecoding = record(indexOfChannel, channelOfChannel, true, isSupportVIFrame);
            if (isRecoding) {
                recordHImg.setImageResource(R.drawable.ic_recording);
                recordImg.setImageResource(R.drawable.selector_remote_play_record_stop);
            } else {
                recordHImg.setImageResource(R.drawable.ic_record_hor);
                recordImg.setImageResource(R.drawable.selector_remote_play_record);
            }
        } else if (id == R.id.notfull_himg || id == R.id.full_img) {
            changeOrientation();
        } else if (id == R.id.playsurface) {
            if (isFullScreen) {
                remoteHorLayout.setVisibility(remoteHorLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        } else if (id == R.id.iv_play_accelerate || id == R.id.iv_play_decelerate || id == R.id.iv_play_restore) {
            handlePlaySpeed(id);
        }
    }

    private boolean checkPlaying() {
        // Capture, sound, record and speed changes all need a file that is playing and not paused.
        if (!connected) {
            ToastUtil.show(this, R.string.wait_connect);
            return false;
        }
        if (isPaused) {
            ToastUtil.show(this, R.string.wait_restart);
            return false;
        }
        return true;
    }

    private boolean isLandscape() {
        // Landscape means full screen, or a device rotated to landscape.
        return isFullScreen || (playConfiguration != null
                && Configuration.ORIENTATION_LANDSCAPE == playConfiguration.orientation);
    }

    /** 全屏和返回原屏 */
    private void changeOrientation() {
        if (!isFullScreen) {
            isFullScreen = true;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams reParamsH = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            playLayout.setLayoutParams(reParamsH);
            playSurface.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            mTopBarView.setVisibility(View.GONE);
            progressBarVer.setVisibility(View.GONE);
            progressBarHor.setVisibility(View.VISIBLE);
            findViewById(R.id.playback_bottom_layout).setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            isFullScreen = false;
            playLayout.setLayoutParams(reParamsVer);
            playSurface.setLayoutParams(new RelativeLayout.LayoutParams(reParamsVer.width, reParamsVer.height));
            mTopBarView.setVisibility(View.VISIBLE);
            fullScreen(false);
            remoteHorLayout.setVisibility(View.GONE);
            progressBarVer.setVisibility(View.VISIBLE);
            progressBarHor.setVisibility(View.GONE);
            findViewById(R.id.playback_bottom_layout).setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The viewport is set again after each switch because the picture size changes.
        resetViewPort();
    }

    private void createDownloadProDialog(int max, int downProcess, boolean isFrames) {
        // The percentage is taken from the raw values before the KB division, and the float cast
        // keeps it from rounding down to 0. For example, 524288 of 2097152 bytes gives 25%, and
        // the tip then reads 512KB/2048KB.
        int progress = max > 0 ? (int) ((float) downProcess / max * 100) : 0;
        if (!isFrames) {
            // Bytes are shown in KB.
            max /= 1024;
            downProcess /= 1024;
        }
        if (downloadDialog == null) {
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View progessLayout = inflater.inflate(R.layout.dialog_download, null);
            tipTV = (TextView) progessLayout.findViewById(R.id.tip_textview);
            seekBar = (SeekBar) progessLayout.findViewById(R.id.seekbar);
            seekBar.setOnSeekBarChangeListener(null);
            seekBar.setEnabled(false);
            progressTV = (TextView) progessLayout.findViewById(R.id.progress_textview);
            dialogBuilder.setTitle(R.string.dev_update_downloading);
            dialogBuilder.setContentView(progessLayout);
            dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling also deletes the partly written file.
                    downloading = false;
                    PlayUtil.cancelRemoteDownload(indexOfChannel);
                    SuperFileUtils.deleteFile(new File(downFileFullName));
                    dialog.dismiss();
                    downloadDialog = null;
                    hasDownLoadSize = 0;
                    downLoadFileSize = 0;
                    showDownloadBack();
                }
            });
            downloadDialog = dialogBuilder.create();
            // Only the cancel button leaves the download, because it also tells the device.
            downloadDialog.setCancelable(false);
        }
        // A maximum of at least 1 avoids an empty bar when the size is not known yet.
        seekBar.setMax(Math.max(max, 1));
        seekBar.setProgress(downProcess);
        progressTV.setText(progress + "%");
        if (isFrames) {
            tipTV.setVisibility(View.GONE);
        } else {
            tipTV.setVisibility(View.VISIBLE);
            tipTV.setText(downProcess + "KB/" + max + "KB");
        }
        if (!downloadDialog.isShowing()) {
            downloadDialog.show();
        }
    }

    private void initViewPager() {
        mSpeedTxt = (TextView) findViewById(R.id.tv_speed);
        mSpeedTxt.setVisibility(View.GONE);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(pageChangeListener);

        mIndicator = (DotView) findViewById(R.id.indicator);
        // Two pages: the normal controls and the speed controls.
        mIndicator.setNum(2);

        View normalView = LayoutInflater.from(this).inflate(R.layout.playback_view_normal, null);
        soundImg = (ImageView) normalView.findViewById(R.id.sound_img);
        captureImg = (ImageView) normalView.findViewById(R.id.capture_img);
        playImg = (ImageView) normalView.findViewById(R.id.play_img);
        recordImg = (ImageView) normalView.findViewById(R.id.record_img);
        fullImg = (ImageView) normalView.findViewById(R.id.full_img);
        soundImg.setOnClickListener(this);
        captureImg.setOnClickListener(this);
        playImg.setOnClickListener(this);
        recordImg.setOnClickListener(this);
        fullImg.setOnClickListener(this);
        playImg.setImageResource(R.drawable.selector_remote_play_pause);

        View speedView = LayoutInflater.from(this).inflate(R.layout.playback_view_speed, null);
        mPlayAccelerate = (ImageView) speedView.findViewById(R.id.iv_play_accelerate);
        mPlayDecelerate = (ImageView) speedView.findViewById(R.id.iv_play_decelerate);
        mPlayRestore = (ImageView) speedView.findViewById(R.id.iv_play_restore);
        mPlayAccelerate.setOnClickListener(this);
        mPlayDecelerate.setOnClickListener(this);
        mPlayRestore.setOnClickListener(this);

        mViews = new ArrayList<View>();
        mViews.add(normalView);
        mViews.add(speedView);
        mPagerAdapter = new PlaybackViewPagerAdapter(mViews);
        mViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * 调速：每次加速或减速为2倍，最多MAX_SPEED_TIMES次；调速前停止录像和声音
     */
    private void handlePlaySpeed(int btnResId) {
        if (!checkPlaying()) {
            return;
        }
        // Recording and sound are stopped because both are refused while the speed differs from
        // normal.
        stopAllFunc();
        if (btnResId == R.id.iv_play_accelerate) {
            // Further presses at the limit do nothing, and no tip is shown.
            if (speedChangeTimes >= MAX_SPEED_TIMES) {
                return;
            }
            speedChangeTimes++;
            PlayUtil.fasterRemotePlay(indexOfChannel);
            showTips(R.string.play_accelerate);
        } else if (btnResId == R.id.iv_play_decelerate) {
            if (speedChangeTimes <= -MAX_SPEED_TIMES) {
                return;
            }
            speedChangeTimes--;
            PlayUtil.slowDownRemotePlay(indexOfChannel);
            showTips(R.string.play_decelerate);
        } else if (btnResId == R.id.iv_play_restore) {
            speedChangeTimes = 0;
            PlayUtil.normalRemotePlay(indexOfChannel);
            showTips(R.string.play_restore);
        }
    }

    /** 新文件开始播放时恢复之前选择的速度 */
    private void replaySpeed() {
        if (speedChangeTimes > 0) {
            // One call per step. For example, speedChangeTimes -2 sends two slow-down calls for
            // x1/4.
            for (int i = 0; i < speedChangeTimes; i++) {
                PlayUtil.fasterRemotePlay(indexOfChannel);
            }
        } else if (speedChangeTimes < 0) {
            for (int i = 0; i < -speedChangeTimes; i++) {
                PlayUtil.slowDownRemotePlay(indexOfChannel);
            }
        }
    }

    /** 显示速度提示，例如 "x4" 或 "x1/2"，3秒后隐藏 */
    private void showTips(int tipResId) {
        String speed;
        if (speedChangeTimes >= 0) {
            // speedChangeTimes stays within -MAX_SPEED_TIMES..MAX_SPEED_TIMES, so the shift gives
            // x1 to x16 or x1/2 to x1/16. For example, 3 shows "x8" and -2 shows "x1/4".
            speed = "x" + (1 << speedChangeTimes);
        } else {
            speed = "x1/" + (1 << -speedChangeTimes);
        }
        mSpeedTxt.setText(getResources().getString(tipResId) + " " + speed);
        mSpeedTxt.setVisibility(View.VISIBLE);
        // A pending hide from an earlier tip is cancelled, so each tip stays visible for its full
        // 3 seconds.
        mHiddenTipsTask.cancel();
        mHiddenTipsTask.restart();
        SimpleTask.postDelay(mHiddenTipsTask, 3 * 1000);
    }

    @Override
    protected void onPause() {
        // The user's pause is remembered for surfaceCreated; playing is paused in the background.
        if (connected && remoteFileListLayout.getVisibility() != View.VISIBLE) {
            isPausedBeforeOnPause = isPaused;
            stopAllFunc();
            if (!isPaused) {
                pausePlay();
            }
        }
        super.onPause();
    }

    private void toStatistics(String classify) {
        Properties prop = new Properties();
        prop.put("classify", classify);
        if (PlayApplicationLogic.getInstance() != null) {
            MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", prop);
        }
    }

    /** 自带连接：连接设备窗口indexOfChannel的channelOfChannel通道 */
    public void startConnect() {
        MyLog.v(TAG, "start own connect.");
        connectResult = PlayUtil.connectDevice(indexOfChannel, channelOfChannel, mDevice);
        if (connectResult < 0) {
            changeLinkState(3, R.string.abnormal_closed);
            ToastUtil.show(this, R.string.connect_failed);
            // With the flag cleared, onHandler no longer routes callbacks to connectCallBack.
            // freeMe still skips the disconnect because connectResult is negative.
            isNeedConnect = false;
        }
    }

    private void connectCallBack(int what, int arg1, int arg2, Object obj) {
        if (arg1 != indexOfChannel) {
            return;
        }
        if (what == PlayConsts.CALL_CONNECT_CHANGE) {
            if (arg2 == 1) {
                // 连接成功；userDataLen > 0 marks a stream with VI frames.
                if (obj != null && !"".equals(obj.toString())) {
                    try {
                        JSONObject jObj = new JSONObject(obj.toString());
                        isSupportVIFrame = jObj.optInt("userDataLen") > 0;
                        channel.setSupportVIFrame(isSupportVIFrame);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                channel.setConnected(true);
            } else {
                // 连接失败
                isNeedConnect = false;
                channel.setConnected(false);
                // 10, 25 and 26 show connfailed_auth, and every other code shows connect_failed.
                // In every case the code is returned to the caller as errorCode.
                if (10 == arg2 || 25 == arg2 || 26 == arg2) {
                    ToastUtil.show(this, R.string.connfailed_auth);
                } else {
                    ToastUtil.show(this, R.string.connect_failed);
                }
                changeLinkState(3, R.string.abnormal_closed);
                Intent retIntent = new Intent();
                retIntent.putExtra("errorCode", arg2);
                setResult(RESULT_OK, retIntent);
                backMethod(false);
            }
        } else if (what == PlayConsts.CALL_NORMAL_DATA) {
            // Clearing isNeedConnect sends all later connection callbacks to the main switch in
            // onHandler.
            isNeedConnect = false;
            if (obj != null) {
                try {
                    JSONObject jObj = new JSONObject(obj.toString());
                    deviceType = jObj.optInt(PlayConsts.TAG_PLAY_DEVICE_TYPE);
                    isJFH = jObj.optBoolean(PlayConsts.TAG_PLAY_IS_JFH);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            dismissDialog();
            // Remote play is enabled only after the device's normal data has arrived. deviceType
            // and isJFH from that data are then used to read the old-protocol list and to build
            // device paths.
            resumeVideoInit();
        }
    }
}
