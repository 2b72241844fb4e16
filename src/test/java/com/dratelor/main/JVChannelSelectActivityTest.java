package com.dratelor.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.ui.Devices;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.ShadowJni;

@RunWith(AppTestRunner.class)
public class JVChannelSelectActivityTest {

    @Test
    public void chosenChannelIsShownLive() {
        Activity chooser = Devices.channels("B1234");
        GridView grid = chooser.findViewById(R.id.channel_gridView);
        assertEquals(4, grid.getCount());
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Activity play = Screens.next();
        assertEquals("Garage-3", ((TopBarLayout) play.findViewById(R.id.topbar)).getTitle());
        assertEquals(View.GONE, play.findViewById(R.id.play_window_state).getVisibility());
        // The recorder's third channel, in the window of the recorder's third channel.
        assertEquals(3, ShadowJni.window(2).channel);
    }
}
