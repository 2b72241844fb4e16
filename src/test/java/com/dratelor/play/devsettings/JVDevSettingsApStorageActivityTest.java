package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The SD card screen once the hotspot set-up has been opened (the play module's hotspot mode). */
@RunWith(AppTestRunner.class)
public class JVDevSettingsApStorageActivityTest {

    @Test
    public void cameraWithoutCardShowsNoCard() {
        Screens.wifi("IPC-D100", "Home");
        Activity main = Screens.login("home", "home1234");
        // The hotspot set-up, opened and left: the play module is told hotspot mode is on.
        Screens.tap(Screens.next(), R.id.btn_quick_setting);
        Screens.next();
        Screens.back();

        // In hotspot mode the SD card row opens the hotspot version of the storage screen, which
        // reports no card for this camera.
        Activity card = Settings.tap(Settings.open(main, "Hall"), "SD card");
        assertTrue(card instanceof JVDevSettingsApStorageActivity);
        assertEquals("No SD card", Settings.row(card, "Capacity").getRightPara());
    }
}
