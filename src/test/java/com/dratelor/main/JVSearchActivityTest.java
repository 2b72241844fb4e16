package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Searching my devices from the search row atop the device list. */
@RunWith(AppTestRunner.class)
public class JVSearchActivityTest {

    /**
     * Position 0 of the device list is the search row, not a device.
     */
    private static Activity openSearch(Activity main) {
        RecyclerView list = main.findViewById(R.id.rv_device_list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Screens.next();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id))
                .getText().toString();
    }

    @Test
    public void searchFindsDevicesPlaysThemAndKeepsTheKeyword() {
        Screens.wifi();
        Activity main = Screens.login("demo", "demo1234");
        Activity search = openSearch(main);
        Screens.tap(search, R.id.iv_search);
        assertEquals("Please enter a search term.", ShadowToast.getTextOfLatestToast());
        // Typing alone runs the search, so no tap is needed for the no-match toast.
        Screens.type(search, R.id.et_keywords, "xyz");
        Screens.settle();
        assertEquals("No matching devices.", ShadowToast.getTextOfLatestToast());

        Screens.type(search, R.id.et_keywords, "gar");
        Screens.tap(search, R.id.iv_search);
        RecyclerView results = search.findViewById(R.id.recyclerview_result);
        // "gar" matches both Garage and Garden, listed in that order.
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("Garage", text(results, 0, R.id.tv_name));
        assertEquals("Garden", text(results, 1, R.id.tv_name));
        // Garden, at position 1, opens the second player, just as it does from the device list.
        results.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.settle();
        assertEquals("com.dratelor.play2.ui.JVPlayActivity",
                shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());

        Screens.back();
        search = openSearch(main);
        // The history appears once the field has focus. The newest keyword is last.
        search.findViewById(R.id.et_keywords).requestFocus();
        Screens.settle();
        RecyclerView history = search.findViewById(R.id.recyclerview_history);
        assertEquals("gar", text(history, history.getAdapter().getItemCount() - 1, R.id.tv_keyword));
    }
}
