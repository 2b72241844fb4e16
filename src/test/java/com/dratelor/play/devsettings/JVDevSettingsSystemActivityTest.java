package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;
import standin.CameraNet;
import standin.DeviceSettings;

/** Restart, factory reset and the device password of V1 devices. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsSystemActivityTest {

    /**
     * Restart and factory reset both restart the camera and end the connection. Every settings
     * screen above them must finish, not only the one tapped.
     */
    @Test
    public void restartAndResetEndTheConnection() {
        CameraNet.Camera camera = CameraNet.get().find("A361");
        Activity main = Settings.main();
        Activity settings = Settings.open(main, "Front door");
        Activity system = Settings.tap(settings, "System");
        Settings.tap(system, "Restart device");
        Screens.tapDialog(R.id.btn_positive);
        assertEquals(1, DeviceSettings.state(camera).restarts);
        assertTrue(system.isFinishing());
        assertTrue(settings.isFinishing());

        // Motion detection is turned off first, so the reset can be seen restoring it to "1".
        camera.settings.put("bMDEnable", "0");
        settings = Settings.open(main, "Front door");
        system = Settings.tap(settings, "System");
        Settings.tap(system, "Factory reset");
        Screens.tapDialog(R.id.btn_positive);
        // The count includes the restart above: each of the two actions restarts the camera once.
        assertEquals(2, DeviceSettings.state(camera).restarts);
        assertEquals("1", camera.settings.get("bMDEnable"));
        assertTrue(system.isFinishing());
    }

    /**
     * Garage is the recorder B1234. A new password must reach both the device and the account's
     * record of it, and the next connect must use it.
     */
    @Test
    public void changedPasswordIsTheOneTheNextConnectNeeds() {
        Activity main = Settings.main();
        Activity settings = Settings.open(main, "Garage");
        // A recorder offers only its system settings and version.
        assertEquals(null, Settings.row(settings, "Alarm"));
        Activity system = Settings.tap(settings, "System");
        // A recorder shows the restart row but does not enable it.
        assertFalse(Settings.row(system, "Restart device").isEnable());
        Settings.tap(system, "Change user and password");
        EditText pwd = ShadowDialog.getLatestDialog().findViewById(R.id.devset_system_resetpwd_pwd);
        pwd.setText("new pass");
        Screens.tapDialog(R.id.btn_positive);
        // "new pass" fails the format check. The dialog stays open, so the same field is filled in
        // again.
        assertEquals(system.getString(R.string.device_pass_format_error), ShadowToast.getTextOfLatestToast());
        pwd.setText("garage22");
        Screens.tapDialog(R.id.btn_positive);
        assertEquals(system.getString(R.string.devset_system_resetpwd_success), ShadowToast.getTextOfLatestToast());
        assertEquals("garage22", CameraNet.get().find("B1234").pwd);
        assertEquals("garage22", AccountServer.get().dev("B1234", 0x02).devConfig.pwd);
        // Only the changed device's record moves; A361 keeps "123456".
        assertEquals("123456", AccountServer.get().dev("A361", 0x02).devConfig.pwd);

        Screens.back();
        Screens.back();
        // This reconnect uses the stored new password. Seeing the System row means the settings
        // opened.
        settings = Settings.open(main, "Garage");
        assertTrue(Settings.row(settings, "System") != null);
    }
}
