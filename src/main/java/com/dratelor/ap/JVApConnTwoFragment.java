/*
 * Second step of a connection flow that runs inside JVApConnActivity. On each resume it checks
 * that the phone is on a network whose name starts with "IPC-". If so, it shows that name, takes
 * the last dash-separated part as the device id, fetches that device's password from the activity
 * and asks the activity to load the Wi-Fi list; if not, it shows a toast and posts ComponentEvent
 * 3. Taps on the rows of a LanItemSelectAdapter list come back as LanItemSelectEvent over EventBus
 * and are routed by row index. onActivityCreated must run before onResume, because onResume reads
 * the activity stored there.
 */
package com.dratelor.ap;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.LanItemSelectEvent;
import com.dratelor.play.ui.JVPlayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVApConnTwoFragment extends BackHandledFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private Context mContext;
    private JVApConnActivity mActivity;
    /**
     * Source string stamped on every event by the adapter built here; handleEventBus drops events
     * whose source differs, so adapter instances created with another source string cannot trigger
     * this fragment's actions.
     */
    private final String TAG_SOURCE = "AP";
    private LanItemSelectAdapter mAdapter;
    private String mModeNameArray[], mModeNameExplainArray[], mNameArray[];
    private int mIconArray[], mRightArrowIconArray[];
    private String mParam1;
    private String mParam2;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_link_info)
    TextView mLinkInfo;
    /**
     * Device id cut from the connected network name in onResume and handed to the play screen in
     * doLytHandle.
     */
    private String mGuid;
    /**
     * Password the activity returns for mGuid, sent to the play screen together with it.
     */
    private String mDevicePwd;
    public JVApConnTwoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment JVApConnTwoFragment.
     */
    public static JVApConnTwoFragment newInstance(String param1, String param2) {
        JVApConnTwoFragment fragment = new JVApConnTwoFragment();
        // The values go into the argument Bundle rather than fields so they survive the system
        // recreating the fragment; onCreate reads them back.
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
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();
        // The cast assumes the host is JVApConnActivity; any other host throws ClassCastException
        // here.
        mActivity = ((JVApConnActivity)getActivity());
        // The arrays and adapter must exist before setRecyclerView attaches the adapter; the views
        // it uses were already bound in onCreateView.
        setDatas();
        setRecyclerView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ap_conn_two, container, false);
        ButterKnife.bind(this, view);
        // Each registration here is matched by the unregister in onDestroyView. EventBus throws if
        // an already registered subscriber registers again, so a new view must not be created
        // without the old one being destroyed.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check repeats every time the fragment resumes, so switching networks while away is
        // caught on return.
        String wifiName = mActivity.getWifiName();

        // On a wrong network no id is extracted: the user sees a toast and ComponentEvent 3 is
        // posted for another subscriber to act on.
        if (!wifiName.startsWith("IPC-")) {
            ToastUtil.show(getActivity(), R.string.ap_tip_ap_wifi_error);
            ComponentEvent event = new ComponentEvent(3);
            EventBus.getDefault().post(event);
        } else {
            mLinkInfo.setText(getResources().getString(R.string.ap_has_connected, wifiName));
            // Example: a name "IPC-X1" splits into ["IPC", "X1"], so mGuid becomes "X1". Only the
            // last element is used, whatever the number of dashes.
            String[] wifiInfoArray = mActivity.getWifiName().split("-");
            mGuid = wifiInfoArray[wifiInfoArray.length - 1];
            mDevicePwd = mActivity.getDevicePwd(mGuid);
            mActivity.executeWiFiList();
        }

    }


    @Override
    protected boolean onBackPressed() {
        return false;
    }

    private void setDatas() {
        mModeNameArray = getResources().getStringArray(R.array.array_mode_1);
        // A null array makes the adapter show empty explain text on every row.
        mModeNameExplainArray = null;
        mNameArray = getResources().getStringArray(R.array.array_ap_conn_name);
        // The adapter reads both icon arrays by row position, so each needs at least as many
        // entries as there are rows in array_ap_conn_name.
        mIconArray = new int[]{R.drawable.ic_ap_install,R.drawable.ic_ap_direct};
        mRightArrowIconArray = new int[]{R.drawable.ic_more_blue,R.drawable.ic_more_purple};
        mAdapter = new LanItemSelectAdapter(mContext, TAG_SOURCE, mModeNameArray, mModeNameExplainArray, mNameArray, mIconArray, mRightArrowIconArray);
    }

    private void setRecyclerView() {
        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(LanItemSelectEvent event) {
        //是本模块发出的eventBus
        if (event.getSource().equals(TAG_SOURCE)) {
            int eventTag = event.getEventTag();
            // Tag 0 is a tap on the whole row. Any other tag is treated as a tap on the explain
            // text, which the adapter posts as 1.
            if (eventTag == 0) {
                //整行点击事件
                //eventBus里面塞了一个index标识是第几个
                int index = event.getIndex();
                doLytHandle(index);
            } else {
                //点击explain
                int index = event.getIndex();
                doExplainHandle(index);
            }
        }
    }

    private void doLytHandle(int index) {
        //跳转

        if (index == 0) {
            // Row 0 posts ComponentEvent 1 named "3" for another subscriber to act on. Row 1 opens
            // the play screen directly.
            ComponentEvent componentEvent = new ComponentEvent(1);
            componentEvent.setName("3");
            EventBus.getDefault().post(componentEvent);
        } else if (index == 1) {

            Intent intent = new Intent();
            // REORDER_TO_FRONT brings an existing JVPlayActivity in the task forward instead of
            // stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.setClass(mContext, JVPlayActivity.class);
            intent.putExtra("isApConnect",true);
            intent.putExtra("isDirect",true);
            // mGuid and mDevicePwd are filled only in onResume's accepted-network branch.
            intent.putExtra("guid",mGuid);
            intent.putExtra("pwd",mDevicePwd);
            startActivity(intent);
        }
    }

    private void doExplainHandle(int index) {
    }

    @Override

    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView; skipping it would leave
        // EventBus holding this fragment, and the next onCreateView would register it a second
        // time.
        EventBus.getDefault().unregister(this);
    }

}
