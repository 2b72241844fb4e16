package com.dratelor.play2.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.draneto.CloudSee.play2.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;
import standin.OctSettings;

/** Network settings for an Oct camera: a fixed address instead of one obtained automatically. */
@RunWith(AppTestRunner.class)
public class JVRemoteSettingActivityTest {

    /**
     * Depth-first search for the first EditText under v, so the dialog's field is found without
     * its id; null when there is none.
     */
    private static EditText field(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void enter(String address) {
        field(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(address);
        Screens.tapDialog(R.id.btn_positive);
    }

    @Test
    public void fixedAddressIsKeptByTheCamera() {
        Activity net = OctDevSettings.open("Garden", "Network settings");
        // Turning automatic addressing off makes the address row editable.
        OctDevSettings.tap(net, "Obtain IP automatically");
        OctDevSettings.tap(net, "IP address");
        // 300 is over 255 in the first octet, so the address is refused with a toast and entered
        // again.
        enter("300.1.1.1");
        assertEquals(net.getString(R.string.play2_net_ip_illegal), ShadowToast.getTextOfLatestToast());
        enter("192.168.1.50");
        // The address goes to the camera only on right_btn; the camera then holds DHCP off and the
        // fixed address.
        Screens.tap(net, R.id.right_btn);
        assertEquals(net.getString(R.string.play2_net_saved_reconnect), ShadowToast.getTextOfLatestToast());
        JSONObject kept = OctSettings.get(CameraNet.get().find("20190101"), "net");
        assertFalse(kept.getBooleanValue("bDHCP"));
        assertEquals("192.168.1.50", kept.getString("ip"));
        assertEquals("192.168.1.50", OctDevSettings.row(net, "IP address").getRightPara());
    }
}
