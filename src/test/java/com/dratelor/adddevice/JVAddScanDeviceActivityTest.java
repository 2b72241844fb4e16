package com.dratelor.adddevice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JVAddScanDeviceActivityTest {

    /** A picture of a QR code holding text, as a camera app would take it. */
    static Bitmap qrPicture(String text) throws Exception {
        // A 300 by 300 module grid, drawn one pixel per module below.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Opaque black for set modules and opaque white for the rest.
                picture.setPixel(x, y, code.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        return picture;
    }

    /**
     * The scan screen reads the QR code holding text from a picture picked in the phone's album
     * app and cropped in its crop app.
     */
    public static void fromAlbum(Activity scan, String text) throws Exception {
        // A fake album app, registered so the pick and crop intents each resolve to an app.
        ResolveInfo album = new ResolveInfo();
        album.activityInfo = new ActivityInfo();
        album.activityInfo.packageName = "com.example.album";
        album.activityInfo.name = "Album";
        shadowOf(Screens.app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), album);
        // The picked picture's uri, returned by the pick and expected as the crop's data.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(Screens.app().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.camera.action.CROP").setDataAndType(picked, "image/*"), album);
        Screens.tap(scan, R.id.fileqr);
        Intent pick = shadowOf(Screens.app()).getNextStartedActivity();
        // Returning the pick makes the scan screen start the crop for that uri.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop hands back the picture itself in the "data" extra.
        shadowOf(scan).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", qrPicture(text)));
    }

    @Test
    public void aQrCodeFromTheAlbumFillsInTheNumber() throws Exception {
        Activity main = Screens.login("demo", "demo1234");
        Screens.tap(main, R.id.right_btn);
        Activity add = Screens.next();
        Screens.tap(add, R.id.iv_qr);
        // After reading the code, the scan screen opens the line screen with the number filled in.
        fromAlbum(Screens.next(), "20190202");

        Activity line = Screens.next();
        assertEquals("20190202", ((TextView) line.findViewById(R.id.yst_num_edit)).getText().toString());
    }
}
