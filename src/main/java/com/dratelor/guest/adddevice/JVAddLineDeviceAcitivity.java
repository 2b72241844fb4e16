/*
 * Adds a device to the local list from a number, nickname, username and password typed on this
 * screen, after finding out how many channels the device has. The channel count comes from a LAN
 * search result delivered to onHandler, from a native query on a background thread limited by a 5
 * s timeout task, or from the user through a dialog. These paths share mChannelCount and the
 * isTaskFinish flag guarded by mTaskLock. checkChannelCount may block a background task in
 * waitTaskFinish until notifyWaitThread releases it. addDevice then builds default channels,
 * stores the Device through DeviceUtil, posts a ComponentEvent and closes the screen.
 */
package com.dratelor.guest.adddevice;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.guest.R;
import com.dratelor.Jni;
import com.dratelor.base.utils.MyList;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.bean.Channel;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.guest.bean.Device;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.commons.NetWorkUtil;
import com.dratelor.guest.commons.RegularUtil;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.play.tools.PlayUtil;

import org.greenrobot.eventbus.EventBus;

public class JVAddLineDeviceAcitivity extends BaseActivity {

    private final String TAG = "JVAddLineDeviceAcitivity";

    @BindView(R.id.yst_num_edit)
    EditText numEdit;
    @BindView(R.id.yst_nickname_edit)
    EditText nicknameEdit;
    @BindView(R.id.yst_username_edit)
    EditText usernameEdit;
    @BindView(R.id.yst_password_edit)
    EditText pwdEdit;
    @BindView(R.id.add_device_btn)
    Button addBtn;
    @BindView(R.id.tv_warn)
    TextView mWarn;

    /**
     * 通道数
     */
    private int mChannelCount;

    /**
     * Receives one Channel per channel in addDevice, numbered by calcKey, and is then attached to
     * mDevice.
     */
    private MyList<Channel> mChannelList;

    private CustomDialog mChannelDialog;

    private TopBarLayout mTopBarView;

    /**
     * Created in initSettings; a matching LAN search result may set its IP and port before
     * addDevice fills in the rest.
     */
    private Device mDevice;
    /**
     * Read from the "gid" and "from" intent extras; mGuid also feeds the group and YST arguments
     * of the native channel query.
     */
    private String mGuid, mFrom;
    private boolean isBtnEventInExecution;

