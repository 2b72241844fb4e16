/*
 * Shows the current Wi-Fi network and collects its password for the two-step screen of adding a
 * device. On each resume it reads the SSID and scan result from WifiConfigManager, shows the band,
 * and shows a not-supported label for 5G or an unknown network. The next button posts a
 * ComponentEvent named "3" on the default EventBus. The event carries the SSID and the typed
 * password as JSON.
 */
package com.dratelor.guest.adddevice;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.Bundle;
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
import com.draneto.CloudSee.guest.R;
import com.dratelor.guest.base.BaseFragment;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.guest.commons.AudioUtil;
import com.dratelor.commons.WifiConfigManager;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JVAddWifiDeviceTwoFragment extends BaseFragment {
    @BindView(R.id.tv_noSupport)
    TextView m5GNotSupport;
    private JVAddWifiDeviceActivity mActivity;
    @BindView(R.id.et_ssid)
    EditText mEditTextSSID;
    @BindView(R.id.tv_ssid_frequency)
    TextView mSSIDFrequency;
    @BindView(R.id.et_ssid_pwd)
    EditText mEditTextWifiPwd;
    private  WifiConfigManager mWifiConfigManager;
    private  ScanResult mWifiScanResult;
    /**
     * Set by initWifi with surrounding quotes removed, and used by doClick; it stays null until
     * the first resume.
     */
    private String SSID;

    public static JVAddWifiDeviceTwoFragment newInstance() {
        JVAddWifiDeviceTwoFragment fragment = new JVAddWifiDeviceTwoFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (JVAddWifiDeviceActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having set mActivity.
        mWifiConfigManager = new WifiConfigManager(mActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_add_wifi_device_two, container, false);
        ButterKnife.bind(this, view);
        initSetting();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Plays the audio file at index 1 for this step once the activity is created.
        AudioUtil.getInstance().playSoundOfAsset(mActivity.getAudioFilePath(1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so returning from system settings picks up a different
        // network.
        initWifi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_next)
    public void doClick(View view) {
        if (view.getId() == R.id.btn_next) {
            ComponentEvent event = new ComponentEvent(1);
            event.setName("3");

            Map<String, String> map = new HashMap<>();
            // Sends the SSID read in initWifi, not the current text of mEditTextSSID, so edits to
            // that field are not included.
            map.put("ssid", SSID);
            map.put("pwd", mEditTextWifiPwd.getText().toString());
            // Produces a JSON object with keys "ssid" and "pwd"; an empty password is sent as "".
            String param = JSON.toJSONString(map);
            event.setAttachment(param);
            EventBus.getDefault().post(event);
        }
    }

    private void initSetting() {
        mEditTextWifiPwd.setOnFocusChangeListener(
                mFocusChangeListenerImpl);
    }

    private View.OnFocusChangeListener mFocusChangeListenerImpl = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            // Hides the soft keyboard only when the password field loses focus; gaining focus is
            // left to the system.
            if (!hasFocus) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    };

    private void initWifi() {
        mWifiScanResult = mWifiConfigManager.getCurrentScanResult();
        // getSSID can return a quoted name, so for example "\"Home\"" becomes "Home"; a null
        // return would throw here.
        SSID = mWifiConfigManager.getSSID().replace("\"", "");
        mEditTextSSID.setText(SSID);
        // Puts focus on the password field because the SSID is already filled in.
        mEditTextWifiPwd.requestFocus();
        if (mWifiScanResult != null) {
            // The label is shown only when getWifiG reports "5G"; any other band hides it but
            // keeps its space.
            if (mWifiConfigManager.getWifiG(mWifiScanResult.frequency).equals("5G")) {
                m5GNotSupport.setVisibility(View.VISIBLE);
            } else {
                m5GNotSupport.setVisibility(View.INVISIBLE);
            }
            mSSIDFrequency.setText(mWifiConfigManager.getWifiG(mWifiScanResult.frequency));
        } else {
            // With no scan result the band is unknown, so the warning is shown and the band text
            // is cleared.
            m5GNotSupport.setVisibility(View.VISIBLE);
            mSSIDFrequency.setText("");
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }
}
