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
        // The ruler follows the first recording (08:00:00 to 08:00:30) as it plays.
        Screens.idle(10000);
        String time = JVPlayActivityTest.text(timeline, R.id.tvNumber);
        // After 10 s of play the ruler is strictly inside the recording; the "HH:mm:ss" text sorts
        // like the time it shows, so plain string comparison works.
        assertTrue(time, time.compareTo("08:00:00") > 0 && time.compareTo("08:00:30") < 0);
        Screens.idle(30000);
        Screens.settle();
        // Well past the 30 s end, the ruler rests on the last second shown, 08:00:29, and the
        // state reads play over.
        assertEquals("08:00:29", JVPlayActivityTest.text(timeline, R.id.tvNumber));
        assertEquals(timeline.getString(R.string.play_over), JVPlayActivityTest.text(timeline, R.id.linkstate));
    }
}
