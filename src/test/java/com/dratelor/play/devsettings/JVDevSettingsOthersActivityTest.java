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

/** Flip and mirror of the picture of a V1 camera. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsOthersActivityTest {

    @Test
    public void flipAndMirrorAreKeptByTheCamera() {
        Activity settings = Settings.open("Front door");
        Activity others = Settings.tap(settings, "Other settings");
        // Both switches start off.
        assertFalse(Settings.row(others, "Flip image").isSwitchOn());
        Settings.tap(others, "Flip image");
        Settings.tap(others, "Mirror image");
        // Flip alone stores 4, so with mirror added the flag reads 6 (4 + 2).
        assertEquals("6", CameraNet.get().find("A361").settings.get("effect_flag"));
        Screens.back();
        others = Settings.tap(settings, "Other settings");
        assertTrue(Settings.row(others, "Flip image").isSwitchOn());
        assertTrue(Settings.row(others, "Mirror image").isSwitchOn());
    }
}
