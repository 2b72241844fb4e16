package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.CameraNet;

/** The alarm schedule of a V1 camera, from its alarm settings. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsAlarmTimeActivityTest {

    /**
     * Sets the hour wheel to the given hour and the minute wheel to 30, so every time picked ends
     * in ":30".
     */
    private static void pick(Activity schedule, String row, int hour) {
        Settings.tap(schedule, row);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.hourwheel)).setCurrentItem(hour);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.minutewheel)).setCurrentItem(30);
        Screens.tapDialog(R.id.btn_positive);
    }

    @Test
    public void scheduleIsKeptByTheCameraAndShownInTheAlarmSettings() {
        Activity alarm = Settings.tap(Settings.open("Front door"), "Alarm");
        Activity schedule = Settings.tap(alarm, "Alarm schedule");
        // A checked zone box means all day, and the start time cannot be edited.
        assertTrue(((CheckBox) schedule.findViewById(R.id.devset_zone_checkbox)).isChecked());
        assertFalse(Settings.row(schedule, "Start time").isEnable());

        // Tapping the zone row unchecks the box and enables the times.
        Screens.tap(schedule, R.id.devset_zone_top);
        pick(schedule, "Start time", 8);
        pick(schedule, "End time", 18);
        // Saving writes both times to the camera as one "start-end" value in alarmTime0.
        Screens.tap(schedule, R.id.deset_btn_pos);
        assertEquals("08:30-18:30", CameraNet.get().find("A361").settings.get("alarmTime0"));
        assertEquals("08:30", Settings.row(schedule, "Start time").getRightValue());
        Screens.back();
        assertEquals("08:30-18:30", Settings.row(alarm, "Alarm schedule").getRightValue());

        schedule = Settings.tap(alarm, "Alarm schedule");
        // Once a period is set, reopening shows the box unchecked with the saved times.
        assertFalse(((CheckBox) schedule.findViewById(R.id.devset_zone_checkbox)).isChecked());
        assertEquals("18:30", Settings.row(schedule, "End time").getRightValue());
    }
}
