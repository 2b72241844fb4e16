package com.dratelor.base.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.web.JVWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.ShadowJPushClient;

@RunWith(AppTestRunner.class)
public class JVPushDialogTest {

    @Test
    public void textPushShowsItsDialogAndTheButtonOpensItsPage() {
        Screens.login("demo", "demo1234");
        // The push goes to demo, the account logged in above; type 1 carries a title, content,
        // button text and url.
        ShadowJPushClient.push("demo", "{\"meth\":\"AdPush.PushText\",\"parm\":{\"type\":1,"
                + "\"title\":\"Cloud storage\",\"content\":\"7 days of recordings for 9.9\","
                + "\"btn\":\"Learn more\",\"url\":\"offers.example/cloud\"}}");
        // Lets the push reach the screen before the dialog is read.
        Screens.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof JVPushDialog);
        assertEquals("Cloud storage", ((TextView) dialog.findViewById(R.id.push_title)).getText().toString());
        assertEquals("7 days of recordings for 9.9",
                ((TextView) dialog.findViewById(R.id.push_content_lt)).getText().toString());
        dialog.findViewById(R.id.push_next).performClick();
        Screens.settle();
        // The button closes the dialog as well as opening the page.
        assertFalse(dialog.isShowing());
        Intent page = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(JVWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://offers.example/cloud", page.getStringExtra("url"));
    }
}
