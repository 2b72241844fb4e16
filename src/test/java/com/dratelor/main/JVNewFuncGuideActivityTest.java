package com.dratelor.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.commons.AppStateUtil;
import com.dratelor.consts.AppConsts;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JVNewFuncGuideActivityTest {

    @Test
    public void guideShowsOnceForTheVersionWithNewFeatures() {
        shadowOf(Screens.app().getPackageManager())
                .getInternalMutablePackageInfo(Screens.app().getPackageName()).versionName = AppConsts.NEWFUNC_SHOW_VERSION;
        Screens.login("demo", "demo1234");
        Activity guide = Screens.next();
        assertTrue(guide instanceof JVNewFuncGuideActivity);

        assertFalse(guide.findViewById(R.id.newfunc_btn).isShown());
        ((ViewPager) guide.findViewById(R.id.newfunc_pager)).setCurrentItem(3);
        Screens.tap(guide, R.id.newfunc_btn);
        assertTrue(guide.isFinishing());
        assertFalse(AppStateUtil.getInstance().isNewfuncVersion());
    }
}
