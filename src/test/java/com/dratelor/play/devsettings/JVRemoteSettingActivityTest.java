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

import standin.CameraNet;
import standin.DeviceSettings;

/** Network settings of a V1 camera. */
@RunWith(AppTestRunner.class)
public class JVRemoteSettingActivityTest {

    @Test
    public void fixedAddressIsKeptByTheCamera() {
        Activity settings = Settings.open("Front door");
        Activity net = Settings.tap(settings, "Network settings");
        assertTrue(Settings.row(net, "Obtain IP address automatically").isSwitchOn());
        // While the address is obtained automatically, the fixed address row is disabled.
        assertFalse(Settings.row(net, "IP address").isEnable());
        Settings.tap(net, "Obtain IP address automatically");
        Settings.tap(net, "IP address");
        EditText ip = (EditText) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_content)).getChildAt(0);
        // 300 is outside the 0–255 range of an address part, so the address is refused.
        ip.setText("192.168.1.300");
        Screens.tapDialog(R.id.btn_positive);
        assertEquals(net.getString(R.string.play_net_ip_illegal), ShadowToast.getTextOfLatestToast());
        ip.setText("192.168.1.30");
        Screens.tapDialog(R.id.btn_positive);
        // Edits reach the camera only through this save. The address then sits in the camera's
        // network map under "IP".
        Screens.tap(net, R.id.right_btn);
        assertEquals(net.getString(R.string.play_net_saved), ShadowToast.getTextOfLatestToast());
        assertEquals("192.168.1.30", DeviceSettings.state(CameraNet.get().find("A361")).network.get("IP"));

        Screens.back();
        net = Settings.tap(settings, "Network settings");
        // Reopened, the screen reads the fixed mode and the address back from the camera.
        assertFalse(Settings.row(net, "Obtain IP address automatically").isSwitchOn());
        assertEquals("192.168.1.30", Settings.row(net, "IP address").getRightPara());
    }
}
