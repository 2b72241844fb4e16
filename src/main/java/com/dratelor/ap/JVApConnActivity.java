/*
 * Runs the multi-step setup flow that connects a camera over its own Wi-Fi access point, hosting
 * the step fragments in one container and switching them when a ComponentEvent arrives on
 * EventBus. On start it reads the current Wi-Fi name, which picks the first fragment and is
 * refreshed on every resume. It also starts a background Wi-Fi scan once location permission is
 * granted. Fragments block in getWiFiList until that scan ends or a 20-second timeout cancels it.
 * Back presses go through the current step fragment on a background task before the back stack is
 * popped or the activity closes. Device passwords keyed by guid are kept in a map that is loaded
 * from preferences on resume and written back as JSON in saveSettings.
 */
package com.dratelor.ap;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.provider.Settings;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.draneto.CloudSee.customer.R;
import com.dratelor.base.BaseActivity;
import com.dratelor.base.BaseFragment;
import com.dratelor.base.utils.BackgroundHandler;
import com.dratelor.base.utils.CommonPermissionUtils;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SimpleTask;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.WiFiUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.PlayBridgeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/***
 * AP配置主界面
 *
 */
public class JVApConnActivity extends BaseActivity implements BackHandledInterface {

    /**
     * Preference key under which the guid-to-password map is stored as a JSON string.
     */
    private final String STORAGE_AP_MAP_NAME = "ap_device_pwd_map";

    /**
     * Maps device guid to password; it is rebuilt in onResume, so saveDevicePwd and getDevicePwd
     * rely on onResume having run first.
     */
    private Map<String, String> mDevicePwdMap;

    /**
     * Current Wi-Fi name; a name starting with "IPC-" is treated as being joined to a device
     * access point.
     */
    private String mCurrentWiFi;

    private TopBarLayout mTopBarView;

    /**
     * Titles indexed by step number minus one, so step "3" shows ap_form_input.
     */
    private int[] mTitles = {R.string.ap_step1, R.string.ap_step2, R.string.ap_form_input, R.string.ap_confirm};

    /**
     * The step fragment that reported itself through setSelectedFragment; doBack delegates to it
     * and checks its type.
     */
    private BackHandledFragment mBackHandedFragment;

    /**
     * Monitor for the scan handshake: waitTaskFinish waits on it and notifyWaitThread sets the
     * flags and wakes waiters under it.
     */
    private final Object mTaskLock = new Object();

    /**
     * Scan timeout in milliseconds (20 seconds).
     */
    private final int TIMEOUT = 20000;

    /**
     * Set when a scan ends or is cancelled; waitTaskFinish loops until it is true.
     */
    private boolean isTaskFinish = false;

    /**
     * Stops executeWiFiList from starting a second scan while one is running.
     */
    private boolean isExecuteTask = false;

    private SimpleTask mTask;

    private SimpleTask mTimeoutTask;

    /**
     * Written by the background scan task and read by getWiFiList once the wait ends.
     */
    private List<ScanResult> mScanResult;

    public static final int REQUEST_CODE = 123;

    public static final int RESULT_CODE = 456;

    /**
     * Shared by the permission request and the system-settings round trip, so onActivityResult can
     * recognise the return from settings.
     */
    private final int RC_LOCATION_PERM = 123;

