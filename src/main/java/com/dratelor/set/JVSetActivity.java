/*
 * Settings screen: it loads the saved switches and modes from shared preferences into fields,
 * draws them, and writes each change back. The scene, slide and screen-light rows flip at once and
 * store the new value; scene and slide also forward it through PlayBridgeUtil, and scene posts an
 * event as well. Device mode and MTU open a dialog whose two exclusive checkboxes write to a
 * temporary field that is committed on confirm. The MTU change runs on a worker thread that
 * reconfigures the native link layer and reports back through handler message 4627, which commits
 * the value and closes the dialogs.
 */
package com.dratelor.set;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Jni;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.Device;
import com.dratelor.bean.DeviceEvent;
import com.dratelor.commons.DeviceSettingsUtil;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.commons.FileUtil;
import com.dratelor.consts.AppConsts;
import com.dratelor.consts.DataCleanManager;
import com.dratelor.modularization.PlayBridgeUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 设置
 */
public class JVSetActivity extends BaseActivity {

    private static final String TAG = "JVSetActivity";

    private TopBarLayout topBarLayout;

    private LinearLayout mPush;
    private LinearLayout mWatch;
    private LinearLayout mSlide;
    private LinearLayout mScene;
    private LinearLayout mScreen;
    private LinearLayout mClearCache;
    private LinearLayout mMtu;

    private TextView mSceneCheck;
    private TextView mSlideCheck;
    private TextView mScreenCheck;
    private TextView mMtuInfo;
    private TextView mWatchInfo;
    private TextView mtuValue;
    private TextView mCacheValue;

    /**
     * Both toggle icons are shared by the scene, slide and screen rows and are drawn at the right
     * end of each label.
     */
    private Drawable mChecked;
    private Drawable mUnchecked;

    private boolean isScreenOn;
    private boolean isSceneOn;
    private boolean isSlideOn;

    /**
     * True means multi-device mode; it is stored under "PlayDeviceMode".
     */
    private boolean mMultyDevMode;

    /**
     * Index of the MTU option: 1 shows the value_2 label and is the 1400 choice, while any other
     * value shows value_1 and is the 700 choice.
     */
    private int mMtuValue;
    /**
     * Holds the MTU option picked in the dialog; it is copied into mMtuValue only when the worker
     * reports success.
     */
    private int mMtuValueTemp;

    /**
     * Kept as a field so onHandler can close the MTU dialog after the worker finishes.
     */
    private CustomDialog mtuSet;

    private static final boolean DEV_MODE_MULTY = true;
    private static final boolean DEV_MODE_SINGLE = false;

    private static final boolean DEFAULT_SCENESWITCH = false;
    private static final boolean DEFAULT_PLAYVER2HOR = false;
    /**
     * This is the default for the "MtuRadioBtn" preference, so with nothing stored the 1400 option
     * is shown as selected.
     */
    private static final int DEFAULT_DEV_MODE = 1;
    private static final int DEFAULT_WATCH_TYPE = 0;

    /**
     * Result codes carried in arg1 of message 4627.
     */
    private static final int SET_MTU_SUCCESS = 10;
    private static final int SET_MTU_FAIL = 11;

    @Override
    protected void initSettings() {
        mChecked = getResources().getDrawable(R.drawable.ic_set_btn_on);
        mUnchecked = getResources().getDrawable(R.drawable.ic_set_btn_off);
        // The same preference keys are written by the click handlers below, so the key strings
        // must match in both places.
        isSceneOn = MySharedPreference.getBoolean("DeviceScene", DEFAULT_SCENESWITCH);
        isSlideOn = MySharedPreference.getBoolean("PlayVer2Hor", DEFAULT_PLAYVER2HOR);
        isScreenOn = MySharedPreference.getBoolean("screen_light_on", false);
        mMtuValue = MySharedPreference.getInt("MtuRadioBtn", DEFAULT_DEV_MODE);
        mMultyDevMode = MySharedPreference.getBoolean("PlayDeviceMode", DEV_MODE_SINGLE);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_set);
        mPush = (LinearLayout) findViewById(R.id.set_push);
        mWatch = (LinearLayout) findViewById(R.id.set_watch);
        mSlide = (LinearLayout) findViewById(R.id.set_slide);
        mScene = (LinearLayout) findViewById(R.id.set_scene);
        mScreen = (LinearLayout) findViewById(R.id.set_screen);
        mClearCache = (LinearLayout) findViewById(R.id.set_clear_cache);
        mMtu = (LinearLayout) findViewById(R.id.set_mtu);

        mSceneCheck = (TextView) findViewById(R.id.set_scene_check);
        mSlideCheck = (TextView) findViewById(R.id.set_slide_check);
        mScreenCheck = (TextView) findViewById(R.id.screen_slide_check);

