package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;
import standin.DeviceSettings;

/** The SD card of a V1 camera: capacity, recording mode, format. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsStorageActivityTest {

    /**
     * Formatting is refused while the camera records. The test stops recording, then formats, and
     * checks both results on the camera's side.
     */
    @Test
    public void recordingModeAndFormatAreDoneByTheCamera() {
        CameraNet.Camera camera = CameraNet.get().find("A361");
        Activity settings = Settings.open("Front door");
        Activity card = Settings.tap(settings, "SD card");
        assertEquals("29.30GB SD card", Settings.row(card, "Capacity").getRightPara());
        assertEquals("Recording", Settings.row(card, "Status").getRightPara());
        assertEquals("Continuous recording", Settings.row(card, "Recording mode").getRightValue());
        // Formatting asks to stop recording first.
        Screens.tap(card, R.id.deset_btn_pos);
        assertEquals(card.getString(R.string.stop_video_first),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // Dismisses the notice. Nothing is formatted yet.
        Screens.tapDialog(R.id.btn_positive);

        Settings.tap(card, "Recording mode");
        ((android.view.View) ShadowDialog.getLatestDialog().findViewById(R.id.devset_rec_stop)).performClick();
        Screens.tapDialog(R.id.btn_positive);
        // The mode is written to the camera, not only shown on screen: bRecEnable becomes "0".
        assertEquals("0", camera.settings.get("bRecEnable"));
        assertEquals("Off", Settings.row(card, "Recording mode").getRightValue());
        assertEquals("Recording stopped", Settings.row(card, "Status").getRightPara());

        // With recording stopped, the same button now asks for confirmation and formats the card.
        Screens.tap(card, R.id.deset_btn_pos);
        Screens.tapDialog(R.id.btn_positive);
        assertEquals(card.getString(R.string.devset_sd_format_success), ShadowToast.getTextOfLatestToast());
        assertEquals("0", DeviceSettings.state(camera).card.get("nUsedSize"));
        Screens.back();
        // The reopened screen reads the mode from the camera again, so "Off" shows that the camera
        // kept it.
        card = Settings.tap(settings, "SD card");
        assertEquals("Off", Settings.row(card, "Recording mode").getRightValue());
    }
}
