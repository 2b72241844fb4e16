/*
 * Shows the customer service contact screen. Once the layout is inflated and bound, one click
 * handler serves the whole activity. Depending on the view tapped, it closes the screen, copies
 * the mail, QQ or phone text to the clipboard with a toast, or opens a confirm dialog for calling.
 * The call dialog is built once and reused. Its call button dials the number currently shown in
 * tv_phone, asking for CALL_PHONE at runtime on Android M and later and finishing the call in
 * onRequestPermissionsResult under request code 17.
 */
package com.dratelor.about;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratelor.base.BaseActivity;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.CustomDialog;
import com.dratelor.base.view.TopBarLayout;
import com.draneto.CloudSee.customer.R;

public class SWServiceCenterActivity extends BaseActivity {
    /**
     * LOG TAG
     */
    public static final String TAG = "SWServiceCenterActivity";

    /**
     * Filled from getTopBarView() in initUi rather than by binding, so it can stay null when the
     * base class gives no top bar; initUi checks for that before using it.
     */
    TopBarLayout topBarLayout;

    /**
     * The bound fields are package-private because the generated binding class assigns them
     * directly; they stay null until ButterKnife.bind runs in initUi.
     */
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;

    @BindView(R.id.about_mail)
    TextView tv_about_mail;

    @BindView(R.id.about_qq)
    TextView tv_about_qq;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Created on the first call to showCallDialog and kept afterwards, so repeated taps reuse one
     * dialog instead of building a new one each time.
     */
    private CustomDialog mCallDialog;

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_about_service_center);
        // Must come after setContentView, because binding looks up each @BindView id in the
        // inflated view tree and would not find them before it exists.
        ButterKnife.bind(this);
        topBarLayout = getTopBarView();
        if (topBarLayout != null) {
            // Passes this activity as the top bar listener; onClick handles R.id.left_btn by
            // finishing the activity.
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, R.string.about_base_service_center, this);
        }
        // All four views share onClick below, which tells them apart only by view id.
        ll_phone.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        tv_about_mail.setOnClickListener(this);
        tv_about_qq.setOnClickListener(this);

    }

    @Override
    protected void initSettings() {

    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onClick(View v) {
        // Dispatch is by id only: tapping tv_phone opens the call dialog, while tapping ll_phone
        // copies tv_phone's text, so the same number is reached two ways; any id not listed does
        // nothing.
        int viewId = v.getId();

        if (viewId == R.id.left_btn) {
            finish();
        } else if (viewId == R.id.tv_phone) {
            showCallDialog();
        } else if (viewId == R.id.about_mail) {
            // Copies the text the view currently shows, not a fixed resource, so the clipboard
            // matches what the user sees; the QQ and phone branches repeat this pattern.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(tv_about_mail.getText());
            ToastUtil.show(this, getString(R.string.service_center_copy));
        } else if (viewId == R.id.about_qq) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(tv_about_qq.getText());
            ToastUtil.show(this, getString(R.string.service_center_copy));
        }else if (viewId == R.id.ll_phone) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(tv_phone.getText());
            ToastUtil.show(this, getString(R.string.service_center_copy));
        }
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    /**
     * Builds the dialog only on first use, then shows it unless it is already visible, so a quick
     * double tap does not stack two dialogs.
     */
    private void showCallDialog() {
        if (mCallDialog == null) {
            // The message text comes from a string resource, while the number dialed comes from
            // tv_phone's text at the moment of the tap; the two are separate sources.
            mCallDialog = new CustomDialog.Builder(this).setMessage(R.string.service_center_phone)
                    .setNegativeButton(R.string.user_logout_cancel, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(R.string.service_center_call, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismisses first, so the dialog is gone before the permission prompt
                            // or the call screen appears.
                            dialog.dismiss();
                            // If CALL_PHONE is not granted, on M and later it requests it under
                            // code 17 and the call continues in onRequestPermissionsResult; if it
                            // is granted, it dials straight away.
                            if (ActivityCompat.checkSelfPermission(SWServiceCenterActivity.this,
                                    Manifest.permission.CALL_PHONE)
                                    != PackageManager.PERMISSION_GRANTED) {

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    ActivityCompat.requestPermissions(SWServiceCenterActivity.this, new String[]{Manifest.permission.CALL_PHONE},
                                            17);
                                } else {
                                    Intent intent = new Intent(Intent.ACTION_CALL,
                                            Uri.parse("tel:" + tv_phone.getText().toString().trim()));
                                    startActivity(intent);
                                }
                            } else {
                                Intent intent = new Intent(Intent.ACTION_CALL,
                                        Uri.parse("tel:" + tv_phone.getText().toString().trim()));
                                startActivity(intent);
                            }

                        }
                    }).create();
            // Lets a tap outside the dialog or the back key close it without choosing either
            // button.
            mCallDialog.setCanceledOnTouchOutside(true);
            mCallDialog.setCancelable(true);
        }

        if (!mCallDialog.isShowing()) {
            mCallDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 17 must equal the request code passed to requestPermissions in showCallDialog; results
        // for any other code are ignored here.
        if (requestCode == 17) {
            // Checks the length first, because the platform can deliver an empty result array when
            // the request is interrupted; the permission is checked again before the ACTION_CALL
            // intent is built.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + tv_phone.getText().toString().trim()));
                startActivity(intent);
            }
        }
    }

}
