/*
 * Moves devices saved in visitor mode into a signed-in account. A tap on the move button first
 * logs in with the form's credentials when needed and caches the user's data. It then requests the
 * account's device list while a background task parses the local guest list. The task waits on a
 * class-level flag until that list arrives, drops devices the account already has, and adds the
 * rest in one request. Channels are then added one device at a time from a stack. A channel
 * failure deletes every device added in this run, and full success clears guest data and opens the
 * main screen.
 */
package com.dratelor.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.UDevAddDev;
import com.dratelor.acct.UDevAddDevResult;
import com.dratelor.acct.UDevDevChannel;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.bean.Device;
import com.dratelor.bean.User;
import com.dratelor.commons.AccountUtils;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.OldDataConvertUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.commons.UserUtil;
import com.dratelor.main.JVMainActivity;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseListener;
import com.dratelor.request.cache.CacheManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:游客数据移动页面
 */

public class JVGuestDataMoveActivity extends BaseActivity {

    private final String TAG = "JVGuestDataMoveActivity";

    private TopBarLayout mTopBarView;

    @BindView(R.id.et_username) EditText mUserName;
    @BindView(R.id.et_password) EditText mPassword;
    @BindView(R.id.tv_warn) TextView mWarn;

    /**
     * Credentials from the "user" and "pwd" intent extras; they are only used to prefill the form
     * fields in initUi.
     */
    private String mUserFromReg;
    private String mPwdFromReg;

    /**
     * Guids the server reported as added that still need their channels; addChannels pops one per
     * request, so it empties as the run proceeds.
     */
    private Stack<String> mHasAddDeviceStack;
    /**
     * Snapshot of every added guid, taken before popping starts, so delDevices can still remove
     * all devices added in this run after the stack has emptied.
     */
    private String[] mHasAddDeviceArray;

    /**
     * Set only by the getDeviceList callbacks; once true, doClick skips reloading the list.
     */
    private boolean isLoadDeviceListSuccess;

    /**
     * The account's devices from the server; stays null until a getDeviceList success, and becomes
     * an empty list when parsing yields null.
     */
    private List<Device> mDeviceList;

    /**
     * Channels per device, keyed by the guid actually sent (the replacement one when the saved
     * number failed validation), so addChannels can look them up by guid.
     */
    private Map<String, UDevDevChannel[]> mDevChannelMap;

    /**
     * Numbers already handed out by createRandomDevNum, so two invalid devices in this activity
     * never get the same replacement guid.
     */
    private List<Integer> mRandomNumList;

    private JacJni mJni;

    /**
     * Static, so every instance shares it; set to false when a device-list request starts, and set
     * to true with notifyAll under the class monitor once that request answers either way.
     */
    private static boolean sInitializedData = false;

    @Override
    protected void initSettings() {
        mUserFromReg = getIntent().getStringExtra("user");
        mPwdFromReg = getIntent().getStringExtra("pwd");

        mJni = JacJni.getInstance();

        mDevChannelMap = new HashMap<>();
        mHasAddDeviceStack = new Stack<>();

        mRandomNumList = new ArrayList<>();
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_guest_data_move);
        ButterKnife.bind(this);

