package com.dratelor.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.acct.PushAlarmInfo;
import com.dratelor.consts.AppConsts;
import com.dratelor.play.ui.JVRemotePlayActivity;
import com.dratelor.view.AlarmDetailsDialog;
import com.dratelor.view.AlarmDialog;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;
import standin.AccountServer;
import standin.CameraNet;

@RunWith(AppTestRunner.class)
public class JVDevAlarmListActivityTest {

    /** The view showing the text, or null. */
    public static View find(View v, String text) {
        // Searches depth-first and returns the first match in child order; the whole text must be
        // equal.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** From the main screen: long-press the device, "alarm record" in its more dialog. */
    public static Activity openAlarmList(Activity main, String nickname) {
        View row = find(main.getWindow().getDecorView(), nickname);
        // The long press belongs to the card around the name. If the name isn't shown, row is null
        // and this loop throws.
        while (row.getId() != R.id.card) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        GridView more = ShadowDialog.getLatestDialog().findViewById(R.id.more_gridview);
        // Item 1 of the more grid is taken as the alarm record, so reordering the grid breaks
        // this.
        more.performItemClick(more.getChildAt(1), 1, 1);
        Activity list = Screens.next();
        Screens.settle();
        return list;
    }

    private static int rows(Activity list) {
        return ((StickyListHeadersListView) list.findViewById(R.id.listview)).getAdapter().getCount();
    }

    @Test
    public void listShowsTheDeviceAlarmsDeletesOneAndClearsAll() {
        // These are alarms on channels 1 to 3. A row reads as nickname-Channel n: alarm text.
        CameraNet.get().raiseAlarm("B1234", 1, 7, null);
        CameraNet.get().raiseAlarm("B1234", 2, 4, null);
        CameraNet.get().raiseAlarm("B1234", 3, 18, null);
        Activity list = openAlarmList(Screens.login("demo", "demo1234"), "Garage");

        assertEquals(3, rows(list));
        assertTrue(find(list.getWindow().getDecorView(), "Garage-Channel 3: Person detected") != null);
        // an alarm that comes while the list is open joins it (no popup here)
        CameraNet.get().raiseAlarm("B1234", 4, 10, null);
        Screens.settle();
        assertEquals(4, rows(list));
        assertTrue(find(list.getWindow().getDecorView(), "Garage-Channel 4: Video loss alarm") != null);
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlarmDialog);

        // delete mode, tick the newest alarm, delete
        Screens.tap(list, R.id.right_btn);
        ((ViewGroup) list.findViewById(R.id.listview)).findViewById(R.id.ck_del_switch).performClick();
        Screens.tap(list, R.id.btn_del);
        Screens.tapDialog(R.id.btn_positive);
        assertEquals(3, rows(list));
        // The delete reaches the server too, not just the list.
        assertEquals(3, AccountServer.get().alarms("B1234").length);
        // The tick went to the top row, and the channel 4 alarm is the one gone, so the list runs
        // newest first.
        assertEquals(null, find(list.getWindow().getDecorView(), "Garage-Channel 4: Video loss alarm"));

        // still in delete mode: select all, delete: the list is cleared
        Screens.tap(list, R.id.right_btn);
        Screens.tap(list, R.id.btn_del);
        Screens.tapDialog(R.id.btn_positive);
        assertEquals(0, rows(list));
        assertEquals(0, AccountServer.get().alarms("B1234").length);
        // An empty list shows the no-data text.
        assertEquals(list.getString(R.string.load_failed_nodata),
                ((TextView) list.findViewById(R.id.tv_no_data)).getText().toString());
    }

    @Test
    public void alarmPictureComesFromTheCameraAndItsRecordingPlays() throws Exception {
        PushAlarmInfo alarm = CameraNet.get().raiseAlarm("A361", 1, 18, null);
        Activity list = openAlarmList(Screens.login("demo", "demo1234"), "Front door");
        list.findViewById(R.id.content).performClick();
        Screens.settle();

        Dialog details = ShadowDialog.getLatestDialog();
        assertTrue(details instanceof AlarmDetailsDialog);
        // The picture is kept under the device id joined to the last folder of picName, then the
        // file name. For example, a/b/c.jpg becomes A361_b/c.jpg.
        String[] path = alarm.picName.split("/");
        File picture = new File(AppConsts.ALARM_IMG_PATH + "A361_" + path[path.length - 2], path[path.length - 1]);
        assertArrayEquals(CameraNet.get().find("A361").alarmPictures.get(alarm.picName),
                Files.readAllBytes(picture.toPath()));
        // The progress view is hidden once the picture has loaded.
        assertEquals(View.GONE, details.findViewById(R.id.progress).getVisibility());
        // Opening the details marks the alarm read on the server.
        assertEquals(1, AccountServer.get().alarms("A361")[0].isRead);
        assertTrue(details.findViewById(R.id.btn_look).isEnabled());

        Screens.tapDialog(R.id.btn_look);
        Activity playback = Screens.next();
        assertTrue(playback instanceof JVRemotePlayActivity);
        assertTrue(playback.getIntent().getBooleanExtra("isAlarm", false));
        assertEquals(alarm.videoName, playback.getIntent().getStringExtra("acBuffStr"));
        // The camera recorded the alarm's clip (10 s) under that name: it plays.
        Screens.idle(3000);
        SeekBar progress = playback.findViewById(R.id.playback_seekback_ver);
        // The seek bar's range is the clip's 10 seconds.
        assertEquals(10, progress.getMax());
        assertTrue(progress.getProgress() > 0);
    }

    @Test
    public void anAlarmPictureNamedWithoutAFolderIsStillListed() {
        // With no folder in the name, only the list is checked; the picture path in the test above
        // needs at least one folder.
        CameraNet.get().raiseAlarm("B1234", 1, 7, null).picName = "alarm.jpg";
        Activity list = openAlarmList(Screens.login("demo", "demo1234"), "Garage");
        assertEquals(1, rows(list));
    }
}
