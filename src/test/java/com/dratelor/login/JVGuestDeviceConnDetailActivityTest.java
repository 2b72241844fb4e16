package com.dratelor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JVGuestDeviceConnDetailActivityTest {

    /** The account-less "connect a device" list, as the login guide opens it. */
    static Activity guestList() {
        Screens.start();
        // The LAN search needs Wi-Fi, set after the first screen starts.
        Screens.wifi("Home");
        // The mode extra opens the list of ways to connect a device.
        return Screens.open(new Intent(Screens.app(), JVGuestActivity.class)
                .putExtra("mode", JVGuestActivity.DEVICE_CONN));
    }

    /** Row 0: by device number (the hotspot row is hidden in this app). */
    static Activity byNumber(Activity guestList) {
        Screens.row(guestList.getWindow().getDecorView(), R.id.recycler_view, 0)
                .findViewById(R.id.rlyt_mode).performClick();
        return Screens.next();
    }

    static Intent connect(Activity conn, String number, String user, String pwd) {
        Screens.type(conn, R.id.et_number, number);
        Screens.type(conn, R.id.et_user, user);
        Screens.type(conn, R.id.et_pwd, pwd);
        Screens.tap(conn, R.id.btn_conn);
        // The LAN search ends after its time (2 s).
        Screens.settle();
        // Hands back the player's intent without opening it, so its extras can be read.
        return shadowOf(Screens.app()).getNextStartedActivity();
    }

    @Test
    public void aV1NumberFoundOnTheLanOpensThePlayerByItsAddressAndIsRemembered() {
        Activity guest = guestList();
        Activity conn = byNumber(guest);
        // A361 is found on the LAN, so the player is sent its address and port, not its number.
        Intent play = connect(conn, "a361", "admin", "123456");
        assertEquals(com.dratelor.play.ui.JVPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("isLanFunction", false));
        assertTrue(play.getBooleanExtra("isIpConn", false));
        assertEquals("127.0.0.11", play.getStringExtra("mFormNumber"));
        assertEquals(9101, play.getIntExtra("mFormPort", 0));
        assertEquals("123456", play.getStringExtra("mFormPwd"));
        assertEquals(1, play.getIntExtra("mChannelCount", 0));

        // With the form sent to the background, opening it again shows the last number, in upper
        // case.
        Screens.toBackground(conn);
        Activity again = byNumber(guest);
        assertEquals("A361", ((TextView) again.findViewById(R.id.et_number)).getText().toString());
    }

    @Test
    public void aRecorderReachedByItsAddressOffersItsFourChannels() {
        // Row 1 connects by address and port.
        Screens.row(guestList().getWindow().getDecorView(), R.id.recycler_view, 1)
                .findViewById(R.id.rlyt_mode).performClick();
        Activity byIp = Screens.next();
        Screens.type(byIp, R.id.et_port, "9102");
        Intent play = connect(byIp, "127.0.0.12", "admin", "garage1");
        assertEquals("127.0.0.12", play.getStringExtra("mFormNumber"));
        // The recorder at that address reports four channels.
        assertEquals(4, play.getIntExtra("mChannelCount", 0));
    }

    @Test
    public void anOctNumberOpensTheOctPlayerWithTheServersChannelCount() {
        // This number opens the play2 player, with the channel count the server gives, 2.
        Intent play = connect(byNumber(guestList()), "20190202", "admin", "oct456");
        assertEquals(com.dratelor.play2.ui.JVPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("20190202", play.getStringExtra("mFormNumber"));
        assertEquals(2, play.getIntExtra("mChannelCount", 0));
    }
}
