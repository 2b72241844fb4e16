package com.dratelor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.main.JVMainActivity;
import com.dratelor.main.JVNewMyDeviceFragment;
import com.dratelor.main.JVPhotoFragment;
import com.dratelor.service.JVNetStateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVLoginActivityTest {

    /**
     * Fills both fields and taps login, then returns the inline warning text. Empty fields are
     * reported there; refusals from the account server come as toasts, so callers read ShadowToast
     * for those.
     */
    private static String tryLogin(Activity login, String user, String pwd) {
        Screens.type(login, R.id.et_user, user);
        Screens.type(login, R.id.et_pwd, pwd);
        Screens.tap(login, R.id.btn_login);
        return ((TextView) login.findViewById(R.id.tv_warn)).getText().toString();
    }

    @Test
    public void refusesEmptyFieldsUnknownAccountAndWrongPassword() {
        // One login screen is reused for all four attempts; each one retypes both fields.
        Activity login = Screens.start();
        assertEquals(login.getString(R.string.login_error_name_not_empty), tryLogin(login, "", "demo1234"));
        assertEquals(login.getString(R.string.login_error_pwd_not_empty), tryLogin(login, "demo", ""));
        tryLogin(login, "nobody", "demo1234");
        assertEquals("The account does not exist", ShadowToast.getTextOfLatestToast());
        tryLogin(login, "demo", "wrong1234");
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // After four refusals no screen was started and the server holds no session.
        assertNull(Screens.next());
        assertNull(AccountServer.get().session());
    }

    @Test
    public void oldAccountLogsInAfterThePrompt() {
        Activity login = Screens.start();
        tryLogin(login, "veteran", "veteran1");
        // No session yet: an old account's login is held until the prompt is confirmed.
        assertNull(AccountServer.get().session());
        Dialog prompt = ShadowDialog.getLatestDialog();
        TextView message = prompt.findViewById(R.id.tv_message);
        // Compared by suffix, so any text shown before the old-account tip does not matter.
        assertTrue(message.getText().toString().endsWith(login.getString(R.string.login_tips_old_account)));
        prompt.findViewById(R.id.btn_positive).performClick();
        assertTrue(Screens.next() instanceof JVMainActivity);
        assertEquals("veteran", AccountServer.get().session().user);
    }

    @Test
    public void rightPasswordOpensTheMainScreen() {
        // Screens.login returns the screen opened by a successful login.
        FragmentActivity main = (FragmentActivity) Screens.login("demo", "demo1234");
        assertTrue(main instanceof JVMainActivity);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent)
                instanceof JVNewMyDeviceFragment);
        assertEquals("demo", AccountServer.get().session().user);
        // The login name is remembered in preferences under "user_name".
        assertEquals("demo", MySharedPreference.getString("user_name"));
        // Any registered receiver of this type counts; the number and order of receivers are not
        // checked.
        boolean netReceiver = false;
        for (ShadowApplication.Wrapper w : shadowOf(Screens.app()).getRegisteredReceivers()) {
            netReceiver |= w.getBroadcastReceiver() instanceof JVNetStateReceiver;
        }
        assertTrue(netReceiver);
        // Tab index 1 holds the photo fragment; the device list sits in the same container at
        // index 0.
        Screens.tab(main, 1);
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent)
                instanceof JVPhotoFragment);
    }
}
