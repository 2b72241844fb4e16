package com.dratelor.guest.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.guest.commons.Url;
import com.dratelor.guest.main.JVHelperActivity;
import com.dratelor.guest.main.JVMainActivityTest;
import com.dratelor.guest.web.JVWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JVAboutActivityTest {

    /** Opens the page behind the entry in the guest web view, with its title if given; returns its address. */
    private static String page(Activity from, int id, String title) {
        Screens.tap(from, id);
        Activity web = Screens.next();
        assertTrue(web instanceof JVWebViewActivity);
        assertTrue(title == null || Screens.shows(web.getWindow().getDecorView(), title));
        // Closes the web view so the next call taps on the same screen again; the intent's url
        // extra stays readable after that.
        Screens.back();
        return web.getIntent().getStringExtra("url");
    }

    @Test
    public void menuOpensHelpAndAboutPages() throws Exception {
        Activity main = JVMainActivityTest.guestMain();
        Screens.tap(main, R.id.left_btn);
        ListView menu = main.findViewById(R.id.left_listview);
        // Positions 2 and 3 of the side menu open help and about, as the asserts below check. The
        // menu stays on the main screen, so it is clicked again with no step back.
        menu.performItemClick(null, 2, 2);
        Activity help = Screens.next();
        assertTrue(help instanceof JVHelperActivity);
        assertEquals("http://faq.example/Android/", page(help, R.id.rlyt_faq, "FAQ"));

        menu.performItemClick(null, 3, 3);
        Activity about = Screens.next();
        assertTrue(about instanceof JVAboutActivity);
        assertEquals(Url.USER_RESIGN_EN, page(about, R.id.about_base_deal, "User agreement"));
        assertEquals(Url.OPEN_SOURCE_STATEMENT, page(about, R.id.about_base_statement, "Open-source notice"));
        // The home page's title is not checked, hence null.
        assertEquals(Url.DRATELOR_HOMEPAGE_EN, page(about, R.id.about_base_homepage, null));
    }
}
