package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;

/** The SD card screen once the hotspot set-up has been opened (the play module's AP mode). */
@RunWith(AppTestRunner.class)
public class JVDevSettingsApStorageActivityTest {

    @Test
    public void recordingModeOfTheCardAfterTheHotspotSetUp() {
        Screens.wifi("IPC-D100", "Home");
        Activity main = Settings.main();
        // The hotspot set-up, opened and left: the play module is told hotspot mode is on.
        Activity quick = Screens.next();
        Screens.tap(quick, com.draneto.CloudSee.customer.R.id.btn_quick_setting);
        Screens.next();
        Screens.back();

        Activity card = Settings.tap(Settings.open(main, "Front door"), "SD card");
        assertTrue(card instanceof JVDevSettingsApStorageActivity);
        assertEquals("29.30GB SD card", Settings.row(card, "Capacity").getRightPara());
        Settings.tap(card, "Recording mode");
        ((View) ShadowDialog.getLatestDialog().findViewById(R.id.devset_rec_stop)).performClick();
        Screens.tapDialog(com.draneto.CloudSee.customer.R.id.btn_positive);
        assertEquals("0", CameraNet.get().find("A361").settings.get("storageMode"));
        assertEquals("Off", Settings.row(card, "Recording mode").getRightValue());
    }
}
