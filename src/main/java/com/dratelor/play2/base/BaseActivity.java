package com.dratelor.play2.base;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.draneto.CloudSee.play2.R;
import com.dratelor.Jni;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.StatusBarUtil;
import com.dratelor.base.utils.SuperFileUtils;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.play2.bean.Device;
import com.dratelor.play2.modularization.AppBridgeUtil;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.tools.RegularUtil;
import com.dratelor.play2.view.AlarmDialog;
import com.tencent.stat.StatService;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the Oct play module's screens. Library events reach the activity in front through
 * onNotify (it registers itself with PlayLibCallback on create and resume); subclasses usually post
 * them to handler, whose messages come back on the UI thread as onHandler.
 */
public abstract class BaseActivity extends RootActivity implements IHandlerNotify, IHandlerLikeNotify, View.OnClickListener {

    private static final String TAG = "Play2BaseActivity";

    public int mScreenWidth;
    public int mScreenHeight;
    protected CustomDialog mAccountModifyDialog;
    private String mUser;
    private String mPwd;
    private AlarmDialog mAlarmDialog;

    /**
     * The handler holds the activity only through a weak reference, so a queued message does not
     * keep a finished activity alive.
     */
    protected MyHandler handler = new MyHandler(this);
    /**
     * handleMessage dispatches through this field, so a subclass override of onHandler receives
     * the messages.
     */
    private IHandlerNotify handlerNotify = this;

    /**
     * 权限拒绝回调
     */
    @Override
    public void onWorksWhenPermissionsDenied(String strings, List<String> list) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature only works before content is set, so it must stay ahead of initUi.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registered before initSettings and initUi, so library events raised while they run
        // already reach this activity.
        PlayLibCallback.getInstance().setCurrentNotifyer(this);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Read once in onCreate; this class does not refresh them after a configuration change.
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

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // Whichever activity is in front is the one that receives library notifications.
        PlayLibCallback.getInstance().setCurrentNotifyer(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Runs on every pause, so saveSettings may run many times during one activity's life.
        saveSettings();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed first so no window stays attached to the destroyed activity. Subclass
        // cleanup in freeMe runs before the base class teardown.
        dismissDialog();
        destroyAlertDialog();
        freeMe();
        super.onDestroy();
    }

