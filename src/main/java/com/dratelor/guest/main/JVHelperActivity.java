/*
 * Help screen with four tap targets, all handled by doClick. Back closes the screen, customer
 * service shows a not-supported toast, FAQ opens a web page in the app, and the WeChat row copies
 * an account name to the clipboard. Another path dials support: checkPhonePermission places the
 * dial intent when CALL_PHONE is granted and otherwise asks for it. Its annotation lets
 * EasyPermissions call it again after that request is granted.
 */
package com.dratelor.guest.main;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.guest.base.BaseActivity;
import com.dratelor.guest.commons.MySharedPreference;
import com.dratelor.guest.web.JVWebViewActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class JVHelperActivity extends BaseActivity {
    private static final int RC_SD_PERM = 123;

    @Override
    protected void initSettings() {

    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_helper);
        ButterKnife.bind(this);
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    protected void freeMe() {

    }

    /**
     * Clicks arrive through the ButterKnife-bound doClick instead, so this override does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.left_btn, R.id.rlyt_customer_service, R.id.rlyt_faq,
            R.id.rlyt_wechat})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rlyt_customer_service:
                ToastUtil.show(this, R.string.guest_not_support_func);
                break;
            case R.id.rlyt_faq:
                jumpFaq();
                break;
            case R.id.rlyt_wechat:
                copyOfficeWechat();
                break;
            case R.id.left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    private void copyOfficeWechat() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        String text = "examplewechat";
        // text is only the clip's label; the copied content is the account string.
        ClipData clipData = ClipData.newPlainText("text", text);
        cm.setPrimaryClip(clipData);
        ToastUtil.show(this, R.string.help_wechat_copy_toast);
    }

    private void jumpFaq() {
        Intent intent = new Intent(this, JVWebViewActivity.class);
        // REORDER_TO_FRONT brings an existing web view activity forward instead of stacking a new
        // one. The title resource and page address go along as extras.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("titleResId", R.string.help_faq);
        intent.putExtra("url", "http://faq.example/Android/");
        startActivity(intent);
    }

    /**
     * 拨打云平台客服中心
     */
    private void callCustomerService() {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4001234567"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @AfterPermissionGranted(RC_SD_PERM)
    public void checkPhonePermission() {
        // Request code RC_SD_PERM ties the permission request to the annotation above, so a grant
        // runs this method again and then takes the dial branch.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            // Already have permission, do the thing
            if (MySharedPreference.getBoolean("LITTLE")) {
                ToastUtil.show(this, "电话权限已经授权", Toast.LENGTH_LONG);
            }
            callCustomerService();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.about_base_service_denied),
                    RC_SD_PERM, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 16061 opens the dialer, whatever its result code.
        if (requestCode == 16061) {
            callCustomerService();
        }
    }
}
