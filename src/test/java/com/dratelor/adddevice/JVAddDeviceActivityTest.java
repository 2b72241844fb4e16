package com.dratelor.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVAddDeviceActivityTest {

    /** True when the demo account's cloud list holds the device. */
    static boolean inAccount(String guid) {
        // Reads the server's list, not the screen, so it confirms the add reached the account.
        return Arrays.stream(AccountServer.get().devList(0)).anyMatch(d -> d.guid.equals(guid));
    }

    /** The row of the dialog's list that shows the device number, or null. */
    private static View shown(Dialog dialog, String number) {
        // The test expects two rows, so only the first two are searched.
        for (int i = 0; i < 2; i++) {
            View row = Screens.row(dialog.getWindow().getDecorView(), R.id.recycler_view, i);
            if (row != null && Screens.shows(row, number)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void addsTheNewDevicesFoundOnTheLan() {
        // The phone is on the network Home while the LAN is searched.
        Screens.wifi("Home");
        Activity main = Screens.login("demo", "demo1234");
        Screens.tap(main, R.id.right_btn);
        Activity add = Screens.next();
        // Main goes to the background before the search starts and comes back after it.
        Screens.toBackground(main);
        Screens.tap(add, R.id.mode_other);
        Screens.toFront(main);

        // On line and not in the account: 20190202, E200 (the home account's) and C777, which the
        // list skips (group C).
        Dialog found = ShadowDialog.getLatestDialog();
        assertEquals(2, ((RecyclerView) found.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertNotNull(shown(found, "20190202"));
        // Select all and confirm add every listed device.
        found.findViewById(R.id.ck_all).performClick();
        Screens.tapDialog(R.id.btn_positive);

        // The latest dialog now marks the row as added. Closing it returns to main.
        assertTrue(Screens.shows(shown(ShadowDialog.getLatestDialog(), "20190202"), "Added"));
        Screens.tapDialog(R.id.btn_negative);
        assertTrue(inAccount("20190202"));
        // The account and main's device list both hold the device.
        assertNotNull(Screens.deviceRow(main, "20190202"));
    }

    @Test
    public void aNumberOfGroupCIsRefusedWithTheDownloadDialog() {
        Activity main = Screens.login("demo", "demo1234");
        Screens.tap(main, R.id.right_btn);
        Activity add = Screens.next();
        // A group C number typed by hand is refused too.
        Screens.type(add, R.id.et_add_device, "C777");
        Screens.tap(add, R.id.btn_add);
        assertTrue(Screens.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "This device cannot be added in this app."));
    }
}
