/*
 * Collects the Wi-Fi details for adding a device: it shows the phone's current network name and
 * band, takes a password, and posts both on the default EventBus when Next is tapped. The host
 * must be JVAddWifiDeviceActivity, because onAttach casts to it and onCreate builds the
 * WifiConfigManager from that reference. Views are bound in onCreateView, and the Wi-Fi state is
 * read again in every onResume. The Next handler sends the SSID saved by the last initWifi call,
 * not the text in the SSID field.
 */
package com.dratelor.adddevice;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseFragment;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.AudioUtil;
import com.dratelor.commons.WifiConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceTwoFragment extends BaseFragment {

    private ScanResult mWifiScanResult;

    @BindView(R.id.tv_noSupport)
    TextView m5GNotSupport;

    @BindView(R.id.et_ssid)
    EditText mEditTextSSID;

    @BindView(R.id.tv_ssid_frequency)
    TextView mSSIDFrequency;

    @BindView(R.id.et_ssid_pwd)
    EditText mEditTextWifiPwd;

    private WifiConfigManager mWifiConfigManager;
    private JVAddWifiDeviceActivity mActivity;
    private String SSID;


    public JVAddWifiDeviceTwoFragment() {
        // Required empty public constructor
    }

    public static JVAddWifiDeviceTwoFragment newInstance() {
        JVAddWifiDeviceTwoFragment fragment = new JVAddWifiDeviceTwoFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException under any other host, and onCreate relies on
        // mActivity being set here first.
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Safe to use mActivity here because onAttach always runs before onCreate.
        mWifiConfigManager = new WifiConfigManager(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_wifi_device_two, container, false);

        // Fills the @BindView fields, so initSetting must run after this line because it uses
        // mEditTextWifiPwd.
        ButterKnife.bind(this, view);

        initSetting();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Plays the asset whose path the activity returns for index 1.
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(1));
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the network again each time the fragment resumes, so the fields match the current
        // connection.
        initWifi();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_next)
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next: {
                // Posts event type 1 with name "3" and a JSON attachment holding the keys ssid and
                // pwd, e.g. {"ssid":"Home","pwd":"abc"}; the password may be empty.
                ComponentEvent event = new ComponentEvent(1);
                event.setName("3");
                Map<String, String> data = new HashMap<>();
                data.put("ssid", SSID);
                data.put("pwd", mEditTextWifiPwd.getText().toString());
                String attachment = JSON.toJSONString(data);
                event.setAttachment(attachment);
                EventBus.getDefault().post(event);
                break;
            }
        }
    }


    private void initSetting() {
        //输入框焦点变化监听
        mEditTextWifiPwd.setOnFocusChangeListener(mFocusChangeListenerImpl);
    }


    private void initWifi() {
        mWifiScanResult = mWifiConfigManager.getCurrentScanResult();
        // Removes every double-quote character, so a name reported with surrounding quotes as
        // "Home" is shown and sent as Home.
        SSID = mWifiConfigManager.getSSID().replace("\"","");
        mEditTextSSID.setText(SSID);
        mEditTextWifiPwd.requestFocus();

        // With no scan result the band is unknown, so the warning is shown and the band label is
        // cleared.
        if (mWifiScanResult != null) {
            // getWifiG turns the frequency into a band label, and only the label "5G" shows the
            // warning.
            if (WifiConfigManager.getWifiG(mWifiScanResult.frequency).equals("5G")) {
                m5GNotSupport.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE hides the warning but keeps its space, so the layout does not shift.
                m5GNotSupport.setVisibility(View.INVISIBLE);
            }
            mSSIDFrequency.setText(WifiConfigManager.getWifiG(mWifiScanResult.frequency));
        } else {
            m5GNotSupport.setVisibility(View.VISIBLE);
            mSSIDFrequency.setText("");
        }

    }

    /**
     * 输入框焦点状态监听器
     */
    private View.OnFocusChangeListener mFocusChangeListenerImpl = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            InputMethodManager imm = (InputMethodManager) mActivity
                    .getApplicationContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);

            // The keyboard is hidden only when focus is lost; gaining focus leaves it unchanged.
            if (!hasFocus) {
                // 隐藏软键盘
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    };

}
