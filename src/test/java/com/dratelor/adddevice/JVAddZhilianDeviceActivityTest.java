/*
 * Drives the smart-link Wi-Fi set-up of the account app, from login to the search results.
 * sendSmartLink() logs in, opens the smart-link mode, checks that the page shows network Home and
 * sends the given password. The right password makes D100 show up in the results, where it is
 * added. A wrong one leaves the list empty until the search time runs out.
 */
package com.dratelor.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class JVAddZhilianDeviceActivityTest {

    /** The smart link's Wi-Fi page, sent with this password for the phone's network Home. */
    private static Activity sendSmartLink(String wifiPwd) {
        Screens.wifi("Home:home-pass");
        Screens.mediaLikeDevice();
        Activity main = Screens.login("demo", "demo1234");
        Screens.tap(main, R.id.right_btn);
        Activity add = Screens.next();
        // The smart-link mode button, in place of the sound-wave mode used by the Wi-Fi test.
        Screens.tap(add, R.id.mode_other_zhineng);
        Activity link = Screens.next();

        assertEquals("Home", ((TextView) link.findViewById(R.id.editview_ssid)).getText().toString());
        Screens.type(link, R.id.editview_ssid_pwd, wifiPwd);
        // Sending starts the search right away, so the radar and the result list exist once this
        // returns.
        Screens.tap(link, R.id.waveconfig_second_next_tip);
        return link;
    }

    @Test
    public void aCameraThatHeardTheSmartLinkIsListedAndAdded() {
        Activity link = sendSmartLink("home-pass");
        // The same radar check as the sound-wave page, run on this page's search view.
        JVAddWifiDeviceActivityTest.radarMiddleStandsStill(link.findViewById(R.id.search_view));
        View found = Screens.row(link.getWindow().getDecorView(), R.id.search_result_list, 0);
        assertTrue(Screens.shows(found, "D100"));
        found.findViewById(R.id.flyt_add).performClick();
        Screens.settle();
        assertEquals("Device added.", ShadowToast.getTextOfLatestToast());
        assertTrue(JVAddDeviceActivityTest.inAccount("D100"));
    }

    @Test
    public void withAWrongWifiPasswordNoCameraJoinsAndTheSearchFindsNothing() {
        Activity link = sendSmartLink("wrong-pass");
        // A null row means the result list has no first entry.
        assertNull(Screens.row(link.getWindow().getDecorView(), R.id.search_result_list, 0));
        // Two minutes of idle time let the search run to its end without a find.
        Screens.idle(120000);
        // The nothing-found panel appears only after the search has timed out.
        assertEquals(View.VISIBLE, link.findViewById(R.id.rl_search_nothing).getVisibility());
    }
}
