/*
 * Plays back recordings stored on a remote device channel. A calendar picks the day, a file search
 * fills a time ruler and a file list, and dragging the ruler or tapping play starts or seeks the
 * remote stream. Native callbacks arrive in onNotify, are re-posted to the handler, and are
 * dispatched in onHandler, which handles search results, date marks, frame timestamps, download
 * progress, and end or error events. The shared flags connected, connecting, isPaused, isRecoding
 * and isSoundOpen decide what each control may do, and stopAllFunc unwinds recording, audio and
 * pause before any stop, date change or download.
 */
package com.dratelor.play.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.dratelor.play.bean.RemoteVideo;
import com.dratelor.play.modularization.PlayApplicationLogic;
import com.dratelor.play.timeline.ScaleView;
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.view.PixScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import sun.bob.mcalendarview.MCalendarView;
import sun.bob.mcalendarview.MarkStyle;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthChangeListener;
import sun.bob.mcalendarview.vo.DateData;

/**
 * Several members are used here but not declared in this class, so they come from PlayActivity or
 * its ancestors: handler, playConfiguration, mScreenWidth and mScreenHeight, reParamsVer,
 * isPlayingAudio, the recording views, and the record, sound, capture, hasSDCard, createDialog,
 * dismissDialog and updateRecordCount helpers.
 */
public class JVRemoteLinePlayActivity extends PlayActivity {
    private static final String TAG = "JVRemoteLinePlayActivity";

    private LinearLayout remoteFileListLayout;
    private TextView tvNumber, tipTV, progressTV, noDataTV, titleHTV;
    private Button calendarCancelBtn, calendarSureBtn;
    private ScaleView scaleView;
    
    private LinearLayout timeScaleViewLayout;

    private RemoteVideoAdapter remoteVideoAdapter;
    private RelativeLayout remotePlayLayout;

    private ListView remoteLV;

    /**
     * indexOfChannel is the key for every PlayUtil call in this class. channelOfChannel is passed
     * to record, is passed minus one to playRemoteFile, and is written as two digits into each
     * RemoteVideo. Both default to 0 when the intent lacks them.
     */
    private int channelOfChannel, deviceType, indexOfChannel, mCurrentResId;

    private SeekBar progressBarVer, progressBarHor, seekBar = null;

    private PixScrollView timeScrollView;

    /**
     * Null until the first file-search result arrives. After that it is cleared and refilled in
     * place on every result, so its positions match the list rows, the download request index and
     * downloadingIndex.
     */
    private ArrayList<RemoteVideo> videoList;

    /**
     * hasTimeStamp defaults to true, and initSettings can override it. It is sent with both the
     * file search and the play request.
     */
    private boolean isJFH, hasTimeStamp = true;

    private CustomDialog downloadDialog;

    private SurfaceView playSurface;

    private RelativeLayout playHorRL;

    private GifView loadingFileGifView, loadingGifView;

    private MCalendarView calendarView;

    /**
     * Holds the confirmed day as year-month-day without zero padding, for example 2016-1-5. It
     * serves as the top bar title and as the date prefix of every play time string.
     * searchRemoteData splits it back into year, month and day. A calendar click changes only
     * year, month and day, so until the user confirms, those fields can differ from this string.
     */
    private String currentDate;

    private int year, month, day;

    private LinearLayout outSideLayout;
    private LinearLayout calendarLayout;

    private ImageView backHImg, playHImg, soundHImg, captureHImg, recordHImg,
            notFullHImg;

    private ImageView soundImg, captureImg, playImg, recordImg, fullImg;
    
    private boolean isSupportVIFrame;
    
    private ImageView playIV;
    private TextView linkStateTV;
    private RelativeLayout playLayout;
    private TopBarLayout mTopBarView;
    // 用于远程
    private Channel channel = new Channel();
    /**
     * Set from the total field of the stream-start callback. It is used as the length when a
     * download progress message reports a length of 0.
     */
    private int totalProgress;
    /**
     * Stays at -1 until a download starts. It then holds the videoList index of the file being
     * downloaded, so the completion message can mark that entry as downloaded.
     */
    private int downloadingIndex = -1;
    /**
     * An empty playStartTime tells the next file-search result to choose a start position from its
     * first item. Clicking a new calendar date empties it again.
     */
    private String playStartDate = "", playStartTime = "";
    /**
     * isSoundOpen records whether audio was playing when the user paused. Resuming and the
     * stream-start callback use it to reopen audio.
     */
    private boolean connected = false, connecting = false, isRecoding = false,
            isPaused = false, isSoundOpen = false;
    private String rulerDefaultPos = "00:00:00";// 默认放在00:00
    /**
     * Net count of accelerate presses minus decelerate presses; restore sets it to 0. For example,
     * two accelerates and one decelerate give 1. The stream-start callback replays this count, and
     * the I-frame handler uses it to throttle ruler updates.
     */
    private int speedChangeTimes = 0;// 改变播放速度的次数
    /**
     * Counts the I-frames received since the ruler last moved automatically. It is reset on play,
     * seek, list selection, and whenever the user is scrolling the ruler.
     */
    private int frameCount = 0;// 解码到的I帧个数

    private SurfaceHolder holder;
    // 日历
    private Calendar rightNow = Calendar.getInstance();
    /**
     * Days known to contain recordings, each stored as a map with the keys year, month and day.
     * Date-search results fill it without duplicates, and isDateHasVideo reads it.
     */
    private ArrayList<HashMap<String, Integer>> dateMapList = new ArrayList<>();

    /**
     * In byte-progress mode hasDownLoadSize sums each reported chunk size. In frame mode it holds
     * the current frame directly. Both counters are reset when a download starts, completes, fails
     * or is cancelled.
     */
    private int hasDownLoadSize = 0;// 已经下载的大小
    private int downLoadFileSize = 0;// 总得下载文件大小
    /**
     * Progress, completion and failure callbacks are ignored unless this is true. Cancel, a
     * storage shortage, completion and failure all clear it.
     */
    private boolean downloading = false;// 是否下载状态，用于关闭下载
    private String downFileFullName = "";// 下载后存储的路径及文件名
    
    private DotView mIndicator;
    private ViewPager mViewPager;
    private TextView mSpeedTxt;
    private List<View> mViews;
    private ImageView mPlayAccelerate;
    private ImageView mPlayDecelerate;
    private ImageView mPlayRestore;
    private PlaybackViewPagerAdapter mPagerAdapter;
    
