package com.dratelor.play2.devsettings;

import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.ListView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.Screens;
import com.dratelor.play.devsettings.DevConfig;

import org.robolectric.shadows.ShadowDialog;

/**
 * The Oct device settings as the tests reach them: logged in as demo, the device's "more" dialog
 * in the device list, its "device settings" cell; then the rows of a settings list.
 */
public final class OctDevSettings {

    private OctDevSettings() {
    }

    /** The screen that a cell of the "more" dialog of the device in demo's device list opens. */
    public static Activity more(String device, int cell) {
        // Every call logs in again as demo and starts from the device list.
        Activity main = Screens.login("demo", "demo1234");
        Screens.deviceRow(main, device).performLongClick();
        Screens.settle();
        Dialog more = ShadowDialog.getLatestDialog();
        GridView grid = more.findViewById(com.draneto.CloudSee.customer.R.id.more_gridview);
        // The cell index serves as both position and id of the click.
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        return Screens.next();
    }

    /** The settings of the device named so in demo's device list. */
    public static Activity open(String device) {
        // Cell 5 of the "more" dialog is device settings.
        Activity settings = more(device, 5);
        // The rows show once the screen's own connection to the device is made.
        for (int i = 0; i < 20 && list(settings).getAdapter().getCount() == 0; i++) {
            Screens.settle();
        }
        return settings;
    }

    /** The settings screen that the row of the device's settings opens. */
    public static Activity open(String device, String row) {
        return tap(open(device), row);
    }

    private static ListView list(Activity screen) {
        return screen.findViewById(R.id.devsettings_main_listview);
    }

    /**
     * Matches the row's title exactly; -1 when no row has it.
     */
    private static int position(Activity screen, String title) {
        ListView list = list(screen);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((DevConfig) list.getAdapter().getItem(i)).getTitlePara())) {
                return i;
            }
        }
        return -1;
    }

    /** The row with the title shown in the list, or null when the list does not show it. */
    public static DevConfig row(Activity screen, String title) {
        int position = position(screen, title);
        return position < 0 ? null : (DevConfig) list(screen).getAdapter().getItem(position);
    }

    /** Taps the row with the title; returns the screen it opens, if any. */
    public static Activity tap(Activity screen, String title) {
        ListView list = list(screen);
        int position = position(screen, title);
        // The title has to be in the list, since position is -1 otherwise.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        // Null when the row opens no screen, as the SD card row shows.
        return Screens.next();
    }
}
