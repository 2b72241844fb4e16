/*
 * Builds the device settings menu and opens the chosen sub-screen with the connection details
 * received through the launching intent. initSettings reads the intent and builds one DevConfig
 * per title, and initUi binds them to the list and posts either a connect request (what 102) or a
 * capability query (what 101) to the handler. When not opened from the play screen, this screen
 * connects by itself: a what-161 reply sets isConnected and unhides entries, and a what-162 reply
 * posts the capability query. Capability replies arrive as what-0xE1 JSON; the hardware-info reply
 * chains into the image-ability query, and each reply shows or hides list entries in place.
 */
package com.dratelor.play2.devsettings;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.devsettings.DevConfig;
import com.dratelor.play.devsettings.DevSettingsAdapter;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.tools.PlayUtil;
import com.dratelor.play2.tools.RegularUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class JVDevSettingsMainActivity extends DevSettingsBaseActivity implements AdapterView.OnItemClickListener {
	public static final String TAG = "devSettingsMainActivity";
    private ListView mOptions;

    private DevSettingsAdapter mAdapter;

    private int[] mImgIDs;
    private String[] mTag;
    private String[] mTitle;
    private Class[] mNextActivity;

    private ArrayList<DevConfig> mConfigs;

    /**
     * Connection window index used for every command sent and for the disconnect; initSettings
     * copies the same intent value into the inherited mIndex.
     */
    protected int lastClickIndex;

    protected String streamData;
    /**
     * Read from the intent and handed on to each sub-screen unchanged.
     */
    private int deviceIndex, type, product, cloudVersion;
    private String softVersion;

    private TopBarLayout topBarLayout;
    //是否是混合云设备
    public static boolean isMixed = true;
    //是否是家用版本
    public static boolean isHomeUse = true;
    private String devFullNo;

    private boolean isFromJVPlayActivity = false;//是否从JVPlayActivity页面跳转过来，false是云视连接页面进来的

    /**
     * Only read or written on the path where this screen opens its own connection.
     */
    private boolean isConnecting = false;
    private boolean isConnected = false;
    /**
     * Set just before finishing, so that any what-161 reply arriving afterwards is ignored.
     */
    private boolean backPressed = false;

    public static final int WHAT_MANAGE_TIMEOUT = 0x68; // 链接超时
    private boolean isSupportVoiceCustom = false;//是否支持语音定制，true-支持，false-不支持（默认）
    private boolean bMISup = false;//是否支持云台配置，true-支持，false-不支持（默认）
    private boolean bSTSup = false;//是否支持ST智能模式，true-支持，false-不支持（默认）

    private boolean isIpc = false;//默认NVR
    private boolean isVisitor = false;
    private String dev_user;
    private String dev_pwd;
    private Device device;

    @Override
    protected void initSettings() {
        // A missing extra defaults to true, so the screen then behaves as if it were opened from
        // the play screen.
        isFromJVPlayActivity = getIntent().getBooleanExtra("isJVPlayActivity", true);
        devFullNo = getIntent().getStringExtra("devFullNo");
        if (!isFromJVPlayActivity) {//从云视连接页面点击进来的
            // The device list is loaded before the lookup by devFullNo; if no device matches, the
            // screen shows a failure and finishes without reading the other extras.
            AppBridgeUtil.getDeviceList(this);
            device = AppBridgeUtil.getDeviceByGuid(devFullNo);
            if (device == null) {//设备不存在
                ToastUtil.show(this, R.string.connect_failed);
                finish();
                return;
            }
        } else {
            isIpc = getIntent().getBooleanExtra("isIPC", false);
        }
        mIndex = lastClickIndex = getIntent().getIntExtra("connectIndex", 0);
        deviceIndex = getIntent().getIntExtra("deviceIndex", 0);
        streamData = getIntent().getStringExtra("streamData");
        type = getIntent().getIntExtra("type", 0);
        product = getIntent().getIntExtra("product", 0);
        softVersion = getIntent().getStringExtra("softVersion");
        cloudVersion = getIntent().getIntExtra("cloudVersion", 0);
        isMixed = getIntent().getBooleanExtra("isMixed", true);
        isHomeUse = getIntent().getBooleanExtra("isHomeUse", true);
        isSupportVoiceCustom = getIntent().getBooleanExtra("isSupportVoiceCustom", false);
        // Defaults to true when the extra is absent, unlike the other flags.
        isVisitor = getIntent().getBooleanExtra("isVisitor", true);
        dev_user = getIntent().getStringExtra("dev_user");
        dev_pwd = getIntent().getStringExtra("dev_pwd");
        // On the self-connect path the stored device credentials override the intent extras;
        // device is non-null here because the null case returned above.
        if (!isFromJVPlayActivity) {
            dev_user = device.getUser();
            dev_pwd = device.getPwd();
        }

        MyLog.e(TAG, " connectIndex = " + lastClickIndex + " streamData = " + streamData);
        // Tag order must match mNextActivity and the title resource: the entries at indices 1, 3,
        // 4, 5 and 6 are addressed by number below, and clicks are mapped back by tag.
        mTag = new String[]{"main_alarm", "custom_voice", "main_zone", "main_system",
                "main_sdcard", "main_version", "main_other", "main_remote_set"};
        mTitle = getResources().getStringArray(R.array.array_devset_main_oct);

        mNextActivity = new Class[]{JVDevSettingsAlarmActivity.class, JVDevSettingsVoiceCustomizedActivity.class, JVDevSettingsZoneActivity.class, JVDevSettingsSystemActivity.class, JVDevSettingsStorageActivity.class,
                JVDevSettingsVersionActivity.class, JVDevSettingsOthersActivity.class, JVRemoteSettingActivity.class};
        mConfigs = new ArrayList<DevConfig>();

        // The title resource must have no more than eight entries, since mTag is indexed with the
        // same i.
        for (int i = 0; i < mTitle.length; i++) {
            DevConfig devConfig = new DevConfig();
            devConfig.setTag(mTag[i]);
            devConfig.setTitlePara(mTitle[i]);
            devConfig.setItemType(2);
            devConfig.setEnable(true);
            if (i == 1 && !isSupportVoiceCustom) {
                devConfig.setHide(true);//默认不支持语音定制，隐藏语音定制选项
            }
            // The storage entry starts disabled, and nothing in this class enables it again, so
            // onItemClick ignores clicks on it.
            if (i == 4) {
                devConfig.setEnable(false);
            }
            // Every entry is hidden until a connect reply arrives. From the play screen, an NVR
            // shows only entries 3 and 5, which also overrides the voice rule; an IPC keeps the
            // voice entry hidden unless it is supported.
            if (!isFromJVPlayActivity) {
                devConfig.setHide(true);//从云视连接页面点击进来的，默认先隐藏其他选项，待连接成功后再显示
            } else {
                if (isIpc) {//IP设备
                    //都显示
                } else {//NVR
                    //只显示版本信息和基本设置
                    if (i == 3 || i == 5) {
                        devConfig.setHide(false);
                    } else {
                        devConfig.setHide(true);
                    }
                }
            }
            mConfigs.add(devConfig);
        }
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_devsettings_main);

        mOptions = (ListView) findViewById(R.id.devsettings_main_listview);

        mAdapter = new DevSettingsAdapter(this, mConfigs);

        topBarLayout = getTopBarView();
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, getString(R.string.devset_main_title), this);
        }

        mOptions.setAdapter(mAdapter);
        mOptions.setOnItemClickListener(this);

        if (!isFromJVPlayActivity) {
            createDialog(R.string.connecting1, true);
            // Both delays run on the handler, so the work starts after the list has been laid out.
            handler.sendEmptyMessageDelayed(102, 300);//第一次进来触发连接
        } else {
            handler.sendEmptyMessageDelayed(101, 150);//请求设备基本信息，其中包括是否支持语音定制
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
        // The window is only opened by this screen on the self-connect path, so it is only closed
        // here on that path.
        if (!isFromJVPlayActivity) {
            PlayUtil.disConnectWindow(lastClickIndex);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            // With no connection in progress or made, the screen just finishes without showing the
            // exiting dialog.
            if (!isFromJVPlayActivity) {
                backPressed = true;
                if (isConnected || isConnecting) {
                    createDialog(R.string.dialog_exiting, true);
                    PlayUtil.disConnectWindow(lastClickIndex);
                }
            }
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position counts adapter rows, which need not match mConfigs indices, so the clicked
        // entry is mapped back by its tag.
        int realPosition = getRealPosition(mAdapter.getItem(position));
        //如果是没进过JVPlayActivity页面进来的，这里需要判断连接状态
        if (!isFromJVPlayActivity) {
            if (isConnecting) {//连接中
                ToastUtil.show(this, R.string.wait_connect);
                return;
            }
            if (!isConnected) {//未连接
                // If the device is offline, checkDeviceConnectState also starts a reconnect, and
                // the click is dropped with a toast.
                if (!checkDeviceConnectState()) {
                    ToastUtil.show(this, R.string.alarm_connect_failed);
                    return;
                }
            }
        }
        // The alarm screen is blocked whenever the guest module is active, whatever the connection
        // state.
        if (mNextActivity[realPosition] == JVDevSettingsAlarmActivity.class && PlaySettings.getInstance().isFromGuestModule()) {
            ToastUtil.show(this, R.string.guest_not_support_func);
        } else {
            if (mConfigs.get(realPosition).isEnable()) {
                Intent intent = new Intent();
                intent.setClass(this, mNextActivity[realPosition]);
                intent.putExtra("name", mTitle[realPosition]);
                intent.putExtra("streamData", streamData);
                intent.putExtra("connectIndex", lastClickIndex);
                intent.putExtra("deviceIndex", deviceIndex);
                intent.putExtra("devFullNo", devFullNo);
                intent.putExtra("type", type);
                intent.putExtra("product", product);
                intent.putExtra("softVersion", softVersion);
                intent.putExtra("cloudVersion", cloudVersion);
                intent.putExtra("isVisitor", isVisitor);
                intent.putExtra("dev_user", dev_user);
                intent.putExtra("dev_pwd", dev_pwd);
                intent.putExtra("bMISup", bMISup);
                intent.putExtra("bSTSup", bSTSup);
                // Tells the sub-screen not to connect again, because the connection at
                // connectIndex is reused.
                intent.putExtra("isNeedConnect", false);
                startActivityForResult(intent, 1002);
            }
        }
    }

    /**
     * Linear search by tag. It returns -1 on no match, and callers index arrays with the result,
     * so the tag must be one of mConfigs.
     */
    private int getRealPosition(DevConfig devConfig) {
        for (int i = 0; i < mConfigs.size(); i++) {
            if (devConfig.getTag().equals(mConfigs.get(i).getTag())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
        switch (what) {
            case 100:
                getImageAbilityInfo();
                break;
            case 101:
                getDevBasicInfo();
                break;
            case 102:
                startConnect();
                break;
            case WHAT_MANAGE_TIMEOUT://设置超时
                dismissDialog();
                ToastUtil.show(this, getString(R.string.connfailed_timeout));//连接失败
                break;
            // Connection-state reply: arg2 == 1 means connected; other values select the failure
            // message.
            case 161:
                if (!isFromJVPlayActivity) {
                    if (backPressed) {
                        return;
                    }
                    isConnecting = false;
                    // 连接状态
                    if (backPressed && arg2 == 6) {
                        dismissDialog();
                        finish();
                        return;
                    }
                    isConnected = (arg2 == 1);
                    if(isConnected){
                        try {
                            if (obj != null && !"".equalsIgnoreCase(obj.toString())) {
                                // The payload's msg field holds a second JSON string. A dev_type
                                // of 3 or 4 marks an IPC; a parse error or any other type leaves
                                // isIpc as it was.
                                JSONObject allObj = new JSONObject(obj.toString());
                                String msg = allObj.optString("msg");
                                if(!TextUtils.isEmpty(msg)){
                                    JSONObject msgObj = new JSONObject(msg);
                                    int nDevType = msgObj.optInt("dev_type");
                                    if (nDevType == 3 || nDevType == 4) {
                                        //云视通IPC（3）、WDR IPC（4）
                                        isIpc = true;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(isIpc){
                            for (int i = 0; i < mConfigs.size(); i++) {
                                mConfigs.get(i).setHide(false);//显示所有选项
                            }
                            mAdapter.notifyDataSetChanged(mConfigs);
                        }else {
                            // For an NVR only entries 3 and 5 are unhidden; the rest stay hidden
                            // from initSettings.
                            for (int i = 0; i < mConfigs.size(); i++) {
                                if(i == 3 || i == 5){
                                    mConfigs.get(i).setHide(false);//nvr只显示版本信息和基本设置
                                }
                            }
                            mAdapter.notifyDataSetChanged(mConfigs);
                        }
                        dismissDialog();
                    } else {
                        // Each failure closes the screen. Codes 4, 25, 50, 42 and 23 have their
                        // own messages; any other code from 1 to 51 shows the generic message with
                        // the code appended, e.g. 7 gives "…:7".
                        if (arg2 == 4) {
                            dismissDialog();
                            ToastUtil.show(this, R.string.connect_failed1);
                            finish();
                        } else if (arg2 == 25) {
                            dismissDialog();
                            ToastUtil.show(this, R.string.connfailed_auth);
                            finish();
                        } else if (50 == arg2) {
                            dismissDialog();
                            ToastUtil.show(this, R.string.out_of_time);
                            finish();
                        } else if (arg2 == 42) {
                            dismissDialog();
                            ToastUtil.show(this, R.string.connect_failed_error22);
                            finish();
                        } else if (arg2 == 23) {
                            dismissDialog();
                            ToastUtil.show(this, R.string.connect_failed_error17);
                            finish();
                        } else if (arg2 > 0 && arg2 < 52) {
                            dismissDialog();
                            ToastUtil.show(this, getString(R.string.connect_failed1) + ":" + arg2);
                            finish();
                        } else {
                            dismissDialog();
                            ToastUtil.show(this, getString(R.string.connect_failed1) + ":" + arg2);
                            notifyWaitThread();
                            finish();
                        }
                    }
                }
                break;
            // Only on the self-connect path does this reply post the capability query.
            case 162:
                if (!isFromJVPlayActivity) {
                    handler.sendEmptyMessageDelayed(101, 150);
                }
                break;
            default:
                break;
            // Capability replies are told apart by their method field; a failure in either parser
            // is caught there, and the outer catch covers bad JSON.
            case 0xE1:
                try {
                    if (obj != null && !"".equalsIgnoreCase(obj.toString())) {
                        JSONObject allObj = new JSONObject(obj.toString());
                        if ("dev_get_hwinfo".equals(allObj.getString("method"))) {//语音定制能力查询
                            try {
                                parseDevBasicInfo(allObj.getString("result"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("image_get_ability".equals(allObj.getString("method"))) {//图像信息
                            try {
                                parseImageAbilityInfo(allObj.getString("result"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyLog.e(TAG, "what=" + what + ";arg1 =" + arg1 + "arg2 = " + arg2 + "obj = " + obj);
                break;
        }
    }

    /**
     * 请求设备基本信息--语音定制是否支持
     */
    private void getDevBasicInfo() {
        String cmdMsg = "dev_get_hwinfo";
        // The digest is taken over user, command name and password concatenated in that order;
        // both capability requests sign the same way.
        String encryptData = dev_user + cmdMsg + dev_pwd;
        String digest = RegularUtil.hashKeyForDisk(encryptData);
        // The request JSON is built by string concatenation for channel 0, with dev_user inserted
        // into the name field as it is.
        String invoke_sr_params = "{\"method\":\"dev_get_hwinfo\",\"param\":{\"channelid\":0},\"user\":{\"digest\":\"" + digest + "\",\"name\":\"" + dev_user + "\"}}";
        PlayUtil.octSendString(lastClickIndex, invoke_sr_params);
    }

    /**
     * 请求设备基本信息--MISup云台配置信息
     */
    private void getImageAbilityInfo() {
        String cmdMsg = "image_get_ability";
        String encryptData = dev_user + cmdMsg + dev_pwd;
        String digest = RegularUtil.hashKeyForDisk(encryptData);
        String invoke_sr_params = "{\"method\":\"image_get_ability\",\"param\":{\"channelid\":0},\"user\":{\"digest\":\"" + digest + "\",\"name\":\"" + dev_user + "\"}}";
        PlayUtil.octSendString(lastClickIndex, invoke_sr_params);
    }

    /**
     * An empty result only dismisses the dialog and ends the chain, so the image-ability query is
     * not sent.
     */
    private void parseDevBasicInfo(String result_hwinfo) {
        if (TextUtils.isEmpty(result_hwinfo)) {
            dismissDialog();
        } else {
            com.alibaba.fastjson.JSONObject resultObject_hwinfo = com.alibaba.fastjson.JSONObject.parseObject(result_hwinfo.toString());
            if (resultObject_hwinfo.containsKey("bVoiceRecordSupport")) {
                isSupportVoiceCustom = resultObject_hwinfo.getBoolean("bVoiceRecordSupport");//true-支持，false-不支持
            } else {
                isSupportVoiceCustom = false;//默认无语音定制
            }
            // Shows the voice-customisation entry only when the device reports support; a missing
            // key counts as unsupported.
            mConfigs.get(1).setHide(isSupportVoiceCustom ? false : true);
            mAdapter.notifyDataSetChanged(mConfigs);
            // The image-ability query is sent only after the hardware info has been parsed, so the
            // two replies come back one after the other.
            handler.sendEmptyMessage(100);//继续请求图像信息，然后判断是否有云台配置
        }
    }

    private void parseImageAbilityInfo(String result_imgInfo) {
        if (TextUtils.isEmpty(result_imgInfo)) {
            dismissDialog();
        } else {
            com.alibaba.fastjson.JSONObject resultObject_imgInfo = com.alibaba.fastjson.JSONObject.parseObject(result_imgInfo.toString());
            if (resultObject_imgInfo.containsKey("bMISup")) {
                bMISup = resultObject_imgInfo.getBoolean("bMISup");//true-支持，false-不支持
            } else {
                bMISup = false;//默认无云台配置
            }
            if (resultObject_imgInfo.containsKey("bSTSup")) {
                bSTSup = resultObject_imgInfo.getBoolean("bSTSup");//true-支持，false-不支持
            } else {
                bSTSup = false;//默认无ST智能模式
            }
            // The entry at index 6 is shown and enabled when either flag is set, e.g. bMISup true
            // and bSTSup false shows it.
            mConfigs.get(6).setHide((bMISup || bSTSup) ? false : true);
            mConfigs.get(6).setEnable((bMISup || bSTSup) ? true : false);
            mAdapter.notifyDataSetChanged(mConfigs);
        }
    }

    // 连接
    private void startConnect() {
        // isConnecting is set on the background thread just before connectDevice is called; the
        // result comes back later as a what-161 message.
        SimpleTask simpleTask = new SimpleTask() {
            @Override
            public void doInBackground() {
                isConnecting = true;
                PlayUtil.connectDevice(0, 1, device);
            }

            @Override
            public void onFinish(boolean isCancelled) {
            }
        };
        BackgroundHandler.execute(simpleTask);
    }

    // 使用静态变量计数锁来监听唤醒
    private static boolean sInitialized = false;

    /**
     * Blocks the calling thread until notifyWaitThread has run at least once, then returns the
     * current flag.
     */
    public boolean getEnableConnect() {
        requireInitialization();
        return isConnected;
    }

    /**
     * Same wait, then clears isConnecting and keeps isConnected as it is.
     */
    public boolean _getEnableConnect() {
        requireInitialization();
        resetConnectState(isConnected);
        return isConnected;
    }

    private static void requireInitialization() {
        synchronized (JVDevSettingsMainActivity.class) {
            // The loop re-checks the flag after each wake-up; an interrupt is only logged, and the
            // thread goes back to waiting.
            while (!sInitialized) {
                try {
                    JVDevSettingsMainActivity.class.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 使用静态变量计数锁来监听唤醒
    private void notifyWaitThread() {
        synchronized (JVDevSettingsMainActivity.class) {
            // The flag is set while holding the class lock, so every waiter that wakes sees it
            // before leaving its loop.
            JVDevSettingsMainActivity.sInitialized = true;
            JVDevSettingsMainActivity.class.notifyAll();
        }
    }

    /**
     * Always ends the connecting state; connectState becomes the new isConnected.
     */
    public void resetConnectState(boolean connectState) {
        isConnecting = false;
        isConnected = connectState;
    }

    /*
   * 检测设备是否在线状态 结果：true 在线； false 不在线
   */
    private boolean checkDeviceConnectState() {
        // The result reflects the state before any reconnect started below.
        boolean result = getEnableConnect();
        MyLog.v(TAG, "device first connect result:" + result);
        if (!result) { // 设备不在线
            // This runs on the UI thread, which also delivers the 161 replies, so it must not wait
            // for them. The reconnect runs in the background; isConnecting makes further clicks
            // show the wait message until a reply sets isConnected.
            isConnecting = true;
            startConnect(); // 链接
        }
        return result;
    }
}
