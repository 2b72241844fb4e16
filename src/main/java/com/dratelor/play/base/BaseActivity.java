/*
 * Provides a shared base for the play screens. onCreate reads the screen size, calls the subclass
 * hooks initSettings and then initUi, and tints the status bar. onPause calls saveSettings, and
 * onDestroy closes dialogs before freeMe. On create and on resume the activity registers itself
 * with PlayLibCallback as the current notifier, and messages posted to its handler are forwarded
 * to onHandler. It also owns an alarm dialog toggled from outside and two credential dialogs, and
 * it builds the payload that Jni sends to reset a device password. mUser and mPwd are written by
 * the credential dialogs and read later by saveEdit.
 */
package com.dratelor.play.base;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.draneto.CloudSee.play.R;
import com.dratelor.Jni;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.StatusBarUtil;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.play.bean.Device;
import com.dratelor.play.modularization.AppBridgeUtil;
import com.dratelor.play.tools.RegularUtil;
import com.dratelor.play.view.AlarmDialog;
import com.tencent.stat.StatService;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Subclasses supply saveSettings, initSettings, initUi and freeMe, which run in a fixed order:
 * initSettings then initUi during onCreate, saveSettings on every pause, and freeMe on destroy
 * after the dialogs here are closed.
 */
public abstract class BaseActivity extends RootActivity implements IHandlerNotify, IHandlerLikeNotify, View.OnClickListener {

    /**
     * Pixel size of the default display, filled in onCreate before initUi so subclasses can use it
     * while building views; both stay zero until then.
     */
    public int mScreenWidth;
    public int mScreenHeight;
    protected CustomDialog mAccountModifyDialog;
    /**
     * Overwritten from the dialog fields every time Save is pressed, even when validation then
     * fails; saveEdit passes the latest values on.
     */
    private String mUser;
    private String mPwd;
    private AlarmDialog mAlarmDialog;

    /**
     * Created with the activity, so messages can be posted to it from the first moment; it only
     * forwards messages while the activity is still reachable.
     */
    protected MyHandler handler = new MyHandler(this);
    /**
     * Connection index of the latest password reset request, kept so saveEdit can hand it to
     * modifyDeviceUserPwd.
     */
    private int mConnectIndex;
    /**
     * Receiver of handler messages; it points at this activity, so a subclass overriding onHandler
     * gets every message.
     */
    private IHandlerNotify handlerNotify = this;

    /**
     * 权限拒绝回调
     */
    @Override
    public void onWorksWhenPermissionsDenied(String strings, List<String> list) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Registers again on resume, so callbacks reach the foreground activity even after another
        // activity registered itself in between.
        PlayLibCallback.getInstance().setCurrentNotifyer(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Runs on every pause, including the pause that comes before destroy, so settings are
        // saved before freeMe.
        saveSettings();
    }

    /**
     * 保存配置参数时调用此方法
     */
    protected abstract void saveSettings();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature has to be requested before a content view exists, which is why this
        // comes before initSettings and initUi.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        PlayLibCallback.getInstance().setCurrentNotifyer(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;                                                              //屏幕宽度
        mScreenHeight = dm.heightPixels;                                                            //屏幕高度
        // 读取配置参数
        initSettings();
        // 初始化控件
        initUi();

