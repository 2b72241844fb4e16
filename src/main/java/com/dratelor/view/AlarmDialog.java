/*
 * Shows an incoming alarm push as a full-width popup with the device title and alarm type, and
 * alerts with vibration and a ringtone. pop() alerts, parses the JSON message and shows the
 * dialog. updateMsg() does the same for a dialog already on screen, and every parsed alarm id is
 * added to mAguids. The view button posts MsgEvent 2, marks all gathered ids read on the server
 * and opens live play for the alarm channel. Cancel posts MsgEvent 1. Any stop, whichever way the
 * dialog closes, silences the alert.
 */
package com.dratelor.view;

import android.app.Dialog;
import android.content.Context;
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
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.bean.MsgEvent;
import com.dratelor.base.push.MsgSoundUtil;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Channel;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlarmDialog extends Dialog {
    private final String TAG = this.getClass().getSimpleName();
    private TextView tvDeviceName, tvAlarmType;
    private TextView tvDeviceNameStr, tvAlarmTypeStr;
    private Button dialogCancel, dialogView;
    private int mAlarmChannel, mType, mAlarmType;
    private String mGuid, mNickName, mAlarmID;
    private String mTypeName, mAlarmMsg;
    private String mTime, mThirdDeviceName;
    private Vibrator vibrator;

    private Context mContext;
    private List<String> mAguids;

    private MsgSoundUtil mSoundUtil;

    /**
     * The vibrator and sound helper are created once and reused for every alarm this dialog shows.
     */
    public AlarmDialog(Context context) {
        super(context, R.style.customDialog);
        mContext = context;
        mAguids = new ArrayList<String>();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        mSoundUtil = new MsgSoundUtil(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alarm);
        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        // Zero padding plus MATCH_PARENT width makes the popup span the full screen width.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        tvDeviceNameStr = (TextView) findViewById(R.id.tv_key_device);
        tvAlarmTypeStr = (TextView) findViewById(R.id.tv_key_type);
        tvDeviceName = (TextView) findViewById(R.id.tv_value_device);
        tvAlarmType = (TextView) findViewById(R.id.tv_value_type);
        dialogCancel = (Button) findViewById(R.id.dialog_cancel);
        dialogView = (Button) findViewById(R.id.dialog_view);
        dialogCancel.setOnClickListener(mOnClickListener);
        dialogView.setOnClickListener(mOnClickListener);

    }

    @Override
    protected void onStart() {
        // Texts come from parseMsg; pop parses before show(), so the first display already has
        // them.
        tvDeviceNameStr.setVisibility(View.VISIBLE);
        tvAlarmTypeStr.setVisibility(View.VISIBLE);
        tvDeviceName.setText(mNickName);
        tvAlarmType.setText(mTypeName);
    }

    @Override
    protected void onStop() {
        // Stopping vibration, the built-in sound and the bell music here silences the alert
        // however the dialog is closed.
        vibrator.cancel();
        mSoundUtil.release();
        BellMusicUtils.stopMusic();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any exception is only printed, and the dialog is still dismissed so it cannot get
            // stuck on screen.
            try {
                switch (v.getId()) {
                    case R.id.dialog_cancel:
                        // Cancel does not clear mAguids, so those ids are still sent if a later
                        // alarm is opened with the view button.
                        MsgEvent event = new MsgEvent(1);
                        event.setGuid(mGuid);
                        EventBus.getDefault().post(event);
                        dismiss();
                        break;
                    case R.id.dialog_view:
                        lookAlarmVideo();
                        dismiss();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                dismiss();
            }
        }

    };

    public void pop(String msg) {
        remind();

        parseMsg(msg);

        show();
    }

    /**
     * For a dialog already showing, onStart will not run again, so the texts are set here
     * directly; the new id is appended to mAguids.
     */
    public void updateMsg(String msg) {

        remind();

        parseMsg(msg);

        tvDeviceName.setText(mNickName);
        tvAlarmType.setText(mTypeName);
    }

    private void remind() {
        // 震动提示
        if (MySharedPreference.getBoolean("alarm_set_vibrate", true)) {
            // The first value is a pause: it waits 500 ms, vibrates 2000 ms, waits 500 ms, then
            // vibrates 2000 ms; -1 plays the pattern once.
            long[] pattern = {500, 2000, 500, 2000};
            vibrator.vibrate(pattern, -1);
        }
        // 铃声提示
        if (MySharedPreference.getBoolean("alarm_set_sound", true)) {
            String songUrl = MySharedPreference.getString("songurl");
            // With no custom ringtone saved, the built-in sound is played through mSoundUtil;
            // otherwise the saved song URL is played.
            if (TextUtils.isEmpty(songUrl)) {
                mSoundUtil.play(1, 0);
            } else {
                BellMusicUtils.songplay(songUrl);
            }
        }
    }

    private void parseMsg(String msg) {
        this.mAlarmMsg = msg;
        MyLog.e(TAG, "mAlarmMsg=" + mAlarmMsg);
        // Expects a "parm" object holding aguid, dguid, amsg, dcn and atype. fastjson's
        // getIntValue gives 0 for a missing atype, which falls to the unknown type below.
        JSONObject jsonObject = JSON.parseObject(this.mAlarmMsg);
        JSONObject jsonObj = jsonObject.getJSONObject("parm");
        mAlarmID = jsonObj.getString("aguid");
        mGuid = jsonObj.getString("dguid");
        mThirdDeviceName = jsonObj.getString("amsg");
        mAlarmChannel = jsonObj.getInteger("dcn");
        mType = jsonObj.getIntValue("atype");
        // Type codes map to labels: 7 motion plus a suffix, 11 third-party, 4 external, 9
        // intelligent analysis, 10 video lost, 18 person detection, and any other code unknown.
        if (mType == 7) {
            mTypeName = mContext.getResources()
                    .getString(R.string.alarm_type_move)
                    + mContext.getResources().getString(
                    R.string.alarm_suffix);
        } else if (mType == 11) {//第三方报警
            mTypeName = mContext.getResources().getString(
                    R.string.alarm_type_third);
        } else if (mType == 4) {//外部报警
            mTypeName = mContext.getResources().getString(
                    R.string.alarm_type_external);
        } else if (mType == 9) {//智能分析报警
            mTypeName = mContext.getResources().getString(
                    R.string.alarm_type_intelligent);
        } else if (mType == 10) {//视频丢失报警
            mTypeName = mContext.getResources().getString(
                    R.string.alarm_type_lost_video);
        } else if (mType == 18) {//人体报警
            mTypeName = mContext.getResources().getString(
                    R.string.alarm_type_person_detect);
        } else {
            mTypeName = mContext.getResources().getString(
                    R.string.alarm_type_unknown);
        }

        // Title example: nickname "Door" on a device with 3 channels, dcn 2 and type 11 with amsg
        // "Gate" gives "Door-" + alarm_channel formatted with 2 + "-Gate". With no device or an
        // empty nickname, the guid is used instead.
        String title = "";
        Device dev = DeviceUtil.getDeviceByFullNo(mGuid);
        if (dev != null) {
            title = dev.getNickname();
        }

        if (TextUtils.isEmpty(title)) {
            title = mGuid;
        }
        if (dev != null) {
            MyList<Channel> channels = dev.getChannelList();
            if (channels != null && channels.size() > 1) {
                title += "-"
                        + mContext.getResources().getString(R.string.alarm_channel, mAlarmChannel);
            }
        }
        if (mType == 11) {
            title += "-" + mThirdDeviceName;
        }

        mNickName = title;

        // Ids accumulate across pop and updateMsg without a duplicate check, until a successful
        // read update clears them.
        mAguids.add(mAlarmID);
    }

    private void lookAlarmVideo() {
        MsgEvent event = new MsgEvent(2);
        event.setGuid(mGuid);
        EventBus.getDefault().post(event);

        // Copies the gathered ids into an array for one updateAlarmState call covering every alarm
        // seen since the last clear.
        int size = mAguids.size();
        String[] _aguids = new String[size];
        for (int i = 0; i < size; i++) {
            _aguids[i] = mAguids.get(i);
        }
        JacJni.getInstance().updateAlarmState(mGuid, _aguids, new ResponseListener() {

            @Override
            public void onSuccess(String result, boolean isCache) {
                // Cleared only on success; after an error the ids stay queued and are sent again
                // on the next view.
                mAguids.clear();
            }

            @Override
            public void onError(int code, String msg) {
                MyLog.e(TAG, "update msg state error:[" + code + "]" + msg);
            }
        });

        // Playback opens at once and does not wait for the read-state request to finish.
        jumpPlay();
    }

    private void jumpPlay() {
        // dcn is passed minus one, so dcn 1 becomes channel 0. A hybrid device list picks
        // jumpPlay2 for guids matching isOctDev and jumpPlayV1 for others; otherwise jumpPlay is
        // used.
        int index = DeviceUtil.getIndexByDevFullNo(mGuid);
        if (DeviceUtil.isHybridDeviceList()) {
            if (RegularUtil.isOctDev(mGuid)) {
                PlayBridgeUtil.jumpPlay2(mContext, index, mGuid, mAlarmChannel - 1, false);
            } else {
                PlayBridgeUtil.jumpPlayV1(mContext, index, mGuid, mAlarmChannel - 1, false);
            }
        } else {
            PlayBridgeUtil.jumpPlay(mContext, index, mGuid, mAlarmChannel - 1, false);
        }
    }


}
