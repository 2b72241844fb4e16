package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class JVFeedbackSpecialActivityTest {

    /**
     * Taps send and returns the inline warning.
     */
    static String warning(Activity a) {
        Screens.tap(a, R.id.right_btn);
        return ((TextView) a.findViewById(R.id.tv_warn)).getText().toString();
    }

    @Test
    public void mailFeedbackChecksItsFieldsAndReportsTheUnreachableServer() {
        // Nothing in the main app opens the help screen, so it is opened directly after the start.
        Screens.launch();
        Activity help = Screens.open(new Intent(Screens.app(), JVHelperActivity.class));
        Screens.tap(help, R.id.rlyt_feedback);
        Activity fb = Screens.next();
        assertTrue(fb instanceof JVFeedbackSpecialActivity);
        // Dismisses the dialog shown when the feedback screen opens.
        Screens.tapDialog(R.id.btn_positive);

        assertEquals(fb.getString(R.string.helper_feedback_tip_phone_empty), warning(fb));
        // "12345" is refused as a phone number; the 11-digit number below passes.
        Screens.type(fb, R.id.et_phone, "12345");
        assertEquals(fb.getString(R.string.helper_feedback_tip_phone_error), warning(fb));
        Screens.type(fb, R.id.et_phone, "13800000001");
        Screens.type(fb, R.id.et_fb_name, "demo");
        Screens.type(fb, R.id.et_company, "Demo Ltd");
        // Phone, login name and company are set but the name is not, so the name warning shows.
        assertEquals(fb.getString(R.string.helper_feedback_tip_name_empty), warning(fb));
        Screens.type(fb, R.id.et_name, "Ann");
        Screens.type(fb, R.id.et_reason, "The app does not find my camera.");

        // The mail server the screen names is this machine (see the hosts file), where nothing
        // answers: the screen reports the failure and stays.
        Screens.tap(fb, R.id.right_btn);
        String failed = fb.getString(R.string.helper_feedback_mail_failed);
        // The failure arrives asynchronously: settles up to 40 times and stops as soon as the
        // toast appears.
        for (int i = 0; i < 40 && !failed.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Screens.settle();
        }
        assertEquals(failed, ShadowToast.getTextOfLatestToast());
        // Staying open keeps the typed feedback for another try.
        assertFalse(fb.isFinishing());
    }
}
