package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.view.DropScreenDialog;
import com.dratelor.welcome.JVGuidActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.stx.xhb.xbanner.XBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JVNewMyDeviceFragmentAdTest {

    /** The device list shows the web server's banner ads and its drop-screen ad, with their pictures. */
    @Test
    public void bannerAndDropScreenAd() {
        Activity login = Screens.start();
        // A first start may show the guide screen, which is passed before login.
        if (login instanceof JVGuidActivity) {
            Screens.tap(login, R.id.btn_start);
            login = Screens.next();
        }
        Screens.type(login, R.id.et_user, "demo");
        Screens.type(login, R.id.et_pwd, "demo1234");
        Screens.tap(login, R.id.btn_login);
        Activity main = Screens.next();
        // Four settles let the ad requests finish and the ad views update.
        for (int i = 0; i < 4; i++) {
            Screens.settle();
        }
        // On failure the message names the screen that actually opened.
        assertTrue(String.valueOf(main), main instanceof JVMainActivity);
        XBanner banner = (XBanner) main.findViewById(R.id.x_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The default banner is hidden once ads arrive.
        assertEquals(View.GONE, main.findViewById(R.id.iv_default_banner).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof DropScreenDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The pictures: the banner's (Fresco, fetched and decoded on its own workers), the drop
        // screen's and its icon in the title bar (Volley)
        SimpleDraweeView picture = banner.findViewById(R.id.sdv);
        // Fresco works on its own threads, so this polls up to 10 times for the picture.
        for (int i = 0; i < 10 && !picture.getHierarchy().hasImage(); i++) {
            Screens.settle();
        }
        assertTrue(picture.getHierarchy().hasImage());
        // Decoded widths of the pictures served for the drop screen and the title-bar icon.
        assertEquals(240, bitmap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_big)).getWidth());
        assertEquals(48, bitmap(main.findViewById(R.id.left_btn_extend)).getWidth());
    }

    private static Bitmap bitmap(View image) {
        return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
    }
}
