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
        return Arrays.stream(AccountServer.get().devList(0)).anyMatch(d -> d.guid.equals(guid));
    }

    @Test
    public void addsTheNewDevicesFoundOnTheLan() {
        Screens.wifi("Home");
        Activity main = Screens.login("demo", "demo1234");
        Screens.tap(main, R.id.right_btn);
        Activity add = Screens.next();
        Screens.toBackground(main);
        Screens.tap(add, R.id.mode_other);
        Screens.toFront(main);

        // On line and not in the account: 20190202, and C777, which the list skips (group C).
        Dialog found = ShadowDialog.getLatestDialog();
        assertEquals(1, ((RecyclerView) found.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(Screens.shows(Screens.row(found.getWindow().getDecorView(), R.id.recycler_view, 0), "20190202"));
        found.findViewById(R.id.ck_all).performClick();
        Screens.tapDialog(R.id.btn_positive);

        View result = Screens.row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recycler_view, 0);
        assertTrue(Screens.shows(result, "20190202"));
        assertTrue(Screens.shows(result, "Added"));
        Screens.tapDialog(R.id.btn_negative);
        assertTrue(inAccount("20190202"));
        assertNotNull(Screens.deviceRow(main, "20190202"));
    }
}
