/*
 * Shows a guest menu of three or two options and sends the user to the activity that matches the
 * chosen row. An int "mode" extra picks between data import and device connection, and
 * OEMConsts.BOOLEAN_HIDDEN_AP decides whether the AP-connection row is shown. initSettings builds
 * parallel label and icon arrays and the LanItemSelectAdapter, and initUi binds that adapter to
 * the list. Row taps come back as LanItemSelectEvent posts on the EventBus, which is registered in
 * initSettings and unregistered in freeMe. When AP is hidden, every row index moves down by one,
 * so the two handler families read indexes differently.
 */
package com.dratelor.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.draneto.CloudSee.customer.R;
import com.dratelor.ap.JVApConnActivity;
import com.dratelor.ap.LanItemSelectAdapter;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.LanItemSelectEvent;
import com.dratelor.main.AppUpdateAdapter;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JVGuestActivity extends BaseActivity {
    private final String TAG = JVGuestActivity.class.getSimpleName();
    /**
     * Given to the adapter and compared in handleEventBus, so this screen only acts on events
     * whose source equals this value.
     */
    private final String TAG_SOURCE = "NORMAL";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private TopBarLayout mTopBarView;
    private LanItemSelectAdapter mAdapter;
    private String[] mModeNameArray;
    /**
     * Values passed in the "mode" extra; only DATA_MOVE is tested, and any other value gives the
     * connection menu.
     */
    public static int DATA_MOVE = 1;
    public static int DEVICE_CONN = 2;
    private boolean isGuestDataMove;
    private String[] mModeNameExplainArray;
    private String[] mNameArray;
    private int[] mIconArray;
    private int[] mRightArrowIconArray;

    @Override
    protected void initSettings() {
        // With no "mode" extra the screen defaults to the device-connection menu.
        int mode = getIntent().getIntExtra("mode", DEVICE_CONN);
        isGuestDataMove = (mode == DATA_MOVE);
        // Registered here, before any row exists, so taps from the adapter reach handleEventBus;
        // freeMe must unregister it to match.
        EventBus.getDefault().register(this);

        // The mode-name array is shared by both menus and is never trimmed below, unlike the
        // arrays that change with mode.
        mModeNameArray = getResources().getStringArray(R.array.array_mode_2);

        if (isGuestDataMove) {
            // Explain, name, icon and arrow arrays are parallel: the entry at position i in each
            // one describes row i, and position 0 is the AP row in both menus.
            mModeNameExplainArray = getResources().getStringArray(R.array.array_lan_select_guest_explain);
            mNameArray = getResources().getStringArray(R.array.array_lan_select_guest_name);
            mIconArray = new int[]{R.drawable.ic_ap_conn, R.drawable.ic_has_account, R.drawable.ic_no_account};
            mRightArrowIconArray = new int[]{R.drawable.ic_more_green, R.drawable.ic_more_blue, R.drawable.ic_more_purple};
        } else {
            mModeNameExplainArray = getResources().getStringArray(R.array.array_lan_select_conn_explain);
            mNameArray = getResources().getStringArray(R.array.array_lan_select_conn_name);
            mIconArray = new int[]{R.drawable.ic_ap_conn, R.drawable.ic_number_conn, R.drawable.ic_ip_conn};
            mRightArrowIconArray = new int[]{R.drawable.ic_more_green, R.drawable.ic_more_blue, R.drawable.ic_more_purple};
        }

        //隐藏ap连接
        if (OEMConsts.BOOLEAN_HIDDEN_AP) {
            // Removes position 0 from each of the four parallel arrays so they stay aligned once
            // the AP row is gone. For example, the three names shrink to two, and the former rows
            // 1 and 2 become rows 0 and 1.
            List<String> list = Arrays.asList(mModeNameExplainArray);
            ArrayList<String> arrayList = new ArrayList<>(list);
            arrayList.remove(0);
            mModeNameExplainArray = arrayList.toArray(new String[arrayList.size()]);
            List<String> list2 = Arrays.asList(mNameArray);
            ArrayList<String> arrayList2 = new ArrayList<>(list2);
            arrayList2.remove(0);
            mNameArray = arrayList2.toArray(new String[arrayList2.size()]);
            // Copies every icon after the first. For a 3-entry array, temp has length 2, and i=1
            // and i=2 are stored at j=0 and j=1.
            int[] temp = new int[mIconArray.length - 1];
            int j = 0;
            for (int i = 0; i < mIconArray.length; i++) {
                if (i > 0) {
                    temp[j] = mIconArray[i];
                    j++;
                }
            }
            mIconArray = temp;
            int[] temp2 = new int[mRightArrowIconArray.length - 1];
            int k = 0;
            for (int i = 0; i < mRightArrowIconArray.length; i++) {
                if (i > 0) {
                    temp2[k] = mRightArrowIconArray[i];
                    k++;
                }
            }
            mRightArrowIconArray = temp2;
        }

        // Built only after the arrays are final, because the adapter receives these array
        // references as they stand at this point.
        mAdapter = new LanItemSelectAdapter(this, TAG_SOURCE, mModeNameArray, mModeNameExplainArray,
                mNameArray, mIconArray, mRightArrowIconArray);
    }

    @Override
    protected void initUi() {

        setContentView(R.layout.activity_guest);
        ButterKnife.bind(this);
        mTopBarView = getTopBarView();
        // The title and the tracked analytics label both follow the mode that initSettings chose;
        // the "lan_new" event records which menu was opened.
        if (isGuestDataMove) {
            mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.guest_data_import, this);

            Properties p = new Properties();
            p.put("classify", "访客数据导入");
            MTAManager.trackCustomKVEvent(this, "lan_new", p);
        } else {
            mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.guest_device_conn, this);

            Properties p = new Properties();
            p.put("classify", "局域网连接");
            MTAManager.trackCustomKVEvent(this, "lan_new", p);
        }

        mRecyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Relies on initSettings having already created mAdapter.
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the top bar's left button is handled, and it closes this screen.
        if (i == R.id.left_btn) {
            finish();

        }
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {
        // Pairs with the register call in initSettings so this activity stops receiving events
        // after it is released.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int arg0, int arg1, int arg2, Object arg3) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(LanItemSelectEvent event) {
        // Events from adapters with a different source tag are ignored.
        if (event.getSource().equals(TAG_SOURCE)) {
            // An event tag of 0 means the row itself was tapped; any other tag opens that row's
            // explanation. The AP flag chooses the handler set whose index mapping matches the
            // rows on screen.
            if (OEMConsts.BOOLEAN_HIDDEN_AP) {
                if (event.getEventTag() == 0) {
                    doLytHandle(event.getIndex());
                } else {
                    doExplainHandle(event.getIndex());
                }
            } else {
                if (event.getEventTag() == 0) {
                    doLytHandleWithAp(event.getIndex());
                } else {
                    doExplainHandleWithAp(event.getIndex());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ComponentEvent event) {
        switch (event.getEventTag()) {
            case 0:
                // Tag 0 closes this screen when the event's name contains this class's simple
                // name, so other screens can dismiss it.
                if (event.getName().contains(JVGuestActivity.class.getSimpleName())) {
                    this.finish();
                }
                break;
            default:
                break;
        }

    }


    private void doLytHandle(int index) {
        Intent intent = new Intent();
        // REORDER_TO_FRONT brings an existing instance of the target activity forward instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // AP-hidden mapping: index 0 is "has account" or number connection, and index 1 is "no
        // account" or IP/domain connection.
        if (index == 0) {
            if (isGuestDataMove) {
                Properties p = new Properties();
                p.put("classify", "已有账号");
                MTAManager.trackCustomKVEvent(this, "lan_new", p);

                intent.setClass(this, JVGuestDataMoveActivity.class);
            } else {
                Properties p = new Properties();
                p.put("classify", "云视通号码连接");
                MTAManager.trackCustomKVEvent(this, "lan_new", p);

                intent.putExtra("mode", JVGuestDeviceConnDetailActivity.NUMBER_CONN);
                intent.setClass(this, JVGuestDeviceConnDetailActivity.class);
            }
        } else if (index == 1) {
            if (isGuestDataMove) {
                Properties p = new Properties();
                p.put("classify", "未有账号");
                MTAManager.trackCustomKVEvent(this, "lan_new", p);

                // Tells the registration screen it was opened from here.
                intent.putExtra("from", JVGuestActivity.class.getSimpleName());
                intent.setClass(this, JVRegisterActivity.class);
            } else {
                Properties p = new Properties();
                p.put("classify", "IP/域名连接");
                MTAManager.trackCustomKVEvent(this, "lan_new", p);

                intent.putExtra("mode", JVGuestDeviceConnDetailActivity.IP_CONN);
                intent.setClass(this, JVGuestDeviceConnDetailActivity.class);
            }
        }
        startActivity(intent);
    }

    /**
     * With the AP row hidden, no row has an explanation action.
     */
    private void doExplainHandle(int index) {

    }


    /* 开启AP连接设备 */
    private static final int REQUEST_AP_CONN_CODE = 123;
    /**
     * Request and result codes that onActivityResult must both match for the AP screen's reply.
     */
    private static final int RESPONSE_AP_CONN_SUCCESS = 456;

    private void doLytHandleWithAp(int index) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // AP-visible mapping: index 0 is AP, while 1 and 2 are the same two choices that
        // doLytHandle reads as 0 and 1.
        if (index == 1) {
            if (isGuestDataMove) {
                Properties p = new Properties();
                p.put("classify", "已有账号");
                MTAManager.trackCustomKVEvent(this, "lan_new", p);

                intent.setClass(this, JVGuestDataMoveActivity.class);
            } else {
                Properties p = new Properties();
                p.put("classify", "云视通号码连接");
                MTAManager.trackCustomKVEvent(this, "lan_new", p);

                intent.putExtra("mode", JVGuestDeviceConnDetailActivity.NUMBER_CONN);
                intent.setClass(this, JVGuestDeviceConnDetailActivity.class);
            }
            startActivity(intent);
        } else if (index == 2) {
            if (isGuestDataMove) {
                Properties p = new Properties();
                p.put("classify", "未有账号");
                MTAManager.trackCustomKVEvent(this, "lan_new", p);

                intent.putExtra("from", JVGuestActivity.class.getSimpleName());
                intent.setClass(this, JVRegisterActivity.class);
            } else {
                Properties p = new Properties();
                p.put("classify", "IP/域名连接");
                MTAManager.trackCustomKVEvent(this, "lan_new", p);

                intent.putExtra("mode", JVGuestDeviceConnDetailActivity.IP_CONN);
                intent.setClass(this, JVGuestDeviceConnDetailActivity.class);
            }
            startActivity(intent);
        } else if (index == 0) {
            Properties p = new Properties();
            p.put("classify", "AP连接");
            MTAManager.trackCustomKVEvent(this, "lan_new", p);

            intent.setClass(this, JVApConnActivity.class);
            // Started for a result so a message id from the AP screen can be shown on return.
            startActivityForResult(intent, REQUEST_AP_CONN_CODE);
        }
    }

    private void doExplainHandleWithAp(int index) {
        // Only the AP row (index 0) has an explanation dialog; taps on the other rows' explain
        // areas do nothing.
        if (index == 0) {
            showApModeExplain();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result, such as a cancel, shows nothing.
        if (resultCode == RESPONSE_AP_CONN_SUCCESS && requestCode == REQUEST_AP_CONN_CODE) {
            // A missing "msg" extra reads as 0, which skips the toast; a nonzero value is used as
            // a string resource id.
            int msgId = data.getIntExtra("msg", 0);
            if (msgId != 0) {
                ToastUtil.show(this, msgId, Toast.LENGTH_LONG);
            }
        }
    }

    /* ***************************************** AP连接 ***************************************** */
    private void showApModeExplain() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        // Inflated with a null parent because the dialog builder supplies the container.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_ap_explain, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(false);
        //添加Item间的分割线
        int dp10 = getResources().getDimensionPixelSize(R.dimen.margin_10);
        // A transparent 10dp divider only spaces out the explanation lines; it draws no visible
        // rule.
        recyclerView.addItemDecoration(new RecyclerViewDivider(this,
                LinearLayout.VERTICAL, dp10, getResources().getColor(R.color.transparent)));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        String[] strings = getResources().getStringArray(R.array.array_ap_conn_explain);
        // Each string in the explanation array becomes one row of the dialog's list.
        recyclerView.setAdapter(new AppUpdateAdapter(strings));

        CustomDialog explainDialog = builder.setContentView(view)
                .setMessage(null)
                .setPositiveButton(R.string.ap_explain_dialog_positive_btn, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The only button just dismisses the dialog, which starts no other action.
                        dialogInterface.dismiss();
                    }
                })
                .create();
        explainDialog.setLimitedHeight(false);
        explainDialog.show();
    }

}
