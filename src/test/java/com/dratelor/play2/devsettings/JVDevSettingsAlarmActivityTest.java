package com.dratelor.play2.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.SeekBar;

import com.draneto.CloudSee.play2.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.CameraNet;
import standin.OctSettings;

/** For an Oct camera: motion detection, its sensitivity, alarm sound and push. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsAlarmActivityTest {

    @Test
    public void motionDetectionSettingsAreKeptByTheCamera() {
        Activity settings = OctDevSettings.open("Garden");
        Activity alarm = OctDevSettings.tap(settings, "Alarm");
        assertTrue(OctDevSettings.row(alarm, "Motion detection").isSwitchOn());
        assertEquals("50", OctDevSettings.row(alarm, "Sensitivity").getRightPara());
        assertFalse(OctDevSettings.row(alarm, "Alarm sound").isSwitchOn());

        // Both changes are made before the screen is closed; the reopened screen shows what the
        // camera kept.
        OctDevSettings.tap(alarm, "Alarm sound");
        OctDevSettings.tap(alarm, "Sensitivity");
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.devset_sensity_seek)).setProgress(80);
        Screens.tapDialog(com.draneto.CloudSee.customer.R.id.btn_positive);
        CameraNet.Camera garden = CameraNet.get().find("20190101");
        // The camera keeps the sensitivity in its "mdetect" settings as the number 80, though the
        // row shows it as text.
        assertEquals(80, OctSettings.get(garden, "mdetect").getIntValue("sensitivity"));

        // Finishing and reopening makes the rows come from the camera again, not from this
        // screen's state.
        alarm.finish();
        alarm = OctDevSettings.tap(settings, "Alarm");
        assertTrue(OctDevSettings.row(alarm, "Alarm sound").isSwitchOn());
        assertEquals("80", OctDevSettings.row(alarm, "Sensitivity").getRightPara());
    }
}
