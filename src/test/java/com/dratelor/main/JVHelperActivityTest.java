package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.web.JVWebViewNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Nothing in the main app opens the help screen (its left menu is gone): it is opened after the start. */
@RunWith(AppTestRunner.class)
public class JVHelperActivityTest {

    @Test
    public void helpOpensFaqAndCopiesTheWechatAccount() {
        Screens.launch();
        Activity help = Screens.open(new Intent(Screens.app(), JVHelperActivity.class));
        Screens.tap(help, R.id.rlyt_faq);
        // The FAQ start is read from the application's started-activity queue.
        Intent faq = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(JVWebViewNativeActivity.class.getName(), faq.getComponent().getClassName());
        // The page address goes to the web screen as the "url" extra.
        assertEquals("http://www.faq.example/Android/", faq.getStringExtra("url"));

        Screens.tap(help, R.id.rlyt_wechat);
        ClipboardManager cm = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the account name in the clip's first item.
        assertEquals("vendor_official", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(help.getString(R.string.help_wechat_copy_toast), ShadowToast.getTextOfLatestToast());
        // Mail feedback is offered in simplified Chinese in China only.
        assertFalse(help.findViewById(R.id.rlyt_feedback).isShown());
    }
}
