package com.dratelor.play.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.bean.Device;
import com.dratelor.commons.DeviceUtil;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;
import standin.ShadowJni;

@RunWith(AppTestRunner.class)
public class JVPlayActivityTest {

    /**
     * Runs after every test: media folders are shared statics, so files left here would show in
     * the next test.
     */
    @After
    public void clearMedia() {
        Devices.clearMedia();
    }

    @Test
    public void tappedDeviceIsShownLive() {
        Activity play = Devices.play("A361");
        assertEquals("Front door", ((TopBarLayout) play.findViewById(R.id.topbar)).getTitle());
        // No state over the picture: connected and playing.
        assertEquals(View.GONE, play.findViewById(R.id.play_window_state).getVisibility());
        // A single device plays in window 0.
        assertEquals("A361", ShadowJni.window(0).camera.guid);
    }

    @Test
    public void snapshotRecordingAndTalk() throws Exception {
        Activity play = Devices.play("A361");
        // New files are found by comparing the folder before and after. One tap must add exactly
        // one .jpg.
        List<String> before = files(AppConsts.CAPTURE_PATH);
        Screens.tap(play, R.id.play_func_capture);
        List<String> shots = added(before, files(AppConsts.CAPTURE_PATH));
        assertEquals(1, shots.size());
        assertTrue(shots.get(0).endsWith(".jpg"));
        assertEquals(play.getString(R.string.capture_path) + AppConsts.CAPTURE_PATH, ShadowToast.getTextOfLatestToast());

        before = files(AppConsts.VIDEO_PATH);
        Screens.tap(play, R.id.play_func_record);
        // 3.1 s of real time makes the recording long enough to keep. An immediate stop is dropped
        // (see shortRecordingIsNotKept). The file must exceed 3 × 1024 = 3072 bytes.
        Thread.sleep(3100);
        Screens.tap(play, R.id.play_func_record);
        List<String> videos = added(before, files(AppConsts.VIDEO_PATH));
        assertEquals(1, videos.size());
        assertTrue(new File(videos.get(0)).length() > 3 * 1024);

        // Talk waits for the button to be held; one tap only shows the hold hint.
        Screens.tap(play, R.id.play_func_talk);
        assertEquals(play.getString(R.string.play_talk_hold), text(play, R.id.talk_state_textview));
    }

    @Test
    public void ptzMoveReachesTheCamera() {
        Activity play = Devices.play("A361");
        Screens.tap(play, R.id.play_func_ptz);
        touch(play, R.id.ptz_left_btn, MotionEvent.ACTION_DOWN);
        // The move is set while pressed and cleared on release.
        assertEquals("left", ShadowJni.window(0).state.get("ptz"));
        touch(play, R.id.ptz_left_btn, MotionEvent.ACTION_UP);
        assertNull(ShadowJni.window(0).state.get("ptz"));
    }

    /** A press or release on the view; the app sends PTZ packets from a thread of its own. */
    private static void touch(Activity a, int id, int action) {
        a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
        Screens.settle();
    }

    @Test
    public void shortRecordingIsNotKept() {
        Activity play = Devices.play("A361");
        List<String> before = files(AppConsts.VIDEO_PATH);
        Screens.tap(play, R.id.play_func_record);
        // Stopping right after starting gives record_short_failed and leaves no file behind.
        Screens.tap(play, R.id.play_func_record);
        assertEquals(play.getString(R.string.record_short_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, added(before, files(AppConsts.VIDEO_PATH)).size());
    }

    @Test
    public void wrongPasswordAsksForTheRightOne() {
        // The camera's password was changed on the device; the account still has the old one.
        CameraNet.get().find("A361").pwd = "changed";
        Activity play = Devices.play("A361");
        // A rejected password shows error20 over the picture and opens the password dialog.
        assertEquals(play.getString(R.string.connect_failed_error20), text(play, R.id.play_window_state));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText pwd = dialog.findViewById(R.id.devset_system_resetpwd_pwd);
        pwd.setText("changed");
        // Saved through the main module, which has the screen connect again.
        Screens.tapDialog(R.id.btn_positive);
        // Two settles: one for the save through the main module, one for the connect it starts.
        Screens.settle();
        Screens.settle();
        assertEquals(View.GONE, play.findViewById(R.id.play_window_state).getVisibility());
        assertEquals("A361", ShadowJni.window(0).camera.guid);
    }


    @Test
    public void offlineCameraTellsWhyAndWhatToDo() {
        CameraNet.get().find("A361").online = false;
        Activity play = Devices.play("A361");
        // Offline shows error22. Its "why" screen gives the matching method text.
        assertEquals(play.getString(R.string.connect_failed_error22), text(play, R.id.play_window_state));
        Screens.tap(play, R.id.play_window_why);
        Activity why = Screens.next();
        assertTrue(why instanceof JVPlayFaildReasonActivity);
        assertEquals(play.getString(R.string.connect_failed_error22_method), text(why, R.id.method_textview));
    }

    @Test
    public void subStreamOfARecorderOnWifi() {
        Activity main = Screens.login("demo", "demo1234");
        // The Wi-Fi change broadcast starts the LAN search.
        Screens.wifi();
        main.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        Screens.settle();
        // The LAN search ends after its time (2 s).
        Screens.settle();
        // found on the LAN: the recorder is connected by the address the search gave
        Device garage = DeviceUtil.getDeviceByFullNo("B1234");
        assertEquals(CameraNet.get().find("B1234"), CameraNet.get().findByAddress(garage.getIp(), garage.getPort()));
        Screens.deviceRow(main, "Garage").performClick();
        Activity channels = Screens.next();
        GridView grid = channels.findViewById(R.id.channel_gridView);
        // Position 1 is the recorder's second channel.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity play = Screens.next();
        Screens.tap(play, R.id.stream_textview);
        GridView streams = play.findViewById(R.id.changestream_gridview);
        // Stream cell 1 is the sub stream.
        streams.performItemClick(streams.getChildAt(1), 1, 1);
        Screens.settle();
        assertEquals(play.getString(R.string.play_stream_sub), text(play, R.id.stream_textview));
        // channel 2's sub stream: channel 2 + the recorder's 4 channels
        assertEquals(6, ShadowJni.window(1).channel);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every file under the folder. */
    static List<String> files(String dir) {
        List<String> list = new ArrayList<>();
        File[] children = new File(dir).listFiles();
        for (File f : children == null ? new File[0] : children) {
            if (f.isDirectory()) {
                list.addAll(files(f.getPath()));
            } else {
                list.add(f.getPath());
            }
        }
        return list;
    }

    /**
     * Paths in after but not in before. removeAll drops every equal entry, so duplicates cancel
     * out.
     */
    static List<String> added(List<String> before, List<String> after) {
        List<String> list = new ArrayList<>(after);
        list.removeAll(before);
        return list;
    }
}
