package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.about.JVAboutActivity;
import com.dratelor.web.JVWebViewNativeActivity;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JVAccountFragmentTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabShowsTheAccount() {
        Activity main = Screens.login("demo", "demo1234");
        // Tab index 2 is the "me" tab.
        Screens.tab(main, 2);
        // Shows the nickname, not the login name "demo".
        assertEquals("Demo", text(main, R.id.usercenter_nickname_show));
    }

    @Test
    public void agreementOpensItsPageFromTheApp() throws Exception {
        Activity main = Screens.login("demo", "demo1234");
        Screens.tab(main, 2);
        Screens.tap(main, R.id.account_about_us);
        Activity about = Screens.next();
        assertTrue(about instanceof JVAboutActivity);
        Screens.tap(about, R.id.about_base_deal);
        Activity web = Screens.next();
        assertTrue(web instanceof JVWebViewNativeActivity);
        assertEquals(web.getString(R.string.about_base_serverdeal), text(web, R.id.topbar_title));
        // A bundled page, the English one, since this test sets no locale qualifier.
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("file:///android_asset/register/UserResign_en.html", url);
        // Strips the asset URL prefix to open the same file through AssetManager; "\\A" makes
        // Scanner return the whole stream as one token.
        try (InputStream page = web.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("<title>User agreement</title>"));
        }
    }
}
