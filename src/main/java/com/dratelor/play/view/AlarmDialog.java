package com.dratelor.play.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play.R;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.push.MsgSoundUtil;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.play.bean.Device;
import com.dratelor.play.modularization.AppBridgeUtil;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play.ui.JVPlayActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 预览、回放模块中收到推送报警时弹出的对话框。
 * A new alarm arriving while it is open is merged in through updateMsg; "view" marks every alarm
 * shown in it as read and opens the live view of the alarming channel.
 */
public class AlarmDialog extends Dialog {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private String mAlarmID;
    private String mGuid;   // 设备号
    private int mAlarmChannel;
    private int mType;//4外部信号报警 7移动侦测 9智能侦测 10视频丢失 11第三方报警 18人形检测
    private String mThirdDeviceName;
    private List<String> mAguids;

    private TextView tvDeviceNameStr;
    private TextView tvAlarmTypeStr;
    private TextView tvDeviceName;
    private TextView tvAlarmType;

    private String mNickName;
    private String mTypeName;

    private Vibrator vibrator;
    private MsgSoundUtil mSoundUtil;

    public AlarmDialog(Context context) {
        super(context, R.style.customDialog);
        this.mContext = context;
        this.mAguids = new ArrayList<String>();
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        this.mSoundUtil = new MsgSoundUtil(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm);

        // Touching outside does not close it: the alarm has to be answered with a button.
        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        // Without the decor padding, MATCH_PARENT would still leave a margin on both sides.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        tvDeviceNameStr = (TextView) findViewById(R.id.tv_key_device);
        tvAlarmTypeStr = (TextView) findViewById(R.id.tv_key_type);
        tvDeviceName = (TextView) findViewById(R.id.tv_value_device);
        tvAlarmType = (TextView) findViewById(R.id.tv_value_type);

        Button dialogCancel = (Button) findViewById(R.id.dialog_cancel);
        Button dialogView = (Button) findViewById(R.id.dialog_view);
        dialogCancel.setOnClickListener(mOnClickListener);
        dialogView.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void onStart() {
        tvDeviceNameStr.setVisibility(View.VISIBLE);
        tvAlarmTypeStr.setVisibility(View.VISIBLE);
        tvDeviceName.setText(mNickName);
        tvAlarmType.setText(mTypeName);
    }

    @Override
    protected void onStop() {
        // Stops whichever alert remind started, vibration, built-in sound or ringtone, once the
        // dialog leaves the screen.
        vibrator.cancel();
        mSoundUtil.release();
        BellMusicUtils.stopMusic();
    }

    /**
     * 弹出报警，msg为推送的JSON，其 "parm" 对象带 aguid、dguid、dcn、atype、amsg
     */
    public void pop(String msg) {
        // Order matters: remind starts the alert, parseMsg fills mNickName and mTypeName, and only
        // then show() runs onCreate and onStart on the first show, which read those fields.
        remind();
        parseMsg(msg);
        show();
    }

    /**
     * 对话框已显示时更新内容；onStart不会再次执行，所以直接刷新文本
     */
    public void updateMsg(String msg) {
        remind();
        parseMsg(msg);
        // tvDeviceName is null until onCreate has run. In that case the parsed text waits for
        // onStart.
        if (tvDeviceName != null) {
            tvDeviceName.setText(mNickName);
            tvAlarmType.setText(mTypeName);
        }
    }

    private void remind() {
        if (PlaySettings.getInstance().isAlarmVibrate()) {
            // Pattern: wait 500 ms, vibrate 2000 ms, wait 500 ms, vibrate 2000 ms. A repeat index
            // of -1 plays it once.
            vibrator.vibrate(new long[]{500, 2000, 500, 2000}, -1);
        }
        if (PlaySettings.getInstance().isAlarmSoundOn()) {
            String alarmSoundUrl = PlaySettings.getInstance().getAlarmSoundUrl();
            // Without a chosen ringtone the built-in alert sound is played.
            if (TextUtils.isEmpty(alarmSoundUrl)) {
                mSoundUtil.play(MsgSoundUtil.SOUND_ALERT, 0);
            } else {
                BellMusicUtils.songplay(alarmSoundUrl);
            }
        }
    }

    private void parseMsg(String msg) {
        MyLog.e(TAG, "alarmMsg=" + msg);
        // Precondition: msg is a JSON object holding a "parm" object. Otherwise this chained call
        // fails before any field is set.
        JSONObject oParms = JSON.parseObject(msg).getJSONObject("parm");
        mAlarmID = oParms.getString("aguid");
        mGuid = oParms.getString("dguid");
        mThirdDeviceName = oParms.getString("amsg");
        // A missing dcn or atype reads as 0. Type 0 falls to the unknown label, and channel 0
        // opens index 0 in lookAlarmVideo.
        mAlarmChannel = oParms.getIntValue("dcn");
        mType = oParms.getIntValue("atype");

        int typeRes;
        switch (mType) {
            case 4:
                typeRes = R.string.alarm_type_external;
                break;
            case 7:
                typeRes = R.string.alarm_type_move;
                break;
            case 9:
                typeRes = R.string.alarm_type_intelligent;
                break;
            case 10:
                typeRes = R.string.alarm_type_lost_video;
                break;
            case 11:
                typeRes = R.string.alarm_type_third;
                break;
            case 18:
                typeRes = R.string.alarm_type_person_detect;
                break;
            default:
                typeRes = R.string.alarm_type_unknown;
                break;
        }
        String typeStr = mContext.getResources().getString(typeRes);
        // Only motion detection (7) gets the suffix appended to its label.
        if (mType == 7) {
            typeStr += mContext.getResources().getString(R.string.alarm_suffix);
        }
        mTypeName = typeStr;

        String deviceName = "";
        Device devItem = AppBridgeUtil.getDeviceByGuid(mGuid);
        if (devItem != null) {
            deviceName = devItem.getNickname();
        }
        // Falls back to the device number when the device is unknown or has no nickname.
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = mGuid;
        }
        // The channel is named only for devices with more than one channel.
        if (devItem != null && devItem.getChannelList().size() > 1) {
            // For example, dcn 2 on a multi-channel device gives "name-" followed by alarm_channel
            // formatted with 2.
            deviceName += "-" + mContext.getResources().getString(R.string.alarm_channel, mAlarmChannel);
        }
        if (mType == 11) {
            // Third-party alarms (11) append amsg, giving "name-amsg" or "name-channel-amsg".
            deviceName += "-" + mThirdDeviceName;
        }
        mNickName = deviceName;
        // Every alarm shown while the dialog is open is marked read together when it is viewed.
        mAguids.add(mAlarmID);
    }

