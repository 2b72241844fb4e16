package com.dratelor.play.ui;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.tools.PlayConsts;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.tools.PlayUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the play screens: owns the capture shutter sound player, the audio-monitor flag and the
 * recording state with its one-second on-screen timer. Subclasses bind recordingLayout,
 * recordingPointImg and recordingTimeTV in initUi before recording is used.
 */
public class PlayActivity extends BaseActivity {

    /** 竖屏时视频高度相对于屏幕宽度的比例 */
    public static final float viewPortion = 0.75F;

    /** 更新录像计时的消息 */
    public static final int WHAT_PLAY_UPDATE_RECORDING = 2;

    /** 录像时间小于3秒则不保存 */
    public static final float recordMinTime = 3000f;

    /**
     * Orientation of the screen as the play screens see it; kept up to date in
     * onConfigurationChanged, so the screens rotate themselves without being recreated.
     */
    public Configuration playConfiguration;
    /**
     * Landscape params swap the screen sides so the video fills the rotated screen (width =
     * mScreenHeight, height = mScreenWidth).
     */
    public RelativeLayout.LayoutParams reParamsHor;
    /**
     * Portrait params: full width, height 0.75 of it, e.g. 1080 wide gives 810 high.
     */
    public RelativeLayout.LayoutParams reParamsVer;

    /** 抓拍声音 */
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
    /**
     * Path from startRecord; an empty string means no file to delete.
     */
    private String recordingFileName = "";

    @Override
    protected void initUi() {
        // 保持屏幕常亮(防止休眠)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mediaPlayer = new MediaPlayer();

        // The screen size is taken in portrait terms, so that both params are right whichever way
        // the phone was held when the screen opened.
        int shortSide = Math.min(mScreenWidth, mScreenHeight);
        int longSide = Math.max(mScreenWidth, mScreenHeight);
        // Overwrites the base fields, so all later reads see portrait terms. E.g. 1920x1080
        // landscape becomes width 1080 and height 1920, giving ver 1080x810 and hor 1920x1080.
        mScreenWidth = shortSide;
        mScreenHeight = longSide;
        reParamsVer = new RelativeLayout.LayoutParams(mScreenWidth, (int) (mScreenWidth * viewPortion));
        reParamsHor = new RelativeLayout.LayoutParams(mScreenHeight, mScreenWidth);

        // A copy, so setting orientation below leaves the Resources configuration unchanged.
        // Orientation comes from the display size.
        playConfiguration = new Configuration(getResources().getConfiguration());
        int orientation = getResources().getDisplayMetrics().widthPixels
                > getResources().getDisplayMetrics().heightPixels
                ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
        playConfiguration.orientation = orientation;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Copied for the same reason as in initUi.
        playConfiguration = new Configuration(newConfig);
    }

