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

import org.greenrobot.eventbus.EventBus;

/**
 * Last screen of the sound-wave set-up: the device that step four added, with a button that closes
 * the add-device screens and returns to the device list.
 */
public class JVAddWifiDeviceSuccessFragment extends BaseFragment {
    private static final String ARG_GUID = "guid";

    @BindView(R.id.tv_guid)
    TextView mGuid;

    private JVAddWifiDeviceActivity mActivity;

    private String mDeviceGuid;

    public JVAddWifiDeviceSuccessFragment() {
        // Required empty public constructor
    }

    /**
     * @param guid number of the device that was configured and added
     */
    public static JVAddWifiDeviceSuccessFragment newInstance(String guid) {
        JVAddWifiDeviceSuccessFragment fragment = new JVAddWifiDeviceSuccessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GUID, guid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException under any other host; getAudioFilePath and finish both rely on
        // this activity.
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mDeviceGuid = getArguments().getString(ARG_GUID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_success, container, false);
        ButterKnife.bind(this, view);
        // mDeviceGuid is null when the fragment is created without newInstance, and the text view
        // then shows nothing.
        mGuid.setText(mDeviceGuid);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Index 4 is the guide of this last screen, after the step guides.
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(4));
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @OnClick(R.id.btn_result)
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_result: {
                // JVAddDeviceActivity hands the number on to the device list and closes itself;
                // this flow closes with it.
                ComponentEvent event = new ComponentEvent(0);
                // Receivers tell events apart by name; the attachment is the number of the added
                // device.
                event.setAttachment(mDeviceGuid);
                event.setName("JVAddDeviceActivity");
                EventBus.getDefault().post(event);
                mActivity.finish();
                break;
            }
        }
    }
}
