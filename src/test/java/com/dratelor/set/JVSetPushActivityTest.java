package com.dratelor.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;

import com.draneto.CloudSee.customer.R;
import com.dratelor.AppTestRunner;
import com.dratelor.Screens;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.play.tools.PlaySettings;
import com.dratelor.view.AlarmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.AccountServer;
import standin.CameraNet;

@RunWith(AppTestRunner.class)
public class JVSetPushActivityTest {

    /**
     * Reads the drawable resource an ImageView was created from, so flag icons can be compared by
     * resource id.
     */
    private static int shown(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchingAlarmPushOffStopsThePopups() {
        Activity main = Screens.login("demo", "demo1234");
        Screens.tab(main, 2);
        Screens.tap(main, R.id.account_software_settings);
        Screens.tap(Screens.next(), R.id.set_push);
        Activity push = Screens.next();
        assertEquals(R.drawable.ic_set_btn_on, shown(push, R.id.set_push_main_flag));

        // this phone has no sound files to choose a ring tone from
        Screens.tap(push, R.id.set_push_voice);
        assertEquals(push.getString(R.string.no_music), ShadowToast.getTextOfLatestToast());

        Screens.tap(push, R.id.set_push_vibrate);
        // The default passed is true, so this fails unless the tap really stored false.
        assertFalse(MySharedPreference.getBoolean("alarm_set_vibrate", true));
        assertEquals(R.drawable.ic_set_btn_off, shown(push, R.id.set_push_vibrate_flag));
        // the alarm screens of both play modules vibrate no more, and still ring
        assertFalse(PlaySettings.getInstance().isAlarmVibrate());
        assertTrue(PlaySettings.getInstance().isAlarmSoundOn());

        Screens.tap(push, R.id.set_push_msg);
        assertEquals(R.drawable.ic_set_btn_off, shown(push, R.id.set_push_main_flag));
        assertEquals(0, AccountServer.get().find("demo").alarmFlag);

        // Baseline count, so the check after the alarm is relative to what the server already
        // held.
        int recorded = AccountServer.get().alarms("A361").length;
        CameraNet.get().raiseAlarm("A361", 1, 7, null);
        // Lets pending work finish, so any popup would already be in the shown dialogs.
        Screens.settle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof AlarmDialog);
        }
        assertEquals(recorded + 1, AccountServer.get().alarms("A361").length);
    }
}