    @Override
    protected void initSettings() {
        mDevice = new Device();
        mChannelList = new MyList<>();

        mGuid = getIntent().getStringExtra("gid");
        mFrom = getIntent().getStringExtra("from");

        // Group "H" numbers skip probing and use one channel, so checkChannelCount adds them at
        // once. Otherwise Wi-Fi starts a LAN search answered in onHandler, and without Wi-Fi the
        // native query runs instead.
        if (!TextUtils.equals(CommonUtil.getGroup(mGuid), "H")) {
            if (NetWorkUtil.isWifiAvailable()) {
                PlayUtil.searchAllLanDev();
            } else {
                getChannelCountByJni();
            }
        } else {
            mChannelCount = 1;
        }
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_addline_device);

        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1,
                R.string.add_dev, this);

        ButterKnife.bind(this);

        // Prefills the login fields with built-in defaults or with the OEM-configured user and
        // password, depending on the OEM flag.
        if (OEMConsts.BOOLEAN_DEVICE_ADD_DEFALUT) {
            usernameEdit.setText("abc");
            pwdEdit.setText("123");
        } else {
            usernameEdit.setText(OEMConsts.OEM_DEVICE_ADD_USER);
            pwdEdit.setText(OEMConsts.OEM_DEVICE_ADD_PWD);
        }
        addBtn.setOnClickListener(this);
        // A number passed in by intent is shown and locked, so the user cannot validate a
        // different number from the one probed in initSettings.
        if (!TextUtils.isEmpty(mGuid)) {
            numEdit.setEnabled(false);
            numEdit.setText(mGuid);
        }
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {
        mChannelDialog = null;

        // Dropping these references matters because each task's onFinish null-checks the other
        // before cancelling it.
        if (mTimeoutTask != null) {
            mTimeoutTask = null;
        }
        if (mGetChannelCount != null) {
            mGetChannelCount = null;
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.left_btn) {
            finish();
        } else if (vId == R.id.add_device_btn) {
            // 添加设备
            if (isBtnEventInExecution) {
                return;
            }
            isBtnEventInExecution = true;
            checkDeviceInfo();
            isBtnEventInExecution = false;
        }
    }

    /**
     * 超时任务,5s后结束等待并取消获取通道数
     */
    private SimpleTask mTimeoutTask = new SimpleTask() {

        @Override
        public void doInBackground() {

        }

        @Override
        public void onFinish(boolean canceled) {
            // Runs when the 5 s delay expires uncancelled. It releases waiters even if
            // mChannelCount is still 0, which sends checkChannelCount to the manual dialog, and it
            // stops the pending native query.
            if (!canceled) {
                notifyWaitThread();
                if (mGetChannelCount != null) {
                    mGetChannelCount.cancel();
                }
            }
        }
    };

    /**
     * Starts the query and the 5000 ms timeout together. Whichever finishes uncancelled first
     * wakes waiters and cancels the other.
     */
    private void getChannelCountByJni() {
        BackgroundHandler.execute(mGetChannelCount);
        SimpleTask.postDelay(mTimeoutTask, 5000);
    }

    /**
     * Calls Jni.getChannelCount with the group and YST parts of mGuid and 2000 as its last
     * argument. The result is written to mChannelCount, which checkChannelCount and addDevice read
     * later.
     */
    private SimpleTask mGetChannelCount = new SimpleTask() {
        @Override
        public void doInBackground() {
            mChannelCount = Jni.getChannelCount(CommonUtil.getGroup(mGuid),
                    CommonUtil.getYST(mGuid), 2000);
        }

        @Override
        public void onFinish(boolean canceled) {
            if (!canceled) {
                notifyWaitThread();
                if (mTimeoutTask != null) {
                    mTimeoutTask.cancel();
                }
            }
        }
    };

    /**
     * 检查添加设备页录入信息是否合法
     */
    private void checkDeviceInfo() {
        hiddenWarn();

        // Trimming and upper-casing happen before validation, so the pattern check and the
        // duplicate lookup both see the same normalized number.
        String guid = numEdit.getText().toString().trim().toUpperCase();
        if (!checkGuid(guid)) {
            return;
        }

        String username = usernameEdit.getText().toString().trim();
        String password = pwdEdit.getText().toString().trim();
        String nickname = nicknameEdit.getText().toString().trim();

        // The checks run in this order, and only the first failure is shown. A blank nickname is
        // allowed only if checkDevNickName accepts it.
        if (username.isEmpty()) {
            showWarn(R.string.dev_username_empty);
        } else if (!RegularUtil.checkDevNickName(nickname)) {
            showWarn(R.string.device_nickname_format_error);
        } else if (!RegularUtil.checkDeviceUsername(username)) {
            showWarn(R.string.device_user_format_error);
        } else if (!RegularUtil.checkAddDevPwd(password)) {
            showWarn(R.string.device_pass_format_error);
        } else {
            // An empty nickname falls back to the normalized device number.
            if ("".equalsIgnoreCase(nickname)) {
                nickname = guid;
            }
            checkChannelCount(guid, username, password, nickname);
        }
    }

    /**
     * Returns true only for a non-empty number that matches the YST pattern and that no stored
     * device already uses. Otherwise it shows the matching warning and returns false.
     */
    private boolean checkGuid(String guid) {
        if (TextUtils.isEmpty(guid)) {
            showWarn(R.string.add_dev_yst_id_empty);
        } else if (!RegularUtil.checkYSTNum(guid)) {
            showWarn(R.string.add_dev_yst_id_error);
        } else if (DeviceUtil.getDeviceByFullNo(guid) != null) {
            showWarn(R.string.add_dev_conflict);
        } else {
            return true;
        }
        return false;
    }

    private void checkChannelCount(final String guid, final String username,
            final String password, final String nickname) {
        // There are three cases: a known count adds at once; a finished probe with no count asks
        // the user; an unfinished probe shows a progress dialog and waits.
        if (mChannelCount > 0) {
            addDevice(guid, username, password, nickname);
        } else if (isTaskFinish) {
            showChannelDialog(guid, username, password, nickname);
        } else {
            createDialog(R.string.dialog_add, true);
            // The wait happens off the UI thread. onFinish then repeats the count check with
            // whatever the probe or the timeout left.
            BackgroundHandler.execute(new SimpleTask() {

                @Override
                public void doInBackground() {
                    waitTaskFinish();
                }

                @Override
                public void onFinish(boolean canceled) {
                    dismissDialog();
                    if (mChannelCount > 0) {
                        addDevice(guid, username, password, nickname);
                    } else {
                        showChannelDialog(guid, username, password, nickname);
                    }
                }
            });
        }
    }

    private void addDevice(String guid, String username, String password,
            String nickname) {
        mDevice.setGuid(guid);
        mDevice.setUser(username);
        mDevice.setPwd(password);
        mDevice.setNickname(nickname);
        mDevice.setChannel(mChannelCount);

        int nChannel;
        String ch;
        // Appends one channel per counted channel, named number_channelKey. For example, number X
        // with a count of 2 gets two channels named X_ followed by each key calcKey returns.
        for (int i = 0; i < mChannelCount; i++) {
            // 添加默认通道
            nChannel = mChannelList.calcKey();
            Channel channel = new Channel();
            channel.setChannel(nChannel);
            ch = TextUtils.concat(guid, "_", String.valueOf(nChannel))
                    .toString();
            channel.setChannelName(ch);
            mChannelList.add(channel);
        }
        mDevice.setChannelList(mChannelList);
        mDevice.setBindTime(System.currentTimeMillis());
        DeviceUtil.addDevice(mDevice);

        // Notifies EventBus subscribers with code 0, the device number as attachment and the name
        // "JVAddDeviceActivity".
        ComponentEvent event = new ComponentEvent(0);
        event.setAttachment(guid);
        event.setName("JVAddDeviceActivity");
        EventBus.getDefault().post(event);

        finish();
    }

    private void hiddenWarn() {
        mWarn.setVisibility(View.INVISIBLE);
    }

    private void showWarn(int resId) {
        mWarn.setText(resId);
        mWarn.setVisibility(View.VISIBLE);
    }

    private void showChannelDialog(final String guid, final String username,
            final String password, final String nickname) {
        View addDeviceView = LayoutInflater.from(this).inflate(
                R.layout.dialog_channel_count, null);

        final EditText channelCount = (EditText) addDeviceView
                .findViewById(R.id.et_channel);
        final TextView warn = (TextView) addDeviceView
                .findViewById(R.id.tv_warn);
        mChannelDialog = new CustomDialog.Builder(this)
                .setTitle(R.string.add_dev_input_channel)
                .setContentView(addDeviceView)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(R.string.sure,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                    int which) {
                                // Accepts only 1 to 64 with no leading zero. "" and "a1" are
                                // rejected, "012" is illegal and "100" is over 64, "05" is
                                // illegal, "0" is under 1 and "65" is over 64. The length check
                                // also keeps parseInt away from long inputs that could overflow
                                // int.
                                String count = channelCount.getText()
                                        .toString().trim();

                                if (TextUtils.isEmpty(count)) {
                                    warn.setText(R.string.add_dev_channel_not_empty);
                                    warn.setVisibility(View.VISIBLE);
                                } else if (!TextUtils.isDigitsOnly(count)) {
                                    warn.setText(R.string.add_dev_channel_digit_only);
                                    warn.setVisibility(View.VISIBLE);
                                } else if (count.length() > 2) {
                                    if (count.startsWith("0")) {
                                        warn.setText(R.string.add_dev_channel_illegal);
                                        warn.setVisibility(View.VISIBLE);
                                    } else {
                                        warn.setText(R.string.add_dev_channel_count_greater_than_64);
                                        warn.setVisibility(View.VISIBLE);
                                    }
                                } else if (count.length() == 2
                                        && count.startsWith("0")) {
                                    warn.setText(R.string.add_dev_channel_illegal);
                                    warn.setVisibility(View.VISIBLE);
                                } else if (Integer.parseInt(count) < 1) {
                                    warn.setText(R.string.add_dev_channel_count_less_than_1);
                                    warn.setVisibility(View.VISIBLE);
                                } else if (Integer.parseInt(count) > 64) {
                                    warn.setText(R.string.add_dev_channel_count_greater_than_64);
                                    warn.setVisibility(View.VISIBLE);
                                } else {
                                    // Only a valid count closes the dialog; a rejected one leaves
                                    // it open with the warning visible.
                                    dialog.dismiss();
                                    mChannelCount = Integer.parseInt(count);
                                    addDevice(guid, username, password,
                                            nickname);
                                }
                            }
                        }).create();
        // Cancelling, by touching outside or pressing back, just closes the dialog without adding
        // the device.
        mChannelDialog.setCanceledOnTouchOutside(true);
        mChannelDialog.setCancelable(true);
        if (!mChannelDialog.isShowing()) {
            mChannelDialog.show();
        }
    }

    @Override
    public void onHandler(int cmd, int num2, int arg1, Object obj) {
        switch (cmd) {
            // 局域网搜索设备结果
            case 168:
                // A timeout of 0 carries one found device. If gid plus no matches the typed number
                // case-insensitively (gid "A" with no 12 matches "a12"), its count, IP and port
                // are kept. A non-zero timeout ends the search: waiters are released if a count
                // was found, otherwise the native query is tried.
                JSONObject jsonObject = JSON.parseObject(obj.toString());
                int timeout = jsonObject.getIntValue("timeout");
                if (timeout == 0) {
                    String gid = jsonObject.getString("gid");
                    int no = jsonObject.getIntValue("no");
                    String currGuidNo = gid + no;
                    String targetGuidNo = numEdit.getText().toString().trim();
                    if (currGuidNo.equalsIgnoreCase(targetGuidNo)) {
                        mChannelCount = jsonObject.getIntValue("count");
                        mDevice.setIp(jsonObject.getString("ip"));
                        mDevice.setPort(jsonObject.getIntValue("port"));
                    }
                } else {
                    if (mChannelCount > 0) {
                        notifyWaitThread();
                    } else {
                        getChannelCountByJni();
                    }
                }
                break;
        }
    }

    @Override
    public void onNotify(int nCallId, int num2, int arg1, Object obj) {
        // Reposts the native callback on handler, with nCallId as the message code, num2 and arg1
        // as its two ints and obj as its payload.
        handler.sendMessage(handler.obtainMessage(nCallId, num2, arg1, obj));
    }

    /**
     * Set to true only by notifyWaitThread and never reset, so a finished probe stays finished for
     * later clicks.
     */
    private boolean isTaskFinish;

    private final Object mTaskLock = new Object();

    private void notifyWaitThread() {
        synchronized (mTaskLock) {
            isTaskFinish = true;
            mTaskLock.notifyAll();
        }
    }

    /**
     * The loop rechecks the flag after each wake-up. An interrupt is printed and the wait
     * continues, so only notifyWaitThread ends it.
     */
    private void waitTaskFinish() {
        synchronized (mTaskLock) {
            while (!isTaskFinish) {
                try {
                    mTaskLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
