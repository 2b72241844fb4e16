package com.dratelor.play.devsettings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;

/** The name a V1 camera shows on its picture. */
@RunWith(AppTestRunner.class)
public class JVModifiedOSDActivityTest {

    /**
     * A blank name is refused: "  " counts as empty. A saved name is kept by the camera as DevName
     * and read back when the screen reopens.
     */
    @Test
    public void nameIsKeptByTheCamera() {
        Activity settings = Settings.open("Front door");
        Activity osd = Settings.tap(settings, "On-screen name");
        EditText name = osd.findViewById(R.id.et_osd);
        assertEquals("FRONT DOOR", name.getText().toString());
        name.setText("  ");
        Screens.tap(osd, R.id.save_btn);
        assertEquals(osd.getString(R.string.OSDemptynamenote), ShadowToast.getTextOfLatestToast());
        name.setText("PORCH");
        Screens.tap(osd, R.id.save_btn);
        assertEquals(osd.getString(R.string.str_save_succ), ShadowToast.getTextOfLatestToast());
        assertEquals("PORCH", CameraNet.get().find("A361").settings.get("DevName"));
        Screens.back();
        osd = Settings.tap(settings, "On-screen name");
        assertEquals("PORCH", ((EditText) osd.findViewById(R.id.et_osd)).getText().toString());
    }
}
