/*
 * Shows why playback failed and what the user can do about it. It runs in one of two modes set by
 * the intent. With octConnect true, the title and method text come straight from extras. Otherwise
 * the errorMsg extra is looked up in PlayConsts.linkFailedMap for the title resource and in
 * linkFailedMethodMap for the method text resource. initUi reads the fields that initSettings
 * fills, so it needs them in place first. The service link places a call only when the CALL_PHONE
 * permission is already granted.
 */
package com.dratelor.play2.ui;

import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play2.base.BaseActivity;
import com.dratelor.play2.tools.PlayConsts;

public class JVPlayFaildReasonActivity extends BaseActivity {
    private String errorMsg = "";
    private boolean octConnect = false;

    private String title = "";
    private String method = "";

    private TopBarLayout topBarLayout;
    private TextView methodTV, callSevice;

    @Override
    protected void initSettings() {
        octConnect = getIntent().getBooleanExtra("octConnect", false);
        if (octConnect) {
            title = getIntent().getStringExtra("title");
            method = getIntent().getStringExtra("method");
        } else {
            errorMsg = getIntent().getStringExtra("errorMsg");
        }
    }

    @Override
    protected void initUi() {
        this.setContentView(R.layout.activity_play_failed_reason);
        topBarLayout = getTopBarView();
        methodTV = (TextView) findViewById(R.id.method_textview);
        callSevice = (TextView) findViewById(R.id.about_base_service);
        callSevice.setOnClickListener(this);
        if (octConnect) {
            if (topBarLayout != null) {
                topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, title, this);
            }
            methodTV.setText(method);
        } else {
            // errorMsg must be a key in both maps, because both lookups unbox the returned
            // Integer.
            int errorID = PlayConsts.linkFailedMap.get(errorMsg);
            if (topBarLayout != null) {
                topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, errorID, this);
            }
            methodTV.setText(PlayConsts.linkFailedMethodMap.get(errorMsg).intValue());
        }
    }

    @Override
    protected void saveSettings() {

    }

    @Override
    protected void freeMe() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // left_btn is the top bar's back button, which reports here because this activity is
        // passed to setTopBar as the listener.
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.about_base_service) {
            // 0 equals PackageManager.PERMISSION_GRANTED. Without that grant only a toast is
            // shown, and no permission request is made.
            if (ActivityCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") == 0)
                makeCall();
            else {
                ToastUtil.show(this, getString(R.string.about_base_service_denied));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onNotify(int what, int arg1, int arg2, Object obj) {

    }

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {

    }
}
