package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.CameraNet;

/** The device settings opened from the live screen, over the live screen's own connection. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsMainActivityTest {

    @Test
    public void settingsFromTheLiveScreen() {
        Screens.wifi();
        Screens.deviceRow(Settings.main(), "Front door").performClick();
        Activity live = Screens.next();
        // right_btn on the live screen opens the settings over its connection.
        Screens.tap(live, R.id.right_btn);
        Activity settings = Screens.next();
        // This camera lists the person detection row.
        assertNotNull(Settings.row(settings, "Person detection alarm"));

        Activity others = Settings.tap(settings, "Other settings");
        Settings.tap(others, "Flip image");
        // Flip alone stores effect_flag "4", and reopening shows the switch still on.
        assertEquals("4", CameraNet.get().find("A361").settings.get("effect_flag"));
        Screens.back();
        others = Settings.tap(settings, "Other settings");
        assertTrue(Settings.row(others, "Flip image").isSwitchOn());
    }
}
