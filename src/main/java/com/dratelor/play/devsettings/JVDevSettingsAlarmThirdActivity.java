/*
 * Shows and manages the third-party alarm devices attached to one connected device. On start it
 * queries the device list. The user can then flip a device's arming state, bind a pan-tilt preset,
 * open a per-device sound screen, delete a device, or add one through a web page. Requests go out
 * through PlayUtil, and replies arrive in onNotify, which reposts them to handler so onHandler
 * processes each one. Request and reply code share thirdAlarmList and listSelectedIndex: a request
 * records the row it targets in listSelectedIndex, and the later reply applies its result to that
 * row.
 */
package com.dratelor.play.devsettings;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.BellMusicUtils;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.bean.Device;
import com.dratelor.play.modularization.AppBridgeUtil;
import com.dratelor.play.tools.PlayUtil;
import com.dratelor.play.tools.UrlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

import org.json.JSONObject;

/**
 * 报警设置界面
 */
public class JVDevSettingsAlarmThirdActivity extends DevSettingsBaseActivity {

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getName();

    /**
     * Looked up in initSettings by the full number passed in the intent; its third-party list is
     * kept in step with thirdAlarmList when the list is queried or a device is armed.
     */
    private Device connectDevice;
    /**
     * Window index passed to every PlayUtil request and to the sound screen as "mWindow"; stays 0
     * when the intent has no "connectIndex" extra.
     */
    protected int connectIndex = 0;
    /**
     * Row index set by message 4614 and read later by the delete dialog's confirm button; -1 until
     * a row has been chosen.
     */
    private int deleteIndex = -1; // 要删除的设备

    /**
     * 界面view
     */
    private TopBarLayout mTopBarView;
    /**
     * Read from the intent extra "title" in initSettings and shown in the top bar by initUi.
     */
    private String title;
    /**
     * Shown while addDevWebLayout is hidden and hidden while it is shown, as switched by
     * showAddDeviceLayout.
     */
    private LinearLayout thirdDevListLayout;
    private ListView thirdDevListView;

    /**
     * 添加设备界面
     */
    private RelativeLayout addDevLayout;

    private LinearLayout addDevWebLayout;
    private WebView addDevWebView;
    /**
     * Filled from UrlUtils in initUi and loaded again each time the add-device page is opened.
     */
    private String addDevUrl = "";
    /**
     * Created when the first list reply (flag 18) arrives and recreated after a bind, so it is
     * null before either happens.
     */
    private ThirdDevAdapter thirdDevAdapter;

    // 打开webview的title栈（可以进行前进后退）
    private Stack<String> titleStack = new Stack<String>();
    /**
     * Built on first use and then reused; its confirm button reads deleteIndex at click time, so
     * one dialog serves every row.
     */
    private CustomDialog deleteDialog = null;

    /**
     * 第三方设备列表
     */
    private ArrayList<ThirdAlarmDev> thirdAlarmList = new ArrayList<ThirdAlarmDev>();

    /**
     * Holds the arming state last requested by message 4609; -1 before any request.
     */
    private int setSwitchState = -1;

