package com.dratelor.play2.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;
import standin.CameraNet;
import standin.OctSettings;

/** For an Oct camera: its user and password kept by the account; factory reset and restart. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsSystemActivityTest {

    /**
     * Types into the password field of the latest dialog and confirms it.
     */
    private static void password(String pwd) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.devset_system_resetpwd_pwd)).setText(pwd);
        Screens.tapDialog(R.id.btn_positive);
    }

    @Test
    public void passwordIsKeptThenFactoryResetPutsTheCameraBack() {
        CameraNet.Camera garden = CameraNet.get().find("20190101");
        // Sensitivity is first set to 5, so the factory reset shows by putting it back to 50.
        JSONObject md = OctSettings.get(garden, "mdetect");
        md.put("sensitivity", 5);
        OctSettings.put(garden, "mdetect", md);
        Activity system = OctDevSettings.open("Garden", "System");
        OctDevSettings.tap(system, "Change user and password");
        password("new pwd");
        // A space makes the password invalid; the second try, letters and digits only, is kept in
        // demo's config for the device.
        assertEquals(system.getString(R.string.device_pass_format_error), ShadowToast.getTextOfLatestToast());
        password("newpwd1");
        assertEquals("Saved.", ShadowToast.getTextOfLatestToast());
        assertEquals("newpwd1", AccountServer.get().find("demo").devices.get("20190101").config.pwd);

        OctDevSettings.tap(system, "Factory reset");
        Screens.tapDialog(R.id.btn_positive);
        Screens.settle();
        assertEquals(50, OctSettings.get(garden, "mdetect").getIntValue("sensitivity"));
        // The reset also restarts the camera once, counted in "boots", and then the screen closes.
        assertEquals(1, OctSettings.get(garden, "system").getIntValue("boots"));
        assertTrue(system.isFinishing());
    }
}
