package com.dratelor.guest.adddevice;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.ComponentEvent;
import com.dratelor.commons.PermissionUtils;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.bean.DeviceEvent;
import com.dratelor.guest.commons.DeviceUtil;
import com.dratelor.guest.commons.RegularUtil;
import com.dratelor.guest.consts.AppConsts;
import com.dratelor.person.consts.OEMConsts;
import com.dratelor.person.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 添加设备
 * </p>
 * Choosing how the guest adds a device: by typed number (JVAddLineDeviceAcitivity), by scanning the
 * device's QR code (JVAddScanDeviceActivity), by sending the Wi-Fi settings as a sound wave
 * (JVAddWifiDeviceActivity), or by searching the local network, which the device list does
 * (DeviceEvent 2). The device-count limit blocks every way. When a device was added (ComponentEvent
 * 0 named after this class, with its number) the list is told (DeviceEvent 0) and this screen
 * closes.
 */
public class JVAddDeviceActivity extends BaseActivity {

    private ClearEditText mInput;
    private ImageView mQRCode;
    private Button mAddDevice;

    private TopBarLayout mTopBar;

    @Override
    protected void initSettings() {
        // Paired with unregister in freeMe; EventBus throws if the same object registers twice
        // without unregistering.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_guest_add_device);
        mTopBar = getTopBarView();
        mTopBar.setTopBar(R.drawable.selector_back_icon, -1,
                R.string.add_dev_mode, this);

        mInput = (ClearEditText) findViewById(R.id.et_add_device);
        mQRCode = (ImageView) findViewById(R.id.iv_qr);
        mAddDevice = (Button) findViewById(R.id.btn_add);
        mQRCode.setOnClickListener(this);
        mAddDevice.setOnClickListener(this);
        findViewById(R.id.mode_wave).setOnClickListener(this);
        findViewById(R.id.mode_other).setOnClickListener(this);

        // Any text in the field swaps the QR icon for the add button; clearing it swaps them back.
        mInput.setListener(new ClearEditText.NextWorkListener() {

            @Override
            public void showClearIcon(boolean show) {
                if (show) {
                    showAddDeviceView();
                } else {
                    showQRView();
                }
            }

            @Override
            public void doFocusChange(boolean hasFocus) {

            }

            @Override
            public void doTextChanged(String text) {

            }
        });

        // The flag only hides the entry; onClick itself does not check it.
        if (!OEMConsts.BOOLEAN_WAVE_SET) {
            findViewById(R.id.add_by_wave).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
            return;
        }
        // Any other id does nothing, so the device limit is checked only for the four ways of
        // adding.
        if (id != R.id.btn_add && id != R.id.iv_qr && id != R.id.mode_wave && id != R.id.mode_other) {
            return;
        }

        // Checked before every way, the local search included, so a full list opens none of them.
        if (!DeviceUtil.isAddDeviceEnable()) {
            ToastUtil.show(this, R.string.add_dev_most_count);
            return;
        }
        if (id == R.id.btn_add) {
            addDevice();
        } else if (id == R.id.iv_qr) {
            // Without the permission it is asked for, and the scan opens from the result.
            if (PermissionUtils.checkCameraPermission(this, Manifest.permission.CAMERA)) {
                startScan();
            }
        } else if (id == R.id.mode_wave) {
            startActivity(new Intent(this, JVAddWifiDeviceActivity.class));
        } else {
            // 局域网搜索由设备列表执行
            EventBus.getDefault().post(new DeviceEvent(DeviceEvent.DEVICE_EVENT_LAN_SEARCH));
            // Closes right after posting, leaving the search to the device list.
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request comes back with empty results; then nothing happens and no hint
        // is shown.
        if (requestCode == PermissionUtils.REQUEST_CODE_CAMERA && grantResults.length > 0) {
            // A grant alone is not enough: if the camera still cannot be used, the same hint shows
            // instead of the scan.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && PermissionUtils.isCameraCanUse()) {
                startScan();
            } else {
                ToastUtil.show(this, R.string.add_dev_grant_camera);
            }
        }
    }

    private void startScan() {
        Intent intent = new Intent(this, JVAddScanDeviceActivity.class);
        startActivity(intent);
    }

    private void showAddDeviceView() {
        mAddDevice.setVisibility(View.VISIBLE);
        mQRCode.setVisibility(View.GONE);
    }

    private void showQRView() {
        mAddDevice.setVisibility(View.GONE);
        mQRCode.setVisibility(View.VISIBLE);
    }

    /**
     * The number is trimmed and upper-cased, so the format check, the duplicate lookup and the
     * stored number all see one form: " a361 " becomes "A361".
     */
    private void addDevice() {
        String guid = mInput.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(guid)) {
            ToastUtil.show(this, R.string.add_dev_yst_id_empty);
        } else if (!RegularUtil.checkYSTNum(guid)) {
            ToastUtil.show(this, R.string.add_dev_yst_id_error);
        } else if (DeviceUtil.getDeviceByFullNo(guid) != null) {
            ToastUtil.show(this, R.string.add_dev_conflict);
        } else if (guid.startsWith(AppConsts.CAT_TAG)) {
            // The guest module cannot add cat devices.
            ToastUtil.show(this, R.string.add_dev_not_support_cat);
        } else {
            Intent intent = new Intent(this, JVAddLineDeviceAcitivity.class);
            // The line-add screen gets the number under "gid".
            intent.putExtra("gid", guid);
            startActivity(intent);
        }
    }

    /**
     * Delivered on the main thread whatever thread posted, so finish and the next post are safe
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(ComponentEvent event) {
        // Only tag 0 is handled; other tags pass through unused.
        switch (event.getEventTag()) {
            case 0:
                // Only a device added on the way from this screen: the number goes to the list.
                if (TextUtils.equals(event.getName(), this.getClass().getSimpleName())) {
                    DeviceEvent deviceEvent = new DeviceEvent(DeviceEvent.DEVICE_EVENT_ADD);
                    // The attachment carries the number that was added.
                    deviceEvent.setDeviceNo(event.getAttachment());
                    EventBus.getDefault().post(deviceEvent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {
        // Pairs with register in initSettings, so the bus no longer holds this screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }
}
