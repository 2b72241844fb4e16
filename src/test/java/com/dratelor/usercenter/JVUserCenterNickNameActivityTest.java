package com.dratelor.usercenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVUserCenterNickNameActivityTest {

    @Test
    public void newNicknameShownInUserCentreAndMeTab() {
        Activity center = JVUserCenterActivityTest.center("empty", "empty1234");
        Screens.tap(center, R.id.usercenter_nickname);
        Activity nick = Screens.next();
        // With an empty input the fail tip is shown and the screen stays open.
        Screens.tap(nick, R.id.usercenter_nickname_sure);
        assertEquals(nick.getString(R.string.usercenter_nickname_fail),
                JVUserCenterActivityTest.text(nick, R.id.usercenter_nickname_tip));

        Screens.type(nick, R.id.usercenter_nickname_input, "Bob");
        Screens.tap(nick, R.id.usercenter_nickname_sure);
        // The user centre, still open under the nickname screen, shows the new name without being
        // reopened.
        assertEquals("Bob", JVUserCenterActivityTest.text(center, R.id.usercenter_nickname_show));
        assertEquals("Bob", AccountServer.get().find("empty").nickname);

        // A fresh start checks that the "me" tab reads the saved nickname as well.
        Activity main = Screens.start();
        Screens.tab(main, 2);
        assertEquals("Bob", JVUserCenterActivityTest.text(main, R.id.usercenter_nickname_show));
    }
}
