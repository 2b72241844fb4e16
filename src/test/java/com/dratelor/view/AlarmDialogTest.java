package com.dratelor.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.alarm.JVDevAlarmListActivityTest;
import com.dratelor.play.ui.JVPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountServer;
import standin.CameraNet;

@RunWith(AppTestRunner.class)
public class AlarmDialogTest {

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void cameraAlarmPopsUpAndViewOpensLiveView() {
        Screens.login("demo", "demo1234");
        // A361 is one of demo's devices. The dialog shows it by its name, "Front door".
        CameraNet.get().raiseAlarm("A361", 1, 7, null);
        Screens.settle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlarmDialog);
        assertTrue(dialog.isShowing());
        assertEquals("Front door", text(dialog, R.id.tv_value_device));
        assertEquals("Motion detection alarm", text(dialog, R.id.tv_value_type));
        Vibrator vibrator = (Vibrator) Screens.app().getSystemService(Context.VIBRATOR_SERVICE);
        // Android reads this as a 500 ms wait, 2000 ms of vibration, a 500 ms pause, then another
        // 2000 ms of vibration.
        assertArrayEquals(new long[]{500, 2000, 500, 2000}, shadowOf(vibrator).getPattern());

        // View closes the dialog, opens live view for the alarm's device and marks the alarm read
        // (isRead 1).
        dialog.findViewById(R.id.dialog_view).performClick();
        Screens.settle();
        assertFalse(dialog.isShowing());
        Intent play = shadowOf(Screens.app()).getNextStartedActivity();
        assertEquals(JVPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("A361", play.getStringExtra("guid"));
        assertEquals(1, AccountServer.get().alarms("A361")[0].isRead);
    }

    @Test
    public void ignoredAlarmMarksTheDeviceInTheList() {
        Activity main = Screens.login("demo", "demo1234");
        CameraNet.get().raiseAlarm("B1234", 2, 4, null);
        Screens.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("External alarm", text(dialog, R.id.tv_value_type));
        // Cancel leaves the alarm unread (isRead 0), so the device's card must show the new-alarm
        // icon.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        Screens.settle();

        // The loop climbs from the "Garage" label to its card. If no ancestor has that id, it ends
        // in an exception rather than a failed assert.
        View row = JVDevAlarmListActivityTest.find(main.getWindow().getDecorView(), "Garage");
        while (row.getId() != R.id.card) {
            row = (View) row.getParent();
        }
        ImageView alarm = row.findViewById(R.id.iv_alarm);
        // getCreatedFromResId names the drawable resource the icon was loaded from.
        assertEquals(R.drawable.selector_function_alarm_new_icon,
                shadowOf(alarm.getDrawable()).getCreatedFromResId());
        assertEquals(0, AccountServer.get().alarms("B1234")[0].isRead);
    }
}
