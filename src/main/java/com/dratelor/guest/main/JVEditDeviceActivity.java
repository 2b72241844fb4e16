/*
 * Edit screen for one saved device, chosen by the guid extra. Its form is filled from the Device,
 * checked by doEditSave and written back to it through setters, while saveSettings writes the
 * device list. A checkbox switches direct IP connection, which shows or hides the IP and port rows
 * and decides whether they are validated and stored. The top bar opens the channel screen for
 * result. A delete result from it removes the device, posts an EventBus event and closes this
 * screen. A tap on the title can show a dialog of read-only device details when a preference
 * allows it.
 */
package com.dratelor.guest.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.Device;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.CommonUtil;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.guest.commons.RegularUtil;

import org.greenrobot.eventbus.EventBus;

public class JVEditDeviceActivity extends BaseActivity {
    private static final String TAG = JVEditDeviceActivity.class.getSimpleName();

    /**
     * Request code for the channel screen; onActivityResult acts only on results for this code.
     */
    public static final int OPEN_CHANNEL_REQUEST = 0;
    /**
     * Result code from the channel screen that asks for this device to be deleted.
     */
    public static final int DEVICE_DEL_RESULT_FINISH = 1;
    private TopBarLayout mTopBarView;

    @BindView(R.id.et_guid)
    EditText mGuidEt;

    @BindView(R.id.et_nickname)
    EditText mNickNameEt;

    @BindView(R.id.et_username)
    EditText mUserEt;

    @BindView(R.id.et_password)
    EditText mPwdEt;

    @BindView(R.id.ck_ip_conn)
    CheckBox mIpConnCk;
    @BindView(R.id.tr_ip)
    TableRow mIpTr;
    @BindView(R.id.tr_port)
    TableRow mPortTr;

    @BindView(R.id.et_ip)
    EditText mIpEt;
    @BindView(R.id.et_port)
    EditText mPortEt;

    @BindView(R.id.divider_short_0)
    View mDividerShort0;
    @BindView(R.id.divider_short_1)
    View mDividerShort1;

    @BindView(R.id.tv_warn)
    TextView mWarn;

    private Device mDevice;
    private String mGuid;

    /**
     * Read from the JV_DEVICE_INFO preference, false by default; when true, a tap on the title
     * content opens the device detail dialog.
     */
    private boolean isOpenDeviceInfo;