    @Override
    protected void initSettings() {
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        // Only the timer is stopped here, not stopRecordCount, so teardown does not touch the time
        // view.
        stopRecordTimer();
        // Release errors are caught so teardown of the rest of the screen still runs.
        try {
            if (null != mediaPlayer) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
     * 抓拍：没有存储空间时不做；只有得到文件路径时才播放快门声，空路径表示抓拍失败
     */
    public void capture(int playIndex) {
        if (!hasSDCard(5, true)) {
            return;
        }
        String path = PlayUtil.capture(playIndex);
        // An empty path means the capture failed. The toast names the capture folder, not the
        // file.
        if (!"".equalsIgnoreCase(path)) {
            if (mediaPlayer != null) {
                PlayUtil.prepareAndPlay(this, mediaPlayer, true);
            }
            ToastUtil.show(this, getResources().getString(R.string.capture_path) + PlayConsts.CAPTURE_PATH);
        } else {
            ToastUtil.show(this, getResources().getString(R.string.capture_error));
        }
    }

    /**
     * 切换音频监听，只有本次调用打开了监听时返回true，调用者据此更新按钮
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
     * 切换本地录像并返回新的录像状态；没有可用存储时不开始录像，但正在进行的录像仍可停止
     */
    public boolean record(int playIndex, int channel, boolean showTip, boolean isSupportVIFrame) {
        MyLog.e("record", "startRecord--Enter,recording=" + recording);
        // Storage is checked only when starting.
        if (!recording && !hasSDCard(5, true)) {
            return recording;
        }
        if (recording) {
            // Wall-clock length of the clip, e.g. stopping after 2500 ms is below 3000 and deletes
            // the file.
            int recordTime = (int) (System.currentTimeMillis() - recordStartTime);
            // The stream is stopped first, so a too-short clip is deleted only once nothing
            // writes to it any more.
            PlayUtil.stopRecord(playIndex);
            if (recordTime < recordMinTime) {
                if (showTip) {
                    ToastUtil.show(this, R.string.record_short_failed);
                }
                // 时长短的录像删除
                if (!"".equalsIgnoreCase(recordingFileName)) {
                    SuperFileUtils.deleteFile(new File(recordingFileName));
                }
            } else if (showTip) {
                ToastUtil.show(this, getResources().getString(R.string.video_path) + PlayConsts.VIDEO_PATH);
            }
            recordingLayout.setVisibility(View.GONE);
            stopRecordCount();
            recording = false;
        } else {
            recordingFileName = PlayUtil.startRecord(playIndex, channel, isSupportVIFrame);
            if ("".equalsIgnoreCase(recordingFileName)) {
                // The native recorder did not start, so nothing is being recorded.
                if (showTip) {
                    ToastUtil.show(this, R.string.play_record_failed);
                }
                return recording;
            }
            // The start time is taken only after the native recorder started.
            recordStartTime = System.currentTimeMillis();
            recordingLayout.setVisibility(View.VISIBLE);
            if (PlaySettings.getInstance().isDebugMode()) {
                ToastUtil.show(this, getResources().getString(R.string.record) + ";isSupportVIFrame="
                        + isSupportVIFrame);
            }
            startRecordCount();
            recording = true;
        }
        MyLog.e("record", "startRecord--Result,recording=" + recording);
        return recording;
    }

    /**
     * Any previous timer is cancelled first, which also resets the count to 0, so repeated starts
     * never run two timers.
     */
    public void startRecordCount() {
        stopRecordCount();
        recordingTask = new TimerTask() {
            public void run() {
                // Runs on the Timer thread; the count goes to the UI through the handler, and the
                // first tick fires at once, so the display starts at 1 second.
                recordedTime++;
                handler.sendMessage(handler.obtainMessage(WHAT_PLAY_UPDATE_RECORDING, recordedTime, 0, null));
            }
        };

        recordingTimer = new Timer();
        // Timer creates a new thread each start, because a cancelled Timer cannot be reused.
        // Repeats use fixed delay, so the shown seconds count ticks, not wall time.
        recordingTimer.schedule(recordingTask, 0, 1000);
    }

    /**
     * Touches recordingTimeTV, so it must be called on the UI thread after the views are bound.
     */
    public void stopRecordCount() {
        stopRecordTimer();
        if (recordingTimeTV != null) {
            recordingTimeTV.setText("00:00:00");
        }
    }

    private void stopRecordTimer() {
        recordedTime = 0;
        if (recordingTimer != null) {
            // Cancelling ends the Timer thread.
            recordingTimer.cancel();
            recordingTimer = null;
        }
        if (recordingTask != null) {
            recordingTask.cancel();
            recordingTask = null;
        }
    }

    /**
     * Blinks the red dot: visible on odd seconds, hidden on even ones, giving a 2-second cycle.
     */
    public void updateRecordCount(int time) {
        if (recordingPointImg == null || recordingTimeTV == null) {
            return;
        }
        // E.g. 1 shows the dot, 2 hides it.
        if (time % 2 == 1) {
            recordingPointImg.setVisibility(View.VISIBLE);
        } else {
            recordingPointImg.setVisibility(View.INVISIBLE);
        }
        recordingTimeTV.setText(DateUtils.getTimeBySeconds(time, "%02d:%02d:%02d"));
    }

    /******************** 权限判断 *************************/

    /**
     * 处理设备对账号请求的回复：extend_type 6 是密码重置完成，3 带回账号列表，只有admin账号有
     * 管理员权限(POWER bit 4)时才弹出重置密码框，其他情况提示没有权限。
     */
    protected void checkPower(JSONObject object, int connectIndex, boolean isIPC) throws JSONException {
        // getInt throws JSONException when extend_type is missing; callers must handle it.
        int extendType = object.getInt("extend_type");
        if (extendType == 6) {
            ToastUtil.show(this, getString(R.string.devset_system_resetpwd_success));
            dismissDialog();
        } else if (extendType == 3) {
            String extendMsg = object.optString("extend_msg");
            if (!TextUtils.isEmpty(extendMsg)) {
                ArrayList<HashMap<String, String>> userArray = PlayUtil.genExtendArray(extendMsg);
                // The first admin entry with the admin bit wins. Admin entries without it are
                // skipped and the loop goes on.
                for (int i = 0; i < userArray.size(); i++) {
                    String usr = userArray.get(i).get(PlayConsts.RESET_PWD_ID);
                    if (PlayConsts.DEVSET_SYSTEM_RESETPWD_ADMIN.equals(usr)) {
                        int power;
                        try {
                            // A missing or non-numeric power counts as 0, so no rights.
                            power = Integer.parseInt(userArray.get(i).get(PlayConsts.RESET_PWD_POWER));
                        } catch (NumberFormatException e) {
                            power = 0;
                        }
                        // Every bit of POWER_ADMIN must be set.
                        if (PlayConsts.POWER_ADMIN == (power & PlayConsts.POWER_ADMIN)) {
                            String descript = userArray.get(i).get(PlayConsts.RESET_PWD_DESCRIPT);
                            setDevUserPwd(this, connectIndex, descript, isIPC);
                            dismissDialog();
                            return;
                        }
                    }
                }
            }
            // Reached when extend_msg is empty or no admin entry has the bit. Every branch closes
            // the dialog.
            ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
            dismissDialog();
        } else {
            ToastUtil.show(this, getString(R.string.devset_system_resetpwd_nopower));
            dismissDialog();
        }
    }
}
