/*
 * Runs the guest-mode LAN connection form, where the user enters either a device number or an IP
 * address or domain name, plus port, user and password, and then opens a player screen. The mode
 * comes from the launching intent, and the form is prefilled from a JSON history list kept in
 * shared preferences. On connect, a check method validates the fields, then getChannel finds the
 * channel count in one of four ways: a fixed value, a LAN broadcast search, a native query, or a
 * dialog the user fills in by hand. Search and query answers arrive through onNotify and
 * onHandler, and every path that succeeds ends in jump. jump updates the history, records a
 * statistics event and hands the connection data to the player. The count lives in mChannelCount,
 * where -1 means unknown.
 */
package com.dratelor.login;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MTAManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ScreenUtil;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.LanConnBean;
import com.dratelor.bean.LanConnEvent;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.play.tools.PlayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

/**
 * 访客模式，局域网连接，具体设备参数输入界面。
 */
public class JVGuestDeviceConnDetailActivity extends BaseActivity {
    private final String TAG = "JVGuestDeviceConnDetailActivity";

    /**
     * Values for the "mode" intent extra. When the extra is missing, the screen runs in number
     * mode.
     */
    public static int NUMBER_CONN = 1; // 云视通号连接。
    public static int IP_CONN = 2; // IP地址连接。

    @BindView(com.dratelor.oem.R.dimen.margin_2_px)
    EditText mEtCloudProtocol;
    /**
     * Holds the device number in number mode, and the IP address or domain name in IP mode.
     */
    @BindView(com.dratelor.oem.R.dimen.width_230)
    EditText mEtNumber;
    @BindView(com.dratelor.oem.R.dimen.width_30)
    EditText mEtPort;
    @BindView(com.dratelor.oem.R.dimen.width_45)
    EditText mEtUser;
    @BindView(com.dratelor.oem.R.dimen.width_300)
    EditText mEtPwd;

    @BindView(com.dratelor.oem.R.dimen.margin_3)
    ImageView cpDropDown;

    @BindView(2131493444)
    ImageView mDropDown;

    @BindView(2131493875)
    RelativeLayout mNumberRlyt;

    @BindView(2131494226)
    TextView mWarn;

    @BindView(com.dratelor.oem.R.dimen.margin_30)
    RelativeLayout cpLayout;

    private boolean isIpConn; // true:ip连接方式；false：云视通号连接方式。

    private boolean isDomain; // 是否域名连接，true是域名连接；false不是域名连接。

    private TopBarLayout mTopBarView;
    /**
     * Connection history with the oldest entry first and the newest last, because jump appends.
     * The same list backs the history dropdown adapter and is written back by saveSettings.
     */
    private List<LanConnBean> mList;
    private LanConnAdapter mLanAdapter;
    private PopupWindow mPopupWindow;
    private PopupWindow cpPopupWindow;

    /**
     * Protocol names. Index 0 is the plain protocol and any other index is the OCT protocol;
     * history entries store this index, and it is used directly to look up the displayed name.
     */
    private String[] proArray;

    /**
     * Snapshot of the form, taken by checkNumberForm or checkIpForm and read later by jump and
     * onHandler. Reading from these fields rather than the views keeps the values fixed while a
     * search is running.
     */
    private String mFormNumber;
    private int mFormPort;
    private String mFormUser;
    private String mFormPwd;
    private String mIpByNumber; // 通过云视通号获取的IP地址

    private String mIpByDomain;// 通过域名解析的IP地址

    private CustomDialog mChannelDialog;

    /**
     * Picks the OCT player in IP mode. It is set by the protocol dropdown, by restoring a history
     * entry, or reset when the shown entry is deleted.
     */
    private boolean octProtocol = false;
    /**
     * -1 means the channel count is unknown and has to be looked up. Any change to the number
     * field puts it back to -1.
     */
    private int mChannelCount = -1;

