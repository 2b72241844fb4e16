package com.dratelor.play.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draneto.CloudSee.play.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.view.TopBarLayout;
import com.dratelor.consts.AppConsts;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class JVRemotePlayActivityTest {

    /**
     * Runs after each test, so files written by one test are not counted by the next.
     */
    @After
    public void clearMedia() {
        Devices.clearMedia();
    }

    @Test
    public void todaysRecordingsAreListedAndTheFirstPlaysToItsEnd() {
        Activity remote = Devices.playback("A361");
        // The title is today's date as yyyy-MM-dd in the US locale, so the screen opens on today.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime()),
                ((TopBarLayout) remote.findViewById(R.id.topbar)).getTitle());
        // The first recording (30 s) plays, then ends.
        Screens.idle(10000);
        SeekBar progress = remote.findViewById(R.id.playback_seekback_ver);
        // The seek bar counts seconds: its maximum is the 30 s of the recording, and after 10 s
        // the position is strictly between 0 and 30.
        assertEquals(30, progress.getMax());
        assertTrue(progress.getProgress() > 0 && progress.getProgress() < 30);
        // 10 s plus 21 s runs one second past the 30 s end before the state is read.
        Screens.idle(21000);
        Screens.settle();
        assertEquals(remote.getString(R.string.play_over), JVPlayActivityTest.text(remote, R.id.linkstate));

        // right_btn opens the recording list; the rows come in time order, each with its kind.
        Screens.tap(remote, R.id.right_btn);
        ListView list = remote.findViewById(R.id.videolist);
        assertEquals(2, list.getCount());
        assertEquals("08:00:00", row(list, 0, R.id.videodate_textview));
        assertEquals(remote.getString(R.string.video_normal), row(list, 0, R.id.videokind_textview));
        assertEquals("12:15:00", row(list, 1, R.id.videodate_textview));
        assertEquals(remote.getString(R.string.video_motion), row(list, 1, R.id.videokind_textview));
    }

    @Test
    public void downloadedRecordingLandsInTheDownloadFolder() {
        Activity remote = Devices.playback("A361");
        Screens.tap(remote, R.id.right_btn);
        ListView list = remote.findViewById(R.id.videolist);
        // The folder is listed before the tap, so only the file the download adds is counted.
        List<String> before = JVPlayActivityTest.files(AppConsts.DOWNLOAD_VIDEO_PATH);
        list.getChildAt(1).findViewById(R.id.videodown_img).performClick();
        Screens.settle();
        assertEquals(remote.getString(R.string.video_download_success) + " " + AppConsts.DOWNLOAD_VIDEO_PATH,
                ShadowToast.getTextOfLatestToast());
        List<String> added = JVPlayActivityTest.added(before, JVPlayActivityTest.files(AppConsts.DOWNLOAD_VIDEO_PATH));
        assertEquals(1, added.size());
        // 20 s of the motion recording.
        assertTrue(new File(added.get(0)).length() > 20 * 1024);
    }

    @Test
    public void dayWithoutRecordingsSaysSo() {
        Activity remote = Devices.playback("A361");
        Screens.tap(remote, R.id.content_lyt);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        // The card holds the last three days.
        day.add(Calendar.DAY_OF_MONTH, -5);
        // DatePickerDialog takes zero-based months, as Calendar.MONTH gives them, so the values
        // pass through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals(remote.getString(R.string.video_nodata_failed), JVPlayActivityTest.text(remote, R.id.linkstate));
    }

    /**
     * Builds a fresh row view from the adapter instead of reading a laid-out child, so any
     * position can be read.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }
}
