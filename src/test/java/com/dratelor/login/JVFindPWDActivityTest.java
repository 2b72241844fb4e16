package com.dratelor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.acct.ConstValue;
import com.dratelor.main.JVMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVFindPWDActivityTest {

    private static Activity findPwd() {
        Activity login = Screens.start();
        Screens.tap(login, R.id.tv_find_pwd);
        return Screens.next();
    }

    private static void logIn(Activity login, String pwd) {
        Screens.type(login, R.id.et_user, "demo");
        Screens.type(login, R.id.et_pwd, pwd);
        Screens.tap(login, R.id.btn_login);
    }

    @Test
    public void newPasswordLogsInOldOneNoLonger() {
        Activity find = findPwd();
        Screens.type(find, R.id.find_input_account, "demo");
        Screens.tap(find, R.id.find_next_btn);
        Activity reset = Screens.next();
        Screens.tap(reset, R.id.register_find_btn_getverity);
        // The code the account server issued for the tap just above.
        Screens.type(reset, R.id.register_find_verity, AccountServer.get().lastCode);
        Screens.type(reset, R.id.register_find_pwd, "newpass1");
        Screens.tap(reset, R.id.register_find_btn_register);
        // Lets the reset finish and the login screen come back.
        Screens.idle(1500);
        assertEquals(reset.getString(R.string.login_find_success), ShadowToast.getTextOfLatestToast());

        Activity login = Screens.next();
        assertTrue(login instanceof JVLoginActivity);
        // The old password is refused with the server's password error, and no screen starts.
        logIn(login, "demo1234");
        assertEquals(AccountServer.message(ConstValue.JAC_ERRCODE_PWDERROR), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
        // The new password logs in and opens the account's main screen.
        logIn(login, "newpass1");
        assertTrue(Screens.next() instanceof JVMainActivity);
    }

    @Test
    public void refusesUnknownAccountMissingAndWrongCode() {
        Activity find = findPwd();
        Screens.type(find, R.id.find_input_account, "nobody");
        Screens.tap(find, R.id.find_next_btn);
        assertEquals(find.getString(R.string.login_find_account_not_exist), ShadowToast.getTextOfLatestToast());

        Screens.type(find, R.id.find_input_account, "demo");
        Screens.tap(find, R.id.find_next_btn);
        Activity reset = Screens.next();
        // No code was requested yet, so the reset is refused with an inline warning rather than a
        // toast.
        Screens.type(reset, R.id.register_find_pwd, "newpass1");
        Screens.tap(reset, R.id.register_find_btn_register);
        assertEquals(reset.getString(R.string.login_find_find_verity),
                ((TextView) reset.findViewById(R.id.register_find_illegal)).getText().toString());

        Screens.tap(reset, R.id.register_find_btn_getverity);
        // A code is requested, then a wrong one typed, which the server refuses.
        Screens.type(reset, R.id.register_find_verity, "wrong0");
        Screens.tap(reset, R.id.register_find_btn_register);
        assertEquals(AccountServer.message(ConstValue.JAC_ERRCODE_SECCODERRR), ShadowToast.getTextOfLatestToast());
        // Both refusals leave the account's password as it was.
        assertEquals("demo1234", AccountServer.get().find("demo").pwd);
    }
}