    @Override
    protected void initSettings() {
        // 注册EventBus
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // A missing or unknown mode value counts as number mode, because only IP_CONN turns on
        // isIpConn.
        int mode = intent.getIntExtra("mode", NUMBER_CONN);
        isIpConn = mode == IP_CONN;
        doPlaySettings();
        // initDatas and buildCPPopupWindow both index this array, so it has to be loaded before
        // they run.
        proArray = getResources().getStringArray(R.array.array_cloud_protocol);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_guest_device_conn_detail);
        ButterKnife.bind(this);
        mTopBarView = getTopBarView();
        // IP mode changes the title and hint and shows the port field. Number mode keeps the
        // number title.
        if (isIpConn) {
            mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.guest_ip_conn, this);
            mEtNumber.setHint(R.string.guest_hint_ip);
            mEtPort.setVisibility(View.VISIBLE);
        } else {
            mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.guest_number_conn, this);
        }
        //设置默认值
        mEtPort.setText("9101");
        mEtUser.setText("jwifiApuser");
        mEtPwd.setText("^!^@#&1a**U");

        // The protocol row is shown only in IP mode. In number mode, jump picks the player from
        // the number format, so the row is left hidden and the number row is moved down instead.
        if (isIpConn) {
            cpLayout.setVisibility(View.VISIBLE);
        } else {
            int marginTop = getResources().getDimensionPixelSize(R.dimen.margin_30);
            CommonUtil.setMargins(mNumberRlyt, 0, marginTop, 0, 0);
        }

        // Must run after ButterKnife.bind, because it writes into the bound views.
        initDatas();

        buildCPPopupWindow();

    }

    /**
     * One handler for the connect button, the history dropdown arrow and the protocol dropdown
     * arrow.
     */
    @OnClick({2131493030, 2131493444, 2131493102})
    public void doClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_conn) {
            // Clears any earlier warning, so only the first failing check of this attempt is
            // shown.
            hiddenWarn();
            if (isIpConn) {
                checkIpForm();
            } else {
                checkNumberForm();
            }
        } else if (id == R.id.iv_dropdown) {
            showPopupWindow();
        } else if (id == R.id.cloud_protocol_dropdown) {
            showCPPopupWindow();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }

    /**
     * 播放器相关，基本设置。
     */
    private void doPlaySettings() {

        // The player bridge takes only strings, so flags and paths are passed as text.
        HashMap<String, String> data = new HashMap<String, String>();
        data.put("module", "app");
        data.put("capturePath", AppConsts.CAPTURE_PATH);
        data.put("videoPath", AppConsts.VIDEO_PATH);
        data.put("videoDownloadPath", AppConsts.DOWNLOAD_VIDEO_PATH);
        data.put("scenePath", AppConsts.SCENE_PATH);

        data.put("LITTLE", String.valueOf(MySharedPreference.getBoolean("LITTLE")));
        data.put("PlayVer2Hor", String.valueOf(MySharedPreference.getBoolean("PlayVer2Hor", false)));
        data.put("PlayDeviceMode", String.valueOf(MySharedPreference.getBoolean("PlayDeviceMode", false)));
        data.put("DeviceScene", String.valueOf(MySharedPreference.getBoolean("DeviceScene", false)));

        // The AP flag is the inverse of the OEM hide setting: a hidden AP gives "false".
        data.put("isApEnable", OEMConsts.BOOLEAN_HIDDEN_AP ? "false" : "true");

        PlayBridgeUtil.doPlaySettings(this, data);

    }

    private void initDatas() {

        mEtCloudProtocol.setText(proArray[0]);

        if (isIpConn) {
            // IP entries and number entries are kept under separate keys, so each mode has its own
            // history.
            mList = JSON.parseArray(MySharedPreference.getString("LAN_CONN_IP"),
                    LanConnBean.class);
        } else {
            mList = JSON.parseArray(MySharedPreference.getString("LAN_CONN_NUMBER"),
                    LanConnBean.class);
        }

        // When nothing is stored yet, the parse can give null. An empty list replaces it so later
        // code can append without checks.
        if (mList == null) {
            mList = new ArrayList<LanConnBean>();
        }

        // Restores the last entry, which is the most recently used one because jump moves each
        // used entry to the end. With no history, the dropdown arrow is hidden and no popup is
        // built.
        if (mList.size() > 0) {
            buildPopupWindow();
            int count = mList.size();
            LanConnBean item = mList.get(count - 1);
            mEtNumber.setText(item.getNumber());
            mEtPort.setText(String.valueOf(item.getPort()));
            mEtUser.setText(item.getUser());
            mEtPwd.setText(item.getPwd());
            // The saved protocol index both selects the displayed name and sets octProtocol: 0
            // gives false, any other index gives true.
            mEtCloudProtocol.setText(proArray[item.getProtocol()]);
            octProtocol = item.getProtocol() != 0;
            mChannelCount = item.getCount();
        } else {
            mDropDown.setVisibility(View.GONE);
        }

        // 输入号码实时改变
        mEtNumber.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mChannelCount = -1;
                if (s.length() <= 0) {
                    mEtPort.setText("");
                    mEtUser.setText("");
                    mEtPwd.setText("");
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The isShowing guard means a fresh popup is built only when none exists or the current one is
     * closed. It is called only when history exists, and showPopupWindow needs it to have run.
     */
    private void buildPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        if (null == mPopupWindow || !mPopupWindow.isShowing()) {
            View contentView = LayoutInflater.from(this)
                    .inflate(R.layout.listview_widget, null);
            int width = getResources().getDimensionPixelSize(R.dimen.width_300);
            mPopupWindow = new PopupWindow(contentView, width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ListView listView = (ListView) contentView.findViewById(R.id.listview);
            listView.setBackgroundResource(R.drawable.bg_lan_conn_dropdown);
            mLanAdapter = new LanConnAdapter(mList);
            listView.setAdapter(mLanAdapter);
            mPopupWindow.setFocusable(true);
            // 设置背景图
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            // 设置点击外围消失
            mPopupWindow.setOutsideTouchable(true);
            // Closing by an outside touch also goes through dismissPopupWindow, so the arrow turns
            // back the same way as for a click.
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //popwindow消失
                    dismissPopupWindow();
                }
            });
        }
    }


    /**
     * Fills the protocol list with one map per name in proArray, under the single key "proName"
     * bound to the item's text view.
     */
    private void buildCPPopupWindow() {
        // 一个自定义的布局，作为显示的内容
        if (null == cpPopupWindow || !cpPopupWindow.isShowing()) {
            View contentView = LayoutInflater.from(this)
                    .inflate(R.layout.listview_widget, null);
            int width = getResources().getDimensionPixelSize(R.dimen.width_300);
            cpPopupWindow = new PopupWindow(contentView, width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            ListView listView = (ListView) contentView.findViewById(R.id.listview);
            listView.setBackgroundResource(R.drawable.bg_lan_conn_dropdown);
            List<Map<String, Object>> sourceUser = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < proArray.length; i++) {
                Map<String, Object> userPwd = new HashMap<String, Object>();
                userPwd.put("proName", proArray[i]);
                sourceUser.add(userPwd);
            }
            SimpleAdapter adapter = new SimpleAdapter(this, sourceUser, R.layout.item_dropdown_lan_conn,
                    new String[]{"proName"}, new int[]{R.id.tv_user});
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    mEtCloudProtocol.setText(proArray[i]);
                    //切换端口
                    if (i == 0) {
                        octProtocol = false;
                        mEtPort.setText("9101");
                    } else {
                        octProtocol = true;
                        mEtPort.setText("18320");
                    }
                    dismissCPPopupWindow();
                }
            });
            listView.setAdapter(adapter);
            cpPopupWindow.setFocusable(true);
            // 设置背景图
            cpPopupWindow.setBackgroundDrawable(new BitmapDrawable(getResources()));
            // 设置点击外围消失
            cpPopupWindow.setOutsideTouchable(true);
            cpPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    dismissCPPopupWindow();
                }
            });
        }
    }

    /**
     * Works as a toggle. An open popup is closed; otherwise the arrow turns 180° and stays turned
     * because of setFillAfter, and the list opens under the number field.
     */
    private void showPopupWindow() {
        // 重复点击的情况：展开状态下，第一次点击应该收起，第二次点击展开。收起状态下则反之。
        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            if (null != mPopupWindow && mPopupWindow.isShowing()) {
                // 如果已经显示，则隐藏
                dismissPopupWindow();
            }
        } else {
            Animation animation = AnimationUtils.loadAnimation(
                    this, R.anim.rotate_180
            );
            animation.setFillAfter(true);
            mDropDown.startAnimation(animation);
            // Passes the number currently typed in, so the adapter can mark the matching history
            // entry before the list redraws.
            mLanAdapter.setCurrentName(mEtNumber.getText().toString().trim());
            mLanAdapter.notifyDataSetChanged();
            //dp转px
            int xOffset = ScreenUtil.dp2px(15)/-1;
            mPopupWindow.showAsDropDown(mEtNumber, xOffset, 0);
        }
    }

    /**
     * Plays the reverse rotation to undo the turn held by setFillAfter in showPopupWindow.
     */
    private void dismissPopupWindow() {
        Animation animation = AnimationUtils.loadAnimation(
                this, R.anim.rotate_ccw_180
        );
        mDropDown.startAnimation(animation);
        mPopupWindow.dismiss();

    }

    /**
     * Same toggle behavior as showPopupWindow, but for the protocol list anchored under the
     * protocol field.
     */
    private void showCPPopupWindow() {
        // 重复点击的情况：展开状态下，第一次点击应该收起，第二次点击展开。收起状态下则反之。
        if (null != cpPopupWindow && cpPopupWindow.isShowing()) {
            if (null != cpPopupWindow && cpPopupWindow.isShowing()) {
                // 如果已经显示，则隐藏
                dismissCPPopupWindow();
            }
        } else {
            Animation animation = AnimationUtils.loadAnimation(
                    this, R.anim.rotate_180
            );
            animation.setFillAfter(true);
            cpDropDown.startAnimation(animation);
            //dp转px
            int xOffset = ScreenUtil.dp2px(15)/-1;
            cpPopupWindow.showAsDropDown(mEtCloudProtocol, xOffset, 0);
        }
    }

    private void dismissCPPopupWindow() {
        Animation animation = AnimationUtils.loadAnimation(
                this, R.anim.rotate_ccw_180
        );
        cpDropDown.startAnimation(animation);
        cpPopupWindow.dismiss();

    }

    /**
     * 校验云视通号连接格式
     */
    private void checkNumberForm() {
        MyLog.v(TAG, "check number form.");
        mFormNumber = mEtNumber.getText().toString().trim().toUpperCase();
        mFormUser = mEtUser.getText().toString().trim();
        mFormPwd = mEtPwd.getText().toString().trim();
        // Cleared on each attempt because only a matching broadcast result fills them again. jump
        // then uses the device IP and port when they are present, and the number otherwise.
        mIpByNumber = null;
        mFormPort = 0;
        if (TextUtils.isEmpty(mFormNumber)) {
            showWarn(R.string.guest_hint_number);
        } else if (!RegularUtil.checkYSTNum(mFormNumber)) {
            showWarn(R.string.add_dev_yst_id_error);
        } else if (TextUtils.isEmpty(mFormUser)) {
            showWarn(R.string.guest_hint_user);
        } else if (!RegularUtil.checkDeviceUsername(mFormUser)) {
            showWarn(R.string.device_user_format_error);
        } else if (!RegularUtil.checkAddDevPwd(mFormPwd)) {
            showWarn(R.string.device_pass_format_error);
        } else {
            getChannel();
        }
    }

    /**
     * 校验IP连接格式
     */
    private void checkIpForm() {
        MyLog.v(TAG, "check ip form.");
        mFormNumber = mEtNumber.getText().toString().trim();
        String mFormPortStr = mEtPort.getText().toString().trim();
        mFormUser = mEtUser.getText().toString().trim();
        mFormPwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(mFormNumber)) {
            showWarn(R.string.guest_hint_ip);
        } else if (TextUtils.isEmpty(mFormPortStr)) {
            showWarn(R.string.guest_hint_port);
        } else if (TextUtils.isEmpty(mFormUser)) {
            showWarn(R.string.guest_hint_user);
        } else {
            // An address that passes the domain check skips the IP check, and isDomain records
            // which kind was entered for getChannel and jump.
            if (!CommonUtil.checkDomain(mFormNumber)) {
                isDomain = false;
                // 校验IP合法性
                if (!CommonUtil.isIP(mFormNumber)) {
                    showWarn(R.string.guest_tip_ip_illegal);
                    return;
                }
            } else {
                isDomain = true;

                // A domain always forces a new lookup, even when a saved count exists, because
                // getChannel is the only place mIpByDomain gets resolved, and jump sends that IP.
                mChannelCount = -1;
            }

            // 校验端口合法性
            if (!RegularUtil.checkPortNum(mFormPortStr)) {
                showWarn(R.string.guest_tip_port_illegal);
            } else if (!RegularUtil.checkDeviceUsername(mFormUser)) {
                showWarn(R.string.device_user_format_error);
            } else if (!RegularUtil.checkAddDevPwd(mFormPwd)) {
                showWarn(R.string.device_pass_format_error);
            } else {
                // Safe to parse here, because checkPortNum has already accepted the text.
                mFormPort = Integer.parseInt(mFormPortStr);
                // A count restored from history or already found skips the network lookup. Editing
                // the number resets it to -1, so a new address always goes through getChannel.
                if (mChannelCount != -1) {
                    // 有保存的通道数
                    MyLog.v(TAG, "number exists, use save's channel count:" + mChannelCount);
                    jump();
                } else {
                    getChannel();
                }
            }
        }
    }

    private void hiddenWarn() {
        mWarn.setVisibility(View.INVISIBLE);
    }

    private void showWarn(int warn) {
        mWarn.setText(warn);
        mWarn.setVisibility(View.VISIBLE);
    }

    /**
     * 获取通道数。
     */
    private void getChannel() {
        // Without Wi-Fi, every path except the "H" group goes straight to the manual channel
        // dialog. With Wi-Fi, a loading dialog is shown and the answer comes back asynchronously
        // through onHandler.
        MyLog.v(TAG, "get channel start.");
        if (isIpConn) {
            if (NetWorkUtil.isWifiAvailable()) {
                MyLog.v(TAG, "get channel method:broadcast");
                createDialog("", false);
                // 根据IP建立连接，如果是域名的话，获取域名所对应的IP，以IP（不是域名）去连接设备
                if (isDomain) {
                    // Name resolution runs off the UI thread. onFinish then starts the LAN search
                    // only if the result is a valid IP; otherwise it closes the loading dialog and
                    // shows the illegal-IP warning.
                    BackgroundHandler.execute(new SimpleTask() {
                        @Override
                        public void doInBackground() {
                            // 通过域名获取ip
                            mIpByDomain = CommonUtil.getIpAddress(mFormNumber);
                            MyLog.v(TAG, "parse domain is:" + mIpByDomain);
                        }

                        @Override
                        public void onFinish(boolean canceled) {
                            // 拿到IP地址以后，调用局域网搜索接口
                            if (!TextUtils.isEmpty(mIpByDomain) && CommonUtil.isIP(mIpByDomain)) {
                                PlayUtil.searchAllLanDev();
                            } else {
                                dismissDialog();
                                showWarn(R.string.guest_tip_ip_illegal);
                            }
                        }
                    });
                } else {
                    // The broadcast search reports each device it finds and then a timeout, all
                    // through callback 168 in onHandler.
                    PlayUtil.searchAllLanDev();
                }
            } else {
                MyLog.v(TAG, "get channel method:dialog");
                showChannelDialog();
            }
        } else {
            // Devices in group "H" skip every lookup and connect with a count of 1.
            if (TextUtils.equals(CommonUtil.getGroup(mFormNumber), "H")) {
                // H设备通道数默认为1
                mChannelCount = 1;
                MyLog.v(TAG, "H Device.");
                jump();
            } else {
                if (NetWorkUtil.isWifiAvailable()) {
                    MyLog.v(TAG, "get channel method:broadcast");
                    createDialog("", false);
                    if(RegularUtil.isOctDev(mFormNumber)){// OCT设备
                        // The native query blocks, so it runs on its own thread, and its answer
                        // arrives as callback 228. A return of zero or less closes the loading
                        // dialog here and asks for the count on the UI thread.
                        Thread thread = new Thread(){
                            public void run() {
                                super.run();
                                String[] deviceServer = new String[]{mFormNumber};
                                int res = Jni.octGetDevInfoBySer(deviceServer);
                                MyLog.e(TAG, "octGetDevInfoBySer:res=" + res);
                                if (res <= 0) {
                                    dismissDialog();
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showChannelDialog();
                                        }
                                    });
                                }
                            }
                        };
                        thread.start();
                    } else {
                        PlayUtil.searchAllLanDev();
                    }

                } else {
                    MyLog.v(TAG, "get channel method:dialog");
                    showChannelDialog();
                }
            }
        }
    }

    /**
     * 跳转到播放页前，添加入保存列表，然后启动到播放页。
     */
    private void jump() {

        // 添加入保存列表
        if (mList != null) {
            int count = mList.size();
            int i;
            int index = -1;
            // Finds an older entry with the same address and removes it, so each address appears
            // once. For example, [A, B, C] connected to A becomes [B, C, A].
            for (i = 0; i < count; i++) {
                if (mList.get(i).getNumber().equals(mFormNumber)) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                mList.remove(index);
            }

            LanConnBean item = new LanConnBean();
            item.setNumber(mFormNumber);
            item.setPort(mFormPort);
            item.setUser(mFormUser);
            item.setPwd(mFormPwd);

            item.setCount(mChannelCount);
            item.setTime(System.currentTimeMillis());
            // The stored index is worked out from the displayed text: the first protocol name
            // gives 0, any other text gives 1.
            String pro = mEtCloudProtocol.getText().toString().trim();
            int pos;
            if (proArray[0].equals(pro)) {
                pos = 0;
            } else {
                pos = 1;
            }
            item.setProtocol(pos);
            // The list changes only in memory here; saveSettings writes it under the key for the
            // current mode.
            mList.add(item);
        }

        // 统计
        Properties prop = new Properties();
        if (isIpConn) {
            if (isDomain) {
                prop.put("classify", "使用域名连接");
            } else {
                prop.put("classify", "使用IP连接");
            }
        } else {
            prop.put("classify", "使用云视通号码连接");
        }
        MTAManager.trackCustomKVEvent(this, "lan_new", prop);

        // 数据传入播放页
        HashMap<String, String> data = new HashMap<String, String>();
        //设置是局域网功能跳转
        data.put("isLanFunction", "true");
        data.put("isIpConn", String.valueOf(isIpConn));
        // IP mode always sends an IP, using the resolved one for domains. In number mode, a device
        // IP found by broadcast replaces the number and overrides isIpConn to true, so the player
        // connects by IP using the port from the broadcast.
        if (isIpConn) {
            if (!isDomain) {
                data.put("mFormNumber", mFormNumber);
            } else {
                data.put("mFormNumber", mIpByDomain);
            }
        } else {
            if (TextUtils.isEmpty(mIpByNumber)) {
                data.put("mFormNumber", mFormNumber);
            } else {
                data.put("mFormNumber", mIpByNumber);
                data.put("isIpConn", String.valueOf(true));
            }
        }
        data.put("mFormPort", String.valueOf(mFormPort));
        data.put("mFormUser", mFormUser);
        data.put("mFormPwd", mFormPwd);
        data.put("mChannelCount", String.valueOf(mChannelCount));
        // In IP mode the player is chosen by the protocol dropdown. In number mode it is chosen by
        // the number format. octProtocol follows the protocol picked in the list or restored from history.
        if (isIpConn) {
            if (octProtocol) {
                PlayBridgeUtil.jumpOctPlayFromGuest(this, data);
            } else {
                PlayBridgeUtil.jumpPlayFromGuest(this, data);
            }
        } else {
            if (RegularUtil.isOctDev(mFormNumber)) {
                PlayBridgeUtil.jumpOctPlayFromGuest(this, data);
            } else {
                PlayBridgeUtil.jumpPlayFromGuest(this, data);
            }
        }
    }

    /**
     * Tag 0 picks a history entry, 1 closes the list, and 2 deletes an entry. The event index
     * points into mList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(LanConnEvent event) {
        switch (event.getEventTag()) {
            case 0:
                // 填充输入框
                LanConnBean item = mList.get(event.getIndex());
                // This setText triggers the number watcher, which resets mChannelCount to -1, so
                // the saved count has to be assigned after it.
                mEtNumber.setText(item.getNumber());
                mEtPort.setText(String.valueOf(item.getPort()));
                mEtUser.setText(item.getUser());
                mEtPwd.setText(item.getPwd());
                mEtCloudProtocol.setText(proArray[item.getProtocol()]);
                octProtocol = item.getProtocol() != 0;
                mChannelCount = item.getCount();
                dismissPopupWindow();
                break;
            case 1:
                // 关闭下拉列表
                dismissPopupWindow();
                break;
            case 2:
                // 删除记录
                LanConnBean delItem = mList.get(event.getIndex());
                // The form is cleared only when the deleted entry is the one currently shown. The
                // field text is upper-cased first, because number entries are stored in upper
                // case.
                String newNumber = mEtNumber.getText().toString().trim().toUpperCase();
                if (TextUtils.equals(newNumber, delItem.getNumber())) {
                    mEtNumber.setText("");
                    mEtPort.setText("");
                    mEtUser.setText("");
                    mEtPwd.setText("");
                    mEtCloudProtocol.setText(proArray[0]);
                    octProtocol = false;
                    mChannelCount = -1;
                }
                // The entry is read before it is removed, because removing it shifts the indexes
                // of later entries.
                mList.remove(event.getIndex());
                mLanAdapter.setList(mList);
                mLanAdapter.notifyDataSetChanged();
                // When the last entry is deleted, the list closes and the arrow is hidden;
                // initDatas hid it the same way for an empty history.
                if (null != mList && mList.size() == 0) {
                    dismissPopupWindow();
                    mDropDown.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the channel count by hand. A valid value is 1 to 64 with no leading zero; it is
     * stored in mChannelCount and passed to jump. Any invalid input shows a warning inside this
     * dialog instead.
     */
    private void showChannelDialog() {
        View channelDialog = LayoutInflater.from(this).inflate(
                R.layout.dialog_channel_count, null);
        final EditText channelCount = (EditText) channelDialog
                .findViewById(R.id.et_channel);
        final TextView warn = (TextView) channelDialog.findViewById(R.id.tv_warn);

        mChannelDialog = new CustomDialog.Builder(this).setTitle(R.string.add_dev_input_channel)
                .setContentView(channelDialog)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Checks run in this order: empty, non-digit, then by length.
                        String count = channelCount.getText().toString().trim();
                        if (TextUtils.isEmpty(count)) {
                            warn.setText(R.string.add_dev_channel_not_empty);
                            warn.setVisibility(View.VISIBLE);
                        } else if (!TextUtils.isDigitsOnly(count)) {
                            warn.setText(R.string.add_dev_channel_digit_only);
                            warn.setVisibility(View.VISIBLE);
                        } else if (count.length() > 2) {
                            // 大于2位数

                            if (count.startsWith("0")) {
                                warn.setText(R.string.add_dev_channel_illegal);
                                warn.setVisibility(View.VISIBLE);
                            } else {
                                warn.setText(R.string.add_dev_channel_count_greater_than_64);
                                warn.setVisibility(View.VISIBLE);
                            }

                        } else if (count.length() == 2) {
                            // 等于2位数

                            if (count.startsWith("0")) {
                                warn.setText(R.string.add_dev_channel_illegal);
                                warn.setVisibility(View.VISIBLE);
                            } else {
                                if (Integer.parseInt(count) < 1) {
                                    warn.setText(R.string.add_dev_channel_count_less_than_1);
                                    warn.setVisibility(View.VISIBLE);
                                } else if (Integer.parseInt(count) > 64) {
                                    warn.setText(R.string.add_dev_channel_count_greater_than_64);
                                    warn.setVisibility(View.VISIBLE);
                                } else {
                                    dialog.dismiss();
                                    mChannelCount = Integer.parseInt(count);
                                    MyLog.v(TAG, "get channel end. count:" + mChannelCount);
                                    jump();
                                }
                            }

                        } else {
                            // 小于等于1位数
                            if (Integer.parseInt(count) < 1) {
                                warn.setText(R.string.add_dev_channel_count_less_than_1);
                                warn.setVisibility(View.VISIBLE);
                            } else {
                                dialog.dismiss();
                                mChannelCount = Integer.parseInt(count);
                                MyLog.v(TAG, "get channel end. count:" + mChannelCount);
                                jump();
                            }
                        }
                    }
                }).create();
        mChannelDialog.setCanceledOnTouchOutside(true);
        mChannelDialog.setCancelable(true);
        if (!mChannelDialog.isShowing()) {
            mChannelDialog.show();
        }
    }

    /**
     * Writes the history under the same key initDatas read for this mode. An empty list is stored
     * as an empty array.
     */
    protected void saveSettings() {
        if (isIpConn) {
            MySharedPreference.putString("LAN_CONN_IP", JSON.toJSONString(mList));
        } else {
            MySharedPreference.putString("LAN_CONN_NUMBER", JSON.toJSONString(mList));
        }
    }

    /**
     * Balances the EventBus registration made in initSettings.
     */
    protected void freeMe() {
        // 解注册EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
        // Queues the callback on the activity's handler, which passes the same arguments on to
        // onHandler.
        handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 168:
                // 局域网广播搜索结果
                JSONObject object = JSON.parseObject(obj.toString());
                MyLog.v(TAG, "object:" + object.toJSONString());
                // timeout为0时，表示搜到一台设备；否则表示搜索结束
                int timeout = object.getIntValue("timeout");
                // A timeout of 0 means one device was found and the search goes on; mChannelCount
                // changes only when the device matches the form. Any other timeout value ends the
                // search.
                if (timeout == 0) {
                    // Builds the device number to compare with the form. For example, gid "a" and
                    // no 361 give "A361".
                    String gidNo = object.getString("gid").toUpperCase() + object.getIntValue("no");
                    String ip = object.getString("ip");
                    int port = object.getIntValue("port");
                    MyLog.v(TAG, "number:" + gidNo);
                    MyLog.v(TAG, "ip:" + ip);
                    MyLog.v(TAG, "port:" + port);
                    if (isIpConn) {
                        // A device matches in IP mode when its IP equals the typed address or the
                        // IP resolved from a domain.
                        if (ip.equalsIgnoreCase(mFormNumber)
                                || ip.equalsIgnoreCase(mIpByDomain)) {
                            MyLog.v(TAG, "get channel count success.");
                            mChannelCount = object.getIntValue("count");
                        }
                    } else {
                        if (gidNo.equalsIgnoreCase(mFormNumber)) {
                            MyLog.v(TAG, "get channel count success.");
                            mChannelCount = object.getIntValue("count");
                            // 通过云视通号，获取到设备IP地址
                            if (!TextUtils.isEmpty(ip) && port != 0) {
                                mIpByNumber = ip;
                                mFormPort = port;
                            }
                        }
                    }

                } else {
                    // 超时
                    dismissDialog();
                    if (mChannelCount != -1) {
                        MyLog.v(TAG, "get channel end. count:" + mChannelCount);
                        jump();
                    } else {
                        MyLog.e(TAG, "get channel by broadcast failed, use dialog.");
                        showChannelDialog();
                    }
                }
                break;
            // Callback 228 is the answer to Jni.octGetDevInfoBySer. The reply is used only when it
            // lists exactly one device whose "uoid_eid" equals the entered number. Any other
            // answer closes the loading dialog and asks for the count by hand. A parse failure
            // leaves the loading dialog as it is.
            case 228:
                MyLog.e(TAG, "CloudSEE_OCT_OCT_GET_DEV_INFO_BY_SERV:what=" + what + ";arg1=" + arg1 + ";arg2=" + arg2 + ";obj=" + obj.toString());
                try {
                    JSONObject jObj = JSONObject.parseObject(obj.toString());
                    JSONArray jsonArray = new JSONArray(jObj.getString("dev_list"));
                    if(jObj.getInteger("dev_num").intValue() == 1 && jsonArray.length() == 1){
                        org.json.JSONObject jsonObject = jsonArray.getJSONObject(0);

                        String eid = jsonObject.getString("uoid_eid");
                        int channelNum =  jsonObject.getInt("channel_num");

                        MyLog.e(TAG, "CloudSEE_OCT_eid=" + eid
                                + ";mFormNumber=" + mFormNumber
                                + ";channelNum=" + channelNum);
                        if(mFormNumber.equalsIgnoreCase(eid)){
                            // Even a matching device needs a positive channel count; otherwise the
                            // count is asked for by hand.
                            if(channelNum > 0){
                                mChannelCount = channelNum;
                                dismissDialog();

                                MyLog.v(TAG, "CloudSEE_OCT_eid=" + eid + "get channel end. count:" + mChannelCount);
                                jump();
                            }else{
                                MyLog.e(TAG, "CloudSEE_OCT_eid=" + eid + ";get channel by broadcast failed, use dialog.");
                                dismissDialog();
                                showChannelDialog();
                            }
                        } else {
                            dismissDialog();
                            showChannelDialog();
                        }
                    } else {
                        dismissDialog();
                        showChannelDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

}
