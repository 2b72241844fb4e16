package com.dratelor.play2.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.CameraNet;
import standin.OctSettings;

/** For an Oct camera: its time zone, network time and date. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsZoneActivityTest {

    @Test
    public void zoneAndDateAreKeptByTheCamera() {
        Activity zone = OctDevSettings.open("Garden", "Time and time zone");
        assertEquals("GMT+08:00", OctDevSettings.row(zone, "Time zone").getRightValue());
        OctDevSettings.tap(zone, "Time zone");
        ListView zones = ShadowDialog.getLatestDialog().findViewById(R.id.item_height_140);
        // whole hours from GMT+12:00 down to GMT-12:00, the camera's zone checked
        assertEquals(25, zones.getCount());
        assertEquals("GMT+12:00", zones.getItemAtPosition(0));
        // With 25 whole hours from +12 down to -12, GMT+08:00 is position 12 - 8 = 4 and GMT-05:00
        // is 12 + 5 = 17.
        assertEquals(4, zones.getCheckedItemPosition());
        zones.setItemChecked(17, true);
        Screens.tapDialog(R.id.btn_positive);
        CameraNet.Camera garden = CameraNet.get().find("20190101");
        assertEquals("GMT-05:00", OctSettings.get(garden, "time").getString("tz"));
        assertEquals("GMT-05:00", OctDevSettings.row(zone, "Time zone").getRightValue());

        Activity clock = OctDevSettings.tap(zone, "Date and time");
        // While network time is on the date row is disabled; the top switch turns network time off
        // and enables it.
        assertFalse(OctDevSettings.row(clock, "Date").isEnable());
        Screens.tap(clock, R.id.devset_zone_top);
        assertFalse(OctSettings.get(garden, "ntp").getBooleanValue("bEnableNtp"));
        assertTrue(OctDevSettings.row(clock, "Date").isEnable());
        OctDevSettings.tap(clock, "Date");
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.yearwheel)).setCurrentItem(2030 - 1990);
        Screens.tapDialog(R.id.btn_positive);
        assertTrue(OctDevSettings.row(clock, "Date").getRightValue().endsWith("2030"));
        // Reopening reads the date back from the camera.
        clock.finish();
        clock = OctDevSettings.tap(zone, "Date and time");
        assertTrue(OctDevSettings.row(clock, "Date").getRightValue().endsWith("2030"));
    }
}
