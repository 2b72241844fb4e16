/*
 * Base class for the guest app's screens: it wires each activity into lifecycle statistics and
 * into GuestApplicationLogic as the current notifier. It also supplies shared dialogs. onCreate
 * drops the title bar, registers the activity, records the screen size, then calls initSettings
 * and then initUi. onPause calls saveSettings, and onDestroy calls freeMe. Messages posted to the
 * handler reach onHandler through a weak reference. The empty callback bodies let subclasses
 * override only the events they need.
 */
package com.dratelor.guest.base;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.play.IHandlerLikeNotify;
import com.dratelor.base.play.IHandlerNotify;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.guest.modularization.GuestApplicationLogic;
import com.tencent.stat.StatService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends RootActivity implements IHandlerNotify, IHandlerLikeNotify,
        View.OnClickListener {
    /**
     * Display height and width in pixels, read once in onCreate, before initSettings and initUi
     * run.
     */
    public int mScreenHeight;
    public int mScreenWidth;

    /**
     * MyHandler 收到的消息转发给此接口
     */
    private IHandlerNotify handlerNotify = this;
    /**
     * Holds only a weak reference, so queued messages do not keep a finished activity in memory.
     */
    protected MyHandler handler = new MyHandler(this);


    /**
     * init the activity
     */
    protected abstract void initUi();

    /**
     * init the data
     */
    protected abstract void initSettings();

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        //刚开始的时候执行本页面的handler
        GuestApplicationLogic.getInstance().setCurrentNotifyer(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        // Runs on every pause, so subclass settings are written before the activity can be stopped
        // or killed.
        saveSettings();
    }

    protected abstract void saveSettings();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android accepts window features only before content is added, so this comes first, ahead
        // of initUi.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //先执行本页面的handler notify
        GuestApplicationLogic.getInstance().setCurrentNotifyer(this);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        // initSettings runs before initUi, so the UI can rely on settings already loaded and on
        // the screen size fields set above.
        initSettings();
        initUi();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are closed and subclass resources freed before the superclass teardown runs.
        dismissDialog();
        freeMe();
        super.onDestroy();
    }

    protected abstract void freeMe();

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj1) {

    }

    @Override
    public void handleCombatKick() {

    }

    @Override
    public void onNotify(int sender, int key, int value, Object userdata) {

    }

    /**
     * Static, so it holds no implicit reference to an activity; the activity is reached only
     * through the weak reference.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<BaseActivity> mWeakReference;

        public MyHandler(BaseActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseActivity mActivity = mWeakReference.get();
            // Null once the activity has been collected; the message is then dropped.
            if (mActivity != null) {
                // Goes through handlerNotify, which is the activity itself, so a subclass's
                // onHandler override receives what, arg1, arg2 and obj.
                mActivity.handlerNotify.onHandler(msg.what, msg.arg1, msg.arg2,
                        msg.obj);
            }
        }
    }

    @Override
    protected void toggleAlarmDialog(boolean on, String url) {
    }

    @Override
    protected void jumpWebPage(HashMap<String, String> extras) {

    }

    /**
     * Cached network-tip dialog. Both buttons set it back to null, so the next call builds a new
     * dialog.
     */
    protected CustomDialog mobileNetDialog;

    public interface MobileNetDialogCallback {
        void onPositive();
    }

    @Override
    public void onWorksWhenPermissionsDenied(String permissionName, List<String> thisPermissionDeniedList) {

    }

    /**
     * Re-shows the cached dialog when one exists and is hidden; otherwise inflates the tip layout
     * and builds a new dialog.
     */
    public void showMobileNetDialog(final MobileNetDialogCallback callback) {
        if (mobileNetDialog != null && !mobileNetDialog.isShowing()) {
            mobileNetDialog.show();
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_net_tip, null);
            final RadioButton noAlertBtn = (RadioButton) view.findViewById(R.id.no_alert);
            noAlertBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    noAlertBtn.setChecked(isChecked);
                }
            });
            mobileNetDialog = new CustomDialog.Builder(this)
                    .setTitle(R.string.tips)
                    .setContentView(view)
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mobileNetDialog = null;
                        }
                    })
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Saves the "no alert" radio state under "net_alert_tip" before
                            // closing. The callback runs only after this, and only if one was
                            // given.
                            MySharedPreference.putBoolean("net_alert_tip", noAlertBtn.isChecked());
                            dialog.dismiss();
                            mobileNetDialog = null;
                            if (callback != null) {
                                callback.onPositive();
                            }
                        }
                    })
                    .create();
            // Touching outside the dialog or pressing back also closes it.
            mobileNetDialog.setCanceledOnTouchOutside(true);
            mobileNetDialog.setCancelable(true);
            mobileNetDialog.show();
        }
    }

    /**
     * 拨打客服电话(已授予拨号权限时直接拨出)
     */
    public void makeCall() {
        CustomDialog.Builder alertDialog = new CustomDialog.Builder(this);
        alertDialog
                .setTitle(getString(R.string.about_base_call))
                .setMessage("4001234567")
                .setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                if (ActivityCompat.checkSelfPermission(BaseActivity.this, Manifest.permission.CALL_PHONE) ==
                                        PackageManager.PERMISSION_GRANTED) {
                                    // ACTION_CALL places the call without opening the dialer,
                                    // which is why the permission check above is required.
                                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4001234567")));
                                }

                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }
}
