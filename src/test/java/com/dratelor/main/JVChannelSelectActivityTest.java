package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.play.ui.Devices;
import com.dratelor.play2.ui.JVPlayActivity;
import com.dratelor.play2.ui.OctScreens;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.AccountServer;
import standin.OctCameras;
import standin.ShadowJni;

@RunWith(AppTestRunner.class)
public class JVChannelSelectActivityTest {

    @Test
    public void chosenChannelIsShownLive() {
        // The chooser for B1234 shows its four channels.
        Activity chooser = Devices.channels("B1234");
        GridView grid = chooser.findViewById(R.id.channel_gridView);
        assertEquals(4, grid.getCount());
        // Position 2 is the third channel: the title ends in "-3", and channel numbers start at 1.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Activity play = Screens.next();
        assertEquals("Garage-3", ((TopBarLayout) play.findViewById(R.id.topbar)).getTitle());
        assertEquals(View.GONE, play.findViewById(R.id.play_window_state).getVisibility());
        // The recorder's third channel, in the window of the recorder's third channel.
        assertEquals(3, ShadowJni.window(2).channel);
    }

    /** The second channel of a two-channel Oct device opens its live video. */
    @Test
    public void octChannelOpensItsLiveVideo() {
        // Logs in on the server directly rather than through the login screen; OctScreens then
        // opens the main screen.
        AccountServer.get().login("demo", "demo1234", false);
        AccountServer.get().addDev("20190202", "admin", "oct456", 2, "Yard");
        Activity main = OctScreens.main();
        Activity select = OctScreens.tap(main, "Yard");
        GridView channels = select.findViewById(R.id.channel_gridView);
        // Position 1 is the second channel, so the play window gets channel 2 and the title
        // "Yard-2".
        channels.performItemClick(channels.getChildAt(1), 1, 1);
        Activity play = Screens.next();
        Screens.showSurfaces(play);
        assertTrue(play instanceof JVPlayActivity);
        assertEquals("Yard-2", ((android.widget.TextView) play.findViewById(R.id.topbar_title)).getText().toString());
        OctCameras.Window w = OctCameras.get().window(1);
        assertEquals(2, w.channel);
        assertEquals(2, w.stream);
    }
}
