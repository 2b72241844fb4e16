package com.dratelor.adddevice;

import static org.junit.Assert.assertEquals;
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

    @Test
    public void aCameraThatHeardTheSmartLinkIsListedAndAdded() {
        Screens.wifi("Home");
        Screens.mediaLikeDevice();
        Activity main = Screens.login("demo", "demo1234");
        Screens.tap(main, R.id.right_btn);
        Activity add = Screens.next();
        Screens.tap(add, R.id.mode_other_zhineng);
        Activity link = Screens.next();

        assertEquals("Home", ((TextView) link.findViewById(R.id.editview_ssid)).getText().toString());
        Screens.type(link, R.id.editview_ssid_pwd, "home-pass");
        Screens.tap(link, R.id.waveconfig_second_next_tip);
        View found = Screens.row(link.getWindow().getDecorView(), R.id.search_result_list, 0);
        assertTrue(Screens.shows(found, "D100"));
        found.findViewById(R.id.flyt_add).performClick();
        Screens.settle();
        assertEquals("Device added.", ShadowToast.getTextOfLatestToast());
        assertTrue(JVAddDeviceActivityTest.inAccount("D100"));
    }
}
