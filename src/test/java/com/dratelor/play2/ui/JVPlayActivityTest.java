/*
 * Tests the play screen with an Oct camera named Garden, numbered 20190101, against the camera
 * window state in OctCameras. OctScreens.live() opens the play screen already connected. func()
 * taps a function in the grid by position: 0 snapshot, 1 record, 2 talk, 4 PTZ. touch() sends
 * press and release events. files() counts today's files in a media folder, and clearMedia() runs
 * after each test. Other tests change the camera first, removing talk and PTZ, changing its
 * password or raising an alarm, and check what the screen shows.
 */
package com.dratelor.play2.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.draneto.CloudSee.play2.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.acct.PushAlarmInfo;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.play2.tools.PlayConsts;
import com.dratelor.play2.view.AlarmDetailsNewDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;
import standin.OctCameras;

@RunWith(AppTestRunner.class)
public class JVPlayActivityTest {

    @After
    public void clearMedia() {
        // Snapshots and recordings go to shared folders; clearing them keeps the counts of the
        // next test apart.
        OctScreens.clearMedia();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void func(Activity play, int position) {
        GridView funcs = play.findViewById(R.id.playfunc_gridview);
        // The grid child at the position is passed as the clicked view, with the position also
        // used as the id.
        funcs.performItemClick(funcs.getChildAt(position), position, position);
        Screens.settle();
    }

    static void touch(Activity a, int id, int action) {
        // A one-pointer event at (1, 1) with down time 0; the action alone tells the button what
        // happened.
        a.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
        Screens.settle();
    }

    static int files(String dir) {
        // Media is kept in a folder per day, named by today's date in yyyy-MM-dd form after the
        // given path.
        String[] names = new File(dir + DateUtils.getCurrentDate("yyyy-MM-dd")).list();
        // A folder that doesn't exist yet gives null, counted as 0 files.
        return names == null ? 0 : names.length;
    }

    /** The Oct camera opens connected and playing; its quality can be changed. */
    @Test
    public void octDeviceOpensItsLiveVideo() {
        Activity play = OctScreens.live("Garden");
        OctCameras.Window w = OctCameras.get().window(0);
        // The camera plays stream 2 when opened.
        assertEquals(2, w.stream);
        assertEquals("Garden", text(play, R.id.topbar_title));
        assertEquals(View.GONE, play.findViewById(R.id.window_linkstate).getVisibility());

        Screens.tap(play, R.id.stream_textview);
        GridView streams = play.findViewById(R.id.changestream_gridview);
        // Picking the first quality switches the camera to stream 1, shown as "HD".
        streams.performItemClick(streams.getChildAt(0), 0, 0);
        Screens.settle();
        assertEquals(1, w.stream);
        assertEquals("HD", text(play, R.id.stream_textview));
    }

    /** Snapshot and recording files, listening, talking and PTZ on the camera. */
    @Test
    public void snapshotRecordListenTalkAndPtz() throws Exception {
        Activity play = OctScreens.live("Garden");
        OctCameras.Window w = OctCameras.get().window(0);
        int pictures = files(AppConsts.CAPTURE_PATH);
        func(play, 0);
        // One snapshot adds exactly one file to today's capture folder.
        assertEquals(pictures + 1, files(AppConsts.CAPTURE_PATH));

        int videos = files(AppConsts.VIDEO_PATH);
        func(play, 1);
        assertEquals(View.VISIBLE, play.findViewById(R.id.recording_layout).getVisibility());
        // Real time passes here, so the recording lasts over 3 seconds before it is stopped.
        Thread.sleep(3100);
        func(play, 1);
        assertEquals(videos + 1, files(AppConsts.VIDEO_PATH));
        // The toast tells where the recording was saved.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Recording saved to"));

        Screens.tap(play, R.id.sound_img);
        // The sound button turns on the camera's audio.
        assertTrue(w.audio);

        func(play, 2);
        assertEquals("Hold to talk", text(play, R.id.talk_state_textview));
        touch(play, R.id.talk_button, MotionEvent.ACTION_DOWN);
        // Talking is on only while the button is held down.
        assertTrue(w.speaking);
        touch(play, R.id.talk_button, MotionEvent.ACTION_UP);
        Screens.tap(play, R.id.talk_close_img);
        // Closing the talk panel ends talking on the camera.
        assertFalse(w.talking);

        func(play, 4);
        touch(play, R.id.ptz_up_btn, MotionEvent.ACTION_DOWN);
        // Holding the up button sends "up" to the camera.
        assertEquals("up", w.ptz);
        touch(play, R.id.ptz_up_btn, MotionEvent.ACTION_UP);
        // Releasing it stops the movement, which leaves the PTZ state empty.
        assertEquals("", w.ptz);
    }

    /** A camera without talk refuses it (232, 2); one without PTZ says so in dev_get_hwinfo. */
    @Test
    public void cameraWithoutTalkOrPtzSaysSo() {
        // The camera's data map tells whether it has talk and PTZ.
        CameraNet.get().find("20190101").data.put("talk", false);
        CameraNet.get().find("20190101").data.put("ptz", false);
        Activity play = OctScreens.live("Garden");
        func(play, 2);
        assertEquals("The device refused to talk", ShadowToast.getTextOfLatestToast());
        // The PTZ refusal comes from the hardware info, not from a refused request.
        func(play, 4);
        assertEquals("This device does not support PTZ", ShadowToast.getTextOfLatestToast());
    }

    /** A wrong password shows on the window; "why" tells the cause and what to do. */
    @Test
    public void wrongPasswordTellsWhy() {
        // The camera's password no longer matches the one stored for Garden.
        CameraNet.get().find("20190101").pwd = "changed";
        Activity play = OctScreens.live("Garden");
        assertEquals("Wrong user name or password.", text(play, R.id.window_linkstate));
        // The why link opens a page that names the cause and what to do about it.
        Screens.tap(play, R.id.window_why_textview);
        Activity why = Screens.next();
        assertTrue(why instanceof JVPlayFaildReasonActivity);
        assertEquals("Wrong user name or password.", text(why, R.id.topbar_title));
        assertEquals("Edit the device and enter the right user name and password.", text(why, R.id.method_textview));
    }

    /** A tapped alarm whose picture is not on the phone gets it from the camera; the spinner goes. */
    @Test
    public void alarmPictureNotOnThePhoneComesFromTheCamera() throws Exception {
        // The alarm is raised before the screen opens, so the alarm list shows it at once.
        PushAlarmInfo alarm = CameraNet.get().raiseAlarm("20190101", 1, 18, null);
        Activity play = OctScreens.live("Garden");
        play.findViewById(R.id.alarm_listview).findViewById(R.id.content).performClick();
        Screens.settle();

        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details instanceof AlarmDetailsNewDialog);
        String[] path = alarm.picName.split("/");
        // The last two parts of picName give the local path: the folder, prefixed with the camera
        // number and an underscore under ALARM_IMG_PATH, and the file name. For picName
        // "a/b/c.jpg" the file is ALARM_IMG_PATH + "20190101_b" / "c.jpg".
        File picture = new File(PlayConsts.ALARM_IMG_PATH + "20190101_" + path[path.length - 2], path[path.length - 1]);
        // The spinner is gone once the picture has arrived.
        assertEquals(View.GONE, details.findViewById(R.id.progress).getVisibility());
        // The saved file holds exactly the bytes the camera keeps for that alarm picture.
        assertArrayEquals(CameraNet.get().find("20190101").alarmPictures.get(alarm.picName),
                Files.readAllBytes(picture.toPath()));
    }
}
