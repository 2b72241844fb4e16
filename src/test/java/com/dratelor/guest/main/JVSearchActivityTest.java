package com.dratelor.guest.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.draneto.CloudSee.guest.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.play.ui.JVPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JVSearchActivityTest {

    @Test
    public void searchFindsTheDeviceAndPlaysIt() throws Exception {
        Screens.wifi();
        Activity main = JVMainActivityTest.guestMain();
        JVMainActivityTest.add(main, "A361", "123456");
        // Row 0 of the device list opens the search screen.
        JVMainActivityTest.row(main, 0).performClick();
        Activity search = Screens.next();
        // A lower-case part of the number is enough to match A361.
        Screens.type(search, R.id.et_keywords, "a36");
        Screens.tap(search, R.id.iv_search);
        RecyclerView results = search.findViewById(R.id.recyclerview_result);
        // Only A361 matches.
        assertEquals(1, results.getAdapter().getItemCount());
        Screens.row(search.getWindow().getDecorView(), R.id.recyclerview_result, 0).findViewById(R.id.card).performClick();
        // Lets the click's work finish before the started intent is read.
        Screens.settle();
        assertEquals(JVPlayActivity.class.getName(),
                shadowOf(Screens.app()).getNextStartedActivity().getComponent().getClassName());
    }
}
