package com.dratelor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.view.DropScreenDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;
import standin.CameraNet;
import standin.MessageServer;

/** The device tab of the main screen: the account's devices and what the list offers. */
@RunWith(AppTestRunner.class)
public class JVNewMyDeviceFragmentTest {

    /**
     * Reads the state label of the named row. If the list has no such row, this throws a
     * NullPointerException.
     */
    private static String state(Activity main, String name) {
        return ((TextView) Screens.deviceRow(main, name).findViewById(R.id.tv_state)).getText().toString();
    }

    @Test
    public void listShowsDevicesWithOnlineState() {
        // Both devices are set offline before login, so the first list load already reports them.
        // Garage stays online for comparison.
        CameraNet.get().find("A361").online = false;
        CameraNet.get().find("20190101").online = false;
        Activity main = Screens.login("demo", "demo1234");
        assertEquals("(Offline)", state(main, "Front door"));
        assertEquals("(Online)", state(main, "Garage"));
        assertEquals("(Offline)", state(main, "Garden"));
    }

    @Test
    public void pullDownShowsDeviceAddedElsewhere() {
        Activity main = Screens.login("demo", "demo1234");
        // The device is added on the server after login, so only a refresh can bring it into the
        // list.
        AccountServer.get().addDev("C777", "admin", "", 1, "Porch");
        View frame = main.findViewById(R.id.ptr_frame);
        long t = SystemClock.uptimeMillis();
        // A 300 px drag in 10 px steps. The frame follows each move, so a single jump from down to
        // up would not count as a pull.
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 110; y <= 400; y += 10) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 400, 0));
        // Gives the refresh time to finish before the list is read.
        Screens.idle(2000);
        Screens.settle();
        assertEquals("(Online)", state(main, "Porch"));
    }

    @Test
    public void threeMinuteTimerRefreshesOnlineState() {
        Activity main = Screens.login("demo", "demo1234");
        CameraNet.get().find("20190101").online = false;
        CameraNet.get().find("B1234").online = false;
        // Runs the timer's task at once instead of waiting out its period.
        new JVMainActivity.MyTimerTask().run();
        Screens.settle();
        assertEquals("(Offline)", state(main, "Garden"));
        assertEquals("(Offline)", state(main, "Garage"));
    }

    @Test
    public void joiningWifiFindsDevicesOnTheLan() {
        Activity main = Screens.login("demo", "demo1234");
        // Before the LAN search the device has an empty address.
        assertEquals("", DeviceUtil.getDeviceByFullNo("B1234").getIp());
        Screens.wifi();
        main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Screens.settle();
        // The LAN search ends after its time (2 s).
        Screens.settle();
        Device garage = DeviceUtil.getDeviceByFullNo("B1234");
        Device garden = DeviceUtil.getDeviceByFullNo("20190101");
        assertEquals("127.0.0.12:9102", garage.getIp() + ":" + garage.getPort());
        assertEquals("127.0.0.21:9201", garden.getIp() + ":" + garden.getPort());
    }

    @Test
    public void layoutButtonSwitchesToLargeCards() {
        Activity main = Screens.login("demo", "demo1234");
        // Small rows have no snapshot view. After the switch the rows are rebuilt with one, and
        // the choice is stored under DEVICE_LIST_LAYOUT_STYLE.
        assertNull(Screens.deviceRow(main, "Garage").findViewById(R.id.iv_snapshot));
        Screens.tap(main, R.id.left_btn);
        assertEquals(DeviceUtil.TYPE_ITEM_LARGE, MySharedPreference.getInt("DEVICE_LIST_LAYOUT_STYLE", -1));
        assertTrue(Screens.deviceRow(main, "Garage").findViewById(R.id.iv_snapshot).isShown());
    }

    @Test
    public void tapOpensPlayerOfTheDeviceKind() {
        Screens.wifi();
        Activity main = Screens.login("demo", "demo1234");
        // Each kind of device opens a different player. Garage has channels, so it first opens a
        // channel grid.
        Screens.deviceRow(main, "Front door").performClick();
        assertEquals("com.dratelor.play.ui.JVPlayActivity", started().getComponent().getClassName());
        Screens.deviceRow(main, "Garden").performClick();
        assertEquals("com.dratelor.play2.ui.JVPlayActivity", started().getComponent().getClassName());
        Screens.deviceRow(main, "Garage").performClick();
        Activity channels = Screens.next();
        GridView grid = channels.findViewById(R.id.channel_gridView);
        assertEquals(4, grid.getChildCount());
        // Position, view and id are all 2, so the chosen cell and the channelIndex extra should
        // match.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent play = started();
        assertEquals("com.dratelor.play.ui.JVPlayActivity", play.getComponent().getClassName());
        // String.valueOf lets the extra match whether it was put as a number or as a string.
        assertEquals("2", String.valueOf(play.getExtras().get("channelIndex")));
    }

    /**
     * Settles first so that a start posted by the click is recorded. Each call takes the next
     * started intent off the queue, so calls must follow the clicks in order.
     */
    private static Intent started() {
        Screens.settle();
        return shadowOf(Screens.app()).getNextStartedActivity();
    }

    @Test
    public void deleteRemovesDevice() {
        Activity main = Screens.login("demo", "demo1234");
        Screens.deviceRow(main, "Front door").findViewById(R.id.iv_del).performClick();
        Screens.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        Screens.settle();
        assertEquals("Deleted.", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.deviceRow(main, "Front door"));
        // The device is gone from the server as well, not only from the list.
        assertNull(AccountServer.get().dev("A361", 0x07));
    }

    /**
     * The more-actions dialog opens on a long press of the row.
     */
    private static Dialog moreDialog(Activity main, String name) {
        Screens.deviceRow(main, name).performLongClick();
        Screens.settle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Returns the cell's label after the tap has settled, so it shows the state the tap produced.
     */
    private static String tapCell(Dialog more, int position) {
        GridView grid = more.findViewById(R.id.more_gridview);
        grid.performItemClick(grid.getChildAt(position), position, position);
        Screens.settle();
        return ((TextView) grid.getChildAt(position).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void motionSwitchShowsAndChangesTheDeviceSetting() {
        Activity main = Screens.login("demo", "demo1234");
        Dialog more = moreDialog(main, "Front door");
        // The first tap reads the camera's motion setting into the label. The second switches it
        // off on the camera.
        assertEquals("Alarm on", tapCell(more, 0));
        assertEquals("Alarm off", tapCell(more, 0));
        assertEquals("0", CameraNet.get().find("A361").settings.get("bMDEnable"));
        more.dismiss();

        // Garden is another kind of device and gets a toast instead. An offline Garage keeps its
        // plain label and gets a connection toast.
        tapCell(moreDialog(main, "Garden"), 0);
        assertEquals("This function is not supported.", ShadowToast.getTextOfLatestToast());
        CameraNet.get().find("B1234").online = false;
        assertEquals("Motion alarm", tapCell(moreDialog(main, "Garage"), 0));
        assertEquals("The device could not be connected.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The QR bitmap holds only the code, so ZXing can decode it without first locating it in a
     * larger picture.
     */
    private static final Map<DecodeHintType, Object> PURE =
            Collections.singletonMap(DecodeHintType.PURE_BARCODE, (Object) true);

    @Test
    public void shareShowsQrCodeOfNumberAndPassword() throws Exception {
        Activity main = Screens.login("demo", "demo1234");
        tapCell(moreDialog(main, "Front door"), 4);
        ImageView code = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels))), PURE).getText();
        // The text is unwrapped in two rounds. First the '&' characters are dropped and the rest
        // is decoded from Base64. Then the last 10 characters are moved to the front, e.g.
        // "abcdefghijKLMNOPQRST" becomes "KLMNOPQRSTabcdefghij", and the result is decoded again.
        String turned = new String(Base64.decode(text.replace("&", ""), Base64.DEFAULT), "UTF-8");
        int cut = turned.length() - 10;
        String shared = new String(Base64.decode(turned.substring(cut) + turned.substring(0, cut),
                Base64.DEFAULT), "UTF-8");
        // The time stamp changes with each share, so only the part before it is compared.
        assertTrue(shared, shared.startsWith("{\"GUID\":\"A361\",\"PASSWORD\":\"123456\"}&TIME_STAMP:"));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void adListWithoutServerShowsDefaultBannerOnly() {
        // The message server is down before the app starts, so the very first ad request already
        // fails.
        MessageServer.get().down = true;
        Screens.start();
        Activity main = Screens.login("demo", "demo1234");
        assertEquals("Network error. Please check your connection.", ShadowToast.getTextOfLatestToast());
        // Without an ad list, the fixed banner shows in place of the carousel, and no drop-screen
        // dialog opens.
        assertTrue(main.findViewById(R.id.iv_default_banner).isShown());
        assertFalse(main.findViewById(R.id.x_banner).isShown());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DropScreenDialog);
    }
}