    /**
     * Builds the whole screen: the calendar and its listeners, the top bar, the play surface with
     * gesture forwarding, the landscape toolbar, the ruler, the file list and the control pager.
     * It then selects today and sends both the month date search and the day file search. The
     * surface callback links the native renderer to the surface's lifetime and enables remote play
     * once a surface exists.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void initUi() {
        super.initUi();

        // 开启硬件加速
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        
        setContentView(R.layout.activity_remoteplay);

        calendarLayout = (LinearLayout) findViewById(R.id.calendar_layout);
        outSideLayout = (LinearLayout) findViewById(R.id.outside_layout);
        outSideLayout.setOnClickListener(this);
        // The calendar starts hidden. Tapping content_lyt in onClick shows it or hides it.
        calendarLayout.setVisibility(View.GONE);
        calendarView = (MCalendarView) findViewById(R.id.remote_calendar);
        calendarCancelBtn = (Button) findViewById(R.id.btn_cancel);
        calendarSureBtn = (Button) findViewById(R.id.btn_sure);

        calendarCancelBtn.setOnClickListener(this);
        calendarSureBtn.setOnClickListener(this);

        calendarView.setWeekArray(getResources().getStringArray(
                R.array.array_calendar_week));
        calendarView.setOnDateClickListener(new OnDateClickListener() {
            // Moves the selection to the clicked day, but only for a day of the shown month that
            // has a recording. The previous day gets its earlier mark back, then the clicked day
            // gets the selection mark. Playback does not change here; the confirm button applies
            // the choice.
            @Override
            public void onDateClick(View view, DateData date) {
                MyLog.e("calendarView-OnDateClickListener","P-1:isThisMonth=" + date.isThisMonth());
                // Week header cells and cells belonging to another month fail this test, so only
                // days of the displayed month go on.
                if(!date.isWeek() && date.isThisMonth()){//只有不是星期，才能响应点击时间
                    if(!date.isThisMonth()){
                        MyLog.e("calendarView-markDate","单击上个月日期不响应");
                    }else{
                        MyLog.e("calendarView-OnDateClickListener","P-2");
                        // If dateMapList has no entry for the clicked day, a toast names the date
                        // and the previous selection stays marked.
                        boolean newDayHasVideo= isDateHasVideo(date.getYear(),date.getMonth(),date.getDay());
                        if(!newDayHasVideo){
                            MyLog.e("calendarView-markDate","单击的日期没有录像，提示用户");
                            String dateStr = date.getYear() + "." + date.getMonth() + "." + date.getDay();
                            ToastUtil.show(JVRemoteLinePlayActivity.this,dateStr + getResources().getString(R.string.no_video));
                        }else{
                            MyLog.e("calendarView-OnDateClickListener","P-3");
                            // Before the selection moves, the previous day is redrawn with the
                            // mark it had. Today gets the style-12 mark if it has recordings and
                            // the style-11 mark otherwise, both in the main2 color. Any other day
                            // with recordings gets the style-3 mark back. Any other day without
                            // recordings stays unmarked.
                            boolean isLastDayHasVideo = isDateHasVideo(year, month, day);
                            boolean isLastDayNowDay = false;
                            if (year == rightNow.get(Calendar.YEAR)
                                    && month == rightNow.get(Calendar.MONTH) + 1
                                    && day == rightNow.get(Calendar.DAY_OF_MONTH)) {
                                isLastDayNowDay = true;
                            }
                            MyLog.e("calendarView-OnDateClickListener","P-4");
                            //单击后，无论是否有，都去除选中状态
                            calendarView.unMarkDate(year,month,day);
                            MyLog.e("calendarView-OnDateClickListener","P-5");
                            if (isLastDayNowDay) {
                                if (isLastDayHasVideo) {
                                    calendarView.markDate(new DateData(rightNow.get(Calendar.YEAR), rightNow
                                            .get(Calendar.MONTH) + 1, rightNow
                                            .get(Calendar.DAY_OF_MONTH)).setMarkStyle(
                                            new MarkStyle(12,getResources().getColor(
                                                    R.color.main2))));
                                } else {
                                    calendarView.markDate(new DateData(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH) + 1,
                                            rightNow.get(Calendar.DAY_OF_MONTH)).setMarkStyle(
                                            new MarkStyle(11, getResources().getColor(
                                                    R.color.main2))));
                                }
                            } else {
                                if (isLastDayHasVideo) {
                                    calendarView.markDate(new DateData(year, month, day).setMarkStyle(new MarkStyle(3, 0)));
                                }
                            }
                            MyLog.e("calendarView-OnDateClickListener","P-6");
                            // Clearing playStartTime makes the next file-search result pick a
                            // fresh default start for the new day.
                            playStartTime = "";
                            // Only year, month and day change here. currentDate, the title and the
                            // search wait for btn_sure, which compares the title with these three
                            // fields.
                            year = date.getYear();
                            month = date.getMonth();
                            day = date.getDay();
                            MyLog.e("calendarView-OnDateClickListener","P-7");
                            boolean isThisDayHasVideo = isDateHasVideo(year, month, day);
                            boolean isThisDayNowDay = false;
                            if (year == rightNow.get(Calendar.YEAR)
                                    && month == rightNow.get(Calendar.MONTH) + 1
                                    && day == rightNow.get(Calendar.DAY_OF_MONTH)) {
                                isThisDayNowDay = true;
                            }
                            MyLog.e("calendarView-OnDateClickListener","P-8");
                            MyLog.e("calendarView-OnDateClickListener","P-9");
                            // The styled mark on the new day is removed and replaced with a plain
                            // markDate, which draws the calendar's selection mark.
                            if (isThisDayNowDay) {
                                if (isThisDayHasVideo) {
                                    calendarView.unMarkDate(new DateData(year, month, day).setMarkStyle(new MarkStyle(12,
                                            getResources().getColor(
                                                    R.color.main2))));
                                    calendarView.markDate(new DateData(year, month, day));
                                }
                            } else {
                                if (isThisDayHasVideo) {
                                    calendarView.unMarkDate(new DateData(year, month, day).setMarkStyle(new MarkStyle(3, 0)));
                                    calendarView.markDate(new DateData(year, month, day));
                                }
                            }
                            // The calendar is redrawn once, after all the unmark and mark calls.
                            calendarView.refresh();
                            MyLog.e("calendarView-OnDateClickListener","P-10");
                        }
                    }
                }else{
                    MyLog.e("calendarView-markDate","单击星期不响应");
                }
            }
        }).setOnMonthChangeListener(new OnMonthChangeListener() {
            @Override
            public void onMonthChange(int newYear, int newMonth) {
                //查询改变月份的录像
                if (newYear == year && newMonth == month) {
                    MyLog.e("remove-----onMonthChange,not check","onMonthChange,year=" + year + ",month=" + month);
                } else {
                    MyLog.e("remove-----onMonthChange,start check","onMonthChange,year=" + year + ",month=" + month);
                    PlayUtil.checkRemoteFileDate(indexOfChannel, newYear, newMonth);
                }
            }
        })
        .setMarkedStyle(1)
        .hasTitle(true);

        remotePlayLayout = (RelativeLayout) findViewById(R.id.playback_layout);

        mTopBarView = (TopBarLayout) findViewById(R.id.topbar);

        mTopBarView.setTopBar(R.drawable.selector_back_icon,
                R.drawable.selector_list_ic, R.string.remote_play, this);
        mTopBarView.showPulldownIcon(View.VISIBLE);

        playLayout = (RelativeLayout) findViewById(R.id.play_layout);
        playSurface = (SurfaceView) findViewById(R.id.playsurface);
        playSurface.setOnClickListener(this);
        // Portrait layout uses reParamsVer for both the container and the surface.
        // changeOrientation swaps these params when the screen rotates.
        playLayout.setLayoutParams(reParamsVer);
        playSurface.setLayoutParams(reParamsVer);

        playSurface.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch goes to the gesture dispatcher. Returning true marks the event as
                // consumed.
                dispatcher.motion(event);
                return true;
            }
        });
        loadingGifView = (GifView) findViewById(R.id.loading_gifview);
        linkStateTV = (TextView) findViewById(R.id.linkstate);
        linkStateTV.setVisibility(View.VISIBLE);
        loadingGifView.setVisibility(View.VISIBLE); // 默认正在加载
        playIV = (ImageView) findViewById(R.id.play_imageview);
        playIV.setOnClickListener(this);

        recordingLayout = (LinearLayout) findViewById(R.id.recording_layout);
        recordingPointImg = (ImageView) findViewById(R.id.recording_img);
        recordingTimeTV = (TextView) findViewById(R.id.recording_textview);
        titleHTV = (TextView) findViewById(R.id.title_htextview);
        titleHTV.setText(R.string.remote_play);

        playHorRL = (RelativeLayout) findViewById(R.id.remote_hor_layout);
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

        // The play controls start in their playing state and show the pause icon, in both portrait
        // and landscape.
        playIV.setImageResource(R.drawable.selector_remote_play_pause);
        playHImg.setImageResource(R.drawable.ic_remote_pause_hor);

        timeScrollView = (PixScrollView) findViewById(R.id.time_scrollview);
        progressBarVer = (SeekBar) findViewById(R.id.playback_seekback_ver);
        progressBarHor = (SeekBar) findViewById(R.id.playback_seekback_hor);

        // The ruler drives positioning, so the scroll view and both seek bars stay hidden.
        timeScrollView.setVisibility(View.GONE);
        progressBarVer.setVisibility(View.GONE);
        progressBarHor.setVisibility(View.GONE);

        remoteFileListLayout = (LinearLayout) findViewById(R.id.remotelist_layout);
        remoteFileListLayout.setVisibility(View.GONE);
        remoteLV = (ListView) findViewById(R.id.videolist);
        loadingFileGifView = (GifView) findViewById(R.id.loadingfile_gifview);
        noDataTV = (TextView) findViewById(R.id.nodata_textview);
        remoteLV.setOnItemClickListener(onItemClickListener);
        
        
        //初始化ViewPager
        initViewPager();
        
        //初始化时间轴
        timeScaleViewLayout = (LinearLayout) findViewById(R.id.time_scale_view_layout);
        timeScaleViewLayout.setVisibility(View.VISIBLE);
        
        tvNumber = (TextView) findViewById(R.id.tvNumber);
        scaleView = (ScaleView) findViewById(R.id.scaleview);
        // The ruler is set to 80 blocks with its center at second 0 and starts at rulerDefaultPos,
        // which is midnight.
        scaleView.setAllBlockNum(80);
        scaleView.setCenterSecond(0);
        scaleView.scrollToTime(rulerDefaultPos);
        year = rightNow.get(Calendar.YEAR);
        month = rightNow.get(Calendar.MONTH) + 1;
        day = rightNow.get(Calendar.DAY_OF_MONTH);
        // Month from Calendar is zero-based, hence the +1. The date string is not zero-padded, and
        // btn_sure and searchRemoteData rely on the same format.
        currentDate = year + "-" + month + "-" + day;
        calendarView.markDate(new DateData(year, month, day));
        mTopBarView.setTitle(currentDate);
        // The adapter must exist before searchRemoteData, because the file-search result hands
        // videoList to it.
        remoteVideoAdapter = new RemoteVideoAdapter(this);
        // Two asynchronous requests go out. The month's recording dates come back as message 185,
        // and the selected day's files come back as message 163.
        PlayUtil.checkRemoteFileDate(indexOfChannel, year, month);
        searchRemoteData();
        holder = playSurface.getHolder();
        // The native renderer is bound to the surface's lifetime: it is paused when the surface is
        // destroyed and resumed with the new surface when one is created.
        holder.addCallback(new SurfaceHolder.Callback() {
            
            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                PlayUtil.pauseSurface(indexOfChannel);
            }
            
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                PlayUtil.resumeSurface(indexOfChannel, surfaceHolder.getSurface());
                // start remote
                boolean enable = PlayUtil.enableRemotePlay(indexOfChannel, true);
                if(!enable){
                    ToastUtil.show(JVRemoteLinePlayActivity.this, R.string.remote_failed);
                    backMethod(false);
                }
            }
            
            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width,
                    int height) {
            }
        });
        // Only the viewport origin is reset here. Width and height get their values when the
        // stream-start callback in onHandler sets them.
        channel.setLastPortLeft(0);
        channel.setLastPortBottom(0);

    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        // Switches from the list back to the player and moves the ruler to the chosen file's start
        // time. frameCount is reset so that automatic ruler updates count I-frames afresh. This
        // listener issues no play request itself.
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            remotePlayLayout.setVisibility(View.VISIBLE);
            remoteFileListLayout.setVisibility(View.GONE);
            mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
            scaleView.scrollToTime(videoList.get(position).remoteStartTime);
            frameCount = 0;
            MyLog.e(TAG, "OnItemClickListener,scrollToTime="
                    + videoList.get(position).remoteStartTime);
        }
    };

    /*
     * 播放画面的触屏手势监听器，处理拖动、缩放以及横屏下工具栏的显示切换。
     */
    final MyGestureDispatcher dispatcher = new MyGestureDispatcher(
            new MyGestureDispatcher.OnGestureListener() {
                // Each gesture starts from the viewport stored in channel and changes it according
                // to the mode. Only when something changed is the result clamped to cover the
                // surface, stored back and sent to PlayUtil.setViewPort. Modes 1 to 4 pan by p.
                // Modes 5 and 6 zoom around point q, with the sign of r choosing between the
                // larger and smaller ratio. Mode 7 only toggles the landscape toolbar, and any
                // other mode does nothing.
                @Override
                public void onGesture(int mode, int r, Point p, Point q) {
                    int width = 0, height = 0;
                    int left = 0, bottom = 0;
                    boolean dirty = false;
                    float scale = 1.0f;
                    Point size = new Point();
                    size.x = playSurface.getWidth();
                    size.y = playSurface.getHeight();
                    left = channel.getLastPortLeft();
                    bottom = channel.getLastPortBottom();
                    width = channel.getLastPortWidth();
                    height = channel.getLastPortHeight();
                    switch (mode) {
                    case 1:
                    case 3: {
                        // Panning adds the reported offset p to the stored origin. The clamp below
                        // keeps the image edges from moving inside the surface.
                        left += p.x;
                        bottom += p.y;
                        dirty = true;
                    }
                        break;
                    case 2:
                    case 4: {
                        // 根据拖动改变偏移
                        left += p.x;
                        bottom += p.y;
                        dirty = true;
                    }
                        break;
                    case 5:
                    case 6: {
                        // When the image is no wider than the surface and r is not positive, a
                        // further zoom-out is refused and the viewport is left untouched.
                        if (width <= size.x && r <= 0) {
                            break;
                        }
                        // 根据捏合改变缩放
                        float rate1 = (float) p.x / size.x;
                        float rate2 = (float) p.y / size.y;
                        if (r > 0) {
                            scale = (rate1 > rate2) ? rate1 : rate2;
                        } else {
                            scale = (rate1 < rate2) ? rate1 : rate2;
                        }
                        // xs and ys are the pinch center's distances from the image's left and
                        // bottom edges. Vertical values count up from the bottom, hence size.y -
                        // q.y. Scaling these distances and subtracting them from the center keeps
                        // the point under the fingers fixed.
                        int xs = q.x - left; // 中心的坐标
                        int ys = size.y - q.y - bottom;
                        scale += 1.0f;
                        left = q.x - (int) (xs * scale);
                        bottom = size.y - q.y - (int) (ys * scale);
                        width = (int) (width * scale);
                        height = (int) (height * scale);
                        // If the scaled image would not exceed the surface in both directions, the
                        // viewport snaps back to exactly fill the surface.
                        if (width > size.x && height >= size.y) {
                            // The longer side is capped at 4000, starting from the stored size.
                            // For example, a stored 3600x2700 scaled by 1.2 would exceed the cap,
                            // so scale becomes 4000/3600, about 1.111, giving 4000x3000, and the
                            // anchor is recomputed with this scale.
                            if (width > 4000 || height > 4000) {
                                // 限制最大尺寸为4000
                                width = channel.getLastPortWidth();
                                height = channel.getLastPortHeight();
                                if(width > height){
                                    scale = ((float)4000) / width;
                                    width = 4000;
                                    height = (int) (height * scale);
                                }else{
                                    scale = ((float)4000) / height;
                                    width = (int) (width * scale);
                                    height = 4000;
                                }
                                left = q.x - (int) (xs * scale);
                                bottom = size.y - q.y - (int) (ys * scale);
                            }
                        } else {
                            left = 0;
                            bottom = 0;
                            width = size.x;
                            height = size.y;
                        }
                        dirty = true;
                    }
                        break;
                    case 7: {
                        // Mode 7 acts only in landscape. In portrait it changes nothing and leaves
                        // dirty false.
                        if (2 == playConfiguration.orientation) { // 横屏
                            if (playHorRL.getVisibility() == View.VISIBLE) {
                                playHorRL.setVisibility(View.GONE);
                            } else {
                                playHorRL.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                        break;
                    default:
                        break;
                    }
                    if (dirty) // 显示参数有改变才处理
                    {
                        // The clamp keeps left between size.x - width and 0, and bottom between
                        // size.y - height and 0. For example, with width 1500 on a 1080-wide
                        // surface and left -500, the right edge would end at 1000, so left becomes
                        // -420.
                        if (left + width < size.x) {
                            left = size.x - width;
                        } else if (left > 0) {
                            left = 0;
                        }
                        if (bottom + height < size.y) {
                            bottom = size.y - height;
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
    
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        
        @Override
        public void onPageSelected(int position) {
            // Keeps the dot indicator on the same page as the pager.
            mIndicator.setSelected(position);
        }
        
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    
    /**
     * Its background step is empty, so the task serves only as a delayed hide. showTips posts it
     * after 3 seconds, and onFinish hides the speed label unless the task was interrupted.
     */
    private SimpleTask mHiddenTipsTask = new SimpleTask() {
        
        @Override
        public void doInBackground() {
        }
        
        @Override
        public void onFinish(boolean isDoInterrupt) {
            if (!isDoInterrupt) {
                mSpeedTxt.setVisibility(View.GONE);
            }
        }
    };

    public void changeLinkState(int tag, int linkStrId) {
        // Applies one of four connection states to the flags and overlays. Tag 2 is the only one
        // that sets connected, and the first I-frame triggers it while the loading animation is
        // showing. Any other tag leaves everything unchanged.
        switch (tag) {
        case 1:
            // 正在连接
            connected = false;
            connecting = true;
            playIV.setVisibility(View.GONE);
            linkStateTV.setVisibility(View.VISIBLE);
            linkStateTV.setText(linkStrId);
            loadingGifView.setVisibility(View.VISIBLE);
            break;
        case 2:
            // 已连接
            connected = true;
            connecting = false;
            playIV.setVisibility(View.GONE);
            linkStateTV.setVisibility(View.GONE);
            loadingGifView.setVisibility(View.GONE);
            break;
        case 3:
            // 已断开
            connected = false;
            connecting = false;
            playIV.setVisibility(View.VISIBLE);
            // Callers pass -1 to hide the status text, as at the end of playback or before a
            // download.
            if (linkStrId > 0) {
                linkStateTV.setText(linkStrId);
                linkStateTV.setVisibility(View.VISIBLE);
            } else {
                linkStateTV.setVisibility(View.GONE);
            }
            loadingGifView.setVisibility(View.GONE);
            break;
        case 8:
            // 无录像
            connected = false;
            connecting = false;
            // For the no-recording state, only the text is shown. Neither the play button nor the
            // loading animation appears.
            playIV.setVisibility(View.GONE);
            linkStateTV.setVisibility(View.VISIBLE);
            linkStateTV.setText(linkStrId);
            loadingGifView.setVisibility(View.GONE);
            break;
        default:
            break;
        }
    }
    
    /**
     * Called after each file-search result. The listener makes the ruler's displayed time drive
     * playback: manual moves schedule a play or seek request, while moves made by the I-frame
     * handler are ignored.
     */
    @SuppressWarnings("deprecation")
    public void setNumberListener() {
        scaleView.setNumberListener(new ScaleView.NumberListener() {

            @Override
            public void onChanged(String mCurrentNum, boolean isAutoScrolling) {
                MyLog.e(TAG, "setNumberListener,mCurrentNum=" + mCurrentNum
                        + ",tvNumber=" + tvNumber.getText().toString()
                        + ",isAutoScrolling=" + isAutoScrolling);
                // Before any recordings are known, a ruler move only updates the displayed time.
                if (videoList == null || videoList.size() == 0) {
                    tvNumber.setText(mCurrentNum);
                } else if (!mCurrentNum.equalsIgnoreCase(tvNumber.getText()
                        .toString()) || (!connected || connecting)) {
                    tvNumber.setText(mCurrentNum);

                    MyLog.e(TAG, "scaleView--onChanged-scaleView.isAutoScrolling()="+isAutoScrolling);
                    // The I-frame handler sets the auto-scroll flag just before it moves the
                    // ruler. Clearing the flag and returning here stops those playback-driven
                    // moves from turning into seeks.
                    if (isAutoScrolling) {
                        scaleView.setAutoScrolling(false);
                        MyLog.e(TAG, "scaleView--onChanged-scaleView.setAutoScrolling()=false & return");
                        return;
                    }

                    // A manual ruler move also ends a pause. The stream resumes with the current
                    // surface before the new position is requested.
                    if (isPaused) {
                        isPaused = false;
                        PlayUtil.goonPlay(indexOfChannel,holder.getSurface());
                    }
                    showPlayState();
                    String playTime = currentDate + " " + mCurrentNum;
                    MyLog.e(TAG, "scaleView--onChanged-scaleView.isScrolling()="+scaleView.isScrolling());
                    // 延时跳转到时间轴停留的时间点播放
                    handler.removeMessages(4109);
                    handler.sendMessageDelayed(
                            handler.obtainMessage(
                                    4109, 0,
                                    0, playTime), 2000);
                    // While the user is still dragging, frameCount is reset, which delays the next
                    // automatic ruler move from arriving I-frames.
                    if(scaleView.isScrolling()){
                        frameCount = 0;
                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        backMethod(true);
    }
    
    /**
     * @param needChangeOrientation true 点击back返回按钮会处理横竖屏转换，false直接退出页面，不考虑横竖屏
     */
    private void backMethod(boolean needChangeOrientation){
        // Back steps through the open layers in order. It closes the calendar, then the file list,
        // then leaves landscape if needOrientation allows, and only then tears down. Teardown
        // stops recording, audio and pause on the UI thread, then runs the remote stop and disable
        // calls on a worker thread. The activity finishes on the UI thread afterwards, and if an
        // exception occurs it is only printed and finish is not reached.
        if (calendarLayout.getVisibility() == View.VISIBLE) {
            calendarLayout.setVisibility(View.GONE);
        } else if (remoteFileListLayout.getVisibility() == View.VISIBLE) {
            remoteFileListLayout.setVisibility(View.GONE);
            remotePlayLayout.setVisibility(View.VISIBLE);
            mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
        } else {
            if (needChangeOrientation && 2 == playConfiguration.orientation) // 横屏
            {
                changeOrientation();
            } else {
                stopAllFunc();
                MyLog.v("stopAllFunc", "backMethod");
                Thread disThread = new Thread() {

                    @Override
                    public void run() {
                        try {
                            PlayUtil.stopRemoteFile(indexOfChannel, true);
                            connected = false;
                            connecting = false;
                            PlayUtil.enableRemotePlay(indexOfChannel, false);
                            mHiddenTipsTask.cancel();
                            mHiddenTipsTask = null;
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    dismissDialog();
                                    finish();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This thread was created without a Runnable target, so Thread.run here
                        // has nothing further to execute.
                        super.run();
                    }
                };
                disThread.start();
            }
        }
    }
    
    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    protected void initSettings() {
        // Reads the playback parameters from the launching intent. Each missing extra keeps the
        // stated default, and a null intent leaves every field at its initial value.
        Intent intent = getIntent();

        if (intent != null) {
            hasTimeStamp = intent.getBooleanExtra("hasTimeStamp", true);
            deviceType = intent.getIntExtra("DeviceType", 0);
            indexOfChannel = intent.getIntExtra("indexOfChannel", 0);
            channelOfChannel = intent.getIntExtra("channelOfChannel", 0);
            isJFH = intent.getBooleanExtra("isJFH", false);
            isSupportVIFrame = intent.getBooleanExtra("isSupportVIFrame", false);
            MyLog.e("SupportVIFrame", "JVRemoteLinePlayActivity，initSettings：isSupportVIFrame="
                    + isSupportVIFrame);
        }
        
        // Reports a custom analytics event under the key classify each time the screen's settings
        // are initialised.
        toStatistics("远程回放");
    }
    
    private void toStatistics(String classify) {
        Properties prop = new Properties();
        prop.put("classify", classify);
        MTAManager.trackCustomKVEvent(PlayApplicationLogic.getInstance().getApplication(), "function", prop);
    }

    private void stopAllFunc() {
        // Does nothing unless connected. It ends local recording and audio and updates their
        // icons, and it resumes a paused stream so that the next stop, seek or download does not
        // start from a paused state.
        if (connected) {
            // 停止录像
            if (isRecoding) {
                // record is called again while recording, and its result becomes the new recording
                // flag. The icons in both orientations are reset to the idle record image.
                isRecoding = record(indexOfChannel, channelOfChannel, true,isSupportVIFrame);
                recordHImg.setImageResource(R.drawable.ic_record_hor);
                recordImg
                        .setImageResource(R.drawable.selector_remote_play_record);
            }
            if (isPlayingAudio) {
                PlayUtil.stopAudioMonitor(indexOfChannel);
                isPlayingAudio = false;
                soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
                soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
            }
            if (isPaused) {
                isPaused = false;
                PlayUtil.goonPlay(indexOfChannel,holder.getSurface());
                showPlayState();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes every click by view id. Top bar, calendar, landscape toolbar, pager controls and
        // surface all share this handler.
        int id = v.getId();
        if (id == R.id.left_himg) {
            changeOrientation();
        } else if (id == R.id.left_btn) {
            backMethod(true);
        } else if (id == R.id.right_btn) {
            if (calendarLayout.getVisibility() == View.VISIBLE) {
                calendarLayout.setVisibility(View.GONE);
            }
            // Opens the file list over the player and removes the list icon (res -1) while the
            // list is shown.
            remoteFileListLayout.setVisibility(View.VISIBLE);
            remotePlayLayout.setVisibility(View.GONE);
            mTopBarView.setRightButtonRes(-1);
        }

        else if (id == R.id.content_lyt) {

            if (calendarLayout.getVisibility() == View.VISIBLE) {
                calendarLayout.setVisibility(View.GONE);
            } else {
                // Opening the calendar always jumps to today's month, even when another day is
                // selected.
                calendarView.travelTo(new DateData(rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH) + 1, rightNow.get(Calendar.DAY_OF_MONTH)));
                calendarLayout.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.sound_himg || id == R.id.sound_img) {
            // 实时声音
            if (!connected) {
                ToastUtil.show(this, R.string.wait_connect);
            } else if (isPaused) {
                ToastUtil.show(this, R.string.wait_restart);
            } else {
                // sound toggles audio and reports whether it is now on, and the icons follow that
                // result. isSoundOpen then copies the inherited audio flag so that pause and
                // resume know whether to reopen audio.
                if (sound(indexOfChannel)) {
                    soundImg.setImageResource(R.drawable.selector_remote_play_soundon);
                    soundHImg.setImageResource(R.drawable.ic_sound_on_hor);
                } else {
                    soundImg.setImageResource(R.drawable.selector_remote_play_soundoff);
                    soundHImg.setImageResource(R.drawable.ic_sound_off_hor);
                }
                isSoundOpen = isPlayingAudio;
            }

        } else if (id == R.id.capture_himg || id == R.id.capture_img) {
            // 抓拍
            if (!connected) {
                ToastUtil.show(this, R.string.wait_connect);
            } else if (isPaused) {
                ToastUtil.show(this, R.string.wait_restart);
            } else {
                capture(indexOfChannel);
            }
        } else if (id == R.id.play_imageview || id == R.id.play_himg || id == R.id.play_img) {
            // 播放
            if (connecting && !connected) {
                // 正在链接
                showPlayState();
                ToastUtil.show(this, R.string.wait_connect);
            } else if (!connected && !connecting) {
                showPlayState();
                String playTime = currentDate + " "
                        + tvNumber.getText().toString();

                // The request goes through the same 4109 message as ruler moves, but after 200 ms.
                // Because the stream is not connected, onHandler turns it into playAtTime.
                handler.sendMessageDelayed(
                        handler.obtainMessage(
                                4109, 0, 0,
                                playTime), 200);
            } else if (connected) {
                if (isPaused) {
                    playIV.setVisibility(View.GONE);
                    isPaused = false;
                    PlayUtil.goonPlay(indexOfChannel,holder.getSurface());
                    showPlayState();
                    // 判断声音处理
                    if (isSoundOpen) {
                        // 开启声音
                        sound(indexOfChannel);
                    }
                } else {
                    // The audio state is remembered and local recording is stopped before
                    // pausePlay, so that no recording spans the pause.
                    isSoundOpen = isPlayingAudio;
                    isPaused = true;
                    showPauseState();
                    // 暂停时停止本地录像
                    if (isRecoding) {
                        isRecoding = false;
                        record(indexOfChannel, channelOfChannel, true,isSupportVIFrame);
                        recordHImg.setImageResource(R.drawable.ic_record_hor);
                        recordImg
                                .setImageResource(R.drawable.selector_remote_play_record);
                        isRecoding = false;
                    }
                    PlayUtil.pausePlay(indexOfChannel);
                }
            }

        } else if (id == R.id.record_himg || id == R.id.record_img) {
            // 本地录像
            if (!connected) {
                ToastUtil.show(this, R.string.wait_connect);
            } else if (isPaused) {
                ToastUtil.show(this, R.string.wait_restart);
            } else {
                // 切换本地录像状态
                isRecoding = record(indexOfChannel, channelOfChannel, true,isSupportVIFrame);
                if (isRecoding) {
                    recordHImg.setImageResource(R.drawable.ic_recording);
                    recordImg
                            .setImageResource(R.drawable.selector_remote_play_record_stop);
                } else {
                    recordHImg.setImageResource(R.drawable.ic_record_hor);
                    recordImg
                            .setImageResource(R.drawable.selector_remote_play_record);
                }
            }

        } else if (id == R.id.notfull_himg || id == R.id.full_img) {
            changeOrientation();
        }
        else if ( id == R.id.playsurface)
        {
            if ( 2 == playConfiguration.orientation ) // 横屏
            {
                if ( playHorRL.getVisibility() == View.VISIBLE)
                {
                    playHorRL.setVisibility(View.GONE);                    
                }
                else 
                {
                    playHorRL.setVisibility(View.VISIBLE);
                }
            }
        }else if(id == R.id.iv_play_accelerate){
            // The counter changes before handlePlaySpeed runs. Its value is replayed when the
            // stream restarts and throttles ruler updates.
            speedChangeTimes++;
            handlePlaySpeed(R.id.iv_play_accelerate, true);
        }else if(id == R.id.iv_play_decelerate){
            speedChangeTimes--;
            handlePlaySpeed(R.id.iv_play_decelerate, true);
        }else if(id == R.id.iv_play_restore){
            speedChangeTimes = 0;
            handlePlaySpeed(R.id.iv_play_restore, true);
        }else if(id == R.id.btn_cancel){
            calendarLayout.setVisibility(View.GONE);
        }else if(id == R.id.btn_sure){
            // The title holds the last confirmed date in the same unpadded format, so matching
            // text means the selection did not change and no search is needed.
            if (mTopBarView.getTitle().equalsIgnoreCase(year + "-" + month + "-" + day)) {
                MyLog.e(TAG, "date not change no check");
            } else {
                currentDate = year + "-" + month + "-" + day;
                mTopBarView.setTitle(currentDate);
                // Before another day is searched, any active or pending stream is unwound and
                // stopped.
                if (connecting || connected) {
                    stopAllFunc();
                    MyLog.v("stopAllFunc", "DatePickerDialog");
                    PlayUtil.stopRemoteFile(indexOfChannel, true);
                }
                searchRemoteData();
            }
            calendarLayout.setVisibility(View.GONE);
        }else if(id == R.id.outside_layout){
            calendarLayout.setVisibility(View.GONE);
        }
    }

    public boolean isDateHasVideo(int year, int month, int day) {
        // Scans dateMapList linearly for an exact match and returns false for an empty or null
        // list. For example, after a date result with 20160105, (2016, 1, 5) matches but (2016, 1,
        // 6) does not.
        boolean hasVideo = false;
        if (dateMapList != null && dateMapList.size() > 0) {
            for (int i = 0; i < dateMapList.size(); i++) {
                HashMap<String, Integer> dateMap = dateMapList.get(i);
                if (year == dateMap.get("year").intValue()
                        && month == dateMap.get("month").intValue()
                        && day == dateMap.get("day").intValue()) {
                    hasVideo = true;
                    break;
                }
            }
        }
        return hasVideo;
    }

    @Override
    protected void onDestroy() {
        // Calendar marks are cleared before the superclass tears the activity down.
        calendarView.removeAll();
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        // Leaving the screen stops local recording and audio, and it resumes a paused stream.
        stopAllFunc();
        MyLog.v("stopAllFunc", "onPause");
        super.onPause();
    }
    
    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        // Handles every asynchronous result after onNotify has re-posted it. Cases 161, 166 and
        // 167 also check arg2 for a sub-code. Cases 161 and 166 act only when arg1 matches this
        // channel. Messages 4099 and 4109 come through the same handler as requests rather than
        // callbacks.
        switch (what) {
        case 2:
            // 录像时长
            updateRecordCount(arg1);
            break;
        case 161:
            // 远程回放请求结果
            if (arg1 == indexOfChannel) {
                switch (arg2) {
                case 4:
                case 6:
                case 7: {
                    stopAllFunc();
                    PlayUtil.disConnectWindow(indexOfChannel);
                    changeLinkState(3, R.string.abnormal_closed);
                    Intent retIntent = new Intent();
                    retIntent.putExtra("errorCode", arg2); // 错误码
                    setResult(RESULT_OK, retIntent);
                    finish();
                    break;
                }
                default:
                    break;
                }
            }
            break;
        case 163: {
            // 检索录像结果
            byte[] pBuffer = (byte[]) obj;
            // The raw bytes are decoded with the platform default charset. The text must be JSON
            // with an integer count and, when count is positive, a list array.
            String textString1 = new String(pBuffer);
            MyLog.e(TAG, "ceshi_searchRemoteData_Result；obj=" + textString1);

            //处理录像
            try {
                // The ruler segments and the file list are rebuilt from scratch for each result.
                ArrayList<String[]> timeList = new ArrayList<>();
                if (videoList != null) {
                    videoList.clear();
                } else {
                    videoList = new ArrayList<RemoteVideo>();
                }
                JSONObject resJson = new JSONObject(textString1);
                if (resJson.getInt("count") > 0) {
                    Iterator<Object> iterator = JSON.parseArray(resJson.getString("list")).iterator();
                    while (iterator.hasNext()) {
                        com.alibaba.fastjson.JSONObject item = (com.alibaba.fastjson.JSONObject) iterator.next();
                        String dateStr = item.getString("date");
                        // This local variable hides the currentDate field and holds the selected
                        // day as yyyyMMdd, for example 2016, 1, 5 gives 20160105. That matches the
                        // format of each item's date field.
                        String currentDate = String.format("%04d%02d%02d", year, month, day);
                        int fileDisk;
                        if (item.containsKey("disk")) {
                            fileDisk = item.getIntValue("disk");
                        } else {
                            fileDisk = 0;
                        }
                        String fileName = item.getString("file");
                        // The start time is taken from the file name, from index 3 up to the last
                        // dot. For example, a name like XYZ081530.ext yields 081530, which becomes
                        // 08:15:30.
                        String startTime = fileName.substring(3, fileName.lastIndexOf("."));
                        // Only the first item is used while playStartTime is empty. If that item's
                        // date differs from the selected day, its start is replaced with 000000.
                        // That change reaches the ruler segment and the list entry for that item
                        // too.
                        if ("".equalsIgnoreCase(playStartTime)) {
                            //默认只播放模式
                            if (!dateStr.equalsIgnoreCase(currentDate)) {
                                startTime = "000000";
                                playStartDate = currentDate;
                            } else {
                                playStartDate = dateStr;
                            }
                            playStartTime = formatTimeByAddDivider(startTime);
                            MyLog.e(TAG, "playStartTime=" + playStartTime);
                        }
                        String endTime = item.getString("end");
                        //获取录像类型
                        int mType;
                        if (item.containsKey("type")) {
                            mType = item.getIntValue("type");
                        } else {
                            mType = 0;
                        }

                        // Each ruler segment is a triple: start time, end time, and recording
                        // type, where type defaults to 0 when absent.
                        String[] timeArray=new String[3];
                        timeArray[0]=formatTimeByAddDivider(startTime);
                        timeArray[1]=formatTimeByAddDivider(endTime);
                        timeArray[2]=String.valueOf(mType);
                        timeList.add(timeArray);
                        
                        RemoteVideo rv = new RemoteVideo();
                        // Device disk defaults to 0 when the item has no disk key. It is later
                        // used to build the download path.
                        rv.fileDisk = (byte) fileDisk;
                        rv.remoteStartTime = formatTimeByAddDivider(startTime);
                        rv.remoteEndTime = formatTimeByAddDivider(endTime);
                        // The first character of the file name is stored both as a byte and as a
                        // one-character string.
                        rv.fileKind = (byte) fileName.charAt(0);
                        rv.remoteKind = String.valueOf(fileName.charAt(0));
                        rv.remoteChannel = String.format("%02d", channelOfChannel);
                        rv.fileName = fileName;
                        rv.remoteDate = item.getString("date");
                        videoList.add(rv);
                    }
                }
                // The ruler listener is installed only after videoList is filled, so ruler moves
                // before the first result play nothing.
                setNumberListener();

                // With recordings, the ruler gets its segments and moves to the chosen start, and
                // the list shows the files.
                if (timeList != null && timeList.size() != 0) {
                    scaleView.setTimeList(timeList);
                    scaleView.scrollToTime(playStartTime);
                    MyLog.e(TAG, "check failed,scrollToTime=" + playStartTime);
                    remoteVideoAdapter.setData(videoList);
                    remoteLV.setAdapter(remoteVideoAdapter);
                    remoteVideoAdapter.notifyDataSetChanged();
                } else {
                    // Without recordings, the list is emptied, the no-data text and state 8 are
                    // shown, and the ruler returns to midnight.
                    remoteVideoAdapter.setData(videoList);
                    remoteVideoAdapter.notifyDataSetChanged();

                    noDataTV.setVisibility(View.VISIBLE);
                    changeLinkState(8, R.string.video_nodata_failed);

                    //List无数据，则View定位到“00:00:00”
                    scaleView.scrollToTime(rulerDefaultPos);
                    MyLog.e(TAG, "check failed,scrollToTime=" + rulerDefaultPos);
                }
                // The list spinner is hidden on both branches. A JSONException skips this line and
                // leaves the spinner showing.
                loadingFileGifView.setVisibility(View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        break;
        case 166:
            // 远程下载回调
            MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2);
            if (arg1 == indexOfChannel) {
                if (obj != null) {
                    MyLog.e(TAG,
                            "AboutPlay_RemotePlay_DownloadCallBack:what=" + what
                                    + ";arg1=" + arg1 + ";arg2=" + arg2
                                    + ";obj=" + obj.toString());
                } else {
                    MyLog.e(TAG, "AboutPlay_RemotePlay_DownloadCallBack:what="
                            + what + ";arg1=" + arg1 + ";arg2=" + arg2
                            + ";obj=null");
                }
                // Sub-codes 33 and 41 report progress, while 34 and 35 end the download. Any other
                // sub-code is only logged.
                switch (arg2) {
                case 33:
                    try {

                        MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2
                                + ",下载进度");
                        if (downloading) {
                            String downRes = null;
                            // 处理进度信息
                            if (obj != null) {
                                downRes = obj.toString();

                                if (downRes != null
                                        && !"".equalsIgnoreCase(downRes)) {
                                    JSONObject resObj;
                                    try {
                                        resObj = new JSONObject(downRes);
                                        int size = resObj.getInt("size");
                                        int length = resObj.getInt("length");
                                        // A reported length of 0 falls back to totalProgress.
                                        length = (length == 0) ? totalProgress
                                                : length;
                                        MyLog.e(TAG, "downFile:size=" + size
                                                + ";length=" + length
                                                + ";downRes=" + downRes);
                                        // 判断sdcard存储空间
                                        if (!hasSDCard(length / 1024 / 1024,
                                                true)) {
                                            dismissDialog();
                                            ToastUtil
                                                    .show(this,
                                                            R.string.sdcard_notenough);
                                            downloading = false;
                                            PlayUtil.cancelRemoteDownload(indexOfChannel);
                                            if (downloadDialog != null) {
                                                downloadDialog.dismiss();
                                            }
                                            break;
                                        }
                                        // Byte-mode messages report the size of one chunk, so the
                                        // counter sums them.
                                        hasDownLoadSize += size;
                                        downLoadFileSize = length;
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // The first progress message creates the dialog at 0 progress. Later
                            // ones update it with the running total.
                            if (downloadDialog == null
                                    || !downloadDialog.isShowing()) {
                                dismissDialog();
                                // 创建进度条
                                createDownloadProDialog(downLoadFileSize, 0,
                                        false);
                            } else {
                                // 更新进度条
                                createDownloadProDialog(downLoadFileSize,
                                        hasDownLoadSize, false);
                            }
                        }

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    break;
                case 34:
                    MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2
                            + ",下载完成，downloading=" + downloading);
                    if (downloading) {
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                            downloadDialog = null;
                        }

                        // downloadingIndex marks the downloaded entry, and the list is redrawn so
                        // that the row can show it.
                        videoList.get(downloadingIndex).hasDownloaded = true;

                        remoteVideoAdapter.notifyDataSetChanged();
                        hasDownLoadSize = 0;
                        downLoadFileSize = 0;
                        ToastUtil.show(this, R.string.video_download_success);
                        downloading = false;
                    }
                    break;
                case 35:
                    MyLog.e(TAG, "CALL_DOWNLOAD-download_arg2=" + arg2
                            + ",下载失败，downloading=" + downloading);
                    // The waiting dialog is always dismissed on failure, even when no download is
                    // flagged.
                    dismissDialog();
                    if (downloading) {
                        if (downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.dismiss();
                            downloadDialog = null;
                        }

                        hasDownLoadSize = 0;
                        downLoadFileSize = 0;
                        ToastUtil.show(this, R.string.video_download_failed);
                        downloading = false;
                    }
                    break;
                case 41:
                    // 按帧计算的下载进度
                    if (downloading) {
                        // 处理进度信息
                        if(obj != null) {
                            String downRes = obj.toString();
                            MyLog.e(TAG,"download_sv7:"+downRes);
                            if (downRes != null && !"".equalsIgnoreCase(downRes)) {
                                JSONObject resObj;
                                try {
                                    resObj = new JSONObject(downRes);
                                    // Frame-mode messages carry the current frame absolutely, so
                                    // the counter is replaced rather than summed. The same storage
                                    // check runs on totalFrames.
                                    int size = resObj.getInt("curFrame");
                                    int length = resObj.getInt("totalFrames");
                                    length = (length == 0)?totalProgress:length;
                                    MyLog.e(TAG, "downFile:size=" + size
                                            + ";length=" + length + ";downRes="
                                            + downRes);
                                    // 判断sdcard存储空间
                                    if (!hasSDCard(length / 1024 / 1024, true)) {
                                        dismissDialog();
                                        ToastUtil.show(this,
                                                R.string.sdcard_notenough);
                                        downloading = false;
                                        PlayUtil.cancelRemoteDownload(indexOfChannel);
                                        if (downloadDialog != null) {
                                            downloadDialog.dismiss();
                                        }
                                        break;
                                    }
                                    hasDownLoadSize = size;
                                    downLoadFileSize = length;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        MyLog.e(TAG,"download_sv7--:hasDownLoadSize="+hasDownLoadSize+";downLoadFileSize="+downLoadFileSize);
                        if(downloadDialog == null || !downloadDialog.isShowing()) {
                            dismissDialog();
                            // 创建进度条
                            createDownloadProDialog(downLoadFileSize, 0, true);
                        }else {
                            // 更新进度条
                            createDownloadProDialog(downLoadFileSize, hasDownLoadSize, true);
                        }
                    }
                    break;
                default:
                    break;
                }
            }
            break;
        case 167:
            // 回放帧回调
            switch (arg2) {
            case 1:
                // I帧，按时间戳移动时间轴
                try {
                    // The first I-frame that arrives while the loading animation is visible
                    // switches to state 2, which sets connected.
                    if(loadingGifView.getVisibility() == View.VISIBLE){
                        changeLinkState(2,R.string.connecting1);
                    }
                    boolean needScroll = false;
                    frameCount++;
                    // The ruler moves on every second I-frame at normal speed. With n net
                    // accelerations it moves every 2n frames, for example every 4th with n = 2.
                    // When slowed down it moves on every frame.
                    if(speedChangeTimes == 0){
                        if(frameCount >= 2){
                            needScroll = true;
                        }
                    }else if(speedChangeTimes > 0){
                        if(frameCount >= Math.abs(speedChangeTimes) * 2){
                            needScroll = true;
                        }
                    }else if(speedChangeTimes < 0){
                        if(frameCount >= 1){
                            needScroll = true;
                        }
                    }
                    MyLog.e(TAG, "I frameCount,frameCount=" + frameCount);
                    if(needScroll){
                        MyLog.e(TAG, "I frameCount,frameCount=" + frameCount);
                        frameCount = 0;
                        if (obj.toString().contains("time")) {
                            JSONObject jObj = new JSONObject(obj.toString());
                            if (jObj != null) {
                                String time = jObj.optString("time");
                                // The timestamp is left-padded to six digits, so 930 becomes
                                // 000930 and then 00:09:30. Any value whose length is not six
                                // after padding does not move the ruler.
                                if (time.length() == 1) {
                                    time = "00000" + time;
                                } else if (time.length() == 2) {
                                    time = "0000" + time;
                                } else if (time.length() == 3) {
                                    time = "000" + time;
                                } else if (time.length() == 4) {
                                    time = "00" + time;
                                } else if (time.length() == 5) {
                                    time = "0" + time;
                                }
                                MyLog.e(TAG, "IFrame Time=" + time);
                                if(time.length() == 6){
                                    MyLog.e(TAG, "scaleView--IFrame-scaleView.isScrolling()="+scaleView.isScrolling());
                                    // The ruler is left alone while the user drags it. Otherwise
                                    // the auto flag is set first so that the resulting ruler
                                    // change is not treated as a seek.
                                    if(!scaleView.isScrolling()){
                                        scaleView.setAutoScrolling(true);
                                        MyLog.e(TAG, "scaleView--IFrame-scaleView.setAutoScrolling()= true");
                                        scaleView.scrollToTime(formatTimeByAddDivider(time));
                                        MyLog.e(TAG, "connected,scrollToTime=" + formatTimeByAddDivider(time)+";I frameCount,frameCount="+frameCount);
                                        MyLog.e(TAG, "connected,scrollToTime=" + formatTimeByAddDivider(time));
                                    }
                                }
                                MyLog.e(TAG, "timeStamp="
                                        + time + "；manuScroll=false");
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                MyLog.e(TAG, "PlayBack---888888---O");
                try {
                    JSONObject jObj = new JSONObject(obj.toString());
                    if (jObj != null) {
                        // When the stream starts, the viewport is reset to fill the player.
                        // Portrait uses the screen width with a 4:3 height, for example 1080x810.
                        // Landscape uses the screen height as width.
                        totalProgress = jObj.optInt("total");
                        MyLog.e(TAG, "totalProgress=" + totalProgress);
                        channel.setLastPortLeft(0);
                        channel.setLastPortBottom(0);
                        int useWidth = 0;
                        int useHeight = 0;
                        if (2 == playConfiguration.orientation) {//横屏重新赋窗口
                            useWidth = mScreenHeight;
                            useHeight = mScreenWidth;
                        } else {
                            useWidth = mScreenWidth;
                            useHeight = (int) (mScreenWidth * 0.75F);
                        }
                        channel.setLastPortWidth(useWidth);
                        channel.setLastPortHeight(useHeight);
                        PlayUtil.setViewPort(indexOfChannel, 0, 0, useWidth, useHeight);
                    }
                    MyLog.e("isSoundOpen", "isSoundOpen=" + isSoundOpen);

                    if (isSoundOpen) {
                        // 开启声音
                        sound(indexOfChannel);
                    }

                    // 恢复之前设置的播放速度
                    if (speedChangeTimes > 0) {
                        for (int i = 0; i < speedChangeTimes; i++) {
                            handlePlaySpeed(R.id.iv_play_accelerate, false);
                        }
                    } else if (speedChangeTimes < 0) {
                        for (int i = 0; i < Math.abs(speedChangeTimes); i++) {
                            handlePlaySpeed(R.id.iv_play_decelerate, false);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 50:
                MyLog.v(TAG, "ARG2_REMOTE_PLAY_OVER");
                // The end of playback leaves the disconnected state with the play button visible
                // and no status text.
                stopAllFunc();
                ToastUtil.show(this, R.string.play_over);
                MyLog.e(TAG, "PlayEnd_PLAY_OVER");
                changeLinkState(3, -1);
                break;
            case 57:
                MyLog.v(TAG, "ARG2_REMOTE_PLAY_ERROR");
                // 播放异常，已经自动结束
                stopAllFunc();
                MyLog.v("stopAllFunc", "PlayEnd_PLAY_ERROR");
                MyLog.e(TAG, "PlayEnd_PLAY_ERROR");
                changeLinkState(3, R.string.play_failed);
                ToastUtil.show(this, R.string.play_failed);
                break;
            case 119:
                stopAllFunc();
                MyLog.v("stopAllFunc", "ARG2_REMOTE_PLAY_TIMEOUT");
                changeLinkState(3, R.string.play_timeout);
                ToastUtil.show(this, R.string.play_timeout);
                break;
            default:
                break;
            }
            break;
        case 172:
            MyLog.v(TAG, "CALL_PLAY_DOOMED");
            MyLog.v("stopAllFunc", "CALL_PLAY_DOOMED,arg2=" + arg2);
            // Only sub-code 6 of this message stops playback and shows the play-over state. Other
            // sub-codes are only logged.
            if (6 == arg2) {
                stopAllFunc();
                MyLog.v("stopAllFunc", "CALL_PLAY_DOOMED,arg2=" + arg2);

                changeLinkState(3, R.string.play_over);
                ToastUtil.show(this, R.string.play_over);
            }
            break;
        case 185: {
            // 检索有录像的日期结果
            byte[] pBuffer = (byte[]) obj;
            String textString1 = new String(pBuffer);
            MyLog.e(TAG,"checkRemoteFileDate-Result；obj="+textString1);
            try {
                JSONObject resJson = new JSONObject(textString1);
                if (resJson.getInt("count") > 0) {
                    Iterator<Object> iterator = JSON.parseArray(resJson.getString("list")).iterator();
                    while (iterator.hasNext()) {
                        com.alibaba.fastjson.JSONObject item = (com.alibaba.fastjson.JSONObject) iterator.next();
                        String dateStr = item.getString("date");
                        // Each date must be yyyyMMdd. For example, 20160105 gives year 2016, month
                        // 1 and day 5.
                        int year = Integer.parseInt(dateStr.substring(0, 4));
                        int month = Integer.parseInt(dateStr.substring(4, 6));
                        int day = Integer.parseInt(dateStr.substring(6, 8));
                        HashMap<String, Integer> dateMap = new HashMap<String, Integer>();
                        dateMap.put("year", year);
                        dateMap.put("month", month);
                        dateMap.put("day", day);
                        // HashMap equality compares entries, so searching the same month again
                        // adds no duplicate days.
                        if (!dateMapList.contains(dateMap)) {
                            dateMapList.add(dateMap);
                        }
                        // Every returned day is marked with style 3, including days that were
                        // already marked.
                        calendarView.markDate(new DateData(year, month, day).setMarkStyle(new MarkStyle(3, 0)));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            MyLog.e(TAG, "checkRemoteFileDate-checkJson----------=end");
        }
        break;
        case 4099: {
            // 下载录像文件
            final RemoteVideo videoBean = videoList.get(arg1);
            if (videoBean.hasDownloaded == false) {
                if (connecting || connected) {
                    stopAllFunc();
                    MyLog.v("stopAllFunc", "WHAT_REMOTE_DOWNLOAD_FILE");
                    PlayUtil.stopRemoteFile(indexOfChannel, true);
                }
                // Playback is stopped and the screen shows a stopped, paused state with a waiting
                // dialog before the storage check. If the check fails, the dialog is dismissed and
                // nothing is requested.
                changeLinkState(3, -1);
                showPauseState();
                createDialog(R.string.waiting, true);

                // 判断sdcard存储空间
                if (hasSDCard(0, true)) {
                    hasDownLoadSize = 0;
                    downLoadFileSize = 0;
                    MyLog.e(TAG,"download_sv7--00:hasDownLoadSize="+hasDownLoadSize+";downLoadFileSize="+downLoadFileSize);
                    // Clearing the dialog reference makes the first progress message create a
                    // fresh progress dialog.
                    downloadDialog = null;
                    downloadingIndex = arg1;
                    // The device path is built from the disk number times ten as two digits, then
                    // the recording date, then the file name with its extension replaced by mp4.
                    // For example, disk 1 gives ./rec/10/<date>/<name>.mp4.
                    String acBuffStr = "./rec/"
                            + String.format(
                                    "%02d",
                                    ((videoList.get(arg1).fileDisk) * 10))
                            + "/"
                            + videoList.get(arg1).remoteDate
                            + "/"
                            + videoList.get(arg1).fileName.substring(0,
                                    videoList.get(arg1).fileName
                                            .lastIndexOf("."))
                            + ".mp4";

                    MyLog.e(TAG, "AboutPlay_RemotePlay_Download_acBuffStr="
                            + acBuffStr);

                    byte[] dataByte = acBuffStr.getBytes();
                    // The local copy goes into a folder named after today's date, in a file named
                    // after the current time, HH-mm-ss.mp4.
                    String downLoadPath = PlayConsts.DOWNLOAD_VIDEO_PATH
                            + DateUtils.getCurrentDate("yyyy-MM-dd")
                            + File.separator;
                    String downLoadName = DateFormat.format("HH-mm-ss",
                            Calendar.getInstance(Locale.CHINA)) + ".mp4";
                    downFileFullName = downLoadPath + downLoadName;
                    SuperFileUtils.createDirectory(downLoadPath);
                    PlayUtil.startRemoteDownload(indexOfChannel, dataByte,
                            downFileFullName);
                    // The flag is set only after the request is sent, because progress callbacks
                    // are ignored while it is false.
                    downloading = true;
                } else {
                    dismissDialog();
                }
            } else {
                ToastUtil.show(this, R.string.has_downloaded);
            }

        }
        break;
        case 4109:
            // 按时间点播放
            try {
                // A time request plays from scratch when not connected and seeks when connected.
                // With no recordings it only shows a toast.
                if (videoList != null && videoList.size() > 0) {
                    if (connected) {
                        // 下一个播放点
                        seekToTime(obj.toString());
                    } else {
                        // 首次播放
                        playAtTime(obj.toString());
                        MyLog.v(TAG, "首次播放，playTime = " + obj.toString());
                    }
                } else {
                    ToastUtil.show(
                            this,
                            getResources().getString(
                                    R.string.video_nodata_failed));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            break;
        default:
            break;
        }

    }
    
    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Native callbacks are re-posted as handler messages with the same fields, so onHandler
        // processes them through the handler's queue rather than inside the caller.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }

    public void searchRemoteData() {
        // Shows the searching state and spinners, then re-derives year, month and day from
        // currentDate. That undoes any calendar click that was never confirmed. The file list
        // arrives later as message 163.
        changeLinkState(1, R.string.video_searching);
        MyLog.e(TAG, "connecting,searchRemoteData");
        noDataTV.setVisibility(View.GONE);
        loadingFileGifView.setVisibility(View.VISIBLE);
        String[] temArray = currentDate.split("-");
        year = Integer.parseInt(temArray[0]);
        month = Integer.parseInt(temArray[1]);
        day = Integer.parseInt(temArray[2]);
        PlayUtil.checkRemoteData(indexOfChannel, year, month, day, hasTimeStamp);
    }

    private void changeOrientation() {
        // changeOriginSize runs first and reads the orientation before the switch. Leaving
        // landscape restores the portrait params, top bar and toolbar state. Entering landscape
        // sets the window to fullscreen and stretches the player. The rotation itself happens
        // through setRequestedOrientation.
        changeOriginSize();
        if (2 == playConfiguration.orientation) {
            playLayout.setLayoutParams(reParamsVer);
            playSurface.setLayoutParams(reParamsVer);
            mTopBarView.setVisibility(View.VISIBLE);
            fullScreen(false);
            playHorRL.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            RelativeLayout.LayoutParams reParamsH = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
            playLayout.setLayoutParams(reParamsH);
            playSurface.setLayoutParams(reParamsH);
            mTopBarView.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

    }
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 按切换后的屏幕方向重置显示区域
     */
    public void changeOriginSize(){
        // Called before the rotation, so it sizes the viewport for the orientation being entered.
        // Leaving landscape gives the width with a 4:3 height, for example 1080x810. Leaving
        // portrait gives screen height by screen width. The origin returns to 0,0.
        channel.setLastPortLeft(0);
        channel.setLastPortBottom(0);
        int useWidth = 0;
        int useHeight = 0;
        if (2 == playConfiguration.orientation) {
            useWidth = mScreenWidth;
            useHeight = (int) (mScreenWidth * 0.75F);
        } else {
            useWidth = mScreenHeight;
            useHeight = mScreenWidth;
        }
        channel.setLastPortWidth(useWidth);
        channel.setLastPortHeight(useHeight);
        PlayUtil.setViewPort(indexOfChannel, 0, 0, useWidth, useHeight);
    }
    
    private void playAtTime(String dateAndTime) {
        // Starts a new stream at a date and time string such as 2016-1-5 08:15:30. A pending timed
        // request is dropped so it cannot fire again. The ruler moves to the part after the space,
        // the state becomes connecting, and the request sends channelOfChannel minus one.
        frameCount = 0;
        handler.removeMessages(4109);
        remotePlayLayout.setVisibility(View.VISIBLE);
        remoteFileListLayout.setVisibility(View.GONE);
        mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
        scaleView.scrollToTime(dateAndTime.substring(dateAndTime.indexOf(" ") + 1, dateAndTime.length()));
        changeLinkState(1, R.string.connecting1);
        MyLog.e(TAG, "connecting,playAtTime=" + dateAndTime);
        PlayUtil.playRemoteFile(indexOfChannel, channelOfChannel - 1, dateAndTime, hasTimeStamp);
    }

    private void seekToTime(String dateAndTime) {
        // Seeking leaves the ruler and the link state unchanged. The ruler catches up from the
        // timestamps of the I-frames that follow.
        frameCount = 0;
        MyLog.v(TAG, "seekToTime，playTime = "
                + dateAndTime);
        remotePlayLayout.setVisibility(View.VISIBLE);
        remoteFileListLayout.setVisibility(View.GONE);
        mTopBarView.setRightButtonRes(R.drawable.selector_list_ic);
        MyLog.e(TAG, "connecting,seekToTime=" + dateAndTime);
        PlayUtil.remoteSeek(indexOfChannel, dateAndTime);
    }

    private void createDownloadProDialog(int max, int downProcess,
            boolean isSv7) {
        int progress;
        if(isSv7) {
            // The percentage is computed before any scaling. For example, 512000 of 2048000 gives
            // 25%, and the text reads 500KB/2000KB. If both values are 0, the float result is NaN
            // and casts to 0%.
            progress = (int) ((float) downProcess / max * 100);
        }else {
            progress = (int) ((float) downProcess / max * 100);
            max = max/1024;
            downProcess = downProcess/1024;
        }
        
        MyLog.e(TAG, "download_sv7--1111:downProcess="+downProcess+";max="+max);
        // The dialog, its views and the bar's maximum are set only when no dialog exists. A later
        // call with a different maximum keeps the first one.
        if (downloadDialog == null) {
            CustomDialog.Builder dialogBuilder = new CustomDialog.Builder(this);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            RelativeLayout progessLayout = (RelativeLayout) inflater.inflate(
                    R.layout.dialog_download, null);

            tipTV = (TextView) progessLayout.findViewById(R.id.tip_textview);
            seekBar = (SeekBar) progessLayout.findViewById(R.id.seekbar);
            // The seek bar is display-only, so user dragging is disabled.
            seekBar.setOnSeekBarChangeListener(null);
            seekBar.setEnabled(false);
            progressTV = (TextView) progessLayout
                    .findViewById(R.id.progress_textview);

            dialogBuilder.setTitle(R.string.dev_update_downloading);
            dialogBuilder.setContentView(progessLayout);
            dialogBuilder.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling stops the device download and resets all download state,
                            // so later progress callbacks are ignored.
                            downloading = false;
                            MyLog.e(TAG, "Cancel Download");
                            PlayUtil.cancelRemoteDownload(indexOfChannel);
                            MyLog.e(TAG, "CALL_DOWNLOAD-cancelRemoteDownload;");
                            dialog.dismiss();
                            downloadDialog = null;
                            hasDownLoadSize = 0;
                            downLoadFileSize = 0;
                        }
                    });
            downloadDialog = dialogBuilder.create();
            downloadDialog.setCancelable(false);

            seekBar.setMax(max);
        }

        seekBar.setProgress(downProcess);
        progressTV.setText(progress + "%");

        if(isSv7) {
            tipTV.setVisibility(View.GONE);
        }else {
            tipTV.setText(downProcess + "KB/" + max + "KB");
        }
        downloadDialog.show();
    }
    
    private void initViewPager() {
        // Builds a two-page control pager: page one has sound, capture, play, record and
        // fullscreen, and page two has the speed buttons. Both pages route their clicks to
        // onClick.
        mSpeedTxt = (TextView) findViewById(R.id.tv_speed);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mViewPager.setOnPageChangeListener(pageChangeListener);

        mIndicator = (DotView) findViewById(R.id.indicator);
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
        mPlayAccelerate.setOnClickListener( this);
        mPlayDecelerate.setOnClickListener( this);
        mPlayRestore.setOnClickListener(this);

        mViews = new ArrayList<View>();
        mViews.add(normalView);
        mViews.add(speedView);

        mPagerAdapter = new PlaybackViewPagerAdapter(mViews);
        mViewPager.setAdapter(mPagerAdapter);
    }
    
    private void handlePlaySpeed(int btnResId, boolean judgeConnect) {
        // judgeConnect false skips only the connection check, which the stream-start callback uses
        // to replay speeds. A paused stream still refuses the change. A button id with no matching
        // branch does nothing.
        if (!connected && judgeConnect) {
            ToastUtil.show(this, R.string.wait_connect);
        } else if (isPaused) {
            ToastUtil.show(this, R.string.wait_restart);
        } else {
            if (btnResId == R.id.iv_play_accelerate) {
                showTips(R.string.play_accelerate);
                PlayUtil.fasterRemotePlay(indexOfChannel);
            } else if (btnResId == R.id.iv_play_decelerate) {
                showTips(R.string.play_decelerate);
                PlayUtil.slowDownRemotePlay(indexOfChannel);
            } else if (btnResId == R.id.iv_play_restore) {
                showTips(R.string.play_restore);
                PlayUtil.normalRemotePlay(indexOfChannel);
            }
        }
    }
    
    private void showTips(int tipResId) {
        // The label is updated only when it is hidden or shows a different tip. Each update
        // restarts the 3-second hide timer, so repeated different tips keep the label visible.
        if (mSpeedTxt.getVisibility() == View.GONE || tipResId != mCurrentResId) {
            mCurrentResId = tipResId;
            mSpeedTxt.setText(tipResId);
            mSpeedTxt.setVisibility(View.VISIBLE);
            mHiddenTipsTask.cancel();
            mHiddenTipsTask.restart();
            SimpleTask.postDelay(mHiddenTipsTask, 3 * 1000);
        }
    }
    /**
     * 把20160122格式的时间转化为2016-01-22格式
     */
    public String formatDateByAddDivider(String originTime){
        // The second insert goes at index 7 because the first insert already lengthened the string
        // by one. The input needs at least six characters.
        String divider = "-";
        StringBuilder sb = new StringBuilder(originTime);

        sb.insert(4, divider);

        sb.insert(7, divider);

        String formatTime = sb.toString();
        return formatTime;
    }
    
    /**
     * 把120000格式的时间转化为12:00:00格式
     */
    public String formatTimeByAddDivider(String originTime){
        // The second insert goes at index 5, after the shift from the first insert. The input
        // needs at least four characters, or StringBuilder.insert throws.
        String divider = ":";
        StringBuilder sb = new StringBuilder(originTime);

        sb.insert(2, divider);

        sb.insert(5, divider);

        String formatTime = sb.toString();
        return formatTime;
    }

    public void showPauseState() {
        // Switches all three play buttons to the play icon and shows the overlay play button over
        // the video.
        playImg.setImageResource(R.drawable.selector_remote_play);
        playIV.setImageResource(R.drawable.selector_remote_play);
        playHImg.setImageResource(R.drawable.ic_remote_play_hor);
        playIV.setVisibility(View.VISIBLE);
    }

    public void showPlayState() {
        // Switches all three play buttons to the pause icon and hides the overlay play button.
        playImg.setImageResource(R.drawable.selector_remote_play_pause);
        playIV.setImageResource(R.drawable.selector_remote_play_pause);
        playHImg.setImageResource(R.drawable.ic_remote_pause_hor);
        playIV.setVisibility(View.GONE);
    }
}
