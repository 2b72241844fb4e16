package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;

/** Wide dynamic range of a V1 camera. */
@RunWith(AppTestRunner.class)
public class JVWideDynamicActivityTest {

    private static int switchArt(Activity wdr) {
        return Shadows.shadowOf(wdr.findViewById(R.id.iv_on_off).getBackground()).getCreatedFromResId();
    }

    @Test
    public void wideDynamicRangeIsKeptByTheCamera() throws Exception {
        Activity settings = Settings.open("Front door");
        Activity wdr = Settings.tap(settings, "Wide dynamic range");
        assertEquals(R.drawable.morefragment_normal_icon, switchArt(wdr));
        Screens.tap(wdr, R.id.iv_on_off);
        Thread.sleep(600);
        Screens.settle();
        assertEquals(wdr.getString(R.string.str_save_succ), ShadowToast.getTextOfLatestToast());
        assertEquals("1", CameraNet.get().find("A361").settings.get("bEnableWdr"));
        Screens.back();
        wdr = Settings.tap(settings, "Wide dynamic range");
        assertEquals(R.drawable.morefragment_selector_icon, switchArt(wdr));
    }
}
