package com.dratelor.play2.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.SeekBar;

import com.draneto.CloudSee.play2.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.DateUtils;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.time.LocalDate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CameraNet;
import standin.OctCameras;

@RunWith(AppTestRunner.class)
public class JVRemotePlayActivityTest {

    /**
     * Runs after every test because the app keeps its media folders in statics, so one test's
     * files would otherwise be seen by the next.
     */
    @After
    public void clearMedia() {
        OctScreens.clearMedia();
    }

    /**
     * The title bar's right button opens the day's recording list, and the list view is returned
     * for counting or tapping rows.
     */
    static ListView list(Activity remote) {
        Screens.tap(remote, R.id.right_btn);
        return remote.findViewById(R.id.videolist);
    }

    /** The day's recordings are listed and the first plays; faster and a seek reach the camera. */
    @Test
    public void recordingsOfTodayPlay() {
        Activity remote = OctScreens.playback("Garden");
        OctCameras.Window w = OctCameras.get().window(0);
        String today = LocalDate.now().toString();
        assertEquals(today, JVPlayActivityTest.text(remote, R.id.topbar_title));
        // The first recording's path is the date without dashes, channel 01, starting at 000000.
        assertEquals("/mnt/sd/rec/" + today.replace("-", "") + "/ch01_000000.mp4", w.playing.path());

        Screens.tap(remote, R.id.iv_play_accelerate);
        assertEquals(2, w.speed);
        assertEquals("Fasterx2", JVPlayActivityTest.text(remote, R.id.tv_speed));
        SeekBar bar = remote.findViewById(R.id.playback_seekback_ver);
        // The touch lands three quarters along the track between the paddings. The expected
        // position of 45 is 0.75 of 60.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.75f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same x, 10 ms apart, make a tap that seeks.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(45, (int) w.position);

        ListView rows = list(remote);
        assertEquals("00:00:00", JVPlayActivityTest.text(remote, R.id.videodate_textview));
        assertEquals(OctCameras.recordings(w.camera, 1, LocalDate.now()).size(), rows.getCount());
    }

    /** A day the SD card no longer keeps has no recordings. */
    @Test
    public void dayWithoutRecordingsSaysSo() {
        Activity remote = OctScreens.playback("Garden");
        Screens.tap(remote, R.id.content_lyt);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Thirty days back is taken to be older than anything the SD card still keeps.
        LocalDate old = LocalDate.now().minusDays(30);
        // DatePicker months count from 0, while LocalDate months count from 1.
        picker.updateDate(old.getYear(), old.getMonthValue() - 1, old.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(old.toString(), JVPlayActivityTest.text(remote, R.id.topbar_title));
        assertEquals("No recordings found.", JVPlayActivityTest.text(remote, R.id.linkstate));
        assertEquals(0, list(remote).getCount());
    }

    /** A listed recording downloads into the download folder. */
    @Test
    public void recordingDownloads() {
        Activity remote = OctScreens.playback("Garden");
        ListView rows = list(remote);
        rows.getChildAt(0).findViewById(R.id.videodown_img).performClick();
        Screens.settle();
        assertEquals("Download complete.", ShadowToast.getTextOfLatestToast());
        File[] files = new File(AppConsts.DOWNLOAD_VIDEO_PATH + DateUtils.getCurrentDate("yyyy-MM-dd")).listFiles();
        // The newest file in today's download folder is the one this download wrote.
        File last = files[0];
        for (File f : files) {
            last = f.lastModified() > last.lastModified() ? f : last;
        }
        CameraNet.Camera camera = CameraNet.get().find("20190101");
        // The download is 60 copies of the camera's channel-1 picture, so its size is 60 times
        // that picture's length.
        assertEquals(60 * OctCameras.get().picture(camera, 1).length, last.length());
    }
}
