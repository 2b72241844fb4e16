package com.dratelor.play2.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.draneto.CloudSee.play2.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;
import standin.OctSettings;

/** For an Oct camera: the alarm voice it plays, and a voice recorded for it. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsVoiceCustomizedActivityTest {

    private static JSONArray voices() {
        return OctSettings.get(CameraNet.get().find("20190101"), "voice").getJSONArray("voiceindexmap");
    }

    /**
     * Sends a touch at (1, 1) with the current uptime as event time and 0 as down time.
     */
    private static void touch(Activity a, int action) {
        a.findViewById(R.id.tv_touch).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    @Test
    public void cameraPlaysTheChosenVoice() {
        Activity voice = OctDevSettings.open("Garden", "Voice customization");
        assertTrue(OctDevSettings.row(voice, "Warning voice").isSwitchOn());
        assertFalse(OctDevSettings.row(voice, "Voice prompts").isSwitchOn());
        OctDevSettings.tap(voice, "Voice prompts");
        // Turning voice prompts on enables entry 4 of voiceindexmap and disables entry 3, the
        // warning voice, which was on.
        assertEquals(1, voices().getJSONObject(4).getIntValue("nEnable"));
        assertEquals(0, voices().getJSONObject(3).getIntValue("nEnable"));
        assertTrue(OctDevSettings.row(voice, "Voice prompts").isSwitchOn());
        assertFalse(OctDevSettings.row(voice, "Warning voice").isSwitchOn());
    }

    @Test
    public void recordedVoiceIsNamedOnTheCamera() {
        Activity voice = OctDevSettings.open("Garden", "Voice customization");
        Activity set = OctDevSettings.tap(voice, "Custom voice");
        OctDevSettings.tap(set, "Record your own voice");
        // Holding for 2 s records a voice; lifting stops the recording and brings up the name
        // dialog.
        touch(set, MotionEvent.ACTION_DOWN);
        Screens.idle(2000);
        touch(set, MotionEvent.ACTION_UP);
        Screens.settle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd)).setText("Go;away");
        Screens.tapDialog(R.id.btn_ok);
        // The semicolon is refused, so the name is entered again; the accepted name is stored on
        // entry 0 and listed as a row.
        assertEquals(set.getString(R.string.dev_setting_voice_name_not), ShadowToast.getTextOfLatestToast());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pwd)).setText("Go away");
        Screens.tapDialog(R.id.btn_ok);
        assertEquals("Go away", voices().getJSONObject(0).getString("cVoiceName"));
        assertTrue(OctDevSettings.row(set, "Go away") != null);
    }
}
