package com.dratelor.play2.ui;

import android.app.Activity;
import android.widget.GridView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Screens;
import com.dratelor.consts.AppConsts;

import java.io.File;

import org.robolectric.shadows.ShadowDialog;

/** Reaches the Oct screens from the main screen's device list, as the user does. */
public final class OctScreens {

    /**
     * Only static helpers, so there are no instances.
     */
    private OctScreens() {
    }

    /** Logs in as demo: the main screen with the account's device list. */
    public static Activity main() {
        return Screens.login("demo", "demo1234");
    }

    /** Taps a device of the list and, on mobile data, agrees to play: the screen it opens. */
    public static Activity tap(Activity main, String name) {
        Screens.deviceRow(main, name).performClick();
        Screens.settle();
        Screens.tapDialog(R.id.btn_positive);
        return Screens.next();
    }

    /** Taps a one-channel Oct device of the list: its live view, with its surfaces. */
    public static Activity live(String name) {
        Activity play = tap(main(), name);
        Screens.showSurfaces(play);
        return play;
    }

    /** The remote playback of a one-channel Oct device, from its long-press menu. */
    public static Activity playback(String name) {
        Activity main = main();
        Screens.deviceRow(main, name).performLongClick();
        Screens.settle();
        GridView more = ShadowDialog.getLatestDialog().findViewById(R.id.more_gridview);
        // The third menu entry (position 2) opens remote playback. The position is also passed as
        // the row id.
        more.performItemClick(more.getChildAt(2), 2, 2);
        Activity remote = Screens.next();
        Screens.showSurfaces(remote);
        return remote;
    }

    /**
     * Removes the snapshots, recordings and downloads a test made: the app keeps their folders in
     * statics, so they would outlive the test's phone.
     */
    public static void clearMedia() {
        for (String dir : new String[]{AppConsts.CAPTURE_PATH, AppConsts.VIDEO_PATH, AppConsts.DOWNLOAD_VIDEO_PATH}) {
            delete(new File(dir));
        }
    }

    /**
     * Deletes depth first, because File.delete fails on a folder that still has entries.
     */
    private static void delete(File f) {
        File[] children = f.listFiles();
        // listFiles gives null for a plain file or a missing path, and the recursion stops there.
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        // The result is ignored, so a folder that never existed is not an error.
        f.delete();
    }
}
