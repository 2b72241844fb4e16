package com.dratelor.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.acct.ConstValue;
import com.dratelor.login.JVLoginActivity;
import com.dratelor.main.JVMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVResetPwdActivityTest {

    /**
     * Fills the old password, the new one and its repeat, then submits.
     */
    private static void change(Activity reset, String old, String pwd, String again) {
        Screens.type(reset, R.id.usercenter_resetpwd_old, old);
        Screens.type(reset, R.id.usercenter_resetpwd_new, pwd);
        Screens.type(reset, R.id.usercenter_resetpwd_again, again);
        Screens.tap(reset, R.id.usercenter_resetpwd_commit);
    }

    @Test
    public void changedPasswordLogsOutAndLogsIn() {
        Activity center = JVUserCenterActivityTest.center("empty", "empty1234");
        Screens.tap(center, R.id.usercenter_resetpwd);
        Activity reset = Screens.next();
        change(reset, "empty1234", "newpass1", "newpass1");
        assertEquals(reset.getString(R.string.usercenter_reset_success), ShadowToast.getTextOfLatestToast());

        // One second of clock lets the screen move on to login after the success toast.
        Screens.idle(1000);
        Activity login = Screens.next();
        assertTrue(login instanceof JVLoginActivity);
        // The change also ends the session on the server.
        assertNull(AccountServer.get().session());
        Screens.type(login, R.id.et_user, "empty");
        Screens.type(login, R.id.et_pwd, "newpass1");
        Screens.tap(login, R.id.btn_login);
        assertTrue(Screens.next() instanceof JVMainActivity);
    }

    @Test
    public void refusesMismatchAndWrongOldPassword() {
        Activity center = JVUserCenterActivityTest.center("empty", "empty1234");
        Screens.tap(center, R.id.usercenter_resetpwd);
        Activity reset = Screens.next();
        change(reset, "empty1234", "newpass1", "newpass2");
        // A mismatch is caught on the screen and shown in the tip line.
        assertEquals(reset.getString(R.string.usercenter_reset_pwd_notmatch),
                JVUserCenterActivityTest.text(reset, R.id.usercenter_resetpwd_tip));

        change(reset, "wrongpw1", "newpass1", "newpass1");
        // A wrong old password is refused by the server, and the toast carries that error code's
        // message.
        assertEquals(AccountServer.message(ConstValue.JAC_ERRCODE_PWDERROR), ShadowToast.getTextOfLatestToast());
        // A refused change leaves the stored password as it was.
        assertEquals("empty1234", AccountServer.get().find("empty").pwd);
    }
}