    private void lookAlarmVideo() {
        // Every aguid added since this dialog instance was created is marked read. They are sent
        // under the device number of the latest alarm only.
        AppBridgeUtil.updateAlarmMsgState(mContext, mGuid, mAguids);
        int deviceIndex = AppBridgeUtil.getIndexByGuid(mGuid);
        Intent intent = new Intent(mContext, JVPlayActivity.class);
        // With SINGLE_TOP, an open JVPlayActivity at the top receives this intent instead of a
        // second copy being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("deviceIndex", deviceIndex);
        intent.putExtra("guid", mGuid);
        // The alarm channel number starts at 1, the play screen's channel index at 0.
        intent.putExtra("channelIndex", Math.max(0, mAlarmChannel - 1));
        mContext.startActivity(intent);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                int id = v.getId();
                if (id == R.id.dialog_cancel) {
                    // Cancel marks nothing read. It only posts the show-alarm-icon event for this
                    // device.
                    MsgEvent msgEvent = new MsgEvent(MsgEvent.MSG_EVENT_SHOW_ALARM_ICON);
                    msgEvent.setGuid(mGuid);
                    EventBus.getDefault().post(msgEvent);
                    dismiss();
                } else if (id == R.id.dialog_view) {
                    lookAlarmVideo();
                    dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
                dismiss();
            }
        }
    };
}
