package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

/** Editing a device from the device list's edit icon. */
@RunWith(AppTestRunner.class)
public class JVEditDeviceActivityTest {

    /**
     * Opens the edit screen for Garage (B1234) through its row's edit icon.
     */
    private static Activity editGarage() {
        Activity main = Screens.login("demo", "demo1234");
        Screens.deviceRow(main, "Garage").findViewById(R.id.iv_edit).performClick();
        return Screens.next();
    }

    private static String nickname(String guid) {
        return AccountServer.get().dev(guid, 0x07).devConfig.nickname;
    }

    @Test
    public void savedNameShowsInTheList() {
        Activity edit = editGarage();
        Screens.type(edit, R.id.et_nickname, "Carport");
        Screens.tap(edit, R.id.btn_save);
        // Saving stores the nickname on the server and confirms with a toast.
        assertEquals("Saved.", ShadowToast.getTextOfLatestToast());
        assertEquals("Carport", nickname("B1234"));
        // Back on the list, the row shows the new name.
        Activity main = Screens.back();
        assertNotNull(Screens.deviceRow(main, "Carport"));
    }

    @Test
    public void wrongInputIsRefusedAndEmptyNameBecomesTheNumber() {
        Activity edit = editGarage();
        TextView warn = edit.findViewById(R.id.tv_warn);
        // An empty user name is refused first.
        Screens.type(edit, R.id.et_username, "");
        Screens.tap(edit, R.id.btn_save);
        assertEquals("Please enter the user name.", warn.getText().toString());
        Screens.type(edit, R.id.et_username, "admin");
        // A ';' makes the nickname invalid.
        Screens.type(edit, R.id.et_nickname, "Garage;2");
        Screens.tap(edit, R.id.btn_save);
        assertEquals(edit.getString(R.string.device_nickname_format_error), warn.getText().toString());
        // Clears the nickname, then turns on IP connection with an octet above 255.
        Screens.type(edit, R.id.et_nickname, "");
        Screens.tap(edit, R.id.ck_ip_conn);
        Screens.type(edit, R.id.et_ip, "300.1.1.1");
        Screens.tap(edit, R.id.btn_save);
        assertEquals("Please enter a valid IP address.", warn.getText().toString());
        // Refused saves leave the stored nickname unchanged.
        assertEquals("Garage", nickname("B1234"));
        // Turns IP connection off again; the save with an empty nickname stores the device number
        // as the name.
        Screens.tap(edit, R.id.ck_ip_conn);
        Screens.tap(edit, R.id.btn_save);
        assertEquals("B1234", nickname("B1234"));
    }
}
