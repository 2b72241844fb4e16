/*
 * Drives the guest module's three ways to add a device and checks each one end to end: a QR code
 * read from the album, cameras picked from a LAN search dialog, and a camera set up by sound wave.
 * Every test starts from JVMainActivityTest.guestMain(), which empties the guest folder first.
 * Each test then checks both the stored devices.json and row 1 of the main list, where row 0 is
 * the search entry. Native graphics mode makes real bitmaps available, such as the QR image the
 * album path decodes.
 */
package com.dratelor.guest.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draneto.CloudSee.guest.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.adddevice.JVAddScanDeviceActivityTest;
import com.dratelor.base.play.PlayLibCallback;
import com.dratelor.guest.main.JVMainActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.CameraNet;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JVAddDeviceActivityTest {

    @Test
    public void aQrCodeFromTheAlbumAddsTheDevice() throws Exception {
        Activity main = JVMainActivityTest.guestMain();
        Screens.tap(main, R.id.right_btn);
        Activity add = Screens.next();
        Screens.tap(add, R.id.iv_qr);
        Activity scan = Screens.next();
        // The album picture carries A361's QR code; decoding it opens the page that asks for the
        // password.
        JVAddScanDeviceActivityTest.fromAlbum(scan, "A361");
        Activity line = Screens.next();
        Screens.type(line, R.id.yst_password_edit, "123456");
        Screens.tap(line, R.id.add_device_btn);
        // Adding closes the password, scan and add pages, so the main list is on top again.
        assertTrue(line.isFinishing() && scan.isFinishing() && add.isFinishing());
        assertEquals("A361", JVMainActivityTest.stored().getJSONObject(0).getString("guid"));
        assertTrue(Screens.shows(JVMainActivityTest.row(main, 1), "A361"));
    }

    @Test
    public void theCamerasChosenFromTheLanSearchAreAdded() throws Exception {
        // Wi-Fi with no password part is enough for the LAN search to run.
        Screens.wifi("Home");
        Activity main = JVMainActivityTest.guestMain();
        Screens.tap(main, R.id.right_btn);
        // The other mode starts the LAN search that ends in the dialog below.
        Screens.tap(Screens.next(), R.id.mode_other);
        // The LAN search ends after its time (2 s).
        Screens.settle();

        // On line on the LAN: A361, B1234 and E200 (C777 is skipped, group C).
        Dialog found = ShadowDialog.getLatestDialog();
        RecyclerView list = found.findViewById(R.id.recycler_view);
        // Three devices are listed: A361, B1234 and E200.
        assertEquals(3, list.getAdapter().getItemCount());
        // Position 1, the second row, is B1234.
        View row = Screens.row(found.getWindow().getDecorView(), R.id.recycler_view, 1);
        assertTrue(Screens.shows(row, "B1234"));
        // Only the ticked row is added when the dialog is confirmed.
        row.findViewById(R.id.ck_selected).performClick();
        Screens.tapDialog(R.id.btn_positive);
        assertFalse(found.isShowing());
        assertEquals("B1234", JVMainActivityTest.stored().getJSONObject(0).getString("guid"));
        assertTrue(Screens.shows(JVMainActivityTest.row(main, 1), "B1234"));
    }

    @Test
    public void aCameraThatHeardTheSoundWaveIsAdded() throws Exception {
        Screens.wifi("Home:home-pass");
        Screens.mediaLikeDevice();
        Activity main = JVMainActivityTest.guestMain();
        Screens.tap(main, R.id.right_btn);
        Screens.tap(Screens.next(), R.id.mode_wave);
        Activity wave = Screens.next();
        Screens.tap(wave, R.id.btn_next);
        Screens.type(wave, R.id.et_ssid_pwd, "home-pass");
        Screens.tap(wave, R.id.btn_next);
        Screens.tap(wave, R.id.iv_wave_send);
        Screens.idle(3000);
        // The wave alone has put D100 on the network, before the search starts.
        assertEquals("Home", CameraNet.get().find("D100").ssid);

        Screens.tap(wave, R.id.btn_next);
        Screens.tapDialog(R.id.btn_positive);
        // a callback of another kind during the search is passed over, not handled again and again
        PlayLibCallback.onJniNotify(165, 0, 0, null);
        // Runs at most 100 main-looper tasks. A callback that kept posting itself again would
        // never let the looper go idle, and the assertion below would fail.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 100 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        Screens.tap(wave, R.id.btn_next);
        Screens.row(wave.getWindow().getDecorView(), R.id.rv_result, 0).findViewById(R.id.flyt_add).performClick();
        // After adding, D100's row is gone from the results, so the list has no first entry left.
        assertNull(Screens.row(wave.getWindow().getDecorView(), R.id.rv_result, 0));
        assertEquals("D100", JVMainActivityTest.stored().getJSONObject(0).getString("guid"));
        assertTrue(Screens.shows(JVMainActivityTest.row(main, 1), "D100"));
    }
}