        mMtuInfo = (TextView) findViewById(R.id.set_mtu_info);
        mWatchInfo = (TextView) findViewById(R.id.set_watch_info_detail);
        mtuValue = (TextView) findViewById(R.id.set_mtu_value);
        mCacheValue = (TextView) findViewById(R.id.tv_cache_info);

        topBarLayout = getTopBarView();
        if (null != topBarLayout) {
            // The top bar's back button reports its clicks to this activity, where the left_btn
            // branch of onClick finishes it.
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1,
                    R.string.usercenter_set_title, this);
        }
        mPush.setOnClickListener(this);
        mWatch.setOnClickListener(this);
        mSlide.setOnClickListener(this);
        mScene.setOnClickListener(this);
        mScreen.setOnClickListener(this);
        mClearCache.setOnClickListener(this);
        mMtu.setOnClickListener(this);

        mMtuInfo.setText(getString(R.string.usercenter_set_mtu));

        if (mMultyDevMode) {
            mWatchInfo.setText(getString(R.string.usercenter_set_devmode_multi));
        } else {
            mWatchInfo.setText(getString(R.string.usercenter_set_devmode_single));
        }

        // Mapping: index 1 shows value_2 and every other index shows value_1; onHandler repeats
        // this mapping after a successful change.
        if (mMtuValue == 1) {
            mtuValue.setText(getString(R.string.usercenter_set_mtu_value_2));
        } else {
            mtuValue.setText(getString(R.string.usercenter_set_mtu_value_1));
        }

        if (isSceneOn) {
            mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mChecked, null);
        } else {
            mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mUnchecked, null);
        }
        if (isSlideOn) {
            mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mChecked, null);
        } else {

            mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mUnchecked, null);
        }
        mScreenCheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                isScreenOn ? mChecked : mUnchecked, null);

        // Passing false fills in the cache size without showing the "cleared" toast.
        showCacheSize(false);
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

    /**
     * Applies an MTU choice off the UI thread and reports the outcome to the activity handler as
     * message 4627.
     */
    class ToSetMTURunnable implements Runnable {
        private int mtuValue = 0;

        ToSetMTURunnable(int value) {
            // Converts the option index to an MTU size: 0 gives 700 and any other value gives
            // 1400, so an index of 1 gives 1400.
            mtuValue = value == 0 ? 700 : 1400;
        }

        @Override
        public void run() {

            List<Device> deviceList = DeviceUtil.getDeviceList();

            // With no devices, the native calls are skipped and success is reported, so the choice
            // is still saved. The first message carries arg1 0, which matches neither result code,
            // so it only closes the dialogs; the second message commits the choice.
            if (deviceList.size() <= 0) {
                MyLog.v(TAG, "device list is empty.");

                handler.sendMessage(handler.obtainMessage(4627));

                Message message = Message.obtain();
                message.what = 4627;
                message.arg1 = SET_MTU_SUCCESS;
                handler.sendMessage(message);
                return;
            }

            MyLog.e(TAG, "MTUSET——1");
            // Order of steps: stop the link helper, apply the MTU to both native layers, start the
            // helper with (3, 10), then enable the helper for each listed device.
            Jni.stopLinkHelper();
            MyLog.e(TAG, "MTUSET——2");
            MyLog.e(TAG, "run: mtuvalue = " + mtuValue);
            boolean setRes = Jni.setMTU(mtuValue);
            MyLog.e(TAG, "MTUSET——3");
            Jni.octSetMtu(mtuValue);
            MyLog.e(TAG, "MTUSET——4");

            MyLog.v(TAG, "setMtu & octSetMtu result:" + setRes);

            boolean enableHelper = Jni.startLinkHelper(3, 10);
            MyLog.e(TAG, "MTUSET——5");

            MyLog.v(TAG, "openHelper result:" + enableHelper);

            // 给所有登录的设备开启helper
            DeviceSettingsUtil.setHelperToDeviceList(deviceList);

            MyLog.e(TAG, "MTUSET——6");

            // Only setMTU's result decides success; the results of octSetMtu and startLinkHelper
            // are only logged.
            if (setRes) {
                Message message = Message.obtain();
                message.what = 4627;
                message.arg1 = SET_MTU_SUCCESS;
                handler.sendMessage(message);
            } else {
                Message message = Message.obtain();
                message.what = 4627;
                message.arg1 = SET_MTU_FAIL;
                handler.sendMessage(message);
            }

        }
    }

    /**
     * Handles the worker's report. On success it commits the pending index, saves it and updates
     * the label; on failure the old value and label stay. Whatever the message, it then closes the
     * progress dialog and the MTU dialog.
     */
    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

        switch (what) {
            case 4627:
                switch (arg1) {
                    case SET_MTU_SUCCESS:
                        mMtuValue = mMtuValueTemp;
                        MySharedPreference.putInt("MtuRadioBtn", mMtuValue);
                        if (mMtuValue == 1) {
                            mtuValue.setText(getString(R.string.usercenter_set_mtu_value_2));
                        } else {
                            mtuValue.setText(getString(R.string.usercenter_set_mtu_value_1));
                        }
                        ToastUtil.show(this, R.string.usercenter_mtu_success);
                        break;
                    case SET_MTU_FAIL:
                        ToastUtil.show(this, R.string.usercenter_mtu_failed);
                        break;
                }
                break;
        }
        MyLog.e(TAG, "MTUSET——7");
        this.dismissDialog();

        if (null != mtuSet && mtuSet.isShowing()) {
            mtuSet.dismiss();
        }
    }

    /**
     * Dispatches clicks by view id. left_btn comes from the top bar, and the other ids come from
     * the rows wired up in initUi.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            leftBackOnClick();
        } else if (id == R.id.set_push) {
            pushOnClick();
        } else if (id == R.id.set_watch) {
            devModeOnClick();
        } else if (id == R.id.set_slide) {
            slideOnClick();
        } else if (id == R.id.set_scene) {
            sceneOnClick();
        } else if (id == R.id.set_screen) {
            screenOnClick();
        } else if (id == R.id.set_mtu) {
            mtuOnClick();
        } else if (id == R.id.set_clear_cache) {
            clearCacheOnClick();
        }
    }

    /**
     * The system back key goes through the same path as the top-bar back button.
     */
    @Override
    public void onBackPressed() {
        leftBackOnClick();
    }

    private void leftBackOnClick() {
        finish();
    }

    private void pushOnClick() {
        // Visitor accounts get a toast instead of the push settings screen.
        if (MySharedPreference.getBoolean("is_visitor")) {
            ToastUtil.show(JVSetActivity.this,
                    R.string.guest_user_toast);
        } else {
            Intent intent = new Intent();
            intent.setClass(JVSetActivity.this, JVSetPushActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Holds the device-mode choice while its dialog is open; it is committed only by the confirm
     * button.
     */
    private boolean mMultyDevModeTemp;

    private void devModeOnClick() {
        MyLog.e(TAG, "devModeOnClick:  dev mode");

        View devSet = LayoutInflater.from(this).inflate(
                R.layout.dialog_set_devmode, null);

        LinearLayout selector1 = (LinearLayout) devSet
                .findViewById(R.id.set_devmode_1);
        LinearLayout selector2 = (LinearLayout) devSet
                .findViewById(R.id.set_devmode_2);

        final CheckBox single = (CheckBox) devSet
                .findViewById(R.id.set_devmode_check_1);
        final CheckBox multi = (CheckBox) devSet
                .findViewById(R.id.set_devmode_check_2);

        // The pending choice starts from the saved mode, so confirming without touching anything
        // keeps the current mode.
        mMultyDevModeTemp = mMultyDevMode;

        single.setChecked(!mMultyDevMode);
        multi.setChecked(mMultyDevMode);

        selector1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking a row that is already checked does nothing, so exactly one box stays
                // checked.
                if (!single.isChecked()) {
                    single.setChecked(true);
                    multi.setChecked(false);
                    mMultyDevModeTemp = DEV_MODE_SINGLE;
                }
            }
        });

        selector2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!multi.isChecked()) {
                    multi.setChecked(true);
                    single.setChecked(false);
                    mMultyDevModeTemp = DEV_MODE_MULTY;
                }
            }
        });

        CustomDialog.Builder builer = new CustomDialog.Builder(this);
        builer.setTitle(R.string.usercenter_set_dev)
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                // The commit order is field, label, preference, then play
                                // settings, which receive the mode as the text "true" or "false".
                                mMultyDevMode = mMultyDevModeTemp;

                                if (mMultyDevMode) {
                                    mWatchInfo
                                            .setText(getString(R.string.usercenter_set_devmode_multi));
                                } else {
                                    mWatchInfo
                                            .setText(getString(R.string.usercenter_set_devmode_single));
                                }

                                MySharedPreference.putBoolean("PlayDeviceMode",
                                        mMultyDevMode);
                                HashMap<String, String> data = new HashMap<>();
                                data.put("PlayDeviceMode",
                                        String.valueOf(mMultyDevMode));
                                PlayBridgeUtil.doPlaySettings(
                                        JVSetActivity.this, data);
                                dialog.dismiss();
                            }
                        }).setContentView(devSet);

        CustomDialog dialog = builer.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, whether cancelled or confirmed, and resets the pending
                // choice to the committed mode; after a confirm the two are already equal.
                mMultyDevModeTemp = mMultyDevMode;
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Flips the portrait-to-landscape switch, stores it and forwards it to the play module as the
     * text "true" or "false".
     */
    private void slideOnClick() {

        if (isSlideOn) {
            isSlideOn = false;
            mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mUnchecked, null);
        } else {
            isSlideOn = true;
            mSlideCheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mChecked, null);
        }
        MySharedPreference.putBoolean("PlayVer2Hor", isSlideOn);
        HashMap<String, String> data = new HashMap<>();
        data.put("PlayVer2Hor", String.valueOf(isSlideOn));
        PlayBridgeUtil.doPlaySettings(JVSetActivity.this, data);
    }

    private void sceneOnClick() {

        if (isSceneOn) {
            // Turning the scene switch off deletes the file at SCENE_PATH; turning it on creates
            // nothing here.
            File file = new File(AppConsts.SCENE_PATH);
            FileUtil.deleteFile(file);
            isSceneOn = false;
            mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mUnchecked, null);
        } else {
            isSceneOn = true;
            mSceneCheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mChecked, null);
        }

        MySharedPreference.putBoolean("DeviceScene", isSceneOn);
        HashMap<String, String> data = new HashMap<>();
        data.put("DeviceScene", String.valueOf(isSceneOn));
        PlayBridgeUtil.doPlaySettings(JVSetActivity.this, data);

        // An event with tag 5 is posted on every toggle, in both directions.
        DeviceEvent deviceEvent = new DeviceEvent();
        deviceEvent.setEventTag(5);
        EventBus.getDefault().post(deviceEvent);
    }

    /**
     * The screen-light switch is only stored in preferences and is not forwarded through
     * PlayBridgeUtil.
     */
    private void screenOnClick() {
        if (isScreenOn) {
            isScreenOn = false;
            mScreenCheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mUnchecked, null);
        } else {
            isScreenOn = true;
            mScreenCheck.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    mChecked, null);
        }
        MySharedPreference.putBoolean("screen_light_on", isScreenOn);
    }

    private void clearCacheOnClick() {
        // Deletes the contents of the external cache directory, then measures it again and shows
        // the "cleared" toast.
        DataCleanManager.deleteFolderFile(DataCleanManager
                .getExternalCacheDir(JVSetActivity.this), false);
        showCacheSize(true);
    }

    private void showCacheSize(boolean isShow) {
        try {
            File cacheDir = new File(DataCleanManager
                    .getExternalCacheDir(JVSetActivity.this));
            String size = DataCleanManager.getCacheSize(cacheDir);
            // An empty size string is shown as "0B". Any exception, such as a missing external
            // cache directory, is caught, and the label keeps its old text.
            mCacheValue.setText(TextUtils.isEmpty(size) ? "0B" : size);
            if (isShow) {
                ToastUtil.show(JVSetActivity.this,
                        R.string.usercenter_clear_cache_ok);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void mtuOnClick() {

        View devSet = LayoutInflater.from(this).inflate(
                R.layout.dialog_set_mtu, null);

        LinearLayout selector1 = (LinearLayout) devSet
                .findViewById(R.id.set_mtu_1);
        LinearLayout selector2 = (LinearLayout) devSet
                .findViewById(R.id.set_mtu_2);

        final CheckBox value700 = (CheckBox) devSet
                .findViewById(R.id.set_mtu_check_1);
        final CheckBox value1400 = (CheckBox) devSet
                .findViewById(R.id.set_mtu_check_2);

        // The pending MTU index starts from the saved one, so confirming without a change applies
        // the same MTU again.
        mMtuValueTemp = mMtuValue;

        if (mMtuValueTemp == 1) {
            value700.setChecked(false);
            value1400.setChecked(true);
        } else {
            value700.setChecked(true);
            value1400.setChecked(false);
        }

        selector1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!value700.isChecked()) {
                    value700.setChecked(true);
                    value1400.setChecked(false);
                    // Example: tapping the 700 row sets the index to 0; the worker then uses 700,
                    // and on success 0 is saved and the value_1 label is shown.
                    mMtuValueTemp = 0;
                }
            }
        });

        selector2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!value1400.isChecked()) {
                    value1400.setChecked(true);
                    value700.setChecked(false);
                    mMtuValueTemp = 1;
                }
            }
        });

        CustomDialog.Builder builer = new CustomDialog.Builder(this);
        builer.setTitle(R.string.usercenter_set_mtu_title)
                .setNegativeButton(getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                dialog.dismiss();
                            }
                        })
                .setPositiveButton(getString(R.string.sure),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The MTU dialog is left open here: a progress dialog is shown,
                                // and onHandler closes both once the worker sends its message.
                                createDialog("", false);
                                new Thread(new ToSetMTURunnable(mMtuValueTemp))
                                        .start();
                            }
                        }).setContentView(devSet);
        mtuSet = builer.create();
        mtuSet.show();
    }
}
