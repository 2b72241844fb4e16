package com.dratelor.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.ap.JVApConnActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JVQuickSettingActivityTest {

    @Test
    public void theHotspotSearchLeadsToTheApSetUp() {
        // Two networks are visible; IPC-D100 is the device hotspot that the tip names.
        Screens.wifi("Home", "IPC-D100");
        // Location is on so the Wi-Fi scan behind the hotspot search can return results.
        shadowOf(Screens.app().getSystemService(LocationManager.class))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity main = Screens.login("demo", "demo1234");
        Screens.tap(main, R.id.right_btn);
        Activity add = Screens.next();
        Screens.tap(add, R.id.mode_other_ap);
        // Gives the hotspot search time to finish before the next screen opens.
        Screens.idle(10000);
        Activity quick = Screens.next();
        assertEquals("Connect the phone to the device hotspot IPC-D100 in the Wi-Fi settings, then come back here.",
                ((TextView) quick.findViewById(R.id.tv_quick_tips)).getText().toString());

        Screens.tap(quick, R.id.btn_quick_setting);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(Screens.app()).getNextStartedActivity().getAction());
        // The network changes while the screen is away, so its resume sees the hotspot and
        // relabels the button.
        Screens.toBackground(quick);
        Screens.wifi("IPC-D100", "Home");
        Screens.toFront(quick);
        assertEquals("Set up now", ((TextView) quick.findViewById(R.id.btn_quick_setting)).getText().toString());
        Screens.tap(quick, R.id.btn_quick_setting);
        assertEquals(JVApConnActivity.class.getName(),
                shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
        // The screen closes once it hands over to the hotspot set-up.
        assertTrue(quick.isFinishing());
    }
}
