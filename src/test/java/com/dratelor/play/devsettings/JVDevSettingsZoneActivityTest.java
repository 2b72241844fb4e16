package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.CameraNet;
import standin.DeviceSettings;

/** Time zone, network time and the clock of a V1 camera. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsZoneActivityTest {

    /**
     * The camera stores "GMT+01:00" as timezone "1". Both the zone screen and a reopened one must
     * show it.
     */
    @Test
    public void timeZoneIsKeptByTheCamera() throws Exception {
        Activity settings = Settings.open("Front door");
        Activity zone = Settings.tap(settings, "Time and time zone");
        assertEquals("GMT+08:00", Settings.row(zone, "Time zone").getRightValue());
        Activity zones = Settings.tap(zone, "Time zone");
        assertTrue(Settings.row(zones, "GMT+08:00").isSwitchOn());
        Settings.tap(zones, "GMT+01:00");
        // The zone list closes itself a short while after the pick. 700 ms of real time plus a
        // settle let that run.
        Thread.sleep(700);
        Screens.settle();
        assertTrue(zones.isFinishing());
        assertEquals("1", CameraNet.get().find("A361").settings.get("timezone"));
        assertEquals("GMT+01:00", Settings.row(zone, "Time zone").getRightValue());
        Screens.back();
        zone = Settings.tap(settings, "Time and time zone");
        assertEquals("GMT+01:00", Settings.row(zone, "Time zone").getRightValue());
    }

    /**
     * The time row is enabled only while network time is off. Turning network time off is written
     * to the camera at once.
     */
    @Test
    public void clockIsSetWhenNetworkTimeIsOff() {
        CameraNet.Camera camera = CameraNet.get().find("A361");
        Activity settings = Settings.open("Front door");
        Activity zone = Settings.tap(settings, "Time and time zone");
        Activity clock = Settings.tap(zone, "Date and time");
        assertTrue(((CheckBox) clock.findViewById(R.id.devset_zone_checkbox)).isChecked());
        // While network time is on, the manual time row stays disabled.
        assertFalse(Settings.row(clock, "Time").isEnable());
        Screens.tap(clock, R.id.devset_zone_top);
        assertEquals("0", camera.settings.get("bSntp"));
        assertFalse(((CheckBox) clock.findViewById(R.id.devset_zone_checkbox)).isChecked());
        Settings.tap(clock, "Time");
        Screens.tapDialog(R.id.btn_positive);
        // The time chosen in the dialog reaches the camera's clock, which then starts with "0:".
        assertTrue(DeviceSettings.state(camera).clock.startsWith("0:"));

        Screens.back();
        clock = Settings.tap(zone, "Date and time");
        // Reopened, the row is enabled because the camera kept bSntp at "0".
        assertTrue(Settings.row(clock, "Time").isEnable());
    }
}
