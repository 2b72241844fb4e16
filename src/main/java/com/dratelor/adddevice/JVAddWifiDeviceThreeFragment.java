/*
 * Drives the sound-wave step of Wi-Fi device setup. Attaching initializes Elian, and building the
 * view plays a prompt and prepares a task that stops Elian. Tapping the wave icon raises the
 * volume and starts Elian with an auth mode derived from the current Wi-Fi scan result. It also
 * schedules the stop task two minutes later and sends the two arguments as a sound wave on a
 * background task. Notification 177 goes through mHandler to handleWaveConfigResult, which
 * restores the UI and enables Next. Next asks for confirmation and then posts a ComponentEvent on
 * EventBus.
 */
package com.dratelor.adddevice;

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

import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.AudioUtil;
import com.dratelor.commons.StringFormatUtil;
import com.dratelor.commons.WifiConfigManager;
import com.dratelor.oem.R;
import com.dratelor.person.view.RippleBackground;
import com.dratelor.play.tools.PlayUtil;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceThreeFragment extends BaseFragment {
    private final String TAG = JVAddWifiDeviceThreeFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.dimen.height_35)
    Button mNextBtn;
    @BindView(R.dimen.design_navigation_separator_vertical_padding)
    RippleBackground mRippleBackground;
    @BindView(R.id.iv_wave_send)
    ImageView mWaveSend;
    @BindView(R.id.tv_wave_send)
    TextView mWaveSendTxt;
    @BindView(R.id.tv_tip_1)
    TextView mTip1;
    @BindView(R.id.tv_tip_2)
    TextView mTip2;
    /**
     * Set in onAttach. onCreate passes it to WifiConfigManager and relies on onAttach having run
     * first.
     */
    private JVAddWifiDeviceActivity mActivity;
    private WifiConfigManager mWifiConfigManager;
    /**
     * Created in initUi and scheduled by startElian. Its onFinish clears isElianStart, and
     * onDestroyView cancels it if Elian is still running.
     */
    private SimpleTask mStopElianTask;
    private CustomDialog mAskDialog;

    private String mParam1;
    private String mParam2;
    /**
     * True from startElian until the stop task finishes. It keeps Elian from starting twice and
     * tells onDestroyView whether cleanup is needed.
     */
    private boolean isElianStart;

    /**
     * authorization mode
     */
    private byte AuthModeOpen = 0;
    private byte AuthModeShared = 1;
    private byte AuthModeAutoSwitch = 2;
    private byte AuthModeWPA = 3;
    private byte AuthModeWPAPSK = 4;
    private byte AuthModeWPANone = 5;
    private byte AuthModeWPA2 = 6;
    private byte AuthModeWPA2PSK = 7;
    private byte AuthModeWPA1WPA2 = 8;
    private byte AuthModeWPA1PSKWPA2PSK = 9;
    private ScanResult mWifiScanResult;
    /**
     * Filled by buildElianParams and passed to PlayUtil.sendElian. It stays 0 (AuthModeOpen) if no
     * scan result was ever available.
     */
    private byte mAuthMode;

    public JVAddWifiDeviceThreeFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings travel in the arguments Bundle so they survive fragment re-creation.
     * onCreate reads them back into mParam1 and mParam2, which sendWave and startElian send out.
     */
    public static JVAddWifiDeviceThreeFragment newInstance(String param1, String param2) {
        JVAddWifiDeviceThreeFragment fragment = new JVAddWifiDeviceThreeFragment();
        Bundle args = new Bundle();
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

        // In the fragment lifecycle, onAttach has already set mActivity by this point.
        mWifiConfigManager = new WifiConfigManager(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.draneto.CloudSee.customer.R.layout.fragment_add_wifi_device_three, container, false);
        ButterKnife.bind(this, view);

        // initUi needs the views bound above and also builds mStopElianTask, so it must run after
        // ButterKnife.bind.
        initUi();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (JVAddWifiDeviceActivity) context;

        // Elian is initialized on each attach. It is stopped either by the timed task or in
        // onDestroyView.
        PlayUtil.initElian();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // When Elian is still running, the pending stop task is cancelled and queued SimpleTasks
        // are removed so the delayed stop is not left pending. Elian is then stopped directly.
        if (isElianStart) {
            mStopElianTask.cancel();
            SimpleTask.removeAllTask();
            PlayUtil.stopElian();
            MyLog.v(TAG, "stop elian finish.");
        }

        mStopElianTask = null;
        // Undoes the volume raise made by sendWave.
        AudioUtil.getInstance().resetVolume();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read again on every resume, so the auth mode matches the network current at that time.
        mWifiScanResult = mWifiConfigManager.getCurrentScanResult();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ripple stays stopped while paused and starts again only on the next sendWave.
        mRippleBackground.stopRippleAnimation();
    }

    @OnClick({R.id.btn_next, R.id.iv_wave_send})
    public void doClick(View view) {
        int id = view.getId();
        if (id == com.draneto.CloudSee.customer.R.id.iv_wave_send) {
            sendWave();
        } else if (id == com.draneto.CloudSee.customer.R.id.btn_next) {
            // The confirm dialog is built once and reused, and the isShowing check below keeps a
            // second tap from showing it again.
            if (mAskDialog == null) {
                mAskDialog = new CustomDialog.Builder(mActivity).setMessage(com.draneto.CloudSee.customer.R.string.has_lisened_sound)
                        .setNegativeButton(com.draneto.CloudSee.customer.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(com.draneto.CloudSee.customer.R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming posts a ComponentEvent with code 1 and name "4" to
                                // the default EventBus, which leaves the next step to its
                                // subscribers.
                                ComponentEvent event = new ComponentEvent(1);
                                event.setName("4");
                                EventBus.getDefault().post(event);
                            }
                        }).create();
                mAskDialog.setCanceledOnTouchOutside(true);
                mAskDialog.setCancelable(true);
            }

            if (!mAskDialog.isShowing()) mAskDialog.show();
        }
    }

    private void initUi() {
        String text = getResources().getString(com.draneto.CloudSee.customer.R.string.wave_config_third_tips1);
        String redText = getResources().getString(com.draneto.CloudSee.customer.R.string.wave_config_start_text);
        StringFormatUtil formatStrUtil = new StringFormatUtil(mActivity, text, redText, com.draneto.CloudSee.customer.R.color.red).fillColor();
        mTip1.setText(formatStrUtil.getResult());
        mTip2.setText(com.draneto.CloudSee.customer.R.string.wave_config_third_tips2);
        // Next stays disabled until handleWaveConfigResult runs after notification 177.
        mNextBtn.setEnabled(false);

        // Plays the audio file the activity returns for index 2.
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(2));

        mStopElianTask = new SimpleTask() {
            @Override
            public void doInBackground() {
                try {
                    // An interrupted worker skips both the stop and the 500 ms pause. Otherwise
                    // the pause follows the stop, before onFinish clears the flag.
                    if (!Thread.interrupted()) {
                        PlayUtil.stopElian();
                        Thread.sleep(500);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(boolean canceled) {
                // Clearing the flag lets a later sendWave start Elian again.
                isElianStart = false;
                MyLog.v(TAG, "time finish, stop elian finish.");
            }
        };
    }

    private void sendWave() {
        // Volume goes to maximum for the wave, and onDestroyView resets it.
        AudioUtil.getInstance().changeToMaxVolume();
        mRippleBackground.startRippleAnimation();
        mWaveSendTxt.setVisibility(View.GONE);
        mWaveSend.setImageResource(com.draneto.CloudSee.customer.R.drawable.ic_send_wave_anim);
        mWaveSend.setClickable(false);
        mTip1.setText(com.draneto.CloudSee.customer.R.string.add_dev_sending);
        mTip2.setVisibility(View.GONE);
        // The icon is made unclickable and Next is disabled until handleWaveConfigResult
        // re-enables both, so a send cannot be repeated while one is in progress.
        mNextBtn.setEnabled(false);

        // Any prompt still playing is stopped before Elian and the sound wave start.
        AudioUtil.getInstance().stop();
        startElian();

        final String params;
        // With the JV_WAVE preference set, a trailing semicolon is added: parameters "Home" and
        // "1234" give "Home;1234;" instead of "Home;1234".
        if (MySharedPreference.getBoolean("JV_WAVE", false)) {
            params = String.format("%s;%s;", mParam1, mParam2);
        } else {
            params = String.format("%s;%s", mParam1, mParam2);
        }
        // The sound-wave send runs on a background task so the UI thread is not held for the
        // transfer.
        BackgroundHandler.execute(new SimpleTask() {
            @Override
            public void doInBackground() {
                PlayUtil.sendSoundWave(params, 3);
            }

            @Override
            public void onFinish(boolean canceled) {
                MyLog.v(TAG, "send wave finish.");
            }
        });
    }

    private void startElian() {
        // A second tap while Elian runs is ignored, so the stop timer is never scheduled twice.
        if (isElianStart) {
            MyLog.v(TAG, "elian has opened.ignore!");
        } else {
            buildElianParams();

            PlayUtil.sendElian(mParam1, mParam2, mAuthMode);
            // Schedules the stop 2 * 60 * 1000 = 120000 ms, two minutes, later.
            SimpleTask.postDelay(mStopElianTask, 2 * 60 * 1000L);
            isElianStart = true;

            MyLog.v(TAG, "start elian finish.");
        }
    }

    /**
     * 构建约连配置的参数
     * 登录校验方式
     * 0 未认证  1 共享密钥认证  3 WPA认证  4 WPA-PSK认证   6 WPA2认证
     * 7 WPA2-PSK 认证   9 WPA1/WPA-PSK2混合认证
     */
    private void buildElianParams() {
        // Matches substrings of the scan result's capabilities text in priority order: WEP first,
        // then PSK variants, then EAP variants, otherwise 0. For example,
        // "[WPA-PSK-CCMP][WPA2-PSK-CCMP][ESS]" contains both PSK tokens and yields 9, while
        // "[WPA2-PSK-CCMP][ESS]" yields 7. With no scan result, the previous mode is kept.
        if (mWifiScanResult != null) {
            boolean isWpaType = mWifiScanResult.capabilities.contains("WPA-PSK");
            boolean isWpa2Type = mWifiScanResult.capabilities.contains("WPA2-PSK");
            boolean isWpaEapType = mWifiScanResult.capabilities.contains("WPA-EAP");
            boolean isWpa2EapType = mWifiScanResult.capabilities.contains("WPA2-EAP");

            // A WEP network gets the same value as an open one, 0.
            if (mWifiScanResult.capabilities.contains("WEP")) {
                mAuthMode = AuthModeOpen;
            } else if (isWpaType && isWpa2Type) {
                mAuthMode = AuthModeWPA1PSKWPA2PSK;
            } else if (isWpa2Type) {
                mAuthMode = AuthModeWPA2PSK;
            } else if (isWpaType) {
                mAuthMode = AuthModeWPAPSK;
            } else if (isWpaEapType && isWpa2EapType) {
                mAuthMode = AuthModeWPA1WPA2;
            } else if (isWpa2EapType) {
                mAuthMode = AuthModeWPA2;
            } else if (isWpaEapType) {
                mAuthMode = AuthModeWPA;
            } else {
                mAuthMode = AuthModeOpen;
            }
        }
    }

    /**
     * 处理波配结果
     */
    private void handleWaveConfigResult() {
        // Restores the state that sendWave changed: stops the ripple, puts the selector icon back,
        // shows both labels, makes the icon clickable and finally enables Next.
        mRippleBackground.stopRippleAnimation();

        String text = getResources().getString(com.draneto.CloudSee.customer.R.string.wave_config_third_tips1_1);
        String redText = getResources().getString(com.draneto.CloudSee.customer.R.string.add_dev_send_received);
        StringFormatUtil formatStrUtil = new StringFormatUtil(mActivity, text, redText, com.draneto.CloudSee.customer.R.color.red).fillColor();
        mTip1.setText(formatStrUtil.getResult());
        mTip2.setText(com.draneto.CloudSee.customer.R.string.wave_config_third_tips2_1);
        mTip2.setVisibility(View.VISIBLE);
        mWaveSend.setClickable(true);
        mWaveSend.setImageResource(com.draneto.CloudSee.customer.R.drawable.selector_send_wave_icon);
        mWaveSendTxt.setVisibility(View.VISIBLE);
        mNextBtn.setEnabled(true);
    }

    @Override
    public void onNotify(int type, int deviceType, int channel, Object obj) {
        switch (type) {
            case 177:  // 波配完成
                // For 177 only the code is forwarded, and onHandler then updates the views outside
                // onNotify.
                mHandler.sendMessage(mHandler.obtainMessage(177));
                break;

            default:
                // Other notifications pass through with all four values, and onHandler ignores
                // them.
                mHandler.sendMessage(mHandler.obtainMessage(type, deviceType, channel, obj));
                break;
        }
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 177: {  // 波配完成
                MyLog.v(TAG, "wave config finish.");
                handleWaveConfigResult();
            }
            break;

            default:
                break;
        }
    }
}
