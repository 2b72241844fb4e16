package com.dratelor.usercenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.consts.AppConsts;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class JVUserCenterActivityTest {

    /** Logs in and opens the user centre from the head picture of the "me" tab. */
    static Activity center(String user, String pwd) {
        Activity main = Screens.login(user, pwd);
        Screens.tab(main, 2);
        Screens.tap(main, R.id.user_center_head_img);
        return Screens.next();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsAccountAndSavesCroppedPhoto() {
        Activity center = center("demo", "demo1234");
        assertEquals("Demo", text(center, R.id.usercenter_nickname_show));
        assertEquals("13800000001", text(center, R.id.usercenter_main_bindphone));
        assertEquals("demo@mail.example", text(center, R.id.usercenter_main_bindemail));

        Screens.tap(center, R.id.usercenter_main_headimg);
        assertEquals(View.VISIBLE, center.findViewById(R.id.usercenter_headimg_pop).getVisibility());
        Screens.tap(center, R.id.usercenter_pop_camera);
        Intent camera = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera's answer is faked with a 300x200 bitmap in the "data" extra, where
        // ACTION_IMAGE_CAPTURE puts its thumbnail.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        // receiveResult pairs the result with the request the camera intent was started with, so
        // the activity gets its own request code back.
        shadowOf(center).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));

        Activity crop = Screens.next();
        assertTrue(crop instanceof JVCropActivity);
        Screens.tap(crop, R.id.crop_sure);
        // The head picture is saved under the user name, so "demo" gives USERCENTER_IMAGE_HEAD +
        // "demo.png".
        assertTrue(new File(AppConsts.USERCENTER_IMAGE_HEAD + "demo.png").isFile());
    }
}
