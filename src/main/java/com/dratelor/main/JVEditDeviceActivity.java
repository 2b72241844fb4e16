/*
 * Edits one stored device's nickname, login and direct-IP settings. initSettings reads the device
 * number from the launching intent and looks up its Device. initUi then binds the views and fills
 * them from that Device, so initSettings has to run before initUi. Saving checks the fields and
 * builds a UDevDevConfig. When the is_visitor preference is set, the config is written into the
 * local device list JSON; otherwise it goes through JacJni.editDevice and is copied back into
 * mDevice on success. The channel screen is opened for a result, and a DEVICE_DEL_RESULT_FINISH
 * reply posts a tag-5 DeviceEvent and closes this screen.
 */
package com.dratelor.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.draneto.CloudSee.customer.R;
import com.dratelor.acct.UDevDevConfig;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.CommonUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.RegularUtil;
import com.dratelor.request.JacJni;
import com.dratelor.alarm.ResponseExtendListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class JVEditDeviceActivity extends BaseActivity {
    /**
     * Request code for the channel screen; onActivityResult matches it to decide how to react to
     * that screen's result.
     */
    public final static int OPEN_CHANNEL_REQUEST = 0;
    // 删除后设备返回列表Action
    public static final int DEVICE_DEL_RESULT_FINISH = 1;

    private final String TAG = "JVEditDeviceActivity";
    /**
     * top bar
     */
    private TopBarLayout mTopBarView;

    /**
     * The IP row, the port row and the two short dividers are shown or hidden together by
     * doCheckedChanged.
     */
    @BindView(R.id.tr_ip)
    TableRow mIpTr;
    @BindView(R.id.tr_port)
    TableRow mPortTr;
    @BindView(R.id.divider_short_0)
    View mDividerShort0;
    @BindView(R.id.divider_short_1)
    View mDividerShort1;

    /**
     * 设备id
     */
    @BindView(R.id.et_guid)
    EditText mGuidEt;

    /**
     * 设备昵称
     */
    @BindView(R.id.et_nickname)
    EditText mNickNameEt;

    /**
     * 设备用户名
     */
    @BindView(R.id.et_username)
    EditText mUserEt;

    /**
     * 设备密码
     */
    @BindView(R.id.et_password)
    EditText mPwdEt;

    /**
     * 设备ip连接
     */
    @BindView(R.id.ck_ip_conn)
    CheckBox mIpConnCk;

    /**
     * ip地址
     */
    @BindView(R.id.et_ip)
    EditText mIpEt;

    /**
     * 端口
     */
    @BindView(R.id.et_port)
    EditText mPortEt;

    @BindView(R.id.tv_warn)
    TextView mWarn;

    /**
     * 设备通道管理
     */
    @BindView(R.id.ll_channel_manage)
    LinearLayout m_ll_channel_manage;

    /**
     * Entry point for the remote edit request, used only when the user is not a visitor.
     */
    private JacJni mJni;
    /**
     * 设备guid
     */
    private String mGuid;

    /**
     * Device found by mGuid in initSettings; its values fill the form, and a successful remote
     * save updates it in place.
     */
    private Device mDevice;

    /**
     * 默认通用端口
     */
    private int mDefaultPort;

    /**
     * 是否需要打开设备详情
     */
    private boolean isOpenDeviceInfo;

    @Override
    protected void initSettings() {
        mJni = JacJni.getInstance();
        // The "guid" extra holds the device's full number, the same key passed on when opening the
        // channel screen.
        mGuid = getIntent().getStringExtra("guid");
        mDevice = DeviceUtil.getDeviceByFullNo(mGuid);
        // 获取是否需要打开设备详情开关，默认是关闭
        isOpenDeviceInfo = MySharedPreference.getBoolean("JV_DEVICE_INFO", false);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_device_edit);
        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, R.string.dev_edit, this);

        // Binding must come after setContentView so the annotated views exist, and before
        // setDefaultValue, which writes into them.
        ButterKnife.bind(this);

        setDefaultValue();

    }

    /**
     * 设置界面默认值
     */
    private void setDefaultValue() {
        mGuidEt.setText(mDevice.getGuid());
        mNickNameEt.setText(mDevice.getNickname());
        mUserEt.setText(mDevice.getUser());
        mPwdEt.setText(mDevice.getPwd());
        // An empty stored IP shows a placeholder address; it is only saved if IP connection is
        // checked.
        mIpEt.setText(TextUtils.isEmpty(mDevice.getIp())?"10.10.0.1":mDevice.getIp());
        // A stored port of 0 means none is set, so a default is chosen by device kind: an isOctDev
        // number gives 18320, any other gives 9101, and a stored 8000 is kept as 8000.
        // mDefaultPort is reused on save when the port field is empty, and after a remote save
        // that turns IP connection off.
        if (mDevice.getPort() == 0) {
            if (RegularUtil.isOctDev(mGuid)) {
                mDefaultPort = 18320;
            } else {
                mDefaultPort = 9101;
            }
        } else {
            mDefaultPort = mDevice.getPort();
        }
        mPortEt.setText(String.valueOf(mDefaultPort));
        boolean isLinked = false;
        // Any nonzero link mode counts as IP connection.
        if (mDevice.getLinkMode() == 0) {
            isLinked = false;
        } else {
            isLinked = true;
        }
        // If this changes the checkbox state, the bound listener runs doCheckedChanged and toggles
        // the IP and port rows; if the state is unchanged, the rows keep their layout visibility.
        mIpConnCk.setChecked(isLinked);

        // 修改通道管理
        m_ll_channel_manage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Handles the top bar's back button and the channel row, whose listener setDefaultValue
        // registers; content_lyt opens an info dialog only while the JV_DEVICE_INFO preference is
        // on.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.ll_channel_manage:
                intent = new Intent(JVEditDeviceActivity.this, JVChannelActivity.class);
                intent.putExtra("guid", mGuid);
                startActivityForResult(intent, OPEN_CHANNEL_REQUEST);
                break;
            case R.id.content_lyt: // 单击打开设备硬件信息，需要配合开关 JV_DEVICE_INFO
                if (isOpenDeviceInfo) {
                    // The dialog's field set is chosen by device kind; isOctDev devices get the V2
                    // fields.
                    if (!RegularUtil.isOctDev(mGuid)) {
                        doDeviceDetail();
                    } else {
                        doDeviceDetailV2();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Wired to the save button by the view binding.
     */
    @OnClick(R.id.btn_save)
    public void doClick() {
        doEditSave();
    }

    @OnCheckedChanged(R.id.ck_ip_conn)
    public void doCheckedChanged(boolean isChecked) {
        if (isChecked) {
            mIpTr.setVisibility(View.VISIBLE);
            mPortTr.setVisibility(View.VISIBLE);
            mDividerShort0.setVisibility(View.VISIBLE);
            mDividerShort1.setVisibility(View.VISIBLE);
        } else {
            mIpTr.setVisibility(View.GONE);
            mPortTr.setVisibility(View.GONE);
            mDividerShort0.setVisibility(View.GONE);
            mDividerShort1.setVisibility(View.GONE);
        }
    }

    private void doEditSave() {

        // Clears any earlier warning so that only this attempt's first failure is shown.
        hiddenWarn();
        String username = mUserEt.getText().toString().trim();
        final String devpass = mPwdEt.getText().toString().trim();
        String nickname = mNickNameEt.getText().toString().trim();
        String deviceIp = mIpEt.getText().toString().trim();
        String devicePort = mPortEt.getText().toString().trim();
        // linkmode is 1 for IP connection and 0 otherwise; it decides whether IP and port are
        // checked and whether the IP is saved.
        final int linkmode;
        if (mIpConnCk.isChecked()) {
            linkmode = 1;
        } else {
            linkmode = 0;
        }

        // Checks run in order and stop at the first failure, showing one warning: empty user, bad
        // nickname, bad user, then bad password.
        if (username.isEmpty()) {
            showWarn(R.string.dev_username_empty);
            return;
        } else if (!RegularUtil.checkDevNickName(nickname)) {
            showWarn(R.string.device_nickname_format_error);
            return;
        } else if (!RegularUtil.checkDeviceUsername(username)) {
            showWarn(R.string.device_user_format_error);
            return;
        } else if (!RegularUtil.checkAddDevPwd(devpass)) {
            showWarn(R.string.device_pass_format_error);
            return;
        }

        // linkmode == 1，判断ip地址
        if (linkmode == 1) {
            // IP and port are validated only in IP mode.
            if (TextUtils.isEmpty(deviceIp) || !CommonUtil.isIP(deviceIp)) {
                showWarn(R.string.dev_edit_error_ip_illegal);
                return;
            }
            if (!RegularUtil.checkPortNum(devicePort)) {
                showWarn(R.string.dev_edit_error_port_illegal);
                return;
            }
        }

        // A blank nickname falls back to the device number.
        if (TextUtils.isEmpty(nickname)) {
            nickname = mGuid;
        }
        final UDevDevConfig config = new UDevDevConfig();
        config.nickname = nickname;
        config.user = username;
        config.pwd = devpass;
        // An empty port field falls back to mDefaultPort; for example, a non-isOctDev device with
        // no stored port saves 9101.
        config.port = TextUtils.isEmpty(devicePort) ? mDefaultPort : Integer
                .parseInt(devicePort);
        config.linkMode = linkmode;

        // The IP is kept only in IP mode; otherwise an empty string clears it.
        if (linkmode == 1) {
            config.ip = deviceIp;
        } else {
            config.ip = "";
        }

        // Visitors edit the local device list directly instead of sending a request.
        if (MySharedPreference.getBoolean("is_visitor", false)) {
            createDialog(R.string.dialog_saveing, false);
            ArrayList<Device> deviceList = (ArrayList) DeviceUtil.getDeviceList();
            // The device is located by index in DeviceUtil's list; a negative index means it is
            // not there, and the save reports failure.
            int deviceIndex = DeviceUtil.getIndexByDevFullNo(mGuid);
            if (deviceIndex < 0) {
                dismissDialog();
                ToastUtil.show(JVEditDeviceActivity.this, R.string.fail);
            } else {
                deviceList.get(deviceIndex).setNickname(config.nickname);
                deviceList.get(deviceIndex).setUser(config.user);
                deviceList.get(deviceIndex).setPwd(config.pwd);
                deviceList.get(deviceIndex).setIp(config.ip);
                deviceList.get(deviceIndex).setPort(config.port);
                deviceList.get(deviceIndex).setLinkMode(config.linkMode);
                deviceList.get(deviceIndex).setTcpMode(config.tcpMode);
                // The whole list is serialized again with fastjson and stored back through
                // setDeviceListJson.
                DeviceUtil.setDeviceListJson(JSON.toJSONString(deviceList));
                dismissDialog();
                ToastUtil.show(JVEditDeviceActivity.this, R.string.dev_save_success);
            }
        } else {
            // The listener shows the saving dialog on start and closes it on success or on error.
            mJni.editDevice(mGuid, config, new ResponseExtendListener() {

                @Override
                public void onStart() {
                    createDialog(R.string.dialog_saveing, false);
                }

                @Override
                public String processOriginData(String originData,
                                                boolean isLocalData) {
                    // Returns the response text unchanged.
                    return originData;
                }

                @Override
                public void onSuccess(String data, boolean isLocaleData) {
                    // On success the in-memory mDevice is brought in line with the saved config.
                    mDevice.setNickname(config.nickname);
                    mDevice.setUser(config.user);
                    mDevice.setPwd(config.pwd);
                    // Turning IP mode off clears the IP, resets the port to mDefaultPort and
                    // empties the IP field.
                    if (config.linkMode == 0) {
                        mDevice.setIp("");
                        mDevice.setPort(mDefaultPort);
                        mIpEt.setText("");
                    } else {
                        mDevice.setIp(config.ip);
                        mDevice.setPort(config.port);
                    }

                    mDevice.setLinkMode(config.linkMode);
                    mDevice.setTcpMode(config.tcpMode);

                    dismissDialog();
                    ToastUtil.show(JVEditDeviceActivity.this, R.string.dev_save_success);
                }

                @Override
                public void onError(int errorCode, String message) {
                    dismissDialog();
                    // The failure toast shows the message text passed to onError.
                    ToastUtil.show(JVEditDeviceActivity.this, message);
                }
            });
        }
    }

    /**
     * INVISIBLE keeps the warning's space in the layout, so the form does not shift when it
     * appears.
     */
    private void hiddenWarn() {
        mWarn.setVisibility(View.INVISIBLE);
    }

    private void showWarn(int resID) {
        mWarn.setText(resID);
        mWarn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OPEN_CHANNEL_REQUEST: {
                switch (resultCode) {
                    case DEVICE_DEL_RESULT_FINISH:
                        DeviceEvent deviceEvent = new DeviceEvent();
                        deviceEvent.setEventTag(5);
                        EventBus.getDefault().post(deviceEvent);
                        finish();
                        break;
                    default:
                        break;
                }
            }
            break;
        }
    }

    /**
     * Builds a numbered, one-field-per-line summary of the device's hardware values and shows it
     * in a dialog.
     */
    private void doDeviceDetail() {
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("[1]:type:" + mDevice.getType() + "\n");
        sBuffer.append("[2]:wifi:" + mDevice.getWifi() + "\n");
        sBuffer.append("[3]:cloudVer:" + mDevice.getCloudVer() + "\n");
        sBuffer.append("[4]:productString:"
                + mDevice.getProductString() + "\n");
        sBuffer.append("[5]:product:" + mDevice.getProduct() + "\n");
        sBuffer.append("[6]:softVer:" + mDevice.getSoftVer() + "\n");
        sBuffer.append("[7]:bindTime:" + mDevice.devConfig.bindTime + "\n");
        showDialogWithMsg(sBuffer.toString());
    }

    /**
     * Same as doDeviceDetail, but with the field set used for isOctDev devices.
     */
    private void doDeviceDetailV2() {
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("[1]:dev_type:" + mDevice.getDevType() + "\n");
        sBuffer.append("[2]:dev_sub_type:" + mDevice.getDevSubType() + "\n");
        sBuffer.append("[3]:sub_stream_num:" + mDevice.getSubStreamNum() + "\n");
        sBuffer.append("[4]:bindTime:" + mDevice.devConfig.bindTime + "\n");
        showDialogWithMsg(sBuffer.toString());
    }

    /**
     * Inflates the info layout, sets its message and shows a dialog that closes only through its
     * cancel button, because back-press and outside touches are disabled.
     */
    private void showDialogWithMsg(String msg) {
        View view = null;
        LayoutInflater inflater = LayoutInflater.from(this);
        view = inflater.inflate(R.layout.dialog_secret_info, null);
        TextView message = view.findViewById(R.id.tv_message);
        message.setText(msg);
        CustomDialog dialog = new CustomDialog.Builder(this)
                .setContentView(view)
                .setNegativeButton(R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                            }
                        }).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    protected void saveSettings() {
        // 刷新deviceList
        DeviceUtil.updateDeviceListJson();

        if (MySharedPreference.getBoolean("is_visitor")) {
            DeviceEvent deviceEvent = new DeviceEvent(5);
            EventBus.getDefault().post(deviceEvent);
        }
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
}
