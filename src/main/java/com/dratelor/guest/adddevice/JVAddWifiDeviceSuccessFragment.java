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
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.guest.commons.AudioUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Last page: the sound wave setup added the device (step four saved it and told the list); shows
 * its number with the closing voice prompt. The result button ends the whole add flow: the add
 * device screen gets the number and closes (ComponentEvent 0 named "JVAddDeviceActivity", as after
 * adding by number), and so does this setup screen.
 */
public class JVAddWifiDeviceSuccessFragment extends BaseFragment {
    /**
     * The number is kept as an argument, so it survives the fragment being recreated.
     */
    private static final String ARG_GUID = "guid";

    @BindView(R.id.tv_guid)
    TextView mGuid;

    private JVAddWifiDeviceActivity mActivity;
    private String mDeviceGuid;

    /**
     * @param guid 添加成功的设备号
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
        // Only JVAddWifiDeviceActivity can host this page; any other host fails here with a
        // ClassCastException.
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the number stays null: the text is empty and the event carries null.
        if (getArguments() != null) {
            mDeviceGuid = getArguments().getString(ARG_GUID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_add_wifi_device_success, container, false);
        ButterKnife.bind(this, view);
        mGuid.setText(mDeviceGuid);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 配网结束的语音提示
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(4));
    }

    @OnClick(R.id.btn_result)
    public void doClick(View view) {
        if (view.getId() == R.id.btn_result) {
            // The name must equal the add device screen's simple class name, or that screen
            // ignores the event and stays open.
            ComponentEvent event = new ComponentEvent(0);
            event.setName("JVAddDeviceActivity");
            event.setAttachment(mDeviceGuid);
            EventBus.getDefault().post(event);
            // Posted from the main thread to a MAIN subscriber, the event is handled before this
            // returns, so the add screen has already closed.
            mActivity.finish();
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }
}
