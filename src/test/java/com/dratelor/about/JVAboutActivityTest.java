package com.dratelor.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.web.JVWebViewNativeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JVAboutActivityTest {

    /** The about screen, reached from the me tab. */
    public static Activity about() {
        Activity main = Screens.login("demo", "demo1234");
        // Index 2 is the me tab.
        Screens.tab(main, 2);
        Screens.tap(main, R.id.account_about_us);
        return Screens.next();
    }

    /**
     * Fails when the tap opens anything but the web view. A tap that opens nothing ends in a null
     * page here.
     */
    static String pageOpened(Activity about, int id) {
        Screens.tap(about, id);
        Intent page = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(JVWebViewNativeActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("url");
    }

    @Test
    public void pagesOpenFromAbout() {
        Activity about = about();
        assertTrue(about instanceof JVAboutActivity);
        // The agreement, homepage and notice rows each open the web view with their own url.
        assertEquals("file:///android_asset/register/UserResign_en.html", pageOpened(about, R.id.about_base_deal));
        assertEquals("http://en.dratelor.com/", pageOpened(about, R.id.about_base_homepage));
        assertEquals("file:///android_asset/statement/DratelorOpenSourceSoftwareNotice.txt",
                pageOpened(about, R.id.about_base_statement));
        // "update" does nothing; this OEM hides the hotline and the share button.
        Screens.tap(about, R.id.about_base_update);
        // Null: the update tap started no activity.
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
        // isShown is false when the view or any parent is not visible.
        assertFalse(about.findViewById(R.id.about_base_service).isShown());
        assertFalse(about.findViewById(R.id.about_base_share).isShown());
    }
}
