package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;
import standin.DeviceSettings;

/** Areas and lines of the smart analysis of a V1 camera. */
@RunWith(AppTestRunner.class)
public class JVSmartAnalysisActivityTest {

    /**
     * The tips text carries the shape count. Before clearing, the first argument is 1.
     */
    private static String tips(Activity smart) {
        return ((TextView) smart.findViewById(R.id.tv_region_tips)).getText().toString();
    }

    @Test
    public void clearedShapesAreKeptByTheCamera() {
        Activity settings = Settings.open("Front door");
        Activity smart = Settings.tap(settings, "Smart analysis");
        assertEquals(smart.getString(R.string.play_smart_region_tips, 1, 4), tips(smart));
        Screens.tap(smart, R.id.smart_btn_clear);
        Screens.tap(smart, R.id.right_btn);
        assertEquals(smart.getString(R.string.smart_analysis_save_ok), ShadowToast.getTextOfLatestToast());
        // After clearing, the camera keeps only the 1000×750 reference size, with zero regions and
        // zero lines.
        assertEquals("nRefW=1000;nRefH=750;nRgnCnt=0;nLineCnt=0;",
                DeviceSettings.state(CameraNet.get().find("A361")).ivp);
        Screens.back();
        smart = Settings.tap(settings, "Smart analysis");
        // The reopened screen reads the cleared shapes from the camera, so the count is 0.
        assertEquals(smart.getString(R.string.play_smart_region_tips, 0, 4), tips(smart));
    }
}
