/*
 * Runs the final sound-wave setup step for adding a Wi-Fi device. Tapping the wave icon raises the
 * volume and starts the ripple animation. It then starts Elian with an auth mode taken from the
 * current scan result and sends a sound wave on a background task. A delayed task stops Elian
 * after two minutes and restores the icon. A 177 notification is relayed through mHandler to
 * onHandler, which shows the received state and enables the next button. That button asks for
 * confirmation before posting a ComponentEvent named "4" on the default EventBus.
 */
package com.dratelor.guest.adddevice;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.guest.commons.AudioUtil;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.commons.StringFormatUtil;
import com.dratelor.commons.WifiConfigManager;
import com.dratelor.person.view.RippleBackground;
import com.dratelor.play.tools.PlayUtil;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceThreeFragment extends BaseFragment {
    private             String              TAG                         = JVAddWifiDeviceThreeFragment.class.getSimpleName();
    private static final String             ARG_PARAM1                  = "param1";
    private static final String             ARG_PARAM2                  = "param2";
    @BindView(R.id.bg_wave)
    RippleBackground        mRippleBackground;
    @BindView(R.id.iv_wave_send)
    ImageView               mWaveSend;
    @BindView(R.id.btn_next)
    Button                  mNextBtn;
    @BindView(R.id.tv_tip_1)
    TextView                mTip1;
    @BindView(R.id.tv_tip_2)
    TextView                mTip2;
    @BindView(R.id.tv_wave_send)
    TextView                mWaveSendTxt;
    private             WifiConfigManager   mWifiConfigManager;
    private             ScanResult          mWifiScanResult;
    private             String              mParam1;
    private             String              mParam2;
    /**
     * Left unchanged when mWifiScanResult is null, so it keeps the last mode computed, or 0
     * (AuthModeOpen) before any computation.
     */
    private             byte                mAuthMode;
    /**
     * Exists only between initUi and onDestroyView, which sets it to null; initUi runs from
     * onCreateView and builds a new one for each view.
     */
    private             SimpleTask          mStopElianTask;
    /**
     * Set by startElian and cleared by the stop task's onFinish; onDestroyView reads it to decide
     * whether Elian still needs stopping.
     */
    private             boolean             isElianStart;
    /**
     * Built lazily on the first next-button tap and kept for later taps, so the listeners are
     * attached only once.
     */
    private             CustomDialog        mAskDialog;
    private JVAddWifiDeviceActivity mActivity;
    /**
     * Codes for the third argument of PlayUtil.sendElian; buildElianParams picks exactly one of
     * them.
     */
    private             byte                AuthModeOpen                = 0;
    private             byte                AuthModeShared              = 1;
    private             byte                AuthModeAutoSwitch          = 2;
    private             byte                AuthModeWPA                 = 3;
    private             byte                AuthModeWPAPSK              = 4;
    private             byte                AuthModeWPANone             = 5;
    private             byte                AuthModeWPA2                = 6;
    private             byte                AuthModeWPA2PSK             = 7;
    private             byte                AuthModeWPA1WPA2            = 8;
    private             byte                AuthModeWPA1PSKWPA2PSK      = 9;

    /**
     * Both strings are stored in the argument bundle, so they are restored with the fragment and
     * read back in onCreate.
     */
    public static JVAddWifiDeviceThreeFragment newInstance(String param1, String param2) {
        JVAddWifiDeviceThreeFragment fragment = new JVAddWifiDeviceThreeFragment();
        Bundle                       args     = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // mActivity is already set here because onAttach runs before onCreate.
        mWifiConfigManager = new WifiConfigManager(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_three, container, false);
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is any other activity, since
        // getAudioFilePath is needed from it.
        mActivity = (JVAddWifiDeviceActivity) context;
        // Prepares Elian on attach so it is ready before the first startElian call.
        PlayUtil.initElian();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a running Elian is stopped here; cancelling the timer also keeps its onFinish from
        // touching views of the destroyed layout.
        if (isElianStart) {
            mStopElianTask.cancel();
            PlayUtil.stopElian();
            MyLog.v(TAG, "stop elian finish.");
        }
        mStopElianTask = null;
        // Undoes the volume raised by sendWave.
        AudioUtil.getInstance().resetVolume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume, so a network change while paused changes the auth mode of the
        // next send.
        mWifiScanResult = mWifiConfigManager.getCurrentScanResult();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The animation is not restarted on resume, even if Elian is still running.
        mRippleBackground.stopRippleAnimation();
    }

    @OnClick({R.id.btn_next, R.id.iv_wave_send})
    public void doClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_wave_send) {
            sendWave();
        } else if (id == R.id.btn_next) {
            // The dialog is built with mActivity and reused while this fragment lives.
            if (mAskDialog == null) {
                mAskDialog = new CustomDialog.Builder(mActivity).setMessage(R.string.has_lisened_sound).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the positive button advances the flow; cancel, a back press or a
                        // tap outside just closes the dialog.
                        ComponentEvent event = new ComponentEvent(1);
                        event.setName("4");
                        EventBus.getDefault().post(event);
                    }
                }).create();
                mAskDialog.setCanceledOnTouchOutside(true);
                mAskDialog.setCancelable(true);
            }
            // Prevents a second show call when the button is tapped while the dialog is already
            // visible.
            if (!mAskDialog.isShowing()) {
                mAskDialog.show();
            }
        }
    }

    private void initUi() {
        String text = getResources().getString(R.string.wave_config_third_tips1);
        String redText = getResources().getString(R.string.wave_config_start_text);
        // The text given as redText is coloured red inside text; fu.getResult() gives the styled
        // string.
        StringFormatUtil fu = new StringFormatUtil(mActivity, text, redText, R.color.red).fillColor();
        mTip1.setText(fu.getResult());
        mTip2.setText(R.string.wave_config_third_tips2);
        // Stays disabled until handleWaveConfigResult runs, so the user cannot continue before a
        // 177 notification.
        mNextBtn.setEnabled(false);
        // Plays the audio file at index 2 for this step; the two-step fragment plays index 1.
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(2));
        // Built once per view, then restarted and posted with a delay each time Elian starts;
        // onFinish clears isElianStart so onDestroyView does not stop it again.
        mStopElianTask = new SimpleTask() {
            @Override
            public void doInBackground() {
                PlayUtil.stopElian();
            }
            @Override
            public void onFinish(boolean canceled) {
                isElianStart = false;
                if (!canceled && mWaveSend != null) {
                    mRippleBackground.stopRippleAnimation();
                    mWaveSend.setImageResource(R.drawable.selector_send_wave_icon);
                    mWaveSend.setClickable(true);
                    mWaveSendTxt.setVisibility(View.VISIBLE);
                }
                MyLog.v(TAG, "time finish, stop elian finish.");
            }
        };
    }

    private void sendWave() {
        // Raised before the wave is played; onDestroyView restores it with resetVolume.
        AudioUtil.getInstance().changeToMaxVolume();
        mRippleBackground.startRippleAnimation();
        mWaveSendTxt.setVisibility(View.GONE);
        mWaveSend.setImageResource(R.drawable.ic_send_wave_anim);
        // Sending cannot be restarted until handleWaveConfigResult or the two-minute timer makes
        // the icon clickable again.
        mWaveSend.setClickable(false);
        mTip1.setText(R.string.add_dev_sending);
        mTip2.setVisibility(View.GONE);
        mNextBtn.setEnabled(false);
        // Stops the guide sound from initUi so it does not play over the wave.
        AudioUtil.getInstance().stop();
        startElian();
        String params;
        // With the JV_WAVE preference set, a trailing separator is added, so "a" and "b" become
        // "a;b;" instead of "a;b".
        if (MySharedPreference.getBoolean("JV_WAVE", false)) {
            params = String.format("%s;%s;", mParam1, mParam2);
        } else {
            params = String.format("%s;%s", mParam1, mParam2);
        }
        final String finalParams = params;
        BackgroundHandler.execute(new SimpleTask() {
            @Override
            public void doInBackground() {
                // Runs off the UI thread, so the send does not block the animation or input.
                PlayUtil.sendSoundWave(finalParams, 3);
            }

            @Override
            public void onFinish(boolean canceled) {
                MyLog.v(TAG, "send wave finish.");
            }
        });
    }

    private void startElian() {
        // Must run first, because sendElian reads mAuthMode.
        buildElianParams();
        PlayUtil.sendElian(mParam1, mParam2, mAuthMode);
        // stop elian automatically after two minutes; a finished timer must be restarted, or a
        // second send would never be stopped nor make the icon clickable again
        SimpleTask.removeCallbacks(mStopElianTask);
        mStopElianTask.restart();
        SimpleTask.postDelay(mStopElianTask, 120000L);
        // Set only after the timer is posted, so a stop in onDestroyView always finds a timer to
        // cancel.
        isElianStart = true;
        MyLog.v(TAG, "start elian finish.");
    }

    private void buildElianParams() {
        // With no scan result, mAuthMode keeps its earlier value.
        if (mWifiScanResult != null) {
            boolean WpaPsk = mWifiScanResult.capabilities.contains("WPA-PSK");
            boolean Wpa2Psk = mWifiScanResult.capabilities.contains("WPA2-PSK");
            boolean Wpa = mWifiScanResult.capabilities.contains("WPA-EAP");
            boolean Wpa2 = mWifiScanResult.capabilities.contains("WPA2-EAP");
            // Checked first, so a WEP network is sent with AuthModeOpen, 0, whatever else
            // capabilities lists.
            if (mWifiScanResult.capabilities.contains("WEP")) {
                mAuthMode = AuthModeOpen;
            } else if (WpaPsk && Wpa2Psk) {
                mAuthMode = AuthModeWPA1PSKWPA2PSK;
            } else if (Wpa2Psk) {
                mAuthMode = AuthModeWPA2PSK;
            } else if (WpaPsk) {
                mAuthMode = AuthModeWPAPSK;
            } else if (Wpa && Wpa2) {
                mAuthMode = AuthModeWPA1WPA2;
            } else if (Wpa2) {
                mAuthMode = AuthModeWPA2;
            } else if (Wpa) {
                mAuthMode = AuthModeWPA;
            } else {
                // Reached when no WPA or WEP marker is found in capabilities.
                mAuthMode = AuthModeOpen;
            }
        }
    }

    private void handleWaveConfigResult() {
        // Elian is not stopped here; it keeps running until the two-minute timer or onDestroyView.
        mRippleBackground.stopRippleAnimation();
        String text = getResources().getString(R.string.wave_config_third_tips1_1);
        String redText = getResources().getString(R.string.add_dev_send_received);
        StringFormatUtil fu = new StringFormatUtil(mActivity, text, redText, R.color.red).fillColor();
        mTip1.setText(fu.getResult());
        mTip2.setText(R.string.wave_config_third_tips2_1);
        mTip2.setVisibility(View.VISIBLE);
        mWaveSend.setClickable(true);
        mWaveSend.setImageResource(R.drawable.selector_send_wave_icon);
        mWaveSendTxt.setVisibility(View.VISIBLE);
        // The only place that enables the next button.
        mNextBtn.setEnabled(true);
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 177:// 声波配置成功
                // Only the code is passed for 177; onHandler ignores the arguments and object for
                // that case.
                mHandler.sendMessage(mHandler.obtainMessage(177));
                break;
            default:
                // Every other notification is passed on with its arguments, but onHandler acts
                // only on 177.
                mHandler.sendMessage(mHandler.obtainMessage(what, arg1, arg2, obj));
                break;
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            // Other codes fall through with no action.
            case 177:
                MyLog.v(TAG, "wave config finish.");
                handleWaveConfigResult();
                break;
        }
    }
}
