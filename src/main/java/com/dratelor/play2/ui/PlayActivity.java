/*
 * Base playback screen holding the capture, audio-monitor and recording controls that subclasses
 * drive by play index. initUi creates the MediaPlayer handed to PlayUtil after a capture and
 * precomputes portrait and landscape layout params; freeMe releases that player. record flips
 * between starting and stopping a recording; starting shows recordingLayout and launches a
 * one-second Timer whose task posts WHAT_PLAY_UPDATE_RECORDING messages through handler, while
 * updateRecordCount formats a seconds count for the on-screen timer. recordingTimeTV,
 * recordingLayout and recordingPointImg are public and never assigned here, so they must be set
 * before record or stopRecordCount runs. checkPower reads a device JSON reply to decide whether
 * the login password may be reset.
 */
package com.dratelor.play2.ui;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.base.BaseActivity;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayActivity extends BaseActivity {

    /** 竖屏时视频高度相对于屏幕宽度的比例 */
    public static final float viewPortion = 0.75F;

    /** 更新录像计时的消息 */
    public static final int WHAT_PLAY_UPDATE_RECORDING = 2;

    /** 录像时间小于3秒则不保存 */
    public static final float recordMinTime = 3000f;

    /** Player */
    public Configuration playConfiguration;
    /**
     * Landscape params swap the screen dimensions: width is mScreenHeight and height is
     * mScreenWidth.
     */
    public RelativeLayout.LayoutParams reParamsHor;
    public RelativeLayout.LayoutParams reParamsVer;

    /** mediaPlay */
    public MediaPlayer mediaPlayer;
    
    /** flag */
    public boolean recording = false;
    public boolean isPlayingAudio = false;

    public TextView recordingTimeTV;
    public LinearLayout recordingLayout;
    public ImageView recordingPointImg;

    /** 记录录像的总时间 */
    private int recordedTime = 0;
    private Timer recordingTimer = null;
    private TimerTask recordingTask = null;
    private long recordStartTime = 0L;
    private String recordingFileName = "";

    @Override
    protected void initUi() {
        // 保持屏幕亮度(防止休眠)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // 创建音频播放对象
        mediaPlayer = new MediaPlayer();

        // Portrait height is derived from the width, e.g. a 1080 px wide screen gives 1080 * 0.75
        // = 810 px.
        reParamsVer = new RelativeLayout.LayoutParams(mScreenWidth,
                (int) (mScreenWidth * viewPortion));
        reParamsHor = new RelativeLayout.LayoutParams(mScreenHeight, mScreenWidth);
        playConfiguration = getResources().getConfiguration();
    }

    @Override
    protected void initSettings() {
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        // Release errors are caught and printed so teardown carries on.
        try {
            if (null != mediaPlayer) {
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The recording timer is stopped here and not in freeMe, because JVRemotePlayActivity and
     * JVRemoteLinePlayActivity override freeMe without calling super.
     */
    @Override
    protected void onDestroy() {
        // Only the timer and task are cancelled here; the recording views are not touched.
        stopRecordTimer();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    /**
     * Does nothing when hasSDCard rejects; otherwise an empty path from PlayUtil.capture means
     * failure and shows an error toast, and any other path passes the shared mediaPlayer to
     * PlayUtil.prepareAndPlay and toasts the capture directory.
     */
    public void capture(int playIndex) {
        if (!hasSDCard(5, true)) {
            return;
        }
        String path = PlayUtil.capture(playIndex);
        if (!"".equalsIgnoreCase(path)) {
            PlayUtil.prepareAndPlay(this, mediaPlayer, true);
            ToastUtil.show(this, getResources().getString(
                    R.string.capture_path)
                    + PlayConsts.CAPTURE_PATH);
        } else {
            ToastUtil.show(this, getResources().getString(
                    R.string.capture_error));
        }
    }

    /**
     * Toggles monitoring with one isPlayingAudio flag for every play index, and returns true only
     * when monitoring was just started, false when it was just stopped.
     */
    public boolean sound(int playIndex) {
        boolean soundOpen = false;

        if (isPlayingAudio) {
            PlayUtil.stopAudioMonitor(playIndex);
            MyLog.e("isSoundOpen", "关闭监听");
            isPlayingAudio = false;
        } else {
            PlayUtil.startAudioMonitor(playIndex);
            MyLog.e("isSoundOpen", "开启监听");
            soundOpen = true;
            isPlayingAudio = true;
        }
        return soundOpen;
    }

    /**
     * Toggles recording and returns the new recording state; with no usable storage no recording
     * is started, but one in progress can still be stopped.
     */
    public boolean record(int playIndex, int channel, boolean showTip,
            boolean isSupportVIFrame) {
        MyLog.e("PlayActivity", "startRecord--Enter,recording=" + recording);
        // Storage is checked only when starting, so a running recording can always be stopped.
        if (!recording && !hasSDCard(5, true)) {
            MyLog.e("PlayActivity", "startRecord--Result,recording=" + recording);
            return recording;
        }
        if (recording) {
            // stopping an ongoing recording
            int recordTime = (int) (System.currentTimeMillis() - recordStartTime);
            MyLog.e("recordTime", "recordTime=" + recordTime);
            // A short recording's file is deleted before PlayUtil.stopRecord is called below.
            if (recordTime < recordMinTime) {
                if (showTip) {
                    ToastUtil.show(this, R.string.record_short_failed);
                }
                // 时长短的录像删除
                if (!"".equalsIgnoreCase(recordingFileName)) {
                    SuperFileUtils.deleteFile(new File(recordingFileName));
                }
            } else {
                if (showTip) {
                    ToastUtil.show(this, getResources().getString(
                            R.string.video_path)
                            + PlayConsts.VIDEO_PATH);
                }
            }
            // Stopping happens whether the file was kept or deleted, then the layout is hidden and
            // the counter reset.
            PlayUtil.stopRecord(playIndex);
            recordingLayout.setVisibility(View.GONE);
            stopRecordCount();
            recording = false;
        } else {
            // if you are starting up record
            recordStartTime = System.currentTimeMillis();
            recordingLayout.setVisibility(View.VISIBLE);
            if (PlaySettings.getInstance().isDebugMode())
                ToastUtil.show(this, getResources().getString(
                        R.string.record)
                        + ";isSupportVIFrame="
                        + isSupportVIFrame);
            // The returned file name is kept so a too-short recording can be deleted when it
            // stops.
            recordingFileName = PlayUtil.startRecord(playIndex, channel,
                    isSupportVIFrame);
            startRecordCount();
            recording = true;
        }
        MyLog.e("PlayActivity", "startRecord--Result,recording=" + recording);
        return recording;
    }

    /**
     * Cancels any earlier timer first so only one task posts ticks; because the delay is 0 and
     * recordedTime was just reset to 0, the first message carries 1 right away, then 2, 3 and so
     * on each second. The task runs on the Timer thread and only posts to handler, leaving view
     * updates to the handler side.
     */
    public void startRecordCount() {
        stopRecordCount();
        recordingTask = new TimerTask() {
            public void run() {
                recordedTime++;
                handler.sendMessage(handler.obtainMessage(
                        WHAT_PLAY_UPDATE_RECORDING, recordedTime, 0, null));
            }
        };

        recordingTimer = new Timer();
        recordingTimer.schedule(recordingTask, 0, 1000);
    }

    /**
     * Writes to recordingTimeTV, so it must run on the UI thread; the text reset pairs with the
     * timer reset in stopRecordTimer.
     */
    public void stopRecordCount() {
        recordingTimeTV.setText("00:00:00");
        stopRecordTimer();
    }

    /**
     * The null checks let this be called when no timer exists; every call still resets
     * recordedTime to 0.
     */
    private void stopRecordTimer() {
        recordedTime = 0;
        if (recordingTimer != null) {
            recordingTimer.cancel();
            recordingTimer = null;
        }
        if (recordingTask != null) {
            recordingTask.cancel();
            recordingTask = null;
        }
    }

    /**
     * Odd seconds show the dot and even seconds hide it, so it blinks with a two-second period;
     * e.g. time 61 shows it, 62 hides it. The text uses DateUtils.getTimeBySeconds with a
     * three-field two-digit pattern matching the 00:00:00 reset text.
     */
    public void updateRecordCount(int time) {
        if (time % 2 == 1) {
            recordingPointImg.setVisibility(View.VISIBLE);
        } else {
            recordingPointImg.setVisibility(View.INVISIBLE);
        }
        recordingTimeTV.setText(DateUtils.getTimeBySeconds(time,
                "%02d:%02d:%02d"));
    }
    
    /********************权限判断*************************/
    
    protected void checkPower(JSONObject object, int channel) throws JSONException{
        // getInt throws JSONException when extend_type is missing; type 6 reports a successful
        // reset, type 3 checks user power, and every other type reports no permission, and each
        // path ends with dismissDialog.
        int extend_type = object.getInt("extend_type");
        // 重置登陆密码
        if (extend_type == 6) {
            ToastUtil.show(PlayActivity.this,
                    getString(R.string.devset_system_resetpwd_success));
            dismissDialog();
        }
        // 权限控制
        else if (extend_type == 3) {
            // getString throws JSONException when extend_msg is absent; an empty string falls to
            // the no-permission branch below.
            String extend_msg = object.getString("extend_msg");
            if (!TextUtils.isEmpty(extend_msg)) {
                ArrayList<HashMap<String, String>> userArray = PlayUtil
                        .genExtendArray(extend_msg);
                // Entries are scanned in order and the first admin entry with the required bit
                // returns at once; if none qualifies the loop ends and the no-permission toast
                // shows.
                for (int i = 0; i < userArray.size(); i++) {
                    // 有客户端登陆权限才可重置登陆密码
                    String usr = userArray.get(i).get("ID");
                    if (usr.equals("admin")) {
                        String power = userArray.get(i).get("POWER");
                        int pwr = Integer.parseInt(power);
                        // Tests bit value 4 of POWER; e.g. "7" gives 7 & 4 = 4 and passes, "3"
                        // gives 0 and fails.
                        if (4 == (pwr & 4)) {
                            String descript = userArray.get(i)
                                    .get("DESCRIPT");
                            setDevUserPwd(PlayActivity.this, channel,
                                    descript);
                            dismissDialog();
                            return;
                        }
                    }
                }
                ToastUtil.show(PlayActivity.this,
                        getString(R.string.devset_system_resetpwd_nopower));
                dismissDialog();
            } else {
                ToastUtil.show(PlayActivity.this,
                        getString(R.string.devset_system_resetpwd_nopower));
                dismissDialog();
            }
            // 其他类型提示无权限
        } else {
            ToastUtil
                    .show(PlayActivity.this, getString(R.string.devset_system_resetpwd_nopower));
            dismissDialog();
        }
    }

}
