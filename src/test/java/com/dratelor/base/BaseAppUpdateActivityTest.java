package com.dratelor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.AppConsts;
import com.dratelor.person.consts.OEMConsts;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The update check of the login screen, on as in the builds that ship it (set after OemUtils.config). */
@RunWith(AppTestRunner.class)
public class BaseAppUpdateActivityTest {

    /** Starts the app; the update dialog it shows, or null. */
    private static Dialog offered() {
        // The check runs at start, so the flag is set first. It is static, so it stays on for each
        // start in the test.
        OEMConsts.BOOLEAN_CHECK_UPDATE = true;
        Screens.start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog dismissed earlier can still be the latest one; only a showing dialog counts.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndCanBeSkipped() {
        Screens.wifi();
        // Installs are allowed, so the flow goes on to the package check.
        shadowOf(Screens.app().getPackageManager()).setCanRequestPackageInstalls(true);
        Dialog offer = offered();
        View window = offer.getWindow().getDecorView();
        assertTrue(Screens.shows(window, "New version 7.2.1"));
        assertTrue(Screens.shows(Screens.row(window, R.id.recycler_view, 0), "Alarm accessories"));
        assertTrue(Screens.shows(Screens.row(window, R.id.recycler_view, 1), "Smoother playback"));

        // The file is downloaded; the app's package check finds no package of this app in it.
        Screens.tapDialog(R.id.btn_positive);
        // Allows up to 20 settles for the download and its check to end in a toast.
        for (int i = 0; i < 20 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Screens.settle();
        }
        assertEquals("Something went wrong. Please try again later.", ShadowToast.getTextOfLatestToast());
        // The rejected file is deleted.
        assertFalse(new File(AppConsts.DOWNLOAD, AppConsts.APK_NAME).exists());

        offered();
        Screens.tapDialog(R.id.btn_negative);
        assertEquals(2, MySharedPreference.getInt("ignore_version", 0));
        // With 2 stored under ignore_version, the next start offers nothing.
        assertNull(offered());
    }
}
