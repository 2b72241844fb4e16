package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;
import standin.ShadowJni;

/** Wide dynamic range of a V1 camera; the same screen switches it to hotspot mode. */
@RunWith(AppTestRunner.class)
public class JVWideDynamicActivityTest {

    /**
     * Resource id of the switch background: morefragment_normal_icon when off,
     * morefragment_selector_icon when on.
     */
    private static int switchArt(Activity wdr) {
        return Shadows.shadowOf(wdr.findViewById(R.id.iv_on_off).getBackground()).getCreatedFromResId();
    }

    @Test
    public void wideDynamicRangeIsKeptByTheCamera() throws Exception {
        Activity settings = Settings.open("Front door");
        Activity wdr = Settings.tap(settings, "Wide dynamic range");
        assertEquals(R.drawable.morefragment_normal_icon, switchArt(wdr));
        Screens.tap(wdr, R.id.iv_on_off);
        // The save is sent after a delay. 600 ms of real time plus a settle let it go out before
        // the toast is read.
        Thread.sleep(600);
        Screens.settle();
        assertEquals(wdr.getString(R.string.str_save_succ), ShadowToast.getTextOfLatestToast());
        assertEquals("1", CameraNet.get().find("A361").settings.get("bEnableWdr"));
        Screens.back();
        wdr = Settings.tap(settings, "Wide dynamic range");
        assertEquals(R.drawable.morefragment_selector_icon, switchArt(wdr));
    }

    /**
     * Hotspot mode takes the camera off the router. The phone then joins the camera's hotspot, and
     * router mode brings the camera back online and out of set-up.
     */
    @Test
    public void hotspotModeOpensTheCamerasHotspotAndRouterModeBringsItBack() {
        Activity main = Settings.main();
        Activity mode = Settings.tap(Settings.open(main, "Front door"), "Connect to Wi-Fi router");
        assertEquals("Hotspot mode", ((TextView) mode.findViewById(R.id.tv_item)).getText().toString());
        Screens.tap(mode, R.id.iv_on_off);
        Screens.settle();
        assertEquals(mode.getString(R.string.str_save_succ), ShadowToast.getTextOfLatestToast());
        // Leaving router mode finishes the mode screen.
        assertTrue(mode.isFinishing());

        // On its hotspot the phone reaches it: the hotspot set-up connects once given its password.
        Screens.toBackground(main);
        // The phone's Wi-Fi changes while the app is in the background; coming to the front offers
        // the quick setting.
        Screens.wifi("IPC-A361", "Home");
        Screens.toFront(main);
        Screens.tap(Screens.next(), com.draneto.CloudSee.customer.R.id.btn_quick_setting);
        Activity ap = Screens.next();
        // Row 0 of the step list is the hotspot set-up. It connects once the camera's password
        // "123456" is given.
        Screens.row(ap.getWindow().getDecorView(), com.draneto.CloudSee.customer.R.id.rv, 0)
                .findViewById(com.draneto.CloudSee.customer.R.id.rlyt_mode).performClick();
        Screens.settle();
        Screens.tapDialog(com.draneto.CloudSee.customer.R.id.btn_positive);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(com.draneto.CloudSee.customer.R.id.et_password)).setText("123456");
        Screens.tapDialog(com.draneto.CloudSee.customer.R.id.btn_positive);
        // The camera reached through its hotspot is the one now in player window 9.
        assertEquals("A361", ShadowJni.window(9).camera.guid);

        // Back at step 2 (the back handler waits for the disconnect), its direct row plays the
        // camera; the player's settings open, and router mode brings the camera back home.
        Screens.back();
        Screens.row(ap.getWindow().getDecorView(), com.draneto.CloudSee.customer.R.id.rv, 1)
                .findViewById(com.draneto.CloudSee.customer.R.id.rlyt_mode).performClick();
        Activity player = Screens.next();
        Screens.tap(player, R.id.right_btn);
        Activity settings = Screens.next();
        // Settings opened from the player must stay open, because the camera is reachable
        // directly.
        assertFalse(settings.isFinishing());
        mode = Settings.tap(settings, "Connect to Wi-Fi router");
        assertEquals("Wi-Fi mode", ((TextView) mode.findViewById(R.id.tv_item)).getText().toString());
        Screens.tap(mode, R.id.iv_on_off);
        Screens.settle();
        CameraNet.Camera camera = CameraNet.get().find("A361");
        // After router mode, the camera is online and no longer in set-up.
        assertTrue(camera.online);
        assertFalse(camera.setup);
    }
}
