/*
 * Shows one alarm message's details in a dialog: its time, its picture, and a button that opens
 * the alarm's recorded video. The caller fills the fields through pop() before show(), and
 * onStart() then reads them. The picture comes from a local file if one exists. Otherwise it is
 * requested from the device once the channel reports isAgreeTextChat, either at once or after the
 * shared mDownloadImgTask polls for it. Outside code reports results through updateAlarmImg() and
 * updateLookBtn(), which hide the two progress views. Every dismissal path cancels and restarts
 * mDownloadImgTask so the same task can run on the next pop.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.draneto.CloudSee.customer.R;
import com.dratelor.alarm.JVDevAlarmListActivity;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.bean.AlarmMsgBean;
import com.dratelor.bean.Channel;
import com.dratelor.commons.FileUtil;
import com.dratelor.commons.String2TimeUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AlarmDetailsDialog extends Dialog {
    private final String TAG = "JVDevAlarmListActivity";

    private String mCloudNo;
    private String mMsgId;
    private String mImagePath;
    private String mVideoPath;
    private String mTimeStr;
    private String mImageSavePath;

    @BindView(R.id.iv_alarm_img)
    SimpleDraweeView mImage;

    @BindView(R.id.tv_alarm_time)
    TextView mTime;

    @BindView(R.id.progress)
    View mProgress;

    @BindView(R.id.progress_look)
    View mProgressLook;

    @BindView(R.id.btn_look)
    Button mLookBtn;

    private Channel mChannel;

    /**
     * Host activity, used to start or interrupt the channel connection and as the context for
     * opening playback.
     */
    private JVDevAlarmListActivity mActivity;

    /**
     * The context must be a JVDevAlarmListActivity; any other context makes the cast below throw
     * ClassCastException.
     */
    public AlarmDetailsDialog(@NonNull Context context) {
        super(context, R.style.customDialog);

        mActivity = (JVDevAlarmListActivity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm_details);
        // Fills the @BindView fields and click handlers through AlarmDetailsDialog_ViewBinding.
        // This must happen before onStart, which uses those views.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        // Both spinners are shown again on every start. setLookBtnStatus and showImage then hide
        // each one as soon as its result is known.
        mProgress.setVisibility(View.VISIBLE);
        mProgressLook.setVisibility(View.VISIBLE);

        mTime.setText(String2TimeUtil.dateString2Time(mTimeStr));
        setLookBtnStatus();

        showImage();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Any dismissal stops the pending image wait and resets the shared task for the next pop.
        if (!mDownloadImgTask.isCancelled() && !mDownloadImgTask.isDone()) {
            mDownloadImgTask.cancel();
        }
        mDownloadImgTask.restart();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_look})
    public void doOnclick(View view) {
        // Runs for both buttons, and the binding calls it before doOnClick for the look button.
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel also interrupts the activity's disconnect task, so leaving here affects
                // the connection the activity holds for this channel.
                if (!mDownloadImgTask.isCancelled() && !mDownloadImgTask.isDone()) {
                    mDownloadImgTask.cancel();
                }
                mDownloadImgTask.restart();
                mActivity.interruptDisconnectTask();

                dismiss();
                break;
            case R.id.btn_look:
                // Left empty because the look button's work is done in doOnClick, which the
                // binding calls right after this.
                break;
        }
    }

    /**
     * All fields must be set here before show(), because onStart reads them. An unread alarm
     * (isRead() == 0) is also marked read on the server.
     */
    public void pop(Channel channel, AlarmMsgBean alarmMsg, String imgSavePath) {
        mChannel = channel;
        mCloudNo = alarmMsg.getDevGuid();
        mMsgId = alarmMsg.getGuid();
        mImagePath = alarmMsg.getPicName();
        mVideoPath = alarmMsg.getVideoName();
        mTimeStr = alarmMsg.getTimeStr();
        mImageSavePath = imgSavePath;

        if (alarmMsg.isRead() == 0) {
            updateReadState();
        }

        show();
    }

    public void updateReadState() {
        // Sends only this one message id. On success it posts MsgEvent code 3 carrying the id; a
        // failure is only logged.
        String[] aguids = new String[]{mMsgId};
        JacJni.getInstance().updateAlarmState(mCloudNo, aguids, new ResponseListener() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                MsgEvent event = new MsgEvent(3);
                event.setAguid(mMsgId);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onError(int code, String msg) {
                MyLog.e(TAG, "update msg state error:[" + code + "]" + msg);
            }
        });
    }

    public void setLookBtnStatus() {
        // Starts disabled so the button cannot be pressed while the connection state is unknown.
        mLookBtn.setEnabled(false);

        // While connecting, the look spinner stays up and the button stays disabled until
        // updateLookBtn reports the outcome.
        if (mChannel.isConnecting()) {
            MyLog.v(TAG, "通道正在连接中...");
        } else if (mChannel.isConnected()) {
            MyLog.v(TAG, "通道已经连接成功.");

            if (!TextUtils.isEmpty(mVideoPath)) {
                mLookBtn.setEnabled(true);
            } else {
                MyLog.v(TAG, "报警视频地址为空, 禁用查看视频按钮.");
                mLookBtn.setEnabled(false);
            }

            mProgressLook.setVisibility(View.GONE);
        } else {
            // Not connected and not connecting: asks the activity to connect, and the spinner
            // stays visible meanwhile.
            mActivity.startConnect(mChannel.getIndex(), mChannel);
        }
    }

    private void showImage() {
        // Clears the previous alarm's picture so it is not shown while this one loads.
        mImage.setImageURI("");
        File imageFile = new File(mImageSavePath);

        if (!TextUtils.isEmpty(mImageSavePath)
                && imageFile.exists()) {
            MyLog.v(TAG, "本地存在报警图片,直接展示");

            String url = TextUtils.concat("file://", imageFile.getPath()).toString();
            mImage.setImageURI(url);

            mProgress.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(mImagePath)
                && mImagePath.contains("/")) {
            MyLog.v(TAG, "本地不存在报警图片,从设备上下载");

            // Takes the second-to-last path segment. For "a/b/c.jpg" the split gives
            // ["a","b","c.jpg"], so imageDate is "b" and the directory becomes ALARM_IMG_PATH +
            // mCloudNo + "_b/".
            String[] imageInfo = mImagePath.split("/");
            int len = imageInfo.length;
            String imageDate = imageInfo[len - 2];
            String imageDir = AppConsts.ALARM_IMG_PATH + mCloudNo + "_" + imageDate + File.separator;

            FileUtil.createDirectory(imageDir);

            downloadAlarmImage();
        } else {
            if (TextUtils.isEmpty(mImagePath)) {
                MyLog.v(TAG, "报警图片地址为空.");
            } else {
                MyLog.v(TAG, "报警图片地址错误. url:" + mImagePath);
            }
            mProgress.setVisibility(View.GONE);
        }
    }

    private void downloadAlarmImage() {
        // If the channel already accepts text chat, the image is requested at once. If it is still
        // in a connection state, the request waits for mDownloadImgTask. Otherwise nothing is
        // requested, a line is logged and the progress view is left as it is.
        if (mChannel.isAgreeTextChat()) {
            MyLog.v(TAG, "设备通道文本回调完成, 尝试下载图片...");

            PlayUtil.requestAlarmImage(mChannel.getIndex(), mImagePath, mImageSavePath);
        } else if (mChannel.isConnecting() || mChannel.isConnected() || mChannel.isNeedDisconnect()) {
            BackgroundHandler.execute(mDownloadImgTask);
        } else {
            MyLog.v(TAG, "连接设备通道失败");
        }
    }

    /**
     * A single instance is shared by every pop; onStop and the cancel button call restart() on it
     * after cancelling so it can be executed again.
     */
    private SimpleTask mDownloadImgTask = new SimpleTask() {
        @Override
        public void doInBackground() {
            MyLog.v(TAG, "等待设备连接, 等待文本回调, Start");
            // Polls every 100 ms until the channel accepts text chat. An interrupt ends the loop
            // early.
            while (!mChannel.isAgreeTextChat()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
            MyLog.v(TAG, "等待设备连接, 等待文本回调, End");
        }

        @Override
        public void onFinish(boolean canceled) {
            // A normal finish sends the image request. A cancel (for example from updateLookBtn on
            // a failed connection) hides the spinner through updateAlarmImg(false).
            if (!canceled) {
                MyLog.v(TAG, "设备通道文本回调完成, 尝试下载图片...");
                PlayUtil.requestAlarmImage(mChannel.getIndex(), mImagePath, mImageSavePath);
            } else {
                MyLog.v(TAG, "取消等待下载报警图片的任务...");
                updateAlarmImg(false);
            }
        }
    };

    /**
     * The spinner is hidden in every case. The picture is shown only on success when the saved
     * file actually exists.
     */
    public void updateAlarmImg(boolean isLoadImgSuccess) {
        if (isLoadImgSuccess) {
            File imageFile = new File(mImageSavePath);
            if (imageFile.exists()) {
                String url = TextUtils.concat("file://", imageFile.getPath()).toString();
                mImage.setImageURI(url);
            }
        }

        mProgress.setVisibility(View.GONE);
    }

    public void updateLookBtn(boolean isConnected) {
        // The button is enabled only when the channel connected and there is a video path. An
        // empty path or a failed connection leaves it disabled.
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
        // A failed connection means isAgreeTextChat will not arrive, so a still-running image wait
        // is cancelled. Its onFinish then hides the image spinner.
        if (!isConnected
                && !mDownloadImgTask.isCancelled()
                && !mDownloadImgTask.isDone()) {
            mDownloadImgTask.cancel();
        }
    }

    @OnClick(R.id.btn_look)
    public void doOnClick(View v) {
        // Reformats the yyyyMMddHHmmss time to HH:mm:ss; a string ending in 123045 yields
        // 12:30:45.
        String alarmTime = String2TimeUtil.dateString2Time(mTimeStr, "yyyyMMddHHmmss", "HH:mm:ss");
        MyLog.v(TAG, "mVideoPath" + mVideoPath + ";alarmTime" + alarmTime);
        PlayBridgeUtil.jumpRemotePlay(mActivity, "play", mChannel.getIndex(), mChannel.getChannel(), mVideoPath, alarmTime, mChannel.isSupportVIFrame(), true, false, null);
        MyLog.e("SupportVIFrame", "AlarmDetailsDialog，doOnClick：isSupportVIFrame=" + mChannel.isSupportVIFrame());
        // Dismissal triggers onStop, which stops any pending image wait.
        this.dismiss();
    }
}
