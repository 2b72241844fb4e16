package com.dratelor.guest.adddevice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.guest.R;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.StringFormatUtil;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.guest.commons.AudioUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * First step: tells how to put the device into sound wave setup mode, with the key words in red
 * and the step's voice prompt; Next moves the flow on to step two.
 */
public class JVAddWifiDeviceOneFragment extends BaseFragment {
    /**
     * Only names of the arguments; this step reads neither value back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.tv_tip_1)
    TextView mTips1;

    private JVAddWifiDeviceActivity mActivity;

    /**
     * The host passes two empty values; the first step shows fixed text and reads neither, they
     * are only kept as the fragment's arguments.
     */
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
        // Only JVAddWifiDeviceActivity can host this step; any other host fails here with a
        // ClassCastException.
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_add_wifi_device_one, container, false);
        // Binding comes first because initUi writes to mTips1.
        ButterKnife.bind(this, view);
        initUi();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs once the host exists, since the prompt path comes from it; index 0 is the first
        // step's prompt, 4 the closing one.
        super.onActivityCreated(savedInstanceState);
        // 第一步的语音提示
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(0));
    }

    private void initUi() {
        String text = getResources().getString(R.string.wave_config_first_tips1);
        String redText = getResources().getString(R.string.wave_config_first_highlight);
        // mActivity is set by now, since onAttach always runs before onCreateView.
        StringFormatUtil fu = new StringFormatUtil(mActivity, text, redText, R.color.red).fillColor();
        mTips1.setText(fu.getResult());
    }

    @OnClick(R.id.btn_next)
    public void doClick(View view) {
        if (view.getId() == R.id.btn_next) {
            // Event with name "2" moves the flow on to step two.
            ComponentEvent event = new ComponentEvent(1);
            event.setName("2");
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }
}
