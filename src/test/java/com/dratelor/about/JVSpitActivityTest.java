package com.dratelor.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVSpitActivityTest {

    @Test
    public void feedbackReachesTheCloud() {
        Activity about = JVAboutActivityTest.about();
        Screens.tap(about, R.id.about_base_spitslop);
        Activity spit = Screens.next();
        assertTrue(spit instanceof JVSpitActivity);

        // An empty message is not sent.
        Screens.tap(spit, R.id.right_btn);
        // The tap with an empty message leaves the server's feedback list empty.
        assertTrue(AccountServer.get().feedback.isEmpty());

        Screens.type(spit, R.id.about_spit_info, "Night view is too dark");
        Screens.type(spit, R.id.about_spit_contact, "13800000001");
        Screens.tap(spit, R.id.right_btn);
        // One entry, so the empty tap sent nothing. The server joins message, contact and the
        // logged-in account with " | ".
        assertEquals(Collections.singletonList("Night view is too dark | 13800000001 | demo"),
                AccountServer.get().feedback);
        assertEquals(spit.getString(R.string.about_base_share_success), ShadowToast.getTextOfLatestToast());
        // The second layer is shown once the send succeeds.
        assertTrue(spit.findViewById(R.id.second_layer).isShown());
    }
}
