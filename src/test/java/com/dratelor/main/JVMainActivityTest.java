package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.refresh.PtrFrameLayout;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.login.JVLoginActivity;
import com.dratelor.request.JacJni;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVMainActivityTest {

    /** Taps the positive button of the dialog shown last, after checking its message. */
    private static void confirm(int message) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(R.id.tv_message);
        assertEquals(Screens.app().getString(message), text.getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
    }

    @Test
    public void backTwiceExits() {
        Activity main = Screens.login("demo", "demo1234");
        // The first back press only shows the exit toast and keeps the screen.
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Exiting also ends the server session.
        assertNull(AccountServer.get().session());
    }

    @Test
    public void logoutFromTheMeTabReturnsToLogin() {
        Activity main = Screens.login("demo", "demo1234");
        Screens.tab(main, 2);
        Screens.tap(main, R.id.do_logout);
        confirm(R.string.user_logout_tips);
        assertTrue(Screens.next() instanceof JVLoginActivity);
        // Logout finishes the main screen instead of keeping it under the login screen.
        assertTrue(main.isFinishing());
        assertNull(AccountServer.get().session());
        // The cached account is cleared to an empty string.
        assertEquals("", MySharedPreference.getString("account_cache"));
    }

    @Test
    public void loginElsewhereKicksBackToLogin() {
        Activity main = Screens.login("demo", "demo1234");
        // Ends this session on the server; the app only learns of it on its next request.
        AccountServer.get().loginElsewhere("demo");
        // the user pulls the device list down to refresh it
        ((PtrFrameLayout) main.findViewById(R.id.ptr_frame)).autoRefresh();
        Screens.settle();
        // The loss of the session is shown in a dialog; confirming it returns to login.
        confirm(R.string.not_logged_in_message);
        assertTrue(Screens.next() instanceof JVLoginActivity);
        assertTrue(main.isFinishing());
        // The JNI login state is cleared as well, not only the screens.
        assertFalse(JacJni.getInstance().isLogin());
    }
}