    /**
     * 保存配置参数时调用此方法
     */
    protected abstract void saveSettings();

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
     * 设置状态栏字体颜色
     */
    private void changeStatusBarTextColor() {
        // Only from API 21 on. SYSTEM_UI_FLAG_LIGHT_STATUS_BAR itself takes effect from API 23,
        // and LAYOUT_FULLSCREEN lets content draw under the status bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            StatusBarUtil.setStatusBarColor(this, R.color.white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * 默认修改状态栏字体颜色，可根据具体需求在子类重写此方法返回
     */
    protected boolean isConfigStatusBarTint() {
        return true;
    }

    /**
     * 弹出报警窗
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void createAlertDialog(String msg) {
        // An alarm can arrive while the activity is closing, and showing a dialog then fails with
        // a bad window token.
        if (isFinishing()) {
            return;
        }
        // isDestroyed exists only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
            return;
        }
        // Replaces the stored reference. toggleAlarmDialog only gets here when no dialog is
        // showing.
        this.mAlarmDialog = new AlarmDialog(this);
        this.mAlarmDialog.pop(msg);
    }

    /**
     * 一个activity里面只保留一个报警窗
     */
    private void destroyAlertDialog() {
        if (this.mAlarmDialog != null) {
            if (this.mAlarmDialog.isShowing()) {
                this.mAlarmDialog.dismiss();
            }
            this.mAlarmDialog = null;
        }
    }

    @Override
    protected void jumpWebPage(HashMap<String, String> params) {
        AppBridgeUtil.jumpWebPage(this, params);
    }

    @Override
    protected void toggleAlarmDialog(boolean status, String msg) {
        if (status) {
            // While a dialog is showing only its text is updated, so repeated alarms do not stack.
            if (mAlarmDialog != null && mAlarmDialog.isShowing()) {
                mAlarmDialog.updateMsg(msg);
            } else {
                createAlertDialog(msg);
            }
        } else {
            // status false closes the dialog and drops the reference.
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
        if (enable) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // FLAG_LAYOUT_NO_LIMITS lets the window reach past the screen decorations. Both flags
            // are cleared again when enable is false.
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
     * @param minSize 需要的剩余空间（MB）
     * @param alert   是否提示
     */
    public boolean hasSDCard(final int minSize, boolean alert) {
        boolean canSave = true;
        // An unmounted card and too little space give different toasts. With alert false, only the
        // return value tells the caller.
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
     * 设备密码重置：帐号固定为admin，输入新密码后发给设备（结果在文本回调extend_type 6中返回）
     */
    public void setDevUserPwd(final Context context, final int connectIndex, final String description) {
        // The user field is fixed to the admin name and cannot be edited; only the password comes
        // from this dialog.
        CustomDialog.Builder b = new CustomDialog.Builder(this);

        View devPwdModify = LayoutInflater.from(this).inflate(R.layout.dialog_devset_system_resetpwd, null);

        final EditText etUser = (EditText) devPwdModify.findViewById(R.id.devset_system_resetpwd_user);
        final EditText etPwd = (EditText) devPwdModify.findViewById(R.id.devset_system_resetpwd_pwd);
        final CheckBox cbEye = (CheckBox) devPwdModify.findViewById(R.id.devset_resetpwd_eye);

        etUser.setText(PlayConsts.DEVSET_SYSTEM_RESETPWD_ADMIN);
        etUser.setFocusable(false);
        etUser.setClickable(false);
        etPwd.requestFocus();
        cbEye.setOnCheckedChangeListener(new EyeListener(etPwd));

        b.setTitle(getString(R.string.devset_reset_userpwd)).setContentView(devPwdModify).setMessage(null).setPositiveButton(getString(R.string.save),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mUser = etUser.getText().toString();
                        mPwd = etPwd.getText().toString();
                        // The dialog stays open on a format error.
                        if (!RegularUtil.checkDeviceUsername(mUser)) {
                            ToastUtil.show(context, getString(R.string.device_user_format_error));
                        } else if (!RegularUtil.checkAddDevPwd(mPwd)) {
                            ToastUtil.show(context, getString(R.string.device_pass_format_error));
                        } else {
                            // Sends the fixed admin name, not mUser; the device reports the result
                            // later.
                            requestResetPwd(connectIndex, mPwd, description);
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
     * 帐号修改：修改本地保存的设备用户名和密码（通过宿主模块保存，成功后收到4363）
     */
    public void setDevUserPwd1(final Context context, final String devFullNo, final String user, final String pwd) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        View devPwdModify = LayoutInflater.from(this).inflate(R.layout.dialog_devset_system_resetpwd, null);
        final EditText etUser = (EditText) devPwdModify.findViewById(R.id.devset_system_resetpwd_user);
        final EditText etPwd = (EditText) devPwdModify.findViewById(R.id.devset_system_resetpwd_pwd);
        final CheckBox cbEye = (CheckBox) devPwdModify.findViewById(R.id.devset_resetpwd_eye);

        etUser.setText(user);
        etPwd.setText(pwd);
        // Unlike the reset dialog, this dialog lets the user name be edited.
        etUser.setFocusable(true);
        etUser.setClickable(true);
        etPwd.requestFocus();
        cbEye.setOnCheckedChangeListener(new EyeListener(etPwd));

        // Kept so closeAccountModifyDialog can close it later.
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
                                    // saveEdit reads mUser and mPwd, so they must be set before
                                    // this call.
                                    saveEdit(devFullNo);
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
     * 关闭帐号修改对话框
     */
    public void closeAccountModifyDialog() {
        if (mAccountModifyDialog != null) {
            if (mAccountModifyDialog.isShowing()) {
                mAccountModifyDialog.dismiss();
            }
            mAccountModifyDialog = null;
        }
    }

    /**
     * Sends the reset request as the fixed 72-byte account block: user name at offset 0 (20
     * bytes), password at 20 (20 bytes), description at 40 (32 bytes, GBK). Longer values are cut
     * to their slot.
     */
    private void requestResetPwd(int connectIndex, String pwd, String descript) {
        String userName = PlayConsts.DEVSET_SYSTEM_RESETPWD_ADMIN;
        String desUTF8 = descript == null ? "" : descript;
        // SIZE_ID + SIZE_PW + SIZE_DESCRIPT bytes. Unused bytes stay zero, so shorter values are
        // zero-padded in their slot.
        byte[] paramByte = new byte[PlayConsts.SIZE_ID + PlayConsts.SIZE_PW + PlayConsts.SIZE_DESCRIPT];
        // Name and password use the platform default charset; only the description is encoded as
        // GBK.
        byte[] userNameByte = userName.getBytes();
        byte[] userPwdByte = pwd.getBytes();
        // If GBK is unsupported, the description slot stays empty.
        byte[] desByte = new byte[0];
        try {
            desByte = desUTF8.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Math.min cuts overlong values. A value that fills its slot exactly has no zero byte
        // after it.
        System.arraycopy(userNameByte, 0, paramByte, 0, Math.min(userNameByte.length, PlayConsts.SIZE_ID));
        System.arraycopy(userPwdByte, 0, paramByte, PlayConsts.SIZE_ID, Math.min(userPwdByte.length, PlayConsts.SIZE_PW));
        System.arraycopy(desByte, 0, paramByte, PlayConsts.SIZE_ID + PlayConsts.SIZE_PW,
                Math.min(desByte.length, PlayConsts.SIZE_DESCRIPT));
        boolean res = Jni.sendSuperBytes(connectIndex, (byte) 0x51, true, PlayConsts.RC_EX_ACCOUNT,
                PlayConsts.EX_ACCOUNT_MODIFY, PlayConsts.POWER_ADMIN, 0, 0, paramByte, paramByte.length);
        MyLog.e(TAG, "requestResetPwd,index=" + connectIndex + ";res=" + res);
    }

    /**
     * 修改设备账号后处理：把最近一次对话框里输入的用户名和密码交给宿主模块保存
     *
     * @param deviceIndex 设备在（Oct）设备列表中的位置
     */
    public void saveEdit(int deviceIndex) {
        List<Device> deviceList = AppBridgeUtil.getDeviceList(this);
        // A missing list or an out-of-range index is ignored without any message.
        if (deviceList != null && deviceIndex >= 0 && deviceList.size() > deviceIndex) {
            Device device = deviceList.get(deviceIndex);
            AppBridgeUtil.modifyDeviceUserPwd(this, device, device.getFullNo(), mUser, mPwd);
        }
    }

    private void saveEdit(String devFullNo) {
        AppBridgeUtil.getDeviceList(this);
        Device device = AppBridgeUtil.getDeviceByGuid(devFullNo);
        // For an unknown number, a connect_failed toast is shown and nothing is saved.
        if (device == null) {
            ToastUtil.show(this, R.string.connect_failed);
            return;
        }
        AppBridgeUtil.modifyDeviceUserPwd(this, device, devFullNo, mUser, mPwd);
    }

    /**
     * Empty by default. Subclasses override it to receive library events while they are in front.
     */
    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    /**
     * Empty by default. It receives the messages posted to handler, on the UI thread.
     */
    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    public void makeCall() {
        CustomDialog.Builder b = new CustomDialog.Builder(this);

        b.setTitle(getString(R.string.about_base_call)).setMessage("4000000000").setPositiveButton(getString(R.string.sure),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // If CALL_PHONE is not granted, the dialog just closes; no permission is
                        // requested here.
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
     * 密码可见切换；切换输入类型会把光标移到开头，所以再放回末尾
     */
    private static class EyeListener implements CompoundButton.OnCheckedChangeListener {
        private final EditText etPwd;

        EyeListener(EditText etPwd) {
            this.etPwd = etPwd;
        }

        @Override
        public void onCheckedChanged(CompoundButton v, boolean isChecked) {
            if (isChecked) {
                // TYPE_CLASS_TEXT alone shows the password as plain text.
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            etPwd.setSelection(etPwd.getText().length());
        }
    }

    /**
     * 消息传递handler
     */
    public static class MyHandler extends Handler {
        private final WeakReference<BaseActivity> mWeakReference;

        public MyHandler(BaseActivity activity) {
            mWeakReference = new WeakReference<BaseActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Null once the activity has been collected; the message is then dropped.
            BaseActivity mActivity = mWeakReference.get();
            if (mActivity != null) {
                mActivity.handlerNotify.onHandler(msg.what, msg.arg1, msg.arg2, msg.obj);
            }
        }
    }

}
