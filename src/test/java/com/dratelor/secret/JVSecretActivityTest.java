package com.dratelor.secret;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.about.JVAboutActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class JVSecretActivityTest {

    /**
     * Fills the latest dialog's password field and confirms it.
     */
    static void password(String text) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText(text);
        Screens.tapDialog(R.id.btn_positive);
    }

    /** Taps the about screen's title until the door asks for its password. */
    static Activity about() {
        Activity about = JVAboutActivityTest.about();
        // Four taps raise the password dialog that password() then fills.
        for (int i = 0; i < 4; i++) {
            Screens.tap(about, R.id.content_lyt);
        }
        return about;
    }

    /** The secret menu, opened with the door password (the app's version code by default). */
    public static Activity secret() {
        about();
        // "1" is the password that opens the menu under the test runner.
        password("1");
        return Screens.next();
    }

    @Test
    public void doorPasswordOpensTheSecretMenu() {
        about();
        password("12345");
        // A wrong password only shows a toast, and no screen is started.
        assertEquals("口令不正确.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());

        password("1");
        Activity secret = Screens.next();
        assertTrue(secret instanceof JVSecretActivity);
        assertTrue(secret.getFragmentManager().findFragmentById(R.id.secret_container) instanceof JVSecretFragment);
    }
}
