package com.dratelor.adddevice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseFragment;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.AudioUtil;
import com.dratelor.commons.StringFormatUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * First step of the sound-wave Wi-Fi set-up: asks the user to reset the camera until it plays its
 * set-up prompt, reads the step's voice guide, and moves on to step two (the Wi-Fi password).
 */
public class JVAddWifiDeviceOneFragment extends BaseFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_tip_1)
    TextView mTips1;

    private JVAddWifiDeviceActivity mActivity;

    private String mParam1;
    private String mParam2;

    public JVAddWifiDeviceOneFragment() {
        // Required empty public constructor
    }

    public static JVAddWifiDeviceOneFragment newInstance(String param1, String param2) {
        JVAddWifiDeviceOneFragment fragment = new JVAddWifiDeviceOneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a JVAddWifiDeviceActivity, which picks the voice guide by language.
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_one, container, false);
        ButterKnife.bind(this, view);

        // The highlighted part of the tip is drawn in red.
        String text = getResources().getString(R.string.wave_config_first_tips1);
        String redText = getResources().getString(R.string.wave_config_first_highlight);
        // mActivity is already set here, because onAttach always runs before onCreateView.
        StringFormatUtil formatStrUtil = new StringFormatUtil(mActivity, text, redText, R.color.red).fillColor();
        mTips1.setText(formatStrUtil.getResult());
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Index 0 is this first step's guide; the success screen plays index 4. This runs whenever
        // the view is created, so the guide plays again each time the step's view is rebuilt.
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(0));
    }

    /**
     * This step waits on no SDK reply or message, so both handlers stay empty.
     */
    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @OnClick(R.id.btn_next)
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next: {
                // The activity shows step two and sets its title.
                ComponentEvent event = new ComponentEvent(1);
                // The name carries the target step as text: "2" is the Wi-Fi password step.
                event.setName("2");
                EventBus.getDefault().post(event);
                break;
            }
        }
    }
}
