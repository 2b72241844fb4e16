package com.dratelor.play.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JVRemoteLinePlayActivityTest {

    @Test
    public void timelinePlaysTheFirstRecordingOfTheDay() {
        Activity play = Devices.play("A361");
        Screens.tap(play, R.id.play_func_remote);
        Activity timeline = Screens.next();
        assertTrue(timeline instanceof JVRemoteLinePlayActivity);
        Screens.idle(10000);
        assertTrue(JVPlayActivityTest.text(timeline, R.id.tvNumber).startsWith("08:00:0"));
        Screens.idle(30000);
        Screens.settle();
        assertEquals("08:00:29", JVPlayActivityTest.text(timeline, R.id.tvNumber));
        assertEquals(timeline.getString(R.string.play_over), JVPlayActivityTest.text(timeline, R.id.linkstate));
    }
}