        // 改变状态栏显示的文字颜色
        if (isConfigStatusBarTint()) {
            changeStatusBarTextColor();
        }
    }

    /**
     * 设置状态栏字体颜色
     */
    private void changeStatusBarTextColor() {
        // >android 5.0才支持这个方法
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            // The light-status-bar flag asks for dark icons on the white bar, and
            // LAYOUT_FULLSCREEN lets the content draw under the status bar.
            StatusBarUtil.setStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 默认修改状态栏字体颜色，可根据具体需求在子类重写此方法返回
     *
     * @return
     */
    protected boolean isConfigStatusBarTint() {
        // Returning false from a subclass leaves the status bar as the theme sets it.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are closed before freeMe and before the window goes away, so no dialog
        // outlives the activity.
        dismissDialog();
        destroyAlertDialog();
        freeMe();
        super.onDestroy();
    }

    /**
     * 初始化配置数据
     */
    protected abstract void initSettings();

    /**
     * 初始化控件
     */
    protected abstract void initUi();

    /**
     * 释放资源时调用此方法
     */
    protected abstract void freeMe();

    /**
     * 弹窗
     *
     * @param msg
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void createAlertDialog(String msg) {
        // Showing a dialog on a finishing or destroyed activity fails for lack of a valid window
        // token, so the pop is skipped in both cases.
        if (isFinishing()) {
            return;
        }
        // isDestroyed exists only from API 17, so older versions rely on the isFinishing check
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) {
                return;
            }
        }
        // A new dialog is built on each call and replaces the field; toggleAlarmDialog only gets
        // here when no alarm dialog is showing.
        this.mAlarmDialog = new AlarmDialog(this);
        this.mAlarmDialog.pop(msg);
    }

    /**
     * 消除一个activity里面只有一个alert dialog
     */
    private void destroyAlertDialog() {
        if (this.mAlarmDialog != null) {
            if (this.mAlarmDialog.isShowing()) {
                this.mAlarmDialog.dismiss();
            }
            // Clearing the field makes the next toggle with status true build a fresh dialog
            // instead of updating a dismissed one.
            this.mAlarmDialog = null;
        }
    }

    @Override
    protected void jumpWebPage(HashMap<String, String> params) {
        AppBridgeUtil.jumpWebPage(this, params);
    }

    @Override
    protected void toggleAlarmDialog(boolean status, String msg) {
        // With status true and a dialog showing, only its text changes, so repeated alarms reuse
        // one dialog. With status true and none showing, a new one pops. Status false dismisses
        // and clears it.
        if (status) {
            if (mAlarmDialog != null && mAlarmDialog.isShowing()) {
                mAlarmDialog.updateMsg(msg);
            } else {
                createAlertDialog(msg);
            }
        } else {
            destroyAlertDialog();
        }
    }

    @Override
    public void handleCombatKick() {
        AppBridgeUtil.handleCombatKick(this);
    }

    /**
     * 全屏
     */
    public void fullScreen(boolean enable) {
        // The fullscreen and no-limits flags are set or cleared together, so fullScreen(false)
        // undoes exactly what fullScreen(true) added.
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 判断SD卡是否可用
     *
     * @param minSize
     * @param alert
     * @return
     */
    public boolean hasSDCard(final int minSize, boolean alert) {
        boolean canSave = true;

        // Returns false with a toast when storage is not mounted. When it is mounted but the free
        // size from SuperFileUtils is below minSize, it also returns false: with minSize 100 and
        // 50 free, the result is false. The toasts appear only when alert is true.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (alert) {
                ToastUtil.show(this, R.string.sdcard_out_memery);
            }
            canSave = false;
        } else if (SuperFileUtils.getSDFreeSize() < minSize) {
            if (alert) {
                ToastUtil.show(this, R.string.sdcard_notenough);
            }
            canSave = false;
        }

        return canSave;
    }

    /**
     * 设备密码修改/首次密码修改
     */
    public void setDevUserPwd(final Context context, final int connectIndex, final String description, final boolean isIPC) {
        CustomDialog.Builder b = new CustomDialog.Builder(this);

        // Inflated without a parent, because the dialog builder takes the view as its content.
        View devPwdModify = LayoutInflater.from(this).inflate(R.layout.dialog_devset_system_resetpwd, null);

        final EditText etUser = (EditText) devPwdModify.findViewById(R.id.devset_system_resetpwd_user);
        final EditText etPwd = (EditText) devPwdModify.findViewById(R.id.devset_system_resetpwd_pwd);
        final CheckBox cbEye = (CheckBox) devPwdModify.findViewById(R.id.devset_resetpwd_eye);

        // The user name is fixed to admin and cannot be edited, matching the name that
        // requestResetPwd always sends.
        etUser.setText("admin");
        etUser.setFocusable(false);
        etUser.setClickable(false);

        etPwd.requestFocus();

        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                if (isChecked) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                // Changing the input type can move the cursor, so it is put back at the end of the
                // text after each toggle.
                etPwd.setSelection(etPwd.getText().length());
            }
        });

        b.setTitle(getString(R.string.devset_reset_userpwd)).setContentView(devPwdModify).setMessage(null).setPositiveButton(getString(R.string.save),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mUser = etUser.getText().toString();
                        mPwd = etPwd.getText().toString();

                        // The user name is checked first, then the password; the dialog is
                        // dismissed only when both pass, so a format error leaves it open for
                        // correction.
                        if (!RegularUtil.checkDeviceUsername(mUser)) {
                            ToastUtil.show(context, getString(R.string.device_user_format_error));
                        } else if (!RegularUtil.checkAddDevPwd(mPwd)) {
                            ToastUtil.show(context, getString(R.string.device_pass_format_error));
                        } else {
                            // The dialog's user field is validated, but requestResetPwd takes only
                            // the password and uses admin as the name.
                            requestResetPwd(connectIndex, mPwd, description, isIPC);
                            dialog.dismiss();
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 帐号修改
     */
    public void setDevUserPwd1(final Context context, final int deviceIndex, final String user, final String pwd) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        View devPwdModify = LayoutInflater.from(this).inflate(R.layout.dialog_devset_system_resetpwd, null);
        final EditText etUser = (EditText) devPwdModify.findViewById(R.id.devset_system_resetpwd_user);
        final EditText etPwd = (EditText) devPwdModify.findViewById(R.id.devset_system_resetpwd_pwd);
        final CheckBox cbEye = (CheckBox) devPwdModify.findViewById(R.id.devset_resetpwd_eye);

        // The fields are prefilled with the current credentials, and unlike the reset dialog the
        // user name here can be edited.
        etUser.setText(user);
        etPwd.setText(pwd);
        etUser.setFocusable(true);
        etUser.setClickable(true);
        etPwd.requestFocus();
        cbEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton v, boolean isChecked) {
                if (isChecked) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                etPwd.setSelection(etPwd.getText().length());
            }
        });

        // Kept in a field so closeAccountModifyDialog can dismiss the dialog from outside, for
        // example once a result arrives.
        mAccountModifyDialog = builder.setTitle(getString(R.string.usercenter_main_resetpwd))
                .setContentView(devPwdModify).setMessage(null).setPositiveButton(getString(R.string.save),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mUser = etUser.getText().toString();
                                mPwd = etPwd.getText().toString();

                                if (!RegularUtil.checkDeviceUsername(mUser)) {
                                    ToastUtil.show(context, getString(R.string.device_user_format_error));
                                } else if (!RegularUtil.checkAddDevPwd(mPwd)) {
                                    ToastUtil.show(context, getString(R.string.device_pass_format_error));
                                } else {
                                    // saveEdit reads mUser and mPwd, which were stored just above
                                    // from the fields that passed validation.
                                    saveEdit(deviceIndex);
                                    dialog.dismiss();
                                }
                            }
                        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        mAccountModifyDialog.show();
    }

    /**
     * 关闭登录对话框
     */
    public void closeAccountModifyDialog() {
        // Does nothing when no account dialog exists; otherwise it dismisses the dialog if visible
        // and drops the reference.
        if (mAccountModifyDialog != null) {
            if (mAccountModifyDialog.isShowing()) {
                mAccountModifyDialog.dismiss();
            }
            mAccountModifyDialog = null;
        }
    }

    /**
     * @param connectIndex
     * @param pwd
     * @param descript
     */
    private void requestResetPwd(int connectIndex, String pwd, String descript, boolean isIPC) {
        // Stored before sending so a later saveEdit can report which connection the change went
        // through.
        mConnectIndex = connectIndex;

        String userName = "admin";
        String userPwd = pwd;
        String desUTF8 = descript;
        // A null description becomes empty, so the encoding below yields zero bytes and the
        // description slot stays zeroed.
        if (null == descript) {
            desUTF8 = "";
        }
        // Permission level sent only on the IPC path; the NVR path passes 0 in this position.
        int power = 4;
        // Fixed 72-byte block: user name at offset 0, password at 20, description at 40, so each
        // field gets 20 bytes and the description 32. The copies below cut each field to the
        // length of its slot.
        byte[] paramByte = new byte[72];
        // 写入用户名,密码,描述
        byte[] userNameByte = userName.getBytes();
        byte[] userPwdByte = userPwd.getBytes();
        // If the GBK encoding is unavailable, desByte stays empty and only the name and password
        // are filled.
        byte[] desByte = new byte[0];
        try {
            desByte = desUTF8.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Bytes past each copied field remain zero. For example, admin fills offsets 0 to 4 and
        // offsets 5 to 19 stay 0, while a 25-byte password keeps only its first 20 bytes.
        System.arraycopy(userNameByte, 0, paramByte, 0, Math.min(userNameByte.length, 20));
        System.arraycopy(userPwdByte, 0, paramByte, 20, Math.min(userPwdByte.length, 20));
        System.arraycopy(desByte, 0, paramByte, 40, Math.min(desByte.length, 32));
        if (isIPC) {
            // IPC devices get the fixed binary block, with 0x51 and the arguments 4 and 6, and the
            // full 72-byte length.
            Jni.sendSuperBytes(connectIndex, (byte) 0x51, true, 4, 6, power, 0, 0, paramByte, paramByte.length);
        } else {
            // 多账号NVR，发送“;”号分隔，服务端解析
            if (null != userName && null != userPwd) {
                // UserName=wwww;pwd=666;112333
                String sendByteStr = "UserName=" + userName + ";pwd=" + userPwd + ";1111122222";
                // NVRs get a text form instead: for password 666 the string is
                // UserName=admin;pwd=666;1111122222, encoded with the platform charset.
                byte[] sendBytes = sendByteStr.getBytes();
                boolean res = Jni.sendSuperBytes(connectIndex, (byte) 0x51, true, 4, 6, 0, 0, 0, sendBytes, sendBytes.length);
                // The send result is only logged; no caller learns whether the request went out.
                Log.e("BaseActivity", "NVR修改，res=" + res + ";index = " + connectIndex);
            }
        }
    }

    /**
     * 修改设备账号后处理
     */
    public void saveEdit(int deviceIndex) {

        List<Device> deviceList = AppBridgeUtil.getDeviceList(this);
        // Skips the update when the list is null or deviceIndex is past its end; with 3 devices,
        // index 3 changes nothing.
        if (deviceList != null && deviceList.size() > deviceIndex) {
            AppBridgeUtil.modifyDeviceUserPwd(this, deviceList.get(deviceIndex), mUser, mPwd, mConnectIndex);
        }
    }

    /**
     * Empty default, so subclasses override only the notifications they need.
     */
    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    /**
     * Default receiver for messages forwarded by MyHandler; empty unless a subclass overrides it.
     */
    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    public void makeCall() {
        // Asks for confirmation before dialing; the number shown here and the one in the call
        // intent are written separately.
        CustomDialog.Builder b = new CustomDialog.Builder(this);

        b.setTitle(getString(R.string.about_base_call)).setMessage("4000000000").setPositiveButton(getString(R.string.sure),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The call is placed only when CALL_PHONE is already granted. Otherwise
                        // the dialog just closes, because no permission request is made here.
                        if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
                        }
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * 消息传递handler
     */
    public static class MyHandler extends Handler {
        /**
         * A weak reference lets a destroyed activity be collected even while messages for it are
         * still queued.
         */
        private final WeakReference<BaseActivity> mWeakReference;

        public MyHandler(BaseActivity activity) {
            mWeakReference = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            BaseActivity mActivity = mWeakReference.get();

            // Once the activity has been collected, the message is dropped instead of being
            // delivered.
            if (mActivity != null) {
                mActivity.handlerNotify.onHandler(msg.what, msg.arg1, msg.arg2, msg.obj);
            }
        }
    }

}
