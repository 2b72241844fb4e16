package com.dratelor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
public class JVRegisterActivityTest {

    /**
     * Opens registration through the login screen's link and returns the register screen.
     */
    private static Activity register() {
        Activity login = Screens.start();
        Screens.tap(login, R.id.tv_register);
        return Screens.next();
    }

    /**
     * Fills the code and both passwords, then taps register. Input faults show inline in
     * register_illegal; server refusals show as toasts.
     */
    private static void fill(Activity reg, String code, String pwd, String again) {
        Screens.type(reg, R.id.register_verity, code);
        Screens.type(reg, R.id.register_pwd, pwd);
        Screens.type(reg, R.id.register_pwd_confirm, again);
        Screens.tap(reg, R.id.register_btn_register);
    }

    @Test
    public void newAccountCanLogIn() {
        Activity reg = register();
        // A phone number as the account, so the sent-code toast names the phone as where the code
        // went.
        Screens.type(reg, R.id.register_account, "13912345678");
        Screens.tap(reg, R.id.register_btn_getverity);
        assertEquals(reg.getString(R.string.login_find_verity_sent, reg.getString(R.string.phone)),
                ShadowToast.getTextOfLatestToast());
        // lastCode is the code the AccountServer issued for the latest request, so no message has
        // to be read.
        fill(reg, AccountServer.get().lastCode, "secret12", "secret12");
        assertEquals(reg.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());

        // A finished registration goes back to the login screen, where the new account logs in.
        Activity login = Screens.next();
        assertTrue(login instanceof JVLoginActivity);
        Screens.type(login, R.id.et_user, "13912345678");
        Screens.type(login, R.id.et_pwd, "secret12");
        Screens.tap(login, R.id.btn_login);
        assertTrue(Screens.next() instanceof JVMainActivity);
    }

    @Test
    public void refusesExistingAccountMismatchAndWrongCode() {
        Activity reg = register();
        TextView warn = reg.findViewById(R.id.register_illegal);
        Screens.type(reg, R.id.register_account, "demo@mail.example");
        Screens.tap(reg, R.id.register_btn_getverity);
        // An existing account is refused when the code is requested, with an inline warning.
        assertEquals(reg.getString(R.string.login_register_wrong_exist), warn.getText().toString());

        Screens.type(reg, R.id.register_account, "new@mail.example");
        Screens.tap(reg, R.id.register_btn_getverity);
        // A new account with a valid code, so the password mismatch is the only fault.
        fill(reg, AccountServer.get().lastCode, "secret12", "secret13");
        assertEquals(reg.getString(R.string.usercenter_reset_pwd_notmatch), warn.getText().toString());

        // Same screen, matching passwords but a wrong code: the server's error reaches a toast and
        // no account is created.
        fill(reg, "wrong0", "secret12", "secret12");
        assertEquals(AccountServer.message(ConstValue.JAC_ERRCODE_SECCODERRR), ShadowToast.getTextOfLatestToast());
        assertNull(AccountServer.get().find("new@mail.example"));
    }
}
