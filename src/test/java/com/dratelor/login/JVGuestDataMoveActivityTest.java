package com.dratelor.login;

import static com.dratelor.main.JVMainActivityVisitorTest.device;
import static com.dratelor.main.JVMainActivityVisitorTest.visitorDevices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.acct.ConstValue;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.main.JVMainActivity;
import com.dratelor.person.consts.OEMConsts;
import com.spinytech.macore.MaApplication;
import com.spinytech.macore.router.LocalRouter;
import com.spinytech.macore.router.RouterRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVGuestDataMoveActivityTest {

    /**
     * The visitor's devices, then the login guide as the guest module's logout opens it (from the
     * screen on top), with the OEM flag under which the guide's guest button leads to the data
     * move (NVSIP's opens the guest module).
     */
    private static Activity dataMove() throws Exception {
        Activity top = Screens.start();
        // Visitor devices: A361 with one channel and S1234 with two.
        visitorDevices(device("A361", "123456", "Porch", "Porch-1"),
                device("S1234", "shed1", "Shed", "Shed-1", "Shed-2"));
        // Set before the logout so the guide's guest button leads to the data move.
        OEMConsts.BOOLEAN_HIDDEN_GUEST = true;
        LocalRouter.getInstance(MaApplication.getMaApplication()).route(top,
                RouterRequest.obtain(top).provider("app").action("settings").data("operation", "logout"));
        Activity guide = Screens.next();
        Screens.tap(guide, R.id.btn_guest);
        // Confirms the dialog the guest button shows.
        Screens.tapDialog(R.id.btn_positive);
        Activity guest = Screens.next();
        RecyclerView ways = guest.findViewById(R.id.recycler_view);
        // Way 0 of the guest screen is the data move.
        ways.getChildAt(0).findViewById(R.id.rlyt_mode).performClick();
        return Screens.next();
    }

    private static void move(Activity move, String user, String pwd) {
        Screens.type(move, R.id.et_username, user);
        Screens.type(move, R.id.et_password, pwd);
        Screens.tap(move, R.id.btn_move);
    }

    @Test
    public void visitorDevicesMoveIntoAccount() throws Exception {
        Activity move = dataMove();
        move(move, "empty", "empty1234");
        assertEquals(move.getString(R.string.guest_data_move_success), ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.next() instanceof JVMainActivity);
        AccountServer.Account account = AccountServer.get().find("empty");
        // Both visitor devices move to the account, in the order stored.
        assertEquals("[A361, S1234]", account.devices.keySet().toString());
        // Channel names move with their numbers, starting at 1.
        assertEquals("{1=Shed-1, 2=Shed-2}", account.devices.get("S1234").channels.toString());
        // After the move the visitor's local list is emptied.
        assertEquals("", MySharedPreference.getString("LOCAL_DEVICE_LIST"));
    }

    @Test
    public void refusesEmptyAccountAndWrongPassword() throws Exception {
        Activity move = dataMove();
        // An empty user name is refused with an inline warning before the server is asked.
        move(move, "", "empty1234");
        assertEquals(move.getString(R.string.login_error_name_not_empty),
                ((TextView) move.findViewById(R.id.tv_warn)).getText().toString());
        move(move, "empty", "wrongpw1");
        assertEquals(AccountServer.message(ConstValue.JAC_ERRCODE_PWDERROR), ShadowToast.getTextOfLatestToast());
        // A wrong password moves nothing to the account.
        assertTrue(AccountServer.get().find("empty").devices.isEmpty());
    }
}
