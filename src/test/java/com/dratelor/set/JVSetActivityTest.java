package com.dratelor.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.DataCleanManager;
import com.dratelor.play.tools.PlaySettings;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;

@RunWith(AppTestRunner.class)
public class JVSetActivityTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsAreKeptAndSentToThePlayers() throws Exception {
        Activity main = Screens.login("demo", "demo1234");
        Screens.tab(main, 2);
        Screens.tap(main, R.id.account_software_settings);
        Activity set = Screens.next();
        assertTrue(set instanceof JVSetActivity);

        // Each tap turns its setting on, and all three keys are then stored as true.
        Screens.tap(set, R.id.set_slide);
        Screens.tap(set, R.id.set_scene);
        Screens.tap(set, R.id.set_screen);
        assertTrue(MySharedPreference.getBoolean("PlayVer2Hor") && MySharedPreference.getBoolean("DeviceScene")
                && MySharedPreference.getBoolean("screen_light_on"));
        // The same choices reach the PlaySettings singleton the players read.
        assertTrue(PlaySettings.getInstance().isSupportMultiScreen() && PlaySettings.getInstance().isSceneOn());

        Screens.tap(set, R.id.set_watch);
        // The second option is multi-device mode.
        Screens.tapDialog(R.id.set_devmode_2);
        Screens.tapDialog(R.id.btn_positive);
        assertEquals(set.getString(R.string.usercenter_set_devmode_multi), text(set, R.id.set_watch_info_detail));
        assertFalse(PlaySettings.getInstance().isSingleDevPlayMode());

        // The packet size goes to the camera library for both kinds of device.
        Screens.tap(set, R.id.set_mtu);
        // The first packet-size option is chosen. It is stored as index 0, and the fallback of 1
        // would show if it were not stored.
        Screens.tapDialog(R.id.set_mtu_1);
        Screens.tapDialog(R.id.btn_positive);
        Screens.settle();
        assertEquals(set.getString(R.string.usercenter_mtu_success), ShadowToast.getTextOfLatestToast());
        // 700 reaches the library for both kinds of device.
        assertEquals(700, CameraNet.get().mtu);
        assertEquals(700, CameraNet.get().octMtu);
        assertEquals(0, MySharedPreference.getInt("MtuRadioBtn", 1));
        assertEquals(set.getString(R.string.usercenter_set_mtu_value_1), text(set, R.id.set_mtu_value));

        // An empty file in the external cache gives the clear-cache step something to remove.
        File cached = new File(DataCleanManager.getExternalCacheDir(set), "thumb.jpg");
        new FileOutputStream(cached).close();
        Screens.tap(set, R.id.set_clear_cache);
        assertFalse(cached.exists());
        assertEquals(set.getString(R.string.usercenter_clear_cache_ok), ShadowToast.getTextOfLatestToast());
    }
}