    @Override
    protected void initSettings() {
        mGuid = getIntent().getStringExtra("guid");
        // initUi and setDefaultValue read mDevice directly, so the guid extra must name a device
        // that DeviceUtil can find.
        mDevice = DeviceUtil.getDeviceByFullNo(mGuid);
        isOpenDeviceInfo = MySharedPreference.getBoolean("JV_DEVICE_INFO", false);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_device_edit);
        mTopBarView = getTopBarView();
        // The title shows the nickname, or the guid when the nickname is null or empty.
        String dev = "";
        if (TextUtils.isEmpty(mDevice.getNickname())) {
            dev = mDevice.getGuid();
        } else {
            dev = mDevice.getNickname();
        }
        mTopBarView.setTopBar(R.drawable.selector_back_icon, R.drawable.selector_channel_manage_icon, dev, this);
        // Binding must follow setContentView so the views exist; setDefaultValue then fills the
        // bound fields.
        ButterKnife.bind(this);
        setDefaultValue();
    }

    @Override
    protected void saveSettings() {
        // doEditSave changes the Device only through its setters and does not write the list
        // itself; this call does.
        DeviceUtil.updateDeviceListJson();
    }

    @Override
    protected void freeMe() {

    }

    /**
     * 设置默认值
     */
    private void setDefaultValue() {
        mGuidEt.setText(mDevice.getGuid());
        mNickNameEt.setText(mDevice.getNickname());
        mUserEt.setText(mDevice.getUser());
        mPwdEt.setText(mDevice.getPwd());
        mIpEt.setText(TextUtils.isEmpty(mDevice.getIp()) ? "" : mDevice.getIp());
        // A stored port of 0 counts as unset and is shown as 9101, the same default doEditSave
        // stores when direct link is off.
        int port = mDevice.getPort() == 0 ? 9101 : mDevice.getPort();
        mPortEt.setText(String.valueOf(port));

        // Any non-zero link mode checks the box, for example mode 1 gives checked. setChecked
        // notifies doCheckedChanged only when the state changes, so for mode 0 the IP rows keep
        // the visibility the layout gives them.
        boolean isChecked = mDevice.getLinkMode() == 0 ? false : true;
        mIpConnCk.setChecked(isChecked);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            // Opens the channel screen for this guid; a delete made there comes back through
            // onActivityResult.
            case R.id.right_btn:
                Intent intent = new Intent(this, JVChannelActivity.class);
                intent.putExtra("guid", mGuid);
                startActivityForResult(intent, OPEN_CHANNEL_REQUEST);
                break;
            case R.id.content_lyt:
                if (isOpenDeviceInfo) {
                    doDeviceDetail();
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_save)
    public void doClick() {
        doEditSave();
    }

    @OnCheckedChanged(R.id.ck_ip_conn)
    public void doCheckedChanged(boolean isChecked) {
        // The IP and port rows and their two dividers are visible only while direct IP connection
        // is checked.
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

    /**
     * 保存
     */
    private void doEditSave() {
        // The old warning is hidden first. The first failing check then shows its message and
        // stops, in this order: empty user, nickname format, user format, password, and then IP
        // and port only when direct link is on.
        hiddenWarn();
        String user = mUserEt.getText().toString().trim();
        String pwd = mPwdEt.getText().toString().trim();
        String nickname = mNickNameEt.getText().toString().trim();
        String ip = mIpEt.getText().toString().trim();
        String portStr = mPortEt.getText().toString().trim();
        int linkMode = mIpConnCk.isChecked() ? 1 : 0;

        if (user.isEmpty()) {
            showWarn(R.string.dev_username_empty);
        } else {
            if (!RegularUtil.checkDevNickName(nickname)) {
                showWarn(R.string.device_nickname_format_error);
            } else {
                if (!RegularUtil.checkDeviceUsername(user)) {
                    showWarn(R.string.device_user_format_error);
                } else {
                    if (!RegularUtil.checkAddDevPwd(pwd)) {
                        showWarn(R.string.device_pass_format_error);
                    } else {
                        if (linkMode == 1) {
                            // IP and port are validated only in direct-link mode; with the box
                            // off, anything typed there is ignored and not stored.
                            if (TextUtils.isEmpty(ip) || !CommonUtil.isIP(ip)) {
                                showWarn(R.string.dev_edit_error_ip_illegal);
                                return;
                            }
                            boolean isLegal = RegularUtil.checkPortNum(portStr);
                            if (!isLegal) {
                                showWarn(R.string.dev_edit_error_port_illegal);
                                return;
                            }
                        }
                        // An empty nickname is stored as the guid extra, which matches the title
                        // fallback in initUi.
                        nickname = !TextUtils.isEmpty(nickname) ? nickname : mGuid;

                        mDevice.setNickname(nickname);
                        mDevice.setUser(user);
                        mDevice.setPwd(pwd);
                        // With direct link off, the device is reset to an empty IP and port 9101.
                        // Otherwise an empty port field that passed checkPortNum is also stored as
                        // 9101, for example a set IP with a blank port stores 9101.
                        if (linkMode == 0) {
                            mDevice.setIp("");
                            mDevice.setPort(9101);
                        } else {
                            mDevice.setIp(ip);
                            int port = TextUtils.isEmpty(portStr) ? 9101 : Integer.parseInt(portStr);
                            mDevice.setPort(port);
                        }
                        mDevice.setLinkMode(linkMode);

                        // The toast shows only after every setter has run; nothing is saved when a
                        // check fails.
                        ToastUtil.show(this, R.string.dev_save_success);
                    }
                }
            }
        }
    }

    private void hiddenWarn() {
        // INVISIBLE rather than GONE keeps the warning's space, so the form does not shift when a
        // message appears.
        mWarn.setVisibility(View.INVISIBLE);
    }

    private void showWarn(final int resId) {
        mWarn.setText(resId);
        mWarn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the delete result from the channel screen is acted on; any other request or result
        // code is ignored.
        switch (requestCode) {
            case OPEN_CHANNEL_REQUEST:
                switch (resultCode) {
                    case DEVICE_DEL_RESULT_FINISH:
                        // Removes the device, tells subscribers through EventBus with tag 5, then
                        // closes, since this screen's device no longer exists.
                        DeviceUtil.removeDevice(mGuid);
                        DeviceEvent event = new DeviceEvent();
                        // event tag 5: device removed
                        event.setEventTag(5);
                        EventBus.getDefault().post(event);
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void onNotify(int sourceID, int ctrlID, int param, Object object) {

    }

    @Override
    public void onHandler(int paramInt, int paramInt1, int paramInt2, Object paramObject) {

    }

    private void doDeviceDetail() {
        // Builds seven numbered lines of device properties. Each value is joined in by string
        // concatenation, so a null value prints as null.
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("[1]:type:" + mDevice.getType() + "\n");
        sBuffer.append("[2]:wifi:" + mDevice.getWifi() + "\n");
        sBuffer.append("[3]:cloudVer:" + mDevice.getCloudVer() + "\n");
        sBuffer.append("[4]:productString:" + mDevice.getProductString() + "\n");
        sBuffer.append("[5]:product:" + mDevice.getProduct() + "\n");
        sBuffer.append("[6]:softVer:" + mDevice.getSoftVer() + "\n");
        sBuffer.append("[7]:bindTime:" + mDevice.getBindTime() + "\n");

        showDialogWithMsg(sBuffer.toString());
    }

    private void showDialogWithMsg(String msg) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog_secret_info, null);
        TextView message = (TextView) dialogView.findViewById(R.id.tv_message);
        message.setText(msg);

        CustomDialog dialog = new CustomDialog.Builder(this)
                .setContentView(dialogView)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        // The dialog closes only through its cancel button, not by back or by a touch outside it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
