package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Firmware version of a V1 camera, from its settings and from the device list. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsVersionActivityTest {

    /**
     * Front door's firmware is already the latest. Garage's version is read from cell 3 of its
     * "more" dialog, without opening the settings.
     */
    @Test
    public void versionIsTheCamerasAndItIsTheLatest() {
        Activity main = Settings.main();
        Activity version = Settings.tap(Settings.open(main, "Front door"), "Version");
        assertEquals("H411", Settings.row(version, "Model").getRightPara());
        assertEquals("V2.1.4", Settings.row(version, "Firmware version").getRightPara());
        Screens.tap(version, R.id.deset_btn_pos);
        assertEquals(version.getString(R.string.devset_version_latest), ShadowToast.getTextOfLatestToast());
        Screens.back();
        Screens.back();

        version = Settings.more(main, "Garage", 3);
        assertEquals("V3.0.2", Settings.row(version, "Firmware version").getRightPara());
    }

    @Test
    public void cameraUpgradesToTheNewerFirmwareOfItsModel() {
        Activity main = Settings.main();
        Activity version = Settings.tap(Settings.open(main, "Garage"), "Version");
        Screens.tap(version, R.id.deset_btn_pos);
        // The update dialogs come from the customer module, so their ids are taken from its R.
        assertEquals(version.getString(R.string.devset_update_new, "V3.1.0"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(com.draneto.CloudSee.customer.R.id.tv_message)).getText().toString());
        // Update: the camera downloads and writes the firmware, then asks to restart.
        Screens.tapDialog(com.draneto.CloudSee.customer.R.id.btn_positive);
        // The download and the write are asked for their progress once a second.
        for (int i = 0; i < 10 && ShadowDialog.getLatestDialog().findViewById(com.draneto.CloudSee.customer.R.id.tv_message) == null; i++) {
            // The progress dialog has no tv_message. Up to ten settles are allowed for the result
            // dialog to replace it.
            Screens.settle();
        }
        assertEquals(version.getString(R.string.dev_update_success),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(com.draneto.CloudSee.customer.R.id.tv_message)).getText().toString());
        Screens.tapDialog(com.draneto.CloudSee.customer.R.id.btn_positive);
        Screens.back();

        // The version shown in the device list follows the firmware the camera wrote: "V3.1.0".
        version = Settings.more(main, "Garage", 3);
        assertEquals("V3.1.0", Settings.row(version, "Firmware version").getRightPara());
    }
}
