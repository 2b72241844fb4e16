/*
 * Help and feedback hub with rows for customer service, FAQ, the official WeChat account and
 * feedback; doClick routes each tap, opening the FAQ page in a web view, copying the account name
 * to the clipboard or opening the feedback form. The feedback row and its divider are hidden
 * unless CommonUtil.isUseSimplifiedInChina returns true. Dialing customer service is reached
 * through checkPhonePermission and onActivityResult, not through the row tap.
 */
package com.dratelor.main;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.commons.CommonUtil;
import com.dratelor.oem.R;
import com.dratelor.web.JVWebViewNativeActivity;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 帮助与反馈主页
 */
public class JVHelperActivity extends BaseActivity {
    /**
     * Request code tying the CALL_PHONE request to checkPhonePermission, which EasyPermissions
     * calls again once the permission is granted.
     */
    private static final int RC_SD_PERM = 123;
    @BindView(R.id.divider_feedback)
    View mDividerFeedback;
    @BindView(R.id.rlyt_feedback)
    View mFeedbackRlyt;

    @Override
    protected void initSettings() {
    }

    @Override
    protected int getTitleLayout() {
        return -1;
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_helper);
        // Must follow setContentView so the bound views exist; the visibility check below uses
        // them.
        ButterKnife.bind(this);

        if (!CommonUtil.isUseSimplifiedInChina(this)){
            mDividerFeedback.setVisibility(View.GONE);
            mFeedbackRlyt.setVisibility(View.GONE);
        }
    }

    /**
     * Taps arrive here through the bindings; the onClick override below is left empty.
     */
    @OnClick({R.id.left_btn, R.id.rlyt_customer_service, R.id.rlyt_faq,
            R.id.rlyt_wechat, R.id.rlyt_feedback})
    public void doClick(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.rlyt_customer_service) {
            // No action for the customer service entry.
        } else if (id == R.id.rlyt_faq) {
            jumpFaq();
        } else if (id == R.id.rlyt_wechat) {
            copyOfficeWechat();
        } else if (id == R.id.rlyt_feedback) {
            jumpFeedback();
        }
    }

    private void copyOfficeWechat() {
        ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        String text = "vendor_official";
        // Replaces whatever the clipboard held with the fixed account name.
        ClipData clipData = ClipData.newPlainText("text", text);
        cm.setPrimaryClip(clipData);
        ToastUtil.show(this, R.string.help_wechat_copy_toast);

    }

    private void jumpFaq() {
        Intent intent = new Intent(this, JVWebViewNativeActivity.class);
        // REORDER_TO_FRONT brings an existing web view activity forward instead of stacking
        // another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("titleResId", R.string.help_faq);
        intent.putExtra("url", "http://www.faq.example/Android/");
        startActivity(intent);
    }

    private void jumpFeedback() {
        Intent intent = new Intent(this, JVFeedbackSpecialActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    private void callCustomerService() {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                + "4000000000"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @AfterPermissionGranted(RC_SD_PERM)
    public void checkPhonePermission() {
        // With the permission held the dialer opens at once, with a debug toast when the stored
        // flag is set; otherwise EasyPermissions asks with a rationale string and, on grant, runs
        // this method again through the annotation.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            if (MySharedPreference.getBoolean("LITTLE")) {
                ToastUtil.show(this, "电话权限已经授权", 1);
            }
            callCustomerService();
        } else {
            EasyPermissions.requestPermissions(this,
                    getString(R.string.about_base_service_denied),
                    RC_SD_PERM, Manifest.permission.CALL_PHONE);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request code 16061 also opens the dialer, whatever resultCode is.
        if (requestCode == 16061) {
            callCustomerService();
        }
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {
    }
}
