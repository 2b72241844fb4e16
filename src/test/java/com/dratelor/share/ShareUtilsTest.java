package com.dratelor.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.GridView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.about.JVAboutActivityTest;
import com.dratelor.share.bean.ShareData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Nothing in the app calls ShareUtils yet: the test shows its panel from the about screen. */
@RunWith(AppTestRunner.class)
public class ShareUtilsTest {

    /**
     * Taps a cell of the share panel's grid without a row view, then lets the result settle.
     */
    static void pick(int position) {
        GridView grid = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.share_gridView);
        grid.performItemClick(null, position, position);
        Screens.settle();
    }

    @Test
    public void sharePanelSharesThroughInstalledApps() {
        Activity about = JVAboutActivityTest.about();
        ShareData data = new ShareData();
        data.setTitle("Camera app");
        data.setLink("http://share.example/app");
        new ShareUtils(about).show(data);
        // The panel offers five targets.
        assertEquals(5, ((GridView) ShadowDialog.getLatestDialog().getWindow()
                .findViewById(R.id.share_gridView)).getCount());

        pick(0);
        // Cell 0 is WeChat. Without its package the tap only shows a toast and the panel stays
        // open.
        assertEquals(about.getString(R.string.ssdk_wechat_client_inavailable), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Once the package is installed, the same tap shares and closes the panel.
        shadowOf(about.getPackageManager()).installPackage(wechat);
        pick(0);
        assertEquals(about.getString(R.string.ssdk_oks_share_completed), ShadowToast.getTextOfLatestToast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
