package com.dratelor.play2.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.dratelor.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The settings of an Oct device, opened from the device list. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsMainActivityTest {

    @Test
    public void cameraShowsItsSettings() {
        Activity settings = OctDevSettings.open("Garden");
        // Opening "Garden" through the settings cell lands on this screen; its rows are then found
        // by title.
        assertEquals(JVDevSettingsMainActivity.class, settings.getClass());
        assertNotNull(OctDevSettings.row(settings, "Alarm"));
        assertNotNull(OctDevSettings.row(settings, "System"));
        assertNotNull(OctDevSettings.row(settings, "Voice customization"));
        // The SD card row stays off for these devices: tapping it opens nothing.
        assertNull(OctDevSettings.tap(settings, "SD card"));
    }
}
