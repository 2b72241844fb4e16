package com.dratelor.welcome;

import static org.junit.Assert.assertTrue;

import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.login.JVLoginActivity;
import com.dratelor.main.JVMainActivity;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(AppTestRunner.class)
public class JVWelcomeActivityTest {

    @Test
    public void startReachesLoginScreen() {
        // In the default locale no guide is shown, and with no saved login the start ends on the
        // login screen.
        assertTrue(Screens.start() instanceof JVLoginActivity);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void firstChineseOpenShowsGuide() {
        // A first start in the Chinese locale shows the guide screen.
        assertTrue(Screens.start() instanceof JVGuidActivity);
    }

    @Test
    public void nextStartAfterLoginOpensMainScreen() {
        Activity main = Screens.login("demo", "demo1234");
        // Leaving the main screen with back keeps the login, so a new start opens the main screen
        // directly.
        main.onBackPressed();
        main.onBackPressed();
        assertTrue(Screens.start() instanceof JVMainActivity);
    }
}
