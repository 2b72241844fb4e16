package com.dratelor.adddevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.acct.ConstValue;
import com.dratelor.acct.UDevDevProperty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVAddLineDeviceAcitivityTest {

    /** From the device list's "+" to the add screen. */
    static Activity addScreen(Activity main) {
        Screens.tap(main, R.id.right_btn);
        return Screens.next();
    }

    @Test
    public void addsAnOctDeviceByItsNumberWithTheServersChannelCount() {
        Activity main = Screens.login("demo", "demo1234");
        Activity add = addScreen(main);
        Screens.type(add, R.id.et_add_device, "20190202");
        Screens.tap(add, R.id.btn_add);
        Activity line = Screens.next();
        assertEquals("20190202", ((TextView) line.findViewById(R.id.yst_num_edit)).getText().toString());
        // Both fields are filled from the number typed on the add screen.
        assertEquals("Type 2 devices", ((TextView) line.findViewById(R.id.yst_version_edit)).getText().toString());

        Screens.tap(line, R.id.add_device_btn);
        assertEquals("Device added.", ShadowToast.getTextOfLatestToast());
        // A successful add finishes both the line screen and the add screen.
        assertTrue(line.isFinishing() && add.isFinishing());
        UDevDevProperty dev = AccountServer.get().dev("20190202", ConstValue.JAC_UDEV_DEVFLAGS_CHNS);
        // The server gives the channel count, so the user is not asked for one.
        assertEquals(2, dev.chns.length);
        assertNotNull(Screens.deviceRow(main, "20190202"));
    }

    @Test
    public void refusesANumberTheChecksReject() {
        Activity main = Screens.login("demo", "demo1234");
        Screens.tap(addScreen(main), R.id.iv_qr);
        // Opened through the scan screen's jump button, the line screen starts with no number.
        Activity scan = Screens.next();
        Screens.tap(scan, R.id.button_jump);
        Activity line = Screens.next();
        TextView warn = line.findViewById(R.id.tv_warn);
        // Each row holds the typed number and the warning expected for it: empty, malformed, and
        // already listed. The lowercase a361 is still reported as listed.
        String[][] refused = {
                {"", "Please enter the device number."},
                {"A0", "The device number is not valid."},
                {"a361", "This device is already in your list."}};
        for (String[] number : refused) {
            Screens.type(line, R.id.yst_num_edit, number[0]);
            Screens.tap(line, R.id.add_device_btn);
            // One warning view serves every check, and each refusal overwrites its text.
            assertEquals(number[1], warn.getText().toString());
        }
    }

    @Test
    public void aVisitorGivesTheChannelCountAndKeepsTheDeviceLocally() {
        Activity login = Screens.start();
        // The local login enters without an account, as a visitor.
        Screens.tap(login, R.id.ll_local_login);
        Activity main = Screens.next();
        Activity add = addScreen(main);
        Screens.type(add, R.id.et_add_device, "A361");
        Screens.tap(add, R.id.btn_add);
        Activity line = Screens.next();
        Screens.tap(line, R.id.add_device_btn);

        TextView count = ShadowDialog.getLatestDialog().findViewById(R.id.et_channel);
        // One above the limit of 64. The dialog shows the warning and stays open, so the same
        // field is reused below.
        count.setText("65");
        Screens.tapDialog(R.id.btn_positive);
        assertEquals("The channel count cannot be more than 64.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_warn)).getText().toString());
        count.setText("1");
        // A count of 1 is accepted and the device goes into the local list.
        Screens.tapDialog(R.id.btn_positive);
        assertEquals("Device added.", ShadowToast.getTextOfLatestToast());
        assertNotNull(Screens.deviceRow(main, "A361"));
    }

    @Test
    public void aNumberTypedOnTheScreenOpenedWithoutOneAsksForTheChannelCount() {
        Screens.tap(addScreen(Screens.login("demo", "demo1234")), R.id.iv_qr);
        Screens.tap(Screens.next(), R.id.button_jump);
        Activity line = Screens.next();
        Screens.type(line, R.id.yst_num_edit, "E200");
        // Even when logged in, a number typed here asks for the channel count.
        Screens.tap(line, R.id.add_device_btn);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_channel));
    }
}
