package com.dratelor.usercenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.acct.ConstValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;

@RunWith(AppTestRunner.class)
public class JVUsercenterBindActivityTest {

    /**
     * Types the phone and the code, then taps the bind button.
     */
    private static void bind(Activity bind, String phone, String code) {
        Screens.type(bind, R.id.usercenter_bind_account, phone);
        Screens.type(bind, R.id.usercenter_bind_verity, code);
        Screens.tap(bind, R.id.usercenter_bind_rightnow);
    }

    @Test
    public void boundPhoneShownInUserCentreAfterRefusals() {
        Activity center = JVUserCenterActivityTest.center("empty", "empty1234");
        assertEquals(center.getString(R.string.usercenter_main_unbind_phone),
                JVUserCenterActivityTest.text(center, R.id.usercenter_main_bindphone));
        Screens.tap(center, R.id.usercenter_bindphone);
        Activity bind = Screens.next();
        // "123" is rejected by the format check, and the wrong-phone text appears in the form.
        Screens.type(bind, R.id.usercenter_bind_account, "123");
        Screens.tap(bind, R.id.usercenter_bind_verity_get);
        assertEquals(bind.getString(R.string.login_register_wrong_phone),
                JVUserCenterActivityTest.text(bind, R.id.usercenter_bind_ilegal));
        // 13800000001 is already demo's phone, and this refusal comes as a toast, not as form
        // text.
        Screens.type(bind, R.id.usercenter_bind_account, "13800000001");
        Screens.tap(bind, R.id.usercenter_bind_verity_get);
        assertEquals(bind.getString(R.string.login_register_wrong_exist), ShadowToast.getTextOfLatestToast());

        Screens.type(bind, R.id.usercenter_bind_account, "13911112222");
        // A code must be requested for the free number before binding.
        Screens.tap(bind, R.id.usercenter_bind_verity_get);
        bind(bind, "13911112222", "wrong0");
        assertEquals(AccountServer.message(ConstValue.JAC_ERRCODE_SECCODERRR), ShadowToast.getTextOfLatestToast());
        // A wrong code leaves the account without a phone.
        assertEquals("", AccountServer.get().find("empty").phone);

        // lastCode holds the code issued for the latest request, so this bind succeeds.
        bind(bind, "13911112222", AccountServer.get().lastCode);
        assertEquals(bind.getString(R.string.usercenter_bind_success), ShadowToast.getTextOfLatestToast());
        // The user centre below shows the new phone without being reopened.
        assertEquals("13911112222", JVUserCenterActivityTest.text(center, R.id.usercenter_main_bindphone));
        assertEquals("13911112222", AccountServer.get().find("empty").phone);
    }
}
