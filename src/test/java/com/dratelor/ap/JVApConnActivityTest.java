package com.dratelor.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.play.ui.JVPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.CameraNet;

@RunWith(AppTestRunner.class)
public class JVApConnActivityTest {

    @Test
    public void putsTheCameraOnTheHomeWifiThroughItsHotspotThenPlaysIt() {
        // The phone is on the hotspot of D100, a camera waiting for its Wi-Fi.
        Screens.wifi("IPC-D100", "Home:home-pass");
        // With the phone on a device hotspot, the login opens the quick set-up screen.
        Screens.login("demo", "demo1234");
        Activity quick = Screens.next();
        assertEquals("Connected to IPC-D100", ((TextView) quick.findViewById(R.id.tv_ap_name)).getText().toString());
        Screens.tap(quick, R.id.btn_quick_setting);
        Activity ap = Screens.next();
        assertEquals("Connected to IPC-D100", ((TextView) ap.findViewById(R.id.tv_link_info)).getText().toString());

        // The first mode row fetches the device's id over its hotspot.
        Screens.row(ap.getWindow().getDecorView(), R.id.rv, 0).findViewById(R.id.rlyt_mode).performClick();
        Screens.settle();
        assertEquals("D100", ((TextView) ap.findViewById(R.id.et_guid)).getText().toString());
        // The device refuses the empty password the phone knows for it; the user gives it.
        Screens.tapDialog(R.id.btn_positive);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_password)).setText("123456");
        // This tap sends the typed password; the tap before it brought up the password dialog.
        Screens.tapDialog(R.id.btn_positive);

        Screens.type(ap, R.id.et_new_id, "Porch");
        Screens.type(ap, R.id.et_new_pwd, "porch1");
        Screens.type(ap, R.id.et_wifi_pwd, "home-pass");
        Screens.tap(ap, R.id.btn_switch_net);
        // With no Wi-Fi name yet, the switch is refused with this warning.
        assertEquals("Please enter the Wi-Fi name.", ((TextView) ap.findViewById(R.id.tv_warn)).getText().toString());
        Screens.type(ap, R.id.et_wifi, "Home");
        Screens.tap(ap, R.id.btn_switch_net);
        // The camera already holds the new settings when the Wi-Fi settings open.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(Screens.app()).getNextStartedActivity().getAction());
        CameraNet.Camera camera = CameraNet.get().find("D100");
        assertTrue(camera.online);
        assertEquals("Home", camera.ssid);
        assertEquals("porch1", camera.pwd);
        assertEquals("Porch", camera.settings.get("DevName"));

        // Back from the Wi-Fi settings on the home network: the camera is searched for there.
        Screens.toBackground(ap);
        // The network changes while the screen is in the background, so its resume starts the
        // search on Home.
        Screens.wifi("Home:home-pass");
        Screens.toFront(ap);
        // Gives the camera time to come up on Home.
        Screens.idle(15000);
        Screens.settle();
        // The LAN search ends after its time (2 s).
        Screens.settle();
        Screens.tap(ap, R.id.btn_look_video);
        Intent play = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(JVPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getBooleanExtra("isApConnect", false));
        assertEquals("D100", play.getStringExtra("guid"));
        assertEquals("porch1", play.getStringExtra("pwd"));
        // The play screen gets the camera's own port.
        assertEquals(camera.port, play.getIntExtra("port", 0));
    }
}
