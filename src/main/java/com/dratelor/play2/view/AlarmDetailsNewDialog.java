/*
 * Shows one stored alarm record over a JVPlayActivity: its time, its picture, and a button that
 * opens remote playback of the alarm video. pop copies the record's fields, marks an unread record
 * as read, then shows the dialog, and onStart reads those fields. The picture comes from the local
 * save path if that file exists. Otherwise a background task waits for the channel's text chat
 * flag and then asks the device for the image. updateAlarmImg and updateLookBtn are public so
 * results arriving later can update the spinners and the button. mDownloadImgTask is the one task
 * shared by showImage, the cancel button and updateLookBtn.
 */
package com.dratelor.play2.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.play2.R;
import com.dratelor.alarm.AlarmMsgBean;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.play.tools.GeneralUtil;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.ui.JVPlayActivity;

import java.io.File;

public class AlarmDetailsNewDialog extends Dialog implements View.OnClickListener {
    private final String TAG = "JVDevAlarmListActivity";
    private Channel mChannel;
    private String mCloudNo;
    private String mMsgId;
    private int mLastClickIndex;

    private String mImagePath;
    private String mVideoPath;
    private String mTimeStr;

    private String mImageSavePath;

    SimpleDraweeView mImage;
    TextView mTime;
    View mProgress;
    View mProgressLook;
    Button btn_cancel;
    Button mLookBtn;

    private JVPlayActivity mActivity;

