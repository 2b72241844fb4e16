/*
 * Test screen for the guest module: a top bar whose left button closes the screen, and one button
 * that sends a request through the local router. The request goes to provider "app", action
 * "test", with two data entries, and the response data is shown in a toast. The RootActivity hooks
 * for denied permissions, web-page jumps, kick notices and alarm dialogs are overridden with empty
 * bodies.
 */
package com.dratelor.guest;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.draneto.CloudSee.guest.R;
import com.dratelor.base.ui.RootActivity;
import com.dratelor.base.utils.ToastUtil;
import com.dratelor.base.view.TopBarLayout;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;
import com.spinytech.macore.router.RouterResponse;

import java.util.HashMap;
import java.util.List;

public class GuestActivity extends RootActivity {
    private Button mGuest;
    TopBarLayout mTopBarView;

    private View.OnClickListener mTopbarListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int i = v.getId();
            // Only the left button is handled; a click on any other top-bar view does nothing.
            if (i == R.id.left_btn) {
                finish();

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_test);

        mTopBarView = getTopBarView();
        mTopBarView.setTopBar(R.drawable.selector_back_icon,
                -1, "访客", mTopbarListener);

        mGuest = (Button) $(R.id.btn_guest);

        mGuest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If route throws, the stack trace is printed and no toast appears.
                try {
                    RouterResponse response = LocalRouter.getInstance(MaApplication.getMaApplication()).route(GuestActivity.this,
                            RouterRequest.obtain(GuestActivity.this)
                                    .provider("app")
                                    .action("test")
                                    .data("1", "Hello")
                                    .data("2", " Customer"));
                    // The toast shows whatever data string the routed action returned.
                    ToastUtil.show(GuestActivity.this, response.getData());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 当权限请求被拒绝的时候可执行的的操作
     */
    @Override
    public void onWorksWhenPermissionsDenied(String methodName, List<String> deniedPermissions) {

    }

    /**
     * This hook and the two overrides below have empty bodies, so web-page jumps, kick notices and
     * alarm-dialog toggles do nothing on this screen.
     */
    @Override
    protected void jumpWebPage(HashMap<String, String> data) {

    }

    @Override
    public void handleCombatKick() {

    }

    @Override
    protected void toggleAlarmDialog(boolean is_connected_callback, String other_login) {

    }
}
