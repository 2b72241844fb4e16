package com.dratelor.play2.devsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.play.view.DragView;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.CameraNet;
import standin.OctSettings;

/** For an Oct camera: the regions of the picture that motion detection watches. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsDetectRegionActivityTest {

    @Test
    public void regionsDrawnOnThePictureAreKeptByTheCamera() {
        Activity alarm = OctDevSettings.open("Garden", "Alarm");
        Activity region = OctDevSettings.tap(alarm, "Detection region");
        // The camera's capture shows under the regions, and one region is already stored.
        assertNotNull(((ImageView) region.findViewById(R.id.iv_capture)).getDrawable());
        DragView drawn = region.findViewById(R.id.drag_view);
        assertEquals(1, drawn.getViewCount());

        // Clearing and then adding twice leaves exactly two regions, which saving writes as two
        // "rects".
        Screens.tap(region, R.id.ll_clean);
        Screens.tap(region, R.id.ll_add);
        Screens.tap(region, R.id.ll_add);
        Screens.tap(region, R.id.right_btn);
        // Saving also closes the screen.
        assertTrue(region.isFinishing());
        assertEquals(2, OctSettings.get(CameraNet.get().find("20190101"), "mdetect").getJSONArray("rects").size());
    }
}