    public AlarmDetailsNewDialog(@NonNull Context context) {
        super(context, R.style.customDialog);
        // The cast means this dialog can only be built with a JVPlayActivity context; any other
        // Context throws ClassCastException here.
        mActivity = (JVPlayActivity) context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm_details_play);
        mImage = (SimpleDraweeView) findViewById(R.id.iv_alarm_img);
        mTime = (TextView) findViewById(R.id.tv_alarm_time);
        mProgress = findViewById(R.id.progress);
        mProgressLook = findViewById(R.id.progress_look);
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        mLookBtn = (Button) findViewById(R.id.btn_look);
        btn_cancel.setOnClickListener(this);
        mLookBtn.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        // Both spinners are shown on every start, and each stays until showImage, setLookBtnStatus
        // or a later update call hides it.
        mProgress.setVisibility(View.VISIBLE);
        mProgressLook.setVisibility(View.VISIBLE);
        mTime.setText(GeneralUtil.dateString2Time(mTimeStr));
        setLookBtnStatus();
        showImage();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            // Cancelling is only attempted while the task is still pending, and restart runs
            // before dismiss so the same task object can be executed again on the next pop.
            if (!mDownloadImgTask.isCancelled() && !mDownloadImgTask.isDone()) {
                mDownloadImgTask.cancel();
            }
            mDownloadImgTask.restart();
            dismiss();
        } else if (id == R.id.btn_look) {
            // 跳转远程回放，自动播放该视频
            String strDateString = GeneralUtil.dateString2Time(mTimeStr, "yyyyMMddHHmmss", "HH:mm:ss");
            MyLog.v(TAG, "mVideoPath" + mVideoPath + ";alarmTime" + strDateString);
            // The first argument is mLastClickIndex plus the channel number minus one: for idx 3
            // on channel 2 it is 4. The alarm time is first converted from yyyyMMddHHmmss to
            // HH:mm:ss.
            mActivity.jumpRemotePlay(mActivity, mLastClickIndex + mChannel.getChannel() - 1, mChannel.getChannel(),
                    mVideoPath, strDateString, mChannel.isSupportVIFrame());
            dismiss();
        }
    }

    /**
     * doInBackground polls every 100 ms until the channel agrees to text chat, and it waits as
     * long as that flag stays false unless the thread is interrupted. onFinish then either
     * requests the image or, if the task was cancelled, hides the picture spinner without loading
     * anything.
     */
    private SimpleTask mDownloadImgTask = new SimpleTask() {

        public void doInBackground() {

            MyLog.v(TAG, "等待设备连接, 等待文本回调, Start");
            // 等待出现文本回调信息
            while (!mChannel.isAgreeTextChat()) {
                // An interrupt ends the wait early, and onFinish still runs afterwards.
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
            MyLog.v(TAG, "等待设备连接, 等待文本回调, End");

        }

        // 线程外部
        public void onFinish(boolean canceled) {
            // 已经完成
            if (false == canceled) {
                //下载图片
                MyLog.v(TAG, "设备通道文本回调完成, 尝试下载图片...");
                // Only the request is sent here; the picture is shown later, when
                // updateAlarmImg(true) finds the file at mImageSavePath.
                PlayUtil.requestAlarmImage(mLastClickIndex, mImagePath, mImageSavePath);
            } else {
                MyLog.v(TAG, "取消等待下载报警图片的任务...");
                // 已经取消

                updateAlarmImg(false);
            }
        }
    };

    /**
     * All fields that onStart and the click handlers read are set here before show(), so pop is
     * the entry point for displaying a record. isRead() == 0 marks an unread record, which is
     * flagged as read at once.
     */
    public void pop(Channel mChannel, AlarmMsgBean mInfo, String imageDir, int idx) {
        this.mChannel = mChannel;
        mCloudNo = mInfo.getDevGuid();
        mMsgId = mInfo.getGuid();
        mImagePath = mInfo.getPicName();
        mVideoPath = mInfo.getVideoName();
        mTimeStr = mInfo.getTimeStr();
        this.mImageSavePath = imageDir;
        mLastClickIndex = idx;
        if (mInfo.isRead() == 0) {
            updateReadState();
        }
        show();
    }

    public void updateReadState() {
        AppBridgeUtil.updateAlarmState(mActivity, mCloudNo, mMsgId);
    }

    /**
     * 设置“查看视频”按钮的状态
     * 通道连接成功，且报警视频地址有效，那么“查看视频”按钮可用
     */
    public void setLookBtnStatus() {
        // The button starts disabled and grey. While connecting, and in any state that is neither
        // connecting nor connected, it stays that way and the look spinner stays visible until
        // updateLookBtn is called.
        mLookBtn.setEnabled(false);
        mLookBtn.setTextColor(mActivity.getResources().getColor(R.color.text_gray_hint));
        if (mChannel.isConnecting()) {
            MyLog.v(TAG, "通道正在连接中...");
        } else if (mChannel.isConnected()) {
            MyLog.v(TAG, "通道已经连接成功.");
            if (!TextUtils.isEmpty(mVideoPath)) {
                mLookBtn.setEnabled(true);
                mLookBtn.setTextColor(mActivity.getResources().getColor(R.color.main1));
            } else {
                MyLog.v(TAG, "报警视频地址为空, 禁用查看视频按钮.");
                mLookBtn.setEnabled(false);
                mLookBtn.setTextColor(mActivity.getResources().getColor(R.color.text_gray_hint));
            }
            mProgressLook.setVisibility(View.GONE);
        }
    }

    /**
     * 展示报警图片
     */
    private void showImage() {
        mImage.setImageURI("");
        File imageFile = new File(mImageSavePath);
        // A picture already saved locally takes priority over downloading from the device.
        if (!TextUtils.isEmpty(mImageSavePath) && imageFile.exists()) {
            MyLog.v(TAG, "本地存在报警图片,直接展示");
            String loadUrl = TextUtils.concat("file://", imageFile.getPath()).toString();
            mImage.setImageURI(loadUrl);
            mProgress.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mImagePath) && mImagePath.contains("/")) {
            MyLog.v(TAG, "本地不存在报警图片,从设备上下载");
            String[] imgItems = mImagePath.split("/");
            int len = imgItems.length;
            // The second-to-last path segment names the local folder: for "a/b/c.jpg" the split
            // gives three items, so index 1 gives "b" and the folder becomes ALARM_IMG_PATH +
            // cloud number + "_b/".
            String phoneDirName = imgItems[len - 2];
            String phoneDirPath = PlayConsts.ALARM_IMG_PATH + mCloudNo + "_" + phoneDirName + File.separator;
            SuperFileUtils.createDirectory(phoneDirPath);
            // The picture spinner stays visible here; it is hidden only through updateAlarmImg.
            BackgroundHandler.execute(mDownloadImgTask);
        } else {
            if (TextUtils.isEmpty(mImagePath)) {
                MyLog.v(TAG, "报警图片地址为空.");
            } else {
                MyLog.v(TAG, "报警图片地址错误. url:" + mImagePath);
            }
            mProgress.setVisibility(View.GONE);
        }
    }

    /**
     * 下载报警图片
     */
    private void downloadAlarmImage() {

        MyLog.v(TAG, "设备通道文本回调完成, 尝试下载图片...");
        //设备通道回调完成,下载图片
        PlayUtil.requestAlarmImage(mLastClickIndex, mImagePath, mImageSavePath);
    }

    /**
     * The spinner is hidden whether or not loading succeeded, and a success with no file on disk
     * leaves the image empty.
     */
    public void updateAlarmImg(boolean isLoadImgSuccess) {
        if (isLoadImgSuccess) {
            File imageFile = new File(mImageSavePath);
            if (imageFile.exists()) {
                String loadUrl = TextUtils.concat("file://", imageFile.getPath()).toString();
                mImage.setImageURI(loadUrl);
            }
        }
        mProgress.setVisibility(View.GONE);
    }

    public void updateLookBtn(boolean isConnected) {
        if (isConnected && !TextUtils.isEmpty(mVideoPath)) {
            mLookBtn.setEnabled(true);
        } else {
            if (!isConnected) {
                MyLog.v(TAG, "通道连接失败, 禁用查看视频按钮.");
            } else {
                MyLog.v(TAG, "报警视频地址为空, 禁用查看视频按钮.");
            }
            mLookBtn.setEnabled(false);
        }
        mProgressLook.setVisibility(View.GONE);
        // When the connection failed, the image task is still waiting on the channel, so it is
        // cancelled here. Its onFinish(true) path then hides the picture spinner.
        if (!isConnected) {
            if (!mDownloadImgTask.isCancelled() && !mDownloadImgTask.isDone()) {
                mDownloadImgTask.cancel();
            }
        }
    }

}