    /**
     * Clicks on this screen go through mOnClickListener instead.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Given to the top bar and to the add row: the back button runs backMethod, while the right
     * button or the add row opens the add-device web page.
     */
    View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.left_btn) {
                backMethod();
            } else if (id == R.id.right_btn || id == R.id.add_new_dev_layout) {
                showAddDeviceLayout(true);
            }
        }
    };

    /**
     * Dispatches on what. -1 opens the sound screen for row arg1. 165 carries a JSON text reply.
     * 4615 handles a bind timeout, 4614 asks before deleting, 4626 binds a pan-tilt preset, and
     * 4609 toggles arming. Any exception thrown inside dismisses the progress dialog, and
     * super.onHandler runs afterwards in every case.
     */
    @Override
    public void onHandler(int what, final int arg1, int arg2, Object obj) {
        try {
            switch (what) {
                case -1:
                    // 打开第三方设备声音设置界面
                    int position = arg1;
                    // The sound screen returns under request 20 with position and dev_uid, so
                    // onActivityResult can check that the row is still the same device.
                    Intent voiceIntent = new Intent(this, ThirdDevSetVoiceActivity.class);
                    voiceIntent.putExtra("mWindow", connectIndex);
                    ThirdAlarmDev thirdDev = thirdAlarmList.get(position);
                    voiceIntent.putExtra("dev_uid", thirdDev.getDevGuid());
                    voiceIntent.putExtra("dev_nick_name", thirdDev.getDevNickName());
                    voiceIntent.putExtra("dev_type_mark", thirdDev.getDevType());
                    voiceIntent.putExtra("dev_safeguard_flag", thirdDev.getDevSafeguardState());
                    voiceIntent.putExtra("position", position);
                    startActivityForResult(voiceIntent, 20);
                    break;
                // obj is a JSON string holding flag, msg and packet_type; when obj is null, flag
                // stays -1 and no branch below matches. Only arg2 81 is handled. A missing flag or
                // packet_type makes getInt throw, which the outer catch turns into a dismissed
                // dialog.
                case 165:
                    MyLog.i(TAG, "CALL_TEXT_DATA: " + what + ", " + arg1 + ", " + arg2 + ", " + obj);
                    int flag = -1;
                    String msg = "";
                    int packet_type = 0;
                    if (obj != null) {
                        String allStr = obj.toString();
                        JSONObject dataObj = new JSONObject(allStr);
                        flag = dataObj.getInt("flag");
                        msg = dataObj.optString("msg");
                        packet_type = dataObj.getInt("packet_type");
                    }
                    switch (arg2) {
                        case 81:
                            switch (flag) {
                                case 0:
                                    // Flag 0 with packet_type 24 is the reply to the pan-tilt bind
                                    // request sent by message 4626.
                                    if (24 == packet_type) {
                                        ToastUtil.show(this, R.string.bind_ptz_success);
                                    }
                                    break;
                                case 17:
                                    // 设置参数结果
                                    dismissDialog();
                                    // msg is parsed into key/value pairs and res 1 means success.
                                    // The row to flip is found by listSelectedIndex, not by the
                                    // reply's guid, so the reply must answer the latest request.
                                    // Example: row 2 has state 0; message 4609 sets
                                    // listSelectedIndex to 2 and sends 1; a res=1 reply then flips
                                    // row 2 to 1. Any other res leaves the row unchanged, but the
                                    // dialog is still dismissed.
                                    HashMap<String, String> setGjzParamMap = PlayUtil.genMapFromMsg(msg);
                                    int setRes = Integer.parseInt(setGjzParamMap.get("res"));

                                    if (setRes == 1) {// 成功
                                        ThirdAlarmDev setAlarmDev = new ThirdAlarmDev();
                                        setAlarmDev.setDevGuid(Integer.parseInt(setGjzParamMap.get("guid")));
                                        setAlarmDev.setDevType(Integer.parseInt(setGjzParamMap.get("type")));

                                        int value = thirdAlarmList.get(listSelectedIndex).getDevSafeguardState();
                                        if (value == 0) {
                                            thirdAlarmList.get(listSelectedIndex).setDevSafeguardState(1);
                                        } else {
                                            thirdAlarmList.get(listSelectedIndex).setDevSafeguardState(0);
                                        }
                                        thirdDevAdapter.setDataList(thirdAlarmList);
                                        thirdDevAdapter.notifyDataSetChanged();
                                        connectDevice.setThirdDevList(connectDevice.getThirdDevList());
                                        // Publishes the device's third-party list, keyed by its
                                        // full number, so other modules see the new arming state.
                                        AppBridgeUtil.setThirdDevices(this, connectDevice.getFullNo(),
                                                connectDevice.getThirdDevList());

                                    }
                                    break;
                                case 18:
                                    // 第三方设备
                                    thirdAlarmList.clear();
                                    // Flag 18 rebuilds the whole list from msg. An empty msg
                                    // leaves the list empty and shows the no-devices toast, but
                                    // the adapter is still replaced. This reply also dismisses the
                                    // progress dialog opened in initSettings.
                                    if (!msg.equals("")) {
                                        // '$' is a regex anchor, so it must be escaped. A msg with
                                        // two '$'-separated entries yields two rows, in the same
                                        // order. Each entry needs guid, type and enable, or
                                        // parseInt throws.
                                        String[] devArray = msg.split("\\$");
                                        for (int i = 0; i < devArray.length; i++) {
                                            ThirdAlarmDev selectAlarmDev = new ThirdAlarmDev();
                                            HashMap<String, String> devParamMap = PlayUtil.genMapFromMsg(devArray[i]);
                                            selectAlarmDev.setDevGuid(Integer.parseInt(devParamMap.get("guid")));
                                            selectAlarmDev.setDevType(Integer.parseInt(devParamMap.get("type")));
                                            selectAlarmDev.setDevSafeguardState(Integer.parseInt(devParamMap
                                                    .get("enable")));
                                            selectAlarmDev.setDevNickName(devParamMap.get("name"));
                                            selectAlarmDev.setDevBelongYst(connectDevice.getFullNo());
                                            thirdAlarmList.add(selectAlarmDev);
                                        }
                                    } else {
                                        ToastUtil.show(this, R.string.bind_no_third_dev);
                                    }
                                    thirdDevAdapter = new ThirdDevAdapter(this);
                                    thirdDevAdapter.setDataList(thirdAlarmList);
                                    thirdDevListView.setAdapter(thirdDevAdapter);
                                    connectDevice.setThirdDevList(thirdAlarmList);
                                    AppBridgeUtil.setThirdDevices(this, connectDevice.getFullNo(), thirdAlarmList);
                                    thirdDevAdapter.notifyDataSetChanged();
                                    dismissDialog();
                                    break;
                                case 16:
                                    // 添加设备结果
                                    handler.removeMessages(4615);

                                    HashMap<String, String> newParamMap = PlayUtil.genMapFromMsg(msg);
                                    int addRes = Integer.parseInt(newParamMap.get("res"));

                                    if (addRes == 1) {// 成功
                                        ThirdAlarmDev addAlarmDev = new ThirdAlarmDev();
                                        addAlarmDev.setDevGuid(Integer.parseInt(newParamMap.get("guid")));
                                        addAlarmDev.setDevType(Integer.parseInt(newParamMap.get("type")));
                                        ToastUtil.show(this, R.string.bind_success);
                                        Intent intent = new Intent();
                                        intent.putExtra("guid", addAlarmDev.getDevGuid());
                                        intent.putExtra("type", addAlarmDev.getDevType());
                                        intent.setClass(this, JVDevSettingsNickNameActivity.class);
                                        // The nickname screen returns under request 4610, handled
                                        // in onActivityResult.
                                        startActivityForResult(intent, 4610);

                                    } else if (addRes == 2) {// 设备达到最大数量
                                        ToastUtil.show(this, R.string.connfailed_maxcount);
                                    } else if (addRes == 3) {// 该设备已经绑定
                                        ToastUtil.show(this, R.string.can_not_rebind_third_dev);
                                        // Returns to the list view, because this device cannot be
                                        // bound again.
                                        showAddDeviceLayout(false);
                                    } else if (addRes == 0) {// 失败

                                        // Posts the timeout message at once, so a failed add takes
                                        // the same path as a timeout: a toast, then backMethod. A
                                        // res value outside 0 to 3 does nothing, and the timeout
                                        // is already gone.
                                        handler.sendMessage(handler.obtainMessage(4615));
                                    }
                                    break;
                                case 19:
                                    // 删除设备结果
                                    HashMap<String, String> delParamMap = PlayUtil.genMapFromMsg(msg);
                                    int delRes = Integer.parseInt(delParamMap.get("res"));
                                    if (delRes == 1) {// 成功
                                        int guid = Integer.parseInt(delParamMap.get("guid"));
                                        int type = Integer.parseInt(delParamMap.get("type"));
                                        if (this.deleteDevice(guid, type)) {
                                            ToastUtil.show(this, R.string.common_delete_success);
                                        }
                                    } else {
                                        ToastUtil.show(this, R.string.delete_failed);
                                    }
                                    thirdDevAdapter.setDataList(connectDevice.getThirdDevList());
                                    thirdDevListView.setAdapter(thirdDevAdapter);
                                    thirdDevAdapter.notifyDataSetChanged();
                                    break;
                            }
                            break;
                    }
                    break;
                case 4615:
                    // 绑定超时
                    ToastUtil.show(this, R.string.add_third_dev_timeout);
                    backMethod();
                    break;

                case 4614:
                    // 删除设备
                    try {
                        // Stored before the dialog is shown because the confirm button reads it
                        // later, not now.
                        deleteIndex = arg1;
                        deleteDialog();
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
                case 4626:
                    // 绑定云台
                    try {
                        // Sends the row's current type, guid, name and state unchanged; the reply
                        // arrives as flag 0 with packet_type 24.
                        int edDevType = thirdAlarmList.get(arg1).getDevType();
                        int edDevGuid = thirdAlarmList.get(arg1).getDevGuid();
                        String edDevName = thirdAlarmList.get(arg1).getDevNickName();
                        int edDevEnable = thirdAlarmList.get(arg1).getDevSafeguardState();

                        listSelectedIndex = arg1;
                        PlayUtil.bindPtz(connectIndex, edDevType, edDevGuid, edDevName, edDevEnable);
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
                case 4609:
                    // 切换布防开关
                    try {
                        // Shows a progress dialog that the flag 17 reply dismisses. The request
                        // carries the opposite state: 0 becomes 1, and any other value becomes 0.
                        // The row itself changes only when the reply arrives.
                        createDialog("", true);
                        int devType = thirdAlarmList.get(arg1).getDevType();
                        int devGuid = thirdAlarmList.get(arg1).getDevGuid();
                        String devName = thirdAlarmList.get(arg1).getDevNickName();
                        int state = thirdAlarmList.get(arg1).getDevSafeguardState();
                        if (state == 0) {
                            state = 1;
                        } else {
                            state = 0;
                        }
                        setSwitchState = state;
                        listSelectedIndex = arg1;
                        PlayUtil.setThirdAlarmParam(connectIndex, devType, devGuid, devName, state);
                    } catch (Exception e) {
                        dismissDialog();
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            dismissDialog();
            e.printStackTrace();
        }
        super.onHandler(what, arg1, arg2, obj);
    }

    /**
     * Scans in order and removes only the first row with the same guid and type. Removing inside
     * the loop is fine because the method returns at once. It returns false when nothing matches,
     * which suppresses the success toast.
     */
    private boolean deleteDevice(int guid, int type) {
        for (int i = 0; i < thirdAlarmList.size(); i++) {
            ThirdAlarmDev tad = thirdAlarmList.get(i);
            if (guid == tad.getDevGuid() && type == tad.getDevType()) {
                thirdAlarmList.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Reposts every notification unchanged through handler, so onHandler runs on the handler's
        // thread rather than the caller's.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));

    }

    @Override
    protected void initSettings() {
        BellMusicUtils.stopMusic();
        // Defaults to window 0 when the extra is absent.
        connectIndex = getIntent().getIntExtra("connectIndex", 0);
        title = getIntent().getStringExtra("title");
        String fullNo = getIntent().getStringExtra("devFullNo");
        // Stays up until the flag 18 reply to the query below dismisses it, or until an exception
        // in onHandler does.
        createDialog("", true);
        // getDeviceByGuid looks in the play module's device list: have it loaded first.
        AppBridgeUtil.getDeviceList(this);
        connectDevice = AppBridgeUtil.getDeviceByGuid(fullNo);
        PlayUtil.queryThirdAlarmDevice(connectIndex);
        // Starts the list empty; rows are added only when the flag 18 reply is handled.
        thirdAlarmList = new ArrayList<ThirdAlarmDev>();
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initUi() {
        setContentView(R.layout.activity_alarm_third);
        addDevUrl = UrlUtils.getAddThirdDevUrl();
        mTopBarView = getTopBarView();
        // Back icon on the left, no right button (-1), and the title taken from the intent.
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, title, mOnClickListener);

        thirdDevListLayout = (LinearLayout) this.findViewById(R.id.devlist_layout);
        thirdDevListView = (ListView) findViewById(R.id.third_dev_listview);

        addDevLayout = (RelativeLayout) findViewById(R.id.add_new_dev_layout);
        addDevLayout.setOnClickListener(mOnClickListener);

        addDevWebLayout = (LinearLayout) findViewById(R.id.adddevice_layout);
        addDevWebView = (WebView) findViewById(R.id.adddevice_webview);
        addDevWebView.requestFocus();
        // The add-device page needs JavaScript and DOM storage turned on.
        addDevWebView.getSettings().setJavaScriptEnabled(true);
        addDevWebView.getSettings().setDomStorageEnabled(true);
        addDevWebView.setScrollBarStyle(0x01000000);
        addDevWebView.setWebChromeClient(mchromeClient);
        addDevWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                MyLog.e(TAG, "webView load failed");
                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                MyLog.e(TAG, "newUrl:" + url);
                boolean flag = true;
                // Any URL containing "device=" is an add request: it is loaded in the view, the
                // query after '?' is parsed, and the device value becomes the type to bind.
                // Example: a URL ending in "?device=3" calls addDevice(3). Returning true for
                // every other URL means the WebView does not load them itself.
                if (url.contains("device=")) {
                    flag = false;
                    view.loadUrl(url);
                    String[] param_array = url.split("\\?");
                    HashMap<String, String> resMap = PlayUtil.genMsgMapFromHttpGet(param_array[1]);
                    if (resMap.containsKey("device")) {
                        int devType = Integer.parseInt(resMap.get("device"));
                        addDevice(devType);
                    }
                }
                return flag;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }
        });
        // The screen opens on the device list, with the web page hidden.
        showAddDeviceLayout(false);
    }

    /**
     * 显示或隐藏添加设备界面
     */
    public void showAddDeviceLayout(boolean isShow) {
        // Opening the page loads addDevUrl afresh each time and removes the right button; closing
        // it shows the list again.
        if (isShow) {
            thirdDevListLayout.setVisibility(View.GONE);
            addDevWebLayout.setVisibility(View.VISIBLE);

            addDevWebView.loadUrl(addDevUrl);
            mTopBarView.setRightButtonRes(-1);
        } else {
            thirdDevListLayout.setVisibility(View.VISIBLE);
            addDevWebLayout.setVisibility(View.GONE);
            addDevWebView.loadUrl(null);
        }
    }

    /**
     * 添加设备的方法
     */
    public void addDevice(int excuType) {
        //每次绑定都发一个延时关闭绑定对话框的消息
        handler.sendMessageDelayed(handler.obtainMessage(4615), 40 * 1000);
        // excuType is the type taken from the page's device parameter. The flag 16 reply cancels
        // the timeout posted above, and a failed reply posts it at once.
        PlayUtil.addThirdAlarmDev(connectIndex, excuType);
    }

    /**
     * 返回上一步骤
     */
    public void backMethod() {
        // Dismisses any progress dialog first. With the web page visible, it steps back one page
        // while history and titleStack allow, or returns to the list from the first page. With the
        // list visible, it closes the screen.
        dismissDialog();
        if (addDevWebLayout.getVisibility() == View.VISIBLE) {
            try {
                if (addDevWebView.canGoBack()) {
                    if (titleStack != null && titleStack.size() != 0) {
                        // Drops the title pushed by onReceivedTitle for the page being left, so
                        // the stack keeps one title per page.
                        titleStack.pop();

                        titleStack.peek();
                        addDevWebView.goBack();
                    }
                } else {
                    showAddDeviceLayout(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            finish();
        }
    }

    /**
     * 返回键监听
     */
    @Override
    public void onBackPressed() {
        // The back key takes the same steps as the top bar's back button.
        backMethod();
    }

    /**
     * Every change is sent to the device as soon as the user acts, so there is nothing left to
     * save here.
     */
    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {
        // Closes any progress dialog still showing when the screen is released.
        dismissDialog();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        switch (requestCode) {
            case 20:
                // Request 20 comes from the sound screen. The state is applied only if position is
                // still inside the list and that row still has the same guid. Example: position 3
                // returned to a two-row list is ignored.
                int position = intent.getExtras().getInt("position");
                int dev_uid = intent.getExtras().getInt("dev_uid");
                int dev_safeguard_flag = intent.getExtras().getInt("dev_safeguard_flag");
                if (position < thirdAlarmList.size()) {
                    if (thirdAlarmList.get(position).getDevGuid() == dev_uid) {
                        thirdAlarmList.get(position).setDevSafeguardState(dev_safeguard_flag);
                        thirdDevAdapter.setDataList(thirdAlarmList);
                        thirdDevListView.setAdapter(thirdDevAdapter);
                        thirdDevAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 4610:

                // Request 4610 comes from the nickname screen. 4611 means the bind finished; 4613
                // passes the same result back to this screen's caller and closes it; 4616
                // re-queries the list.
                switch (resultCode) {
                    case 4611:
                        //说明绑定成功
                        showAddDeviceLayout(false);
                        String nickName = intent.getStringExtra("nickName");
                        int guid = intent.getIntExtra("guid", 0);
                        int type = intent.getIntExtra("type", 0);
                        //绑定完成后 直接将设备修改名称
                        PlayUtil.setThirdAlarmParam(connectIndex, type, guid, nickName, 1);
                        //add到列表第一位
                        ThirdAlarmDev addAlarmDev = new ThirdAlarmDev();
                        addAlarmDev.setDevGuid(guid);
                        addAlarmDev.setDevType(type);
                        addAlarmDev.setDevNickName(nickName);
                        addAlarmDev.setDevBelongYst(connectDevice.getFullNo());
                        addAlarmDev.setDevSafeguardState(0);
                        // Inserting at the top shifts every existing row down by one, so indices
                        // saved earlier now point one row lower.
                        thirdAlarmList.add(0, addAlarmDev);
                        // The flag 17 reply to the request above flips this new row from 0 to 1.
                        listSelectedIndex = 0;
                        thirdDevAdapter = new ThirdDevAdapter(this);
                        thirdDevAdapter.setDataList(thirdAlarmList);
                        thirdDevListView.setAdapter(thirdDevAdapter);
                        thirdDevAdapter.notifyDataSetChanged();

                        if (thirdAlarmList != null) {
                            for (int i = 0; i < thirdAlarmList.size(); i++) {
                                ThirdAlarmDev dev = thirdAlarmList.get(i);

                            }
                        }
                        break;
                    case 4613:
                        setResult(4613);
                        finish();
                        break;
                    case 4616:
                        //绑定成功重新查询设备列表
                        PlayUtil.queryThirdAlarmDevice(connectIndex);
                        break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    /**
     * 删除设备确认对话框
     */

    public void deleteDialog() {
        // Built once. Confirm sends a delete request for the row at deleteIndex, but the list
        // changes only when the flag 19 reply arrives; cancel just closes the dialog.
        if (deleteDialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(JVDevSettingsAlarmThirdActivity.this);
            builder.setTitle(R.string.tips);
            builder.setMessage(R.string.sure_to_delete_dev);
            builder.setNegativeButton(R.string.cancel, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setPositiveButton(R.string.sure, new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    try {
                        // An out-of-range deleteIndex throws here and is caught, and the dialog
                        // still closes.
                        ThirdAlarmDev thirdDev = thirdAlarmList.get(deleteIndex);
                        PlayUtil.deleteThirdAlarmDev(connectIndex, thirdDev.getDevType(), thirdDev.getDevGuid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    dialog.dismiss();
                }
            });
            deleteDialog = builder.create();
        }
        deleteDialog.show();
    }

    /**
     * Row waiting for a reply: set by message 4609 and message 4626, and set to 0 after a bind
     * adds a row at the top.
     */
    private int listSelectedIndex = 0;

    private WebChromeClient mchromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Pushes one title per page received; backMethod pops one per step back.
            JVDevSettingsAlarmThirdActivity.this.titleStack.push(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

}
