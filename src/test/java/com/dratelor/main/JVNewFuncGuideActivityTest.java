package com.dratelor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.commons.AppStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JVNewFuncGuideActivityTest {

    @Test
    public void guideShowsOnceForTheVersionWithNewFeatures() {
        Activity login = Screens.start();
        // the first start of this version: its guide not yet seen
        MySharedPreference.putInt("NEWFUNC_OPENED_VERSION", 0);
        Screens.type(login, R.id.et_user, "demo");
        Screens.type(login, R.id.et_pwd, "demo1234");
        Screens.tap(login, R.id.btn_login);
        // The guide opens on top of the main screen after login.
        assertTrue(Screens.next() instanceof JVMainActivity);
        Activity guide = Screens.next();
        assertTrue(guide instanceof JVNewFuncGuideActivity);

        // The start button stays hidden on the first page.
        assertFalse(guide.findViewById(R.id.newfunc_btn).isShown());
        ((ViewPager) guide.findViewById(R.id.newfunc_pager)).setCurrentItem(3);
        // Page index 3 shows the start button; tapping it closes the guide.
        Screens.tap(guide, R.id.newfunc_btn);
        assertTrue(guide.isFinishing());
        // The guide counts as seen for this version, so it does not open again.
        assertFalse(AppStateUtil.getInstance().isNewfuncVersion());
    }
}
