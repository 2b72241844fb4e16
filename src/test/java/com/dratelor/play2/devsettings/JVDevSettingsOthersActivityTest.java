package com.dratelor.play2.devsettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.dratelor.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.CameraNet;
import standin.OctSettings;

/** For an Oct camera: its picture flipped and mirrored. */
@RunWith(AppTestRunner.class)
public class JVDevSettingsOthersActivityTest {

    @Test
    public void flipAndMirrorAreKeptByTheCamera() {
        Activity others = OctDevSettings.open("Garden", "Other settings");
        // Flip starts off. Each tap sends its switch to the camera at once, without a save step:
        // bEnableST for flip, bEnableMI for mirror.
        assertFalse(OctDevSettings.row(others, "Flip image").isSwitchOn());
        OctDevSettings.tap(others, "Flip image");
        OctDevSettings.tap(others, "Mirror image");
        JSONObject image = OctSettings.get(CameraNet.get().find("20190101"), "image");
        assertTrue(image.getBooleanValue("bEnableST"));
        assertTrue(image.getBooleanValue("bEnableMI"));
        assertTrue(OctDevSettings.row(others, "Flip image").isSwitchOn());
        assertTrue(OctDevSettings.row(others, "Mirror image").isSwitchOn());
    }
}
