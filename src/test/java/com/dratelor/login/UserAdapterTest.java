package com.dratelor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.bean.User;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class UserAdapterTest {

    /**
     * Opens the saved-accounts list and returns the popup that shows it.
     */
    private static PopupWindow dropDown(Activity login) {
        Screens.tap(login, R.id.iv_dropdown);
        return shadowOf(Screens.app()).getLatestPopupWindow();
    }

    private static ListView rows(PopupWindow popup) {
        return popup.getContentView().findViewById(R.id.listview);
    }

    /** Logs out from the "me" tab; returns the login screen. */
    private static Activity logout(Activity main) {
        Screens.tab(main, 2);
        Screens.tap(main, R.id.do_logout);
        Screens.tapDialog(R.id.btn_positive);
        return Screens.next();
    }

    @Test
    public void pickAndDeleteRememberedAccounts() {
        // Two accounts log in and out in turn, so both are remembered and the last one, "empty",
        // is prefilled.
        Activity login = logout(Screens.login("demo", "demo1234"));
        Screens.type(login, R.id.et_user, "empty");
        Screens.type(login, R.id.et_pwd, "empty1234");
        Screens.tap(login, R.id.btn_login);
        login = logout(Screens.next());
        EditText user = login.findViewById(R.id.et_user);
        assertEquals("empty", user.getText().toString());

        PopupWindow popup = dropDown(login);
        // Two rows with the latest account first; row 1 is "demo".
        assertEquals(2, rows(popup).getCount());
        rows(popup).getChildAt(1).performClick();
        // Lets the work posted by the click run before the checks.
        Screens.settle();
        assertEquals("demo", user.getText().toString());
        // Picking an account fills the field and closes the popup.
        assertFalse(popup.isShowing());

        popup = dropDown(login);
        // Deleting row 0 ("empty") keeps the popup open with "demo" left.
        rows(popup).getChildAt(0).findViewById(R.id.iv_del).performClick();
        Screens.settle();
        assertEquals(1, rows(popup).getCount());
        assertEquals("demo", ((User) rows(popup).getItemAtPosition(0)).getUserName());

        // Deleting the last account hides the dropdown arrow and clears the user field.
        rows(popup).getChildAt(0).findViewById(R.id.iv_del).performClick();
        Screens.settle();
        assertEquals(View.GONE, login.findViewById(R.id.iv_dropdown).getVisibility());
        assertEquals("", user.getText().toString());
    }
}
