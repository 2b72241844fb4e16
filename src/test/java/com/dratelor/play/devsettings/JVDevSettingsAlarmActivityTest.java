/*
 * Tests a V1 camera's alarm settings page against the camera's own settings map and the WeChat
 * message service. Settings.open() and Settings.tap() reach the page from the device list, and the
 * rows are read by their titles. The first test changes the WeChat switch, sensitivity, detection
 * and alarm sound, checking each in the camera's map. It then reopens the page to see the values
 * read back. The second test registers a mail account with a plus sign and checks that the binding
 * is made under that address unchanged.
 */
package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.SeekBar;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.acct.ConstValue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;
import standin.CameraNet;
import standin.MessageServer;

/** Motion detection settings of a V1 camera, opened from the device list. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsAlarmActivityTest {

    @Test
    public void alarmChangesAreKeptByTheCameraAndTheWeChatService() {
        // The camera's live settings map; it changes as soon as the page writes to it.
        Map<String, String> camera = CameraNet.get().find("A361").settings;
        Activity settings = Settings.open("Front door");
        Activity alarm = Settings.tap(settings, "Alarm");
        assertTrue(Settings.row(alarm, "Motion detection").isSwitchOn());
        // Sensitivity starts at 50, as read from the camera.
        assertEquals("50", Settings.row(alarm, "Motion sensitivity").getRightValue());
        // The WeChat alarm service binds the device to the account
        assertFalse(Settings.row(alarm, "WeChat alarm messages").isSwitchOn());
        // Turning WeChat messages on writes nMDOutWeixin to the camera.
        Settings.tap(alarm, "WeChat alarm messages");
        assertEquals("1", camera.get("nMDOutWeixin"));
        assertTrue(Settings.row(alarm, "WeChat alarm messages").isSwitchOn());

        Settings.tap(alarm, "Motion sensitivity");
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.devset_sensity_seek)).setProgress(80);
        // Confirming the dialog writes the seek bar's 80 as the sensitivity.
        Screens.tapDialog(R.id.btn_positive);
        Settings.tap(alarm, "Motion detection");
        assertEquals("80", camera.get("nMDSensitivity"));
        // Tapping motion detection turns it off, stored as "0".
        assertEquals("0", camera.get("bMDEnable"));
        assertFalse(Settings.row(alarm, "Motion detection").isSwitchOn());
        // With detection off, the sensitivity row can't be changed.
        assertFalse(Settings.row(alarm, "Motion sensitivity").isEnable());

        Screens.back();
        // Reopening the page reads every value back from the camera, not from the closed page.
        alarm = Settings.tap(settings, "Alarm");
        assertFalse(Settings.row(alarm, "Motion detection").isSwitchOn());
        assertEquals("80", Settings.row(alarm, "Motion sensitivity").getRightValue());
        assertTrue(Settings.row(alarm, "WeChat alarm messages").isSwitchOn());
        // No toast means no error was reported while reading the settings back.
        assertNull(ShadowToast.getTextOfLatestToast());
        Settings.tap(alarm, "Alarm sound");
        assertEquals("1", camera.get("bAlarmSound"));
        assertTrue(Settings.row(alarm, "Alarm sound").isSwitchOn());
    }

    @Test
    public void anEmailAccountWithAPlusIsBoundToTheWeChatServiceAsItself() {
        String mail = "ann+cam@mail.example";
        AccountServer server = AccountServer.get();
        // The account is made directly on the account server with a register code, so the app only
        // has to log in.
        server.sendCode(mail, ConstValue.JAC_ACCT_SECCODEUSAGE_REGISTER);
        server.register(mail, "", "ann12345", server.lastCode);
        server.login(mail, "ann12345", false);
        // A361 is put in the account as "Front door", the name the device list shows.
        server.addDev("A361", "admin", "123456", 1, "Front door");
        Activity alarm = Settings.tap(Settings.open(Screens.login(mail, "ann12345"), "Front door"), "Alarm");
        Settings.tap(alarm, "WeChat alarm messages");
        assertTrue(Settings.row(alarm, "WeChat alarm messages").isSwitchOn());
        // The message service reports the binding under the mail address itself, plus sign
        // included.
        assertEquals("{\"errcode\":1,\"errmsg\":\"ok\"}",
                MessageServer.get().weixin("getBindStatus", mail, "A361"));
    }
}