        mTopBarView = getTopBarView();
        // The top bar takes this activity as its listener, so its back button arrives in onClick
        // as left_btn.
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.guest_login, this);

        mUserName.setText(mUserFromReg);
        mPassword.setText(mPwdFromReg);
    }

    @Override
    protected void saveSettings() {
    }

    @Override
    protected void freeMe() {
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            doBack();
        }
    }

    @Override
    public void onBackPressed() {
        // System back takes the same path as the top bar's back button, including the logout.
        doBack();
    }

    @OnClick(R.id.btn_move)
    public void doClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_move) {
            // Cleared so a new attempt does not carry guids left over from a previous one.
            mHasAddDeviceStack.clear();
            // When not logged in, the form is validated and logged in first, and that path reaches
            // doGuestDataMove through getUserInfo4Cache.
            if (!mJni.isLogin()) {
                doCheckForm();
            } else {
                createDialog(R.string.guest_data_moving, false);
                // The list request is asynchronous; doGuestDataMove waits for it in
                // requireInitialization, so both can start together. After an earlier successful
                // load, the flag is still true and the old list is reused.
                if (!isLoadDeviceListSuccess) {
                    getDeviceList();
                }
                doGuestDataMove();
            }
        }
    }

    private void doBack() {
        // Logs out any session first, then brings the existing guest screen forward with
        // REORDER_TO_FRONT rather than stacking a new one, and closes this page.
        if (mJni.isLogin()) {
            mJni.doQuickLogout();
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(this, JVGuestActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Blocks the calling thread until sInitializedData is true, which is why doGuestDataMove calls
     * it from its background task. The loop re-checks the flag after each wake-up, and an
     * interrupt is swallowed, so waiting simply resumes.
     */
    private static void requireInitialization() {
        synchronized (JVGuestDataMoveActivity.class) {
            while (!sInitializedData) {
                try {
                    JVGuestDataMoveActivity.class.wait();
                } catch (InterruptedException ie) {

                }
            }
        }
    }

    private void doCheckForm() {
        hiddenWarn();

        String userName = mUserName.getText().toString().trim();

        String originPwd = mPassword.getText().toString();
        String pwd = originPwd.trim();

        // Checks run in order and only the first failure is shown. The empty check uses the raw
        // password, so a blank field and an all-space one get different messages. For example, "
        // ab  " passes both checks, trims to "ab" of length 2, and gets the under-6 warning.
        if (TextUtils.isEmpty(userName)) {
            showWarn(R.string.login_error_name_not_empty);
        } else if (TextUtils.isEmpty(originPwd)) {
            showWarn(R.string.login_error_pwd_not_empty);
        } else if (TextUtils.isEmpty(pwd)) {
            showWarn(R.string.login_error_pwd_illegal);
        } else if (pwd.length() < 6) {
            showWarn(R.string.login_find_find_pwd);
        } else {
            // The login uses the trimmed password.
            doLogin(userName, pwd);
        }
    }

    private void hiddenWarn() {
        mWarn.setVisibility(View.GONE);
    }

    private void showWarn(int strResId) {
        mWarn.setText(strResId);
        mWarn.setVisibility(View.VISIBLE);
    }

    /**
     * 登录
     */
    private void doLogin(final String userName, final String pwd) {
        MyLog.v(TAG, "login start.");
        createDialog(R.string.guest_data_moving, false);
        // The dialog opened here stays up through the whole chain and is dismissed by the later
        // error or finish paths.
        mJni.doLogin(userName, pwd, "", true, new ResponseListener() {
            @Override
            public void onSuccess(String bodyString, boolean isCache) {
                MyLog.v(TAG, "login success.");
                getUserInfo4Cache(userName, pwd);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                MyLog.e(TAG, "login failed, code:" + errorCode + ", msg:" + errorMsg);
                dismissDialog();
                ToastUtil.show(JVGuestDataMoveActivity.this, errorMsg);
            }
        });
    }

    /**
     * 获取并缓存用户信息
     */
    private void getUserInfo4Cache(final String userName, final String pwd) {
        MyLog.v(TAG, "getUserInfo4Cache start.");
        JacJni.getInstance().getProperty(15, "getUserInfo4Cache", new ResponseListener() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                MyLog.v(TAG, "get user data success.");

                // The raw body is stored before AccountUtils.init runs, and that init runs before
                // getNewUserId is read below.
                MySharedPreference.putString("all_account", result);
                AccountUtils.getInstance().init();

                User user = new User();
                user.setUserName(userName);
                user.setUserPwd(pwd);
                user.setLastLogin(1);
                // A mobile-format name is saved as a phone user, an email-format name as an
                // email user.
                if (CommonUtil.isMobileFormatLegal(userName)) {
                    user.setUserType(2);
                    user.setUserPhone(userName);
                } else if (CommonUtil.isEmailFormatLegal(userName)) {
                    user.setUserType(1);
                    user.setUserEmail(userName);
                }
                // A name matching neither format reaches here with no type, phone or email set.
                UserUtil.addUser(user);

                String lastLoginUser = MySharedPreference.getString("UserName");
                if (!TextUtils.equals(userName, lastLoginUser)) {
                    MySharedPreference.putString("UserName", userName);
                }

                String lastLoginUserId = MySharedPreference.getString("LAST_LOGIN_USER_ID");
                // 本次登录的account
                if (!TextUtils.equals(AccountUtils.getInstance().getNewUserId(), lastLoginUserId)) {
                    MySharedPreference.putString("LAST_LOGIN_USER_ID",
                            AccountUtils.getInstance().getNewUserId());
                    // When the account differs from the last one, the memory cache is dropped and
                    // the disk cache is switched to this account.
                    CacheManager.getInstance().deleteMemoryCache();
                    CacheManager.getInstance().toggleAccountDiskCache();
                }

                // The list is loaded only if none was fetched yet; otherwise the earlier list and
                // flag are reused.
                if (mDeviceList == null) {
                    getDeviceList();
                }

                doGuestDataMove();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissDialog();
                MyLog.e(TAG, "get user data failed, code:" + errorCode + ", msg:" + errorMsg);
                ToastUtil.show(JVGuestDataMoveActivity.this, errorMsg);
                // Login had already succeeded, so a failure here logs out again before the user
                // retries.
                JacJni.getInstance().doQuickLogout();
            }
        });
    }

    private void getDeviceList() {
        MyLog.v(TAG, "get account's device list start.");
        // Cleared before the request, so a waiting move task blocks until this response rather
        // than an earlier one.
        sInitializedData = false;
        mJni.getDeviceList(false, -1, new ResponseListener() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                MyLog.v(TAG, "get account's device list success.");
                isLoadDeviceListSuccess = true;

                mDeviceList = JSON.parseArray(result, Device.class);
                if (mDeviceList == null) {
                    mDeviceList = new ArrayList<>();
                }

                // Wakes the background task blocked in requireInitialization.
                synchronized (JVGuestDataMoveActivity.class) {
                    sInitializedData = true;
                    JVGuestDataMoveActivity.class.notifyAll();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                MyLog.e(TAG, "get account's device list failed, code:" + errorCode + ", msg:" +
                        errorMsg);
                isLoadDeviceListSuccess = false;
                dismissDialog();
                ToastUtil.show(JVGuestDataMoveActivity.this, errorMsg);
                // The flag is set on failure too, so the waiting task does not block forever. When
                // no list was loaded before, mDeviceList is still null, and the task ends at the
                // (3) branch without adding anything.
                synchronized (JVGuestDataMoveActivity.class) {
                    sInitializedData = true;
                    JVGuestDataMoveActivity.class.notifyAll();
                }
            }
        });
    }

    /**
     * This runs off the UI thread because requireInitialization blocks. The guest list is read
     * from the "LOCAL_DEVICE_LIST" preference, where visitor mode keeps its devices, and is taken
     * in DeviceUtil.listToString's form. Entries with an empty "fullNo" are skipped. Entries with
     * no channels are logged and skipped.
     */
    private void doGuestDataMove() {
        BackgroundHandler.execute(new Runnable() {
            @Override
            public void run() {
                MyLog.v(TAG, "###guest data move start###");
                String jsonStr = MySharedPreference.getString("LOCAL_DEVICE_LIST");
                MyLog.v(TAG, "guest json content length:" + (jsonStr == null ? 0 : jsonStr.length()));
                JSONArray dataArray = JSON.parseArray(DeviceUtil.listToString((ArrayList<Device>) JSON.parseArray(jsonStr, Device.class)));
                // A null parse result gives length 0, which ends in the empty-data warning below.
                int length = dataArray == null ? 0 : dataArray.size();
                List<UDevAddDev> dataList = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    JSONObject deviceJson = dataArray.getJSONObject(i);
                    String guid = deviceJson.getString("fullNo");
                    if (!TextUtils.isEmpty(guid)) {
                        boolean flag = RegularUtil.checkYSTNum(guid);
                        if (!flag) { // 非法的设备号换成随机生成的号
                            guid = createRandomDevNum();
                        }
                        // The channel list is read as text and parsed again as its own array.
                        JSONArray channelArray = JSON.parseArray(deviceJson.getString
                                ("channelList"));
                        if (channelArray != null && channelArray.size() != 0) {
                            UDevAddDev dev = new UDevAddDev();
                            dev.szGuid = guid;
                            dev.szUser = deviceJson.getString("user");
                            dev.szPwd = deviceJson.getString("pwd");
                            dev.szDnick = deviceJson.getString("nickName");
                            // The count is left at 0; channels are sent separately by addChannels
                            // once the device exists.
                            dev.nChSum = 0;
                            dataList.add(dev);

                            int channelCount = channelArray.size();
                            UDevDevChannel[] channels = new UDevDevChannel[channelCount];
                            for (int j = 0; j < channelCount; j++) {
                                JSONObject channelJson = channelArray.getJSONObject(j);
                                UDevDevChannel channel = new UDevDevChannel();
                                channel.chnNo = channelJson.getIntValue("channel");
                                channel.chnName = channelJson.getString("channelName");
                                channels[j] = channel;
                            }
                            // Stored even for a device that later turns out to exist already; only
                            // guids in the add result are looked up.
                            mDevChannelMap.put(guid, channels);
                        } else {
                            MyLog.e(TAG, guid + " channel is null or 0.");
                        }
                    }
                }
                int devLength = dataList.size();
                if (devLength == 0) {
                    MyLog.e(TAG, "all devices illegal.");
                    handleException(R.string.guest_error_data_isempty);
                } else {
                    // The account list is needed only from here on, so the wait comes after the
                    // local parsing.
                    requireInitialization();
                    if (mDeviceList != null) {
                        MyLog.v(TAG, "check device whether already exists start.");
                        List<UDevAddDev> lastDataList = new ArrayList<>();
                        int deviceListCount = mDeviceList.size();
                        for (int i = 0; i < devLength; i++) {
                            UDevAddDev localDevice = dataList.get(i);
                            if (deviceListCount > 0) {
                                boolean isExist = false;
                                for (int j = 0; j < deviceListCount; j++) {
                                    Device device = mDeviceList.get(j);
                                    // Example: local guids [A1, A2] checked against the account's
                                    // [A2] leave only A1 in lastDataList. An empty account list
                                    // keeps every local device.
                                    if (device.getGuid().equals(localDevice.szGuid)) {
                                        MyLog.e(TAG, device.getGuid() + " already exists.");
                                        isExist = true;
                                        break;
                                    }
                                }
                                if (!isExist) {
                                    lastDataList.add(localDevice);
                                }
                            } else {
                                lastDataList.add(localDevice);
                            }
                        }
                        MyLog.v(TAG, "check device whether already exists end.");
                        int lastCount = lastDataList.size();
                        UDevAddDev[] devices = new UDevAddDev[lastCount];
                        for (int i = 0; i < lastCount; i++) {
                            devices[i] = lastDataList.get(i);
                        }
                        if (lastCount > 0) {
                            MyLog.v(TAG, "add devices start. count:" + devices.length);
                            addDevices(devices);
                        } else {
                            // Nothing new to add counts as a successful move, so jump still clears
                            // the guest data.
                            MyLog.v(TAG, "guest all devices has exists.");
                            MyLog.v(TAG, "###guest data move end (ok)###");
                            dismissDialog();
                            jump();
                        }
                    } else {
                        // The device list failed to load, and its error callback has already
                        // dismissed the dialog and shown the message.
                        MyLog.v(TAG, "###guest data move end (3)###");
                    }
                }
            }
        });
    }

    /**
     * 创建随机设备GUID
     */
    private String createRandomDevNum() {
        // Math.random() lies in [0, 1), so the value lies in [10000, 99999]. For example, 0.5
        // gives (4.5 + 1) * 10000 = 55000 and the guid "AA55000".
        int randomNum = ((int) ((Math.random() * 9 + 1) * 10000));
        while (mRandomNumList.contains(randomNum)) {
            randomNum = ((int) ((Math.random() * 9 + 1) * 10000));
        }
        mRandomNumList.add(randomNum);
        return "AA" + randomNum;
    }

    private void addDevices(UDevAddDev[] devices) {
        mJni.addGuestDevices(devices, new ResponseListener() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                MyLog.v(TAG, "add devices finish.");
                List<UDevAddDevResult> addResultList = JSON.parseArray(result, UDevAddDevResult
                        .class);
                // Each entry carries a guid and a result code, and doCheckResult reads them.
                doCheckResult(addResultList);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                dismissDialog();
                MyLog.e(TAG, "add devices error:" + "[" + errorCode + "]" + errorMsg);
                ToastUtil.show(JVGuestDataMoveActivity.this, errorMsg);
            }
        });
    }

    private void doCheckResult(List<UDevAddDevResult> resultList) {
        int count = resultList.size();
        MyLog.v(TAG, "\u2193add device result start\u2193");
        for (int i = 0; i < count; i++) {
            UDevAddDevResult result = resultList.get(i);
            MyLog.v(TAG, "guid:" + result.guid + ", result:" + result.result);
            // Only code 0 counts as added; other devices get no channels and are not rolled back.
            if (result.result == 0) {
                mHasAddDeviceStack.push(result.guid);
            }
        }
        MyLog.v(TAG, "\u2191add device result end\u2191");
        int hasAddDeviceCount = mHasAddDeviceStack.size();
        // If nothing was added, the run ends with a warning and no channel requests are made.
        if (hasAddDeviceCount == 0) {
            MyLog.e(TAG, "no device add success.");
            handleException(R.string.guest_error_add_devices_failed);
        } else {
            mHasAddDeviceArray = new String[hasAddDeviceCount];
            int i = 0;
            // Stack iterates bottom to top, so the array holds guids in push order, while the
            // later pops go in reverse.
            for (String guid: mHasAddDeviceStack) {
                mHasAddDeviceArray[i++] = guid;
            }
            addChannels();
        }
    }

    private void addChannels() {
        // Precondition: the stack is not empty; doCheckResult and handleResult check its size
        // before calling here.
        final String guid = mHasAddDeviceStack.pop();
        UDevDevChannel[] channels = mDevChannelMap.get(guid);
        mJni.addChannels(guid, channels, new ResponseListener() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                MyLog.v(TAG, guid + " add channels success.");
                handleResult();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                MyLog.e(TAG, guid + " add channels error:" + "[" + errorCode + "]" + errorMsg);
                ToastUtil.show(JVGuestDataMoveActivity.this, errorMsg);
                // A channel failure rolls back every device added in this run, including ones
                // whose channels already succeeded, using the snapshot array. The guids left on
                // the stack are not processed.
                delDevices();
            }
        });
    }

    private void delDevices() {
        // Both outcomes only log and dismiss the dialog. Guest data is kept because jump is never
        // reached, so the move can be tried again.
        mJni.delDevices(mHasAddDeviceArray, new ResponseListener() {
            @Override
            public void onSuccess(String result, boolean isCache) {
                MyLog.v(TAG, "del has add devices success.");
                MyLog.v(TAG, "###guest data move end (1)###");
                dismissDialog();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                MyLog.e(TAG, "del has add devices error:" + "[" + errorCode + "]" + errorMsg);
                MyLog.v(TAG, "###guest data move end (2)###");
                dismissDialog();
            }
        });
    }

    private void handleResult() {
        // Chains one addChannels request per added device, each started from the previous one's
        // success callback. For example, three added guids give three sequential requests and then
        // jump.
        int count = mHasAddDeviceStack.size();
        if (count > 0) {
            addChannels();
        } else {
            MyLog.v(TAG, "###guest data move end (ok)###");
            dismissDialog();
            jump();
        }
    }

    private void handleException(int strResId) {
        // Used only for runs that added nothing, and the guest data stays in place.
        MyLog.v(TAG, "###guest data move end (0)###");
        dismissDialog();
        ToastUtil.show(this, strResId);
    }

    private void jump() {
        ToastUtil.show(this, R.string.guest_data_move_success);
        // Guest data is removed only here, after every added device got its channels or when
        // nothing was new.
        OldDataConvertUtil.removeGuestData();
        ComponentEvent event = new ComponentEvent(0);
        event.setName("JVLoginGuideActivity#JVGuestActivity");
        EventBus.getDefault().post(event);
        Intent intent = new Intent();
        intent.setClass(this, JVMainActivity.class);
        intent.putExtra("isFromGuest", true);
        startActivity(intent);
        finish();
    }
}
