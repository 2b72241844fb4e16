/*
 * Pops up a full-width alert for a pushed alarm message. The alert vibrates and plays a sound
 * according to PlaySettings, then shows the device name and the alarm type taken from the message
 * JSON. pop opens the dialog, and updateMsg refreshes one that is already open. Both call remind
 * and then parseMsg, and each parsed alarm id is added to mAguids. The view button marks every
 * collected id through AppBridgeUtil and opens JVPlayActivity on the alarm's device and channel.
 * The cancel button posts a MsgEvent carrying the device guid on EventBus. onStop ends the
 * vibration and the sound.
 */
package com.dratelor.play2.view;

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
import com.draneto.CloudSee.play2.R;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.push.MsgSoundUtil;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.bean.Channel;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.ui.JVPlayActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收到推送的报警信息时候跳出来的 alert
 */
public class AlarmDialog extends Dialog {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    private String mAlarmMsg;
    private String mAlarmID;
    private String mGuid;   // 云眼号
    private int mAlarmType;
    private int mAlarmChannel;
    /**
     * Ids are only ever added, so the list holds every alarm parsed since construction, and the
     * view button passes all of them on.
     */
    private List<String> mAguids;
    private int mType;//控制弹窗上报警信息显示   4外部信号报警7移动侦测、9智能侦测、11第三方报警
    private String mThirdDeviceName;//第三方设备名称

    private TextView tvDeviceNameStr;
    private TextView tvAlarmTypeStr;
    private TextView tvDeviceName;
    private TextView tvAlarmType;

    private Button dialogCancel;
    private Button dialogView;

    private String mNickName;
    private String mTime;
    private String mTypeName;

    private android.os.Vibrator vibrator;
    private MsgSoundUtil mSoundUtil;

    public AlarmDialog(Context context) {
        super(context, R.style.customDialog);
        this.mContext = context;
        this.mAguids = new ArrayList<>();
        this.vibrator = (android.os.Vibrator)
                context.getSystemService(Context.VIBRATOR_SERVICE);
        this.mSoundUtil = new MsgSoundUtil(mContext);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm);

        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        // Zero decor padding plus MATCH_PARENT width makes the dialog span the full screen width
        // while its height follows the content.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);

        this.tvDeviceNameStr = findViewById(R.id.tv_key_device);
        this.tvAlarmTypeStr = findViewById(R.id.tv_key_type);
        this.tvDeviceName = findViewById(R.id.tv_value_device);
        this.tvAlarmType = findViewById(R.id.tv_value_type);

