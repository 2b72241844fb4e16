/*
 * Final setup step: it holds the connection details passed in as a JSON string and opens the live
 * view for that device. The JSON is parsed in onCreate. Its guid, pwd, ip and port fields are read
 * only when the view-video button is tapped. The play screen is then started and the setup
 * activity is closed.
 */
package com.dratelor.ap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.play.ui.JVPlayActivity;

public class JVApConnFourFragment extends BackHandledFragment {

    private static final String ARG_PARAM1 = "param1";

    private static final String ARG_PARAM2 = "param2";

    private String mParam1;

    private String mParam2;

    /**
     * Parsed from the first argument, which is the event attachment the host passes for step "4".
     */
    private JSONObject mJsonInfos;

    private Context mContext;

    private JVApConnActivity mActivity;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JVApConnFourFragment.
     */
    public static JVApConnFourFragment newInstance(String param1, String param2) {
        JVApConnFourFragment fragment = new JVApConnFourFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public JVApConnFourFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // The first argument must hold JSON text; the fields read in jumpPlay come from this
        // object.
        mJsonInfos = JSON.parseObject(mParam1);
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
        View view = inflater.inflate(R.layout.fragment_ap_conn_four, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected boolean onBackPressed() {
        return false;
    }

    @OnClick({R.id.btn_look_video})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btn_look_video:
                this.jumpPlay();
                break;
        }
    }

    /**
     * Only a Wi-Fi name exactly equal to "IPC-" blocks the launch with a toast; any other name,
     * including longer "IPC-" names, goes on to the play screen.
     */
    private void jumpPlay() {
        if (mActivity.getWifiName().equals("IPC-")) {
            ToastUtil.show(getActivity(), R.string.ap_tip_connect_wifi_error, Toast.LENGTH_LONG);
        } else {
            Intent intent = new Intent();
            // Reorder-to-front brings an existing play activity forward instead of stacking a
            // second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setClass(mContext, JVPlayActivity.class);
            intent.putExtra("isApConnect", true);
            intent.putExtra("isDirect", false);
            intent.putExtra("guid", mJsonInfos.getString("guid"));
            intent.putExtra("pwd", mJsonInfos.getString("pwd"));
            intent.putExtra("ip", mJsonInfos.getString("ip"));
            // Port is read as an int, so a missing port field gives 0.
            intent.putExtra("port", mJsonInfos.getIntValue("port"));
            startActivity(intent);
            // Closing the host after starting playback removes the setup guide from the back
            // stack.
            mActivity.finish();
        }
    }
}
