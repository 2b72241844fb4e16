package com.dratelor.play.devsettings;

import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.ListView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.Screens;

import org.robolectric.shadows.ShadowDialog;

/**
 * The device settings as the tests reach them: logged in as demo, the device's "more" dialog in
 * the device list, its "device settings" cell; then the rows of a settings list.
 */
public final class Settings {

    private Settings() {
    }

    /** The cell of the device's "more" dialog in the list of the main screen; what it opens. */
    public static Activity more(Activity main, String device, int cell) {
        // The long press opens the "more" dialog. The settle lets it show before it is read.
        Screens.deviceRow(main, device).performLongClick();
        Screens.settle();
        Dialog more = ShadowDialog.getLatestDialog();
        GridView grid = more.findViewById(R.id.more_gridview);
        // The cell index is also used as position and id. getChildAt(cell) needs the grid to hold
        // at least cell + 1 children.
        grid.performItemClick(grid.getChildAt(cell), cell, cell);
        return Screens.next();
    }

    /** The main screen, logged in as demo. */
    public static Activity main() {
        return Screens.login("demo", "demo1234");
    }

    /** The settings of the device, opened from the device list. */
    public static Activity open(Activity main, String device) {
        // Cell 5 opens the device settings; cell 3 opens the version screen directly.
        return more(main, device, 5);
    }

    public static Activity open(String device) {
        return open(main(), device);
    }

    /**
     * Searches the titles in list order and returns the first match, or -1 when no row has that
     * title.
     */
    private static int position(Activity screen, String title) {
        ListView list = screen.findViewById(com.draneto.CloudSee.play.R.id.devsettings_main_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(row(screen, i).getTitlePara())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Each adapter item is the row's DevConfig, which holds its title, values and switch state.
     */
    private static DevConfig row(Activity screen, int position) {
        ListView list = screen.findViewById(com.draneto.CloudSee.play.R.id.devsettings_main_listview);
        return (DevConfig) list.getAdapter().getItem(position);
    }

    /** The row with the title shown in the list, or null when the list does not show it. */
    public static DevConfig row(Activity screen, String title) {
        int position = position(screen, title);
        return position < 0 ? null : row(screen, position);
    }

    /** Taps the row with the title; returns the screen it opens, if any. */
    public static Activity tap(Activity screen, String title) {
        ListView list = screen.findViewById(com.draneto.CloudSee.play.R.id.devsettings_main_listview);
        // The title must be shown in the list, because position() gives -1 otherwise.
        int position = position(screen, title);
        // A fresh view is made from the adapter, so the row can be clicked even when the list has
        // not laid out its children.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        // The started screen, or whatever Screens.next gives when the row opens none.
        return Screens.next();
    }
}
