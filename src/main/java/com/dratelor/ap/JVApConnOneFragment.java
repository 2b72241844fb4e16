/*
 * First setup step, asking the user to join the device's own Wi-Fi access point. A button opens
 * the system Wi-Fi settings. On every resume the fragment checks the host's Wi-Fi name and moves
 * the guide to step 2 once it starts with "IPC-". A checkbox stores the "do not prompt" flag,
 * which the host reads at startup to skip this guide.
 */
package com.dratelor.ap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.ComponentEvent;

import org.greenrobot.eventbus.EventBus;

public class JVApConnOneFragment extends BackHandledFragment {

    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    private String mParam1;

    private String mParam2;

    /**
     * Set once the settings button is tapped, so the error toast appears only after the user has
     * tried to switch networks.
     */
    private boolean isClickBtn;

    private Context mContext;

    private JVApConnActivity mActivity;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JVApConnOneFragment.
     */
    public static JVApConnOneFragment newInstance(String param1, String param2) {
        JVApConnOneFragment fragment = new JVApConnOneFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public JVApConnOneFragment() {
        // Required empty public constructor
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
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = this.getActivity();
        // The host is cast to JVApConnActivity, so this fragment works only inside that activity.
        mActivity = (JVApConnActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ap_conn_one, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean onBackPressed() {
        return false;
    }

    @OnClick({R.id.btn_jump_wifi})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_jump_wifi:
                isClickBtn = true;
                // Opens the system Wi-Fi settings so the user can join the device network; the
                // check happens when this fragment resumes.
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                break;
        }
    }

    @OnCheckedChanged({R.id.ck_not_prompt})
    public void doCheckedChange(boolean check) {
        // The host reads this key in initSettings to decide whether to return immediately.
        MySharedPreference.putBoolean("ap_not_prompt", check);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on the host's onResume having refreshed the Wi-Fi name; example: after joining
        // "IPC-1234" this posts tag 1 with name "2" and the host shows step 2.
        if (mActivity.getWifiName().startsWith("IPC-")) {
            ComponentEvent event = new ComponentEvent(1);
            event.setName("2");
            EventBus.getDefault().post(event);
        } else if (isClickBtn) {
            ToastUtil.show(getActivity(), R.string.ap_tip_ap_wifi_error, Toast.LENGTH_LONG);
        }
    }
}