        this.dialogCancel = findViewById(R.id.dialog_cancel);
        this.dialogView = findViewById(R.id.dialog_view);
        this.dialogCancel.setOnClickListener(mOnClickListener);
        this.dialogView.setOnClickListener(mOnClickListener);

    }

    @Override
    protected void onStart() {
        this.tvDeviceNameStr.setVisibility(View.VISIBLE);
        this.tvAlarmTypeStr.setVisibility(View.VISIBLE);
        this.tvDeviceName.setText(mNickName);
        this.tvAlarmType.setText(mTypeName);

    }

    @Override
    protected void onStop() {
        // Stops any vibration and sound started by remind, so the alert ends whenever the dialog
        // is no longer visible.
        this.vibrator.cancel();
        this.mSoundUtil.release();
        BellMusicUtils.stopMusic();
    }

    public void pop(String msg) {
        remind();
        // parseMsg must run before show() because onStart copies mNickName and mTypeName into the
        // views.
        parseMsg(msg);
        this.show();
    }

    public void updateMsg(String msg) {
        remind();
        parseMsg(msg);
        // onStart does not run again for a dialog that is already showing, so the new texts are
        // set directly here.
        this.tvDeviceName.setText(mNickName);
        this.tvAlarmType.setText(mTypeName);
    }

    private void remind() {
        if (PlaySettings.getInstance().isAlarmVibrate()) {
            // The pattern waits 500 ms, vibrates 2000 ms, waits 500 ms and vibrates 2000 ms, and
            // repeat index -1 plays it only once.
            this.vibrator.vibrate(new long[]{500, 2000, 500, 2000}, -1);
    }
        if (PlaySettings.getInstance().isAlarmSoundOn()) {
            String sAlarmSoundUrl = PlaySettings.getInstance().getAlarmSoundUrl();
            // With no custom sound URL set, the built-in sound from MsgSoundUtil plays; otherwise
            // BellMusicUtils plays the configured URL.
            if (TextUtils.isEmpty(sAlarmSoundUrl)) {
                this.mSoundUtil.play(1, 0);
            } else {
                BellMusicUtils.songplay(sAlarmSoundUrl);
            }
        }

    }

    private void parseMsg(String msg) {

        this.mAlarmMsg = msg;
        MyLog.e(TAG, "mAlarmMsg=" + mAlarmMsg);
        JSONObject oParms = JSON.parseObject(mAlarmMsg).getJSONObject("parm");
        this.mAlarmID = oParms.getString("aguid");
        this.mGuid = oParms.getString("dguid");
        this.mThirdDeviceName = oParms.getString("amsg");
        // getInteger returns an Integer that is unboxed here, so a message without "dcn" throws.
        // getIntValue below returns 0 for a missing "atype", which falls through to the unknown
        // label.
        this.mAlarmChannel = oParms.getInteger("dcn");
        this.mType = oParms.getIntValue("atype");
        String typeStr = "";
        // Each listed atype code selects its own label string, only type 7 adds the suffix string,
        // and any other value gets the unknown label.
        if (mType == 7) {
            typeStr = mContext.getResources().getString(R.string.alarm_type_move)
                    + mContext.getResources().getString(R.string.alarm_suffix);
        } else if (mType == 11) {
            typeStr = mContext.getResources().getString(R.string.alarm_type_third);
        } else if (mType == 4) {
            typeStr = mContext.getResources().getString(R.string.alarm_type_external);
        } else if (mType == 9) {
            typeStr = mContext.getResources().getString(R.string.alarm_type_intelligent);
        } else if (mType == 10) {
            typeStr = mContext.getResources().getString(R.string.alarm_type_lost_video);
        } else if (mType == 18) {
            typeStr = mContext.getResources().getString(R.string.alarm_type_person_detect);
        } else {
            typeStr = mContext.getResources().getString(R.string.alarm_type_unknown);
        }
        this.mTypeName = typeStr;

        String deviceName = "";
        // The name falls back to the guid when the device is unknown or has an empty nickname. For
        // a device "Door" with 4 channels and dcn 2, the name is "Door-" plus alarm_channel
        // formatted with 2. For type 11, "-" plus amsg is appended as well.
        Device devItem = AppBridgeUtil.getDeviceByGuid(mGuid);
        if (devItem != null) {
            deviceName = devItem.getNickname();
        }
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = mGuid;
        }
        if (devItem != null) {
            MyList<Channel> chnList = devItem.getChannelList();

            if (chnList != null && chnList.size() > 1) {
                deviceName += "-"
                        + mContext.getResources().getString(R.string.alarm_channel, mAlarmChannel);
            }
        }
        if (mType == 11) {
            deviceName += "-" + mThirdDeviceName;
        }
        this.mNickName = deviceName;
        this.mAguids.add(mAlarmID);
    }

    private void lookAlarmVideo() {
        // All collected alarm ids are marked before playback opens, not only the last one parsed.
        AppBridgeUtil.updateAlarmMsgState(mContext, mGuid, mAguids);
        //查看视频
        jumpPlay();

    }


    private void jumpPlay() {
        int deviceIndex = AppBridgeUtil.getIndexByGuid(mGuid);
        Intent intent = new Intent(mContext, JVPlayActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses a JVPlayActivity already at the top of the stack instead
        // of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("deviceIndex", deviceIndex);
        // The message channel is 1-based and the extra is 0-based: dcn 1 becomes channelIndex 0.
        intent.putExtra("channelIndex", mAlarmChannel - 1);
        mContext.startActivity(intent);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            try {
                int id = v.getId();
                if (id == R.id.dialog_cancel) {
                    MsgEvent msgEvent = new MsgEvent(1);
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
