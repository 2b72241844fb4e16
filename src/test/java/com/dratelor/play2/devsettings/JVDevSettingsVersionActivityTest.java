package com.dratelor.play2.devsettings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.draneto.CloudSee.play2.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** For an Oct camera: its model and firmware, from the device list's version cell. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsVersionActivityTest {

    @Test
    public void versionScreenShowsTheCamerasFirmware() {
        // Cell 3 of the "more" dialog opens the version screen; settle waits for the camera's
        // reply.
        Activity version = OctDevSettings.more("Garden", 3);
        Screens.settle();
        assertEquals("IPC-O1", OctDevSettings.row(version, "Model").getRightPara());
        assertEquals("V2.1.0", OctDevSettings.row(version, "Firmware version").getRightPara());
        // The button checks for newer firmware; V2.1.0 is reported as the latest.
        Screens.tap(version, R.id.deset_btn_pos);
        assertEquals(version.getString(R.string.devset_version_latest), ShadowToast.getTextOfLatestToast());
    }
}
