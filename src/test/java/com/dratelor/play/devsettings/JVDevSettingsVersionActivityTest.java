package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Firmware version of a V1 camera, from its settings and from the device list. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsVersionActivityTest {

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
}