    /**
     * Location permission, which Android requires before Wi-Fi scan results are returned.
     */
    String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void initSettings() {
        // Registration is undone in freeMe; without it handleEventBus would receive no step
        // changes.
        EventBus.getDefault().register(this);
        mCurrentWiFi = WiFiUtils.getInstance().getWiFiName();

        // The "do not prompt" flag is set by the checkbox in the first step; with it on and no
        // device access point joined, the activity returns at once instead of showing the guide.
        boolean isNotShowApPrompt = MySharedPreference.getBoolean("ap_not_prompt", false);
        if (isNotShowApPrompt && !mCurrentWiFi.startsWith("IPC-")) {
            Intent data = new Intent();
            // The message extra is an int string-resource id, not text.
            data.putExtra("msg", R.string.ap_tip_ap_wifi_error);
            setResult(RESULT_CODE, data);
            finish();
        } else {
            doPlaySettings();
        }
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_ap_conn);
        ButterKnife.bind(this);
        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon, -1, "", this);
        // The first fragment must be chosen before the scan starts, because both depend on state
        // read in initSettings.
        this.setDefaultFragment();
        checkPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mCurrentWiFi = WiFiUtils.getInstance().getWiFiName();
        // The map is re-read on every resume, which replaces in-memory entries with the last saved
        // copy.
        String json = MySharedPreference.getString(STORAGE_AP_MAP_NAME);
        if (!TextUtils.isEmpty(json)) {
            mDevicePwdMap = JSON.parseObject(json, new TypeReference<Map<String, String>>() {
            });
        }
        // An empty preference string or a null parse result leaves an empty map, so later put and
        // containsKey calls have a target.
        if (mDevicePwdMap == null) {
            mDevicePwdMap = new HashMap<String, String>();
        }
    }

    public String getWifiName() {
        return mCurrentWiFi;
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                this.doBack();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        this.doBack();
    }

    /**
     * Passes storage paths and display flags to the play module as strings, marking AP mode with
     * isApEnable.
     */
    private void doPlaySettings() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("module", "app");
        params.put("capturePath", AppConsts.CAPTURE_PATH);
        params.put("videoPath", AppConsts.VIDEO_PATH);
        params.put("videoDownloadPath", AppConsts.DOWNLOAD_VIDEO_PATH);
        params.put("scenePath", AppConsts.SCENE_PATH);
        // Booleans are sent as "true" or "false" text.
        params.put("LITTLE", String.valueOf(MySharedPreference.getBoolean("LITTLE")));
        params.put("PlayVer2Hor",
                String.valueOf(MySharedPreference.getBoolean("PlayVer2Hor", false)));
        params.put("PlayDeviceMode",
                String.valueOf(MySharedPreference.getBoolean("PlayDeviceMode", false)));
        params.put("DeviceScene",
                String.valueOf(MySharedPreference.getBoolean("DeviceScene", false)));
        params.put("isApEnable", "true");
        PlayBridgeUtil.doPlaySettings(this, params);
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    /**
     * On an "IPC-" network the guide skips straight to the second step, otherwise it begins with
     * the first.
     */
    private void setDefaultFragment() {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        BaseFragment fragment;
        if (mCurrentWiFi.startsWith("IPC-")) {
            fragment = JVApConnTwoFragment.newInstance("", "");
        } else {
            fragment = JVApConnOneFragment.newInstance("", "");
        }
        transaction.replace(R.id.container, fragment);
        // Putting the first fragment on the back stack makes the entry count start at 1, which the
        // count checks in doBack rely on.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
    }

    /**
     * A progress dialog is shown only when leaving the third step, whose back handling runs on the
     * background task below.
     */
    private void doBack() {
        if (mBackHandedFragment instanceof JVApConnThreeFragment) {
            createDialog(R.string.dialog_exiting, true);
        }

        // The fragment's back handling runs off the UI thread, and navigation is decided only in
        // onFinish after it completes.
        SimpleTask task = new SimpleTask() {
            @Override
            public void doInBackground() {
                mBackHandedFragment.onBackPressed();
            }

            @Override
            public void onFinish(boolean canceled) {
                dismissDialog();
                int count = getSupportFragmentManager().getBackStackEntryCount();
                // The second step closes the activity when it is the entry point, that is, while
                // still on an "IPC-" network; the last step always closes it.
                if (mBackHandedFragment instanceof JVApConnTwoFragment
                        && mCurrentWiFi.startsWith("IPC-")) {
                    finish();
                } else if (mBackHandedFragment instanceof JVApConnFourFragment) {
                    finish();
                } else if (count > 1) {
                    getSupportFragmentManager().popBackStack();
                    // Example: with 3 entries (steps 1, 2, 3), popping leaves step 2, so the title
                    // becomes mTitles[3 - 2] = ap_step2.
                    mTopBarView.setTitle(mTitles[count - 1 - 1]);
                } else {
                    finish();
                }
            }
        };
        BackgroundHandler.execute(task);
    }

    /**
     * Event tag 1 moves to the step whose number is the event name, and tag 3 closes the activity;
     * other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ComponentEvent event) {
        switch (event.getEventTag()) {
            case 1:
                BaseFragment fragment = null;
                // The name must be numeric and between 1 and 4, or parsing or the title lookup
                // throws.
                int index = Integer.parseInt(event.getName());
                // Example: name "3" gives index 3, so mTitles[2] = ap_form_input is shown before
                // the third fragment is added.
                mTopBarView.setTitle(mTitles[index - 1]);
                switch (event.getName()) {
                    case "2":
                        fragment = JVApConnTwoFragment.newInstance("", "");
                        break;
                    case "3":
                        fragment = JVApConnThreeFragment.newInstance("", "");
                        break;
                    case "4":
                        // The event attachment is handed to the last step as its first argument,
                        // where it is parsed as JSON.
                        fragment = JVApConnFourFragment.newInstance(event.getAttachment(), "");
                        break;
                }
                // Names with no matching case, such as "1", only change the title and add no
                // fragment.
                if (fragment != null) {
                    FragmentManager fm = this.getSupportFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.replace(R.id.container, fragment);
                    transaction.addToBackStack(null);
                    transaction.commitAllowingStateLoss();
                }
                break;
            case 3:
                finish();
                break;
        }
    }

    /**
     * Blocks the calling thread until the current scan ends or times out; if no scan has started
     * it waits until the next one finishes.
     */
    public List<ScanResult> getWiFiList() {
        this.waitTaskFinish();
        return mScanResult;
    }

    /**
     * Starts a background scan paired with a timeout task; repeated calls while a scan is in
     * flight do nothing.
     */
    public void executeWiFiList() {
        if (!isExecuteTask) {
            // Both flags are reset before the tasks exist, so a waiter arriving now blocks until
            // this scan reports.
            isTaskFinish = false;
            isExecuteTask = true;

            mTask = new SimpleTask() {

                @Override
                public void doInBackground() {
                    mScanResult = WiFiUtils.getInstance().getWiFiList();
                }

                @Override
                public void onFinish(boolean canceled) {
                    // A completed scan cancels the pending timeout and then releases waiters.
                    if (!canceled){
                        if (mTimeoutTask != null) {
                            mTimeoutTask.cancel();
                            mTimeoutTask = null;
                        }
                        notifyWaitThread();
                    }
                }

                // On cancel, waiters are still released, so getWiFiList returns whatever
                // mScanResult holds at that moment.
                @Override
                protected void onCancel() {
                    mTimeoutTask = null;
                    notifyWaitThread();
                }
            };

            // An empty task whose only job is to cancel the scan when its delay expires
            // uncancelled.
            mTimeoutTask = new SimpleTask() {
                @Override
                public void doInBackground() {

                }

                @Override
                public void onFinish(boolean canceled) {
                    if (!canceled) {
                        mTask.cancel();
                        mTask = null;
                    }
                }
            };

            // The timeout is scheduled before the scan is queued, so mTimeoutTask is already set
            // when the scan's onFinish checks it.
            SimpleTask.postDelay(mTimeoutTask, TIMEOUT);
            BackgroundHandler.execute(mTask);
        }
    }

    /**
     * Marks the scan done and allows a new one to start, waking every thread blocked in
     * waitTaskFinish.
     */
    private void notifyWaitThread() {
        synchronized (mTaskLock) {
            isTaskFinish = true;
            isExecuteTask = false;
            mTaskLock.notifyAll();
        }
    }

    public void waitTaskFinish() {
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

    /**
     * EasyPermissions calls this again after the permission is granted, which then starts the
     * scan.
     */
    @AfterPermissionGranted(RC_LOCATION_PERM)
    public void checkPermission() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (MySharedPreference.getBoolean("LITTLE")) {
                ToastUtil.show(this, "定位权限已经授权", Toast.LENGTH_LONG);
            }
            this.executeWiFiList();
        } else {
            String permissionNames = CommonPermissionUtils.getInstance().getNameByPermissionArray(this, perms);
            EasyPermissions.requestPermissions(this, getString(R.string.permission_request, permissionNames), RC_LOCATION_PERM, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from system settings re-checks the permission; still missing means the guide
        // closes.
        if (requestCode == RC_LOCATION_PERM) {
            if (EasyPermissions.hasPermissions(this, perms)) {
                this.executeWiFiList();
            } else {
                this.finish();
            }
        }
    }

    @Override
    public void onWorksWhenPermissionsDenied(String permissions, List<String> permissionList) {
        super.onWorksWhenPermissionsDenied(permissions, permissionList);
        // Offered when permission is denied: cancel closes the guide, and settings opens the
        // system settings with RC_LOCATION_PERM so onActivityResult checks again.
        CustomDialog permissionsTipDialog = new CustomDialog.Builder(this)
                .setMessage(getString(R.string.permission_miss, permissions))
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivityForResult(intent, RC_LOCATION_PERM);
                    }
                }).create();

        permissionsTipDialog.setCanceledOnTouchOutside(true);
        permissionsTipDialog.setCancelable(true);
        permissionsTipDialog.show();
    }

    /**
     * Stores in memory only; it reaches preferences when saveSettings runs.
     */
    public void saveDevicePwd(String guid, String pwd){
        mDevicePwdMap.put(guid, pwd);
    }

    /**
     * Returns an empty string for a guid that has no saved password.
     */
    public String getDevicePwd(String guid){
        if (mDevicePwdMap.containsKey(guid)) {
            return mDevicePwdMap.get(guid);
        }
        return "";
    }

    @Override
    protected void saveSettings() {
        // Writes the whole map as JSON under the same key that onResume reads.
        MySharedPreference.putString(STORAGE_AP_MAP_NAME, JSON.toJSONString(mDevicePwdMap));
    }

    @Override
    protected void freeMe() {
        // Pairs with the EventBus registration in initSettings.
        EventBus.getDefault().unregister(this);
    }
}
