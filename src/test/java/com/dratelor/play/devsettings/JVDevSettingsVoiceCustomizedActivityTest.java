package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;

/** The alarm voice of a V1 camera: its own voices, volume, and a recorded custom voice. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsVoiceCustomizedActivityTest {

    /**
     * Sends a single press or release at (10, 10) in the view, with the down time equal to the
     * event time.
     */
    private static void touch(View v, int action) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
    }

    /**
     * Both switches and the volume are changed, then the screen is reopened. All three must be
     * read back from the camera.
     */
    @Test
    public void voiceAndVolumeAreKeptByTheCamera() {
        Activity settings = Settings.open("Front door");
        Activity voice = Settings.tap(settings, "Voice customization");
        assertTrue(Settings.row(voice, "Warning voice").isSwitchOn());
        assertFalse(Settings.row(voice, "Voice prompts").isSwitchOn());
        assertEquals("60", Settings.row(voice, "Volume").getRightValue());
        // Turning prompts on turns the warning voice off, as the reopened screen shows.
        Settings.tap(voice, "Voice prompts");
        Settings.tap(voice, "Volume");
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.devset_sensity_seek)).setProgress(30);
        Screens.tapDialog(R.id.btn_positive);
        assertEquals("30", CameraNet.get().find("A361").settings.get("level"));

        Screens.back();
        voice = Settings.tap(settings, "Voice customization");
        assertFalse(Settings.row(voice, "Warning voice").isSwitchOn());
        assertTrue(Settings.row(voice, "Voice prompts").isSwitchOn());
        assertEquals("30", Settings.row(voice, "Volume").getRightValue());
    }

    @Test
    public void recordedVoiceIsKeptUnderItsName() {
        Activity voice = Settings.tap(Settings.open("Front door"), "Voice customization");
        Activity record = Settings.tap(voice, "Custom voice");
        Settings.tap(record, "Record your own voice");
        // Opening the recorder shows this toast before any press.
        assertEquals(record.getString(R.string.dev_setting_voice_open), ShadowToast.getTextOfLatestToast());
        touch(record.findViewById(R.id.tv_touch), MotionEvent.ACTION_DOWN);
        // The press is held for 2.5 s of looper time. The release ends the recording and opens the
        // name dialog.
        Screens.idle(2500);
        touch(record.findViewById(R.id.tv_touch), MotionEvent.ACTION_UP);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd);
        // "a=b" is refused with the name_not toast. The dialog stays open for another name.
        name.setText("a=b");
        Screens.tapDialog(R.id.btn_ok);
        assertEquals(record.getString(R.string.dev_setting_voice_name_not), ShadowToast.getTextOfLatestToast());
        name.setText("Hello");
        Screens.tapDialog(R.id.btn_ok);
        assertEquals(record.getString(R.string.dev_setting_voice_record_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Hello", Settings.row(record, "Hello").getTitlePara());

        Screens.back();
        record = Settings.tap(voice, "Custom voice");
        // The new voice is listed under its name but is not the selected one.
        assertFalse(Settings.row(record, "Hello").isSwitchOn());
    }
}
