package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.CameraNet;

/** Person detection of a V1 camera that reports it supports it. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsAlarmHumanActivityTest {

    @Test
    public void personDetectionIsKeptByTheCamera() {
        Activity settings = Settings.open("Front door");
        Activity human = Settings.tap(settings, "Person detection alarm");
        assertFalse(Settings.row(human, "Person detection").isSwitchOn());
        // One tap turns it on in the camera as bPDEnable = "1". Reopening reads that back.
        Settings.tap(human, "Person detection");
        assertEquals("1", CameraNet.get().find("A361").settings.get("bPDEnable"));
        Screens.back();
        human = Settings.tap(settings, "Person detection alarm");
        assertTrue(Settings.row(human, "Person detection").isSwitchOn());
        // No schedule was set, so it reads "All day".
        assertEquals("All day", Settings.row(human, "Alarm schedule").getRightValue());
    }
}
