package com.dratelor.guest.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.draneto.CloudSee.guest.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JVChannelActivityTest {

    @Test
    public void channelsAreAddedToTheStoredDevice() throws Exception {
        Activity main = JVMainActivityTest.guestMain();
        // A device with four channels, as the add row's position below depends on.
        JVMainActivityTest.add(main, "B1234", "garage1");
        JVMainActivityTest.row(main, 1).findViewById(R.id.iv_edit).performClick();
        Screens.tap(Screens.next(), R.id.right_btn);
        Activity channels = Screens.next();
        // Four channels and the add row.
        Screens.row(channels.getWindow().getDecorView(), R.id.recycler_view, 4).findViewById(R.id.footer).performClick();
        Screens.back();
        // One tap on the add row takes the stored device from four channels to eight, read from
        // devices.json after going back.
        assertEquals(8, JVMainActivityTest.stored().getJSONObject(0).getJSONArray("chns").size());
    }
}
