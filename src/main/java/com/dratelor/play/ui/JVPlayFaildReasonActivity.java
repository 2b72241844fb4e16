/*
 * Explains why a play connection failed. The error key passed in the "errorMsg" intent extra is
 * looked up in two PlayConsts maps, one for the top bar title and one for the text of suggested
 * steps. The service line starts a call through makeCall only when CALL_PHONE is already granted,
 * and otherwise shows a toast. initSettings has to run before initUi so that errorMsg is set when
 * the maps are read.
 */
package com.dratelor.play.ui;

import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.base.BaseActivity;
import com.dratelor.play.tools.PlayConsts;

public class JVPlayFaildReasonActivity extends BaseActivity {

    private TextView methodTV;
    private TextView callSevice;
    TopBarLayout topBarLayout;
    private String errorMsg = "";

    @Override
    protected void initSettings() {
        errorMsg = getIntent().getStringExtra("errorMsg");
    }

    @Override
    protected void initUi() {
        setContentView(R.layout.activity_play_failed_reason);
        topBarLayout = getTopBarView();
        // The key must be present in both maps; unboxing a missing entry throws
        // NullPointerException and stops the screen from building.
        int errorID = (int) PlayConsts.linkFailedMap.get(errorMsg);
        if (topBarLayout != null) {
            topBarLayout.setTopBar(R.drawable.selector_back_icon, -1, errorID,
                    JVPlayFaildReasonActivity.this);
        }
        methodTV = (TextView) findViewById(R.id.method_textview);
        callSevice = (TextView) findViewById(R.id.about_base_service);
        methodTV.setText(PlayConsts.linkFailedMethodMap.get(errorMsg).intValue());
        callSevice.setOnClickListener(this);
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

    @Override
    public void onHandler(int what, int arg1, int arg2, Object obj) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.about_base_service) {
            String mPermission = android.Manifest.permission.CALL_PHONE;
            // 0 is PackageManager.PERMISSION_GRANTED; this screen only checks the permission and
            // does not request it.
            if (ActivityCompat.checkSelfPermission(JVPlayFaildReasonActivity.this, mPermission) == 0) {
                makeCall();
            } else {
                //未授权拨号权限
                ToastUtil.show(JVPlayFaildReasonActivity.this, getString(R.string.about_base_service_denied));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
